/*
 * Robolectric tests for the start screen and for the network check that every screen runs when it
 * opens. On a first run, the terms alert and the notice dialog must both be accepted; the flags
 * they save in preferences keep them from showing again. Back asks before leaving, and the start
 * screen's buttons open the chooser, the store pages and a share chooser. With no active network,
 * each screen is opened in turn and must show only the network-error toast, while back and the
 * log-in Next buttons still respond.
 */
package com.weldatix.randomvideochat.random_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.weldatix.randomvideochat.R;

import java.util.List;

import ads.AppLinks;
import ads.remote.AdPrefs;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen (first-run dialogs, exit dialog, store and share buttons) and every screen's offline toast. */
public class AppStartScreenTest extends AppTestBase {

    @Test
    public void firstRunShowsTermsAndNoticeUntilEachIsAccepted() {
        random_StartActivity start = open(random_StartActivity.class);
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Term Of Use", shadowOf(terms).getTitle());
        // On a first run, both dialogs are showing at once.
        assertTrue(terms.isShowing() && start.noticeDialog.isShowing());

        start.noticeDialog.findViewById(R.id.accept).performClick();
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A short idle lets work posted by the two accept clicks run before the dialogs and
        // preferences are checked.
        idle(10);
        assertFalse(terms.isShowing() || start.noticeDialog.isShowing());
        assertEquals("true", start.getStringPref("notice", "false"));
        assertFalse(start.getSharedPreferences("save", Context.MODE_PRIVATE).getBoolean("isfirst", true));

        random_StartActivity again = open(random_StartActivity.class);
        assertNull(again.noticeDialog);
        // A second open shows no notice dialog and no new alert, so the latest alert is still the
        // first run's terms dialog.
        assertEquals(terms, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backAsksFirstAndTheButtonsOpenStoreShareAndChooser() {
        new AdPrefs(RuntimeEnvironment.getApplication()).setScreen_status("1");
        random_StartActivity start = open(random_StartActivity.class);
        start.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // No only closes the exit dialog; Yes at 278 opens the exit screen and finishes the start
        // screen.
        exit.findViewById(R.id.llNo).performClick();
        assertFalse(exit.isShowing() || start.isFinishing());
        start.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.llYes).performClick();
        assertEquals(random_ExitActivity.class.getName(), next());
        assertTrue(start.isFinishing());

        click(start, "Start");
        assertEquals(random_Select_App_type.class.getName(), next());
        click(start, "Rate us");
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppLinks.appStoreUrl, rate.getDataString());
        // The flags must match exactly, so any extra flag on the rate intent fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, rate.getFlags());
        click(start, "Rate on Google Play");
        assertEquals("market://details?id=com.weldatix.randomvideochat",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        click(start, "More apps");
        assertEquals(AppLinks.developerStoreUrl, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        click(start, "Share");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so its text is read from the chooser's
        // EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.weldatix.randomvideochat"));
    }

    @Test
    public void offlineEachScreenOnlyShowsTheNetworkErrorToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes every screen see itself as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        random_StartActivity start = open(random_StartActivity.class);
        assertEquals(start.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        // Offline, the first-run notice dialog is never built.
        assertNull(start.noticeDialog);
        start.onBackPressed();   // back still asks first
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.llYes).isShown());
        for (Class<? extends Activity> screen : List.of(random_Select_App_type.class, random_ActivityDashboard.class,
                random_AdviseActivity.class, random_AdviseActivity2.class, random_AdviseActivity4.class, random_ActivityMain.class,
                random_ChatRoomActivity.class, random_Loginscreen.class, random_loginscreen2.class, random_Newlooks_Act.class,
                random_ExitActivity.class)) {
            // Toasts are cleared before each open so the toast checked is the one that screen
            // showed; the screen's name is the message shown if the check fails.
            ShadowToast.reset();
            open(screen);
            assertEquals(screen.getSimpleName(), start.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        }
        // Next on the two log-in steps still answers offline.
        click(open(random_Loginscreen.class), "Next");
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        random_loginscreen2 step = open(random_loginscreen2.class);
        click(step, "Next");
        // The second log-in step still shows its loader offline.
        assertEquals(View.VISIBLE, step.loaderAnimation.getVisibility());
    }
}
