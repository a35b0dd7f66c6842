/*
 * Robolectric tests that drive each screen after the start screen and check where it leads. Each
 * test opens one activity, clicks labelled views or calls its handlers directly, and then compares
 * the next started activity's class name, the shown dialogs, the toasts or the finishing state
 * with what is expected. Permission results are fed straight into onRequestPermissionsResult, so
 * no system prompt is involved. The more-apps test reads its list through a system property
 * pointing at the test server, and it restores that property before asserting so that later tests
 * keep the working list.
 */
package com.weldatix.randomvideochat.random_activity;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CALL_PHONE;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_FakeCall.ActivityMain3;
import com.weldatix.randomvideochat.random_chat.random_c_login;
import com.weldatix.randomvideochat.random_extra.random_activities.random_LoginActivity;

import ads.remote.AdPrefs;

import localserver.AppsEndpoints;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The chooser, dashboard, advice, counter, chat-room, log-in, more-apps and exit screens. */
public class AppScreensTest extends AppTestBase {
    /**
     * The seven permissions the dashboard's allow-all button asks for, in request order; the grant
     * results at 75 line up with this order.
     */
    private static final String[] ALL = {CAMERA, CALL_PHONE, ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, RECORD_AUDIO,
            READ_PHONE_STATE, READ_EXTERNAL_STORAGE};

    @Test
    public void chooserOpensDashboardOrMessageChatAndBackGoesToStart() {
        // Each click is checked through next(), which returns the class name of the activity
        // started since the last check, so every click must be followed by its own check.
        random_Select_App_type chooser = open(random_Select_App_type.class);
        click(chooser, "Live video chat");
        assertEquals(random_ActivityDashboard.class.getName(), next());
        click(chooser, "Message chat");
        assertEquals(random_c_login.class.getName(), next());
        // Unlike the dashboard at 99, back on the chooser both opens the start screen and finishes
        // the chooser.
        chooser.onBackPressed();
        assertEquals(random_StartActivity.class.getName(), next());
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void dashboardPermissionRowsAllowAllRatingAndButtons() {
        new AdPrefs(RuntimeEnvironment.getApplication()).setAdd_Status("1");
        // The camera is granted before the dashboard opens, so its row already shows the done tick
        // while the phone row does not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        random_ActivityDashboard dashboard = open(random_ActivityDashboard.class);
        Dialog permissions = dashboard.dialog;
        assertTrue(permissions.isShowing());
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.imgCameraDone).getVisibility());
        assertEquals(View.GONE, permissions.findViewById(R.id.imgPhoneDone).getVisibility());
        permissions.findViewById(R.id.llPhone).performClick();
        PermissionsRequest row = shadowOf(dashboard).getLastRequestedPermission();
        // Request code 122 belongs to the phone row; a result of 0 (PERMISSION_GRANTED) makes its
        // tick appear.
        assertEquals(122, row.requestCode);
        dashboard.onRequestPermissionsResult(122, row.requestedPermissions, new int[]{0});
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.imgPhoneDone).getVisibility());
        permissions.findViewById(R.id.btnAll).performClick();
        PermissionsRequest all = shadowOf(dashboard).getLastRequestedPermission();
        assertEquals(126, all.requestCode);
        assertArrayEquals(ALL, all.requestedPermissions);
        // Only CAMERA and CALL_PHONE are granted (0); the other five are denied (-1), and the
        // permission dialog still closes.
        dashboard.onRequestPermissionsResult(126, all.requestedPermissions, new int[]{0, 0, -1, -1, -1, -1, -1});
        assertFalse(permissions.isShowing());

        Dialog rating = null;
        // The rating dialog is picked out from all shown dialogs as the one holding a submit
        // button; if several match, the last one wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.findViewById(R.id.btnSubmit) != null) rating = d;
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.findViewById(R.id.btnSubmit).performClick();
        assertEquals("market://details?id=com.weldatix.randomvideochat",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertFalse(rating.isShowing());
        // With activity checking on, a start intent that no installed activity handles fails, so
        // the same submit ends in the toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);   // no store app on this device
        dashboard.showRatingDialog();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // Checking is turned off again so the screen starts below resolve as before.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        click(dashboard, "Start video chat");
        assertEquals(random_loginscreen2.class.getName(), next());
        click(dashboard, "Video chat room");
        assertEquals(random_loginscreen2.class.getName(), next());
        click(dashboard, "Fake call");
        assertEquals(ActivityMain3.class.getName(), next());
        click(dashboard, "Advice");
        assertEquals(random_AdviseActivity.class.getName(), next());
        dashboard.onBackPressed();
        assertEquals(random_StartActivity.class.getName(), next());
        // Back on the dashboard opens the start screen but keeps the dashboard alive.
        assertFalse(dashboard.isFinishing());
    }

    @Test
    public void adviceScreensLeadToTheOtherTipsAndToTheChat() {
        random_AdviseActivity advice = open(random_AdviseActivity.class);
        click(advice, "More tips");
        assertEquals(random_AdviseActivity2.class.getName(), next());
        click(advice, "Even more tips");
        assertEquals(random_AdviseActivity4.class.getName(), next());
        click(advice, "Chat now");
        assertEquals(random_loginscreen2.class.getName(), next());
        click(advice, "Back");
        assertTrue(advice.isFinishing());
        // Both further tip pages share the same chat and back buttons, so one loop checks them.
        for (Class<? extends android.app.Activity> page : java.util.List.of(random_AdviseActivity2.class, random_AdviseActivity4.class)) {
            android.app.Activity tips = open(page);
            click(tips, "Chat now");
            assertEquals(random_loginscreen2.class.getName(), next());
            click(tips, "Back");
            assertTrue(tips.isFinishing());
        }
    }

    @Test
    public void counterCountsUpFromFiveThousandAndMatchOpensLogin() {
        random_ActivityMain counter = open(random_ActivityMain.class);
        int shown = Integer.parseInt(((TextView) counter.findViewById(R.id.txtCounter)).getText().toString());
        // The counter stops one below its random target but never shows less than 5000: a target
        // of 5372 shows 5371, and a target of 5000 shows 5000.
        assertEquals(Math.max(5000, counter.randomTarget - 1), shown);
        assertTrue(counter.randomTarget >= 5000 && counter.randomTarget < 6000);
        counter.findViewById(R.id.imgMatch).performClick();
        assertEquals(random_loginscreen2.class.getName(), next());
        counter.onBackPressed();
        assertEquals(random_ActivityDashboard.class.getName(), next());
    }

    @Test
    public void chatRoomClosesItsPermissionDialogOnceAllAreGrantedAndOpensLogin() {
        random_ChatRoomActivity room = open(random_ChatRoomActivity.class);
        assertTrue(room.permissionDialog.isShowing());
        room.permissionDialog.findViewById(R.id.llCamera).performClick();
        PermissionsRequest camera = shadowOf(room).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, camera.requestedPermissions);
        // Every permission is granted in the shadow before the camera result arrives, so the
        // room's check finds all of them granted and closes the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ALL);
        // 121 is the request code used for the camera row.
        room.onRequestPermissionsResult(121, camera.requestedPermissions, new int[]{0});
        assertFalse(room.permissionDialog.isShowing());
        click(room, "Join the video chat room");
        assertEquals(random_loginscreen2.class.getName(), next());
        room.onBackPressed();
        assertFalse(room.isFinishing());
    }

    @Test
    public void logInRefusesAnEmptyNameThenGoesOn() {
        random_Loginscreen login = open(random_Loginscreen.class);
        click(login, "Female");
        // Choosing Female stores 0 in gender.
        assertEquals(0, login.gender);
        click(login, "Next");
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        // An empty name only shows the toast and starts nothing.
        assertNull(next());
        login.nameInput.setText("Sam");
        click(login, "Next");
        assertEquals(random_loginscreen2.class.getName(), next());
        assertTrue(login.isFinishing());
    }

    @Test
    public void secondLogInStepShowsTheLoaderThenOpensLogInAfterTwoSeconds() {
        random_loginscreen2 step = open(random_loginscreen2.class);
        click(step, "Next");
        assertEquals(View.VISIBLE, step.loaderAnimation.getVisibility());
        assertEquals(View.GONE, step.mainLayout.getVisibility());
        // 1900 ms is just short of the two-second delay, so nothing has started yet; the further
        // 200 ms, making 2100 in total, passes it.
        idle(1900);
        assertNull(next());
        idle(200);
        assertEquals(random_LoginActivity.class.getName(), next());
        assertTrue(step.isFinishing());
    }

    @Test
    public void moreAppsShowsTheFetchedListAndTheUpdateCheckOffersNoUpdate() throws Exception {
        // The extra entry is added before the screen opens so the fetched list includes it; with
        // it the list shows two rows, including "Random Video Chat".
        AppsEndpoints.apps.add(new String[]{"Fake Video Call", "com.example.fakecall"});
        random_Newlooks_Act apps = open(random_Newlooks_Act.class);
        waitUntil(() -> !apps.progressDialog.isShowing());
        assertNotNull(apps.appUpdateManager);
        // Half a second lets the update check answer; neither an update prompt nor a result
        // activity must appear.
        idle(500);
        assertNull(find(apps.getWindow().getDecorView(), "New app is ready!"));
        assertNull(shadowOf(apps).getNextStartedActivityForResult());
        assertEquals(2, apps.appList.getChildCount());
        assertNotNull(find(apps.getWindow().getDecorView(), "Random Video Chat"));
        click(apps, "Fake Video Call");
        assertEquals("https://play.google.com/store/apps/details?id=com.example.fakecall",
                shadowOf(apps).getNextStartedActivity().getDataString());
        click(apps, "Skip");
        assertEquals(random_StartActivity.class.getName(), next());
        assertTrue(apps.isFinishing());

        System.setProperty("server.apps", server.url() + "no_such_list");   // answers 404
        random_Newlooks_Act failed = open(random_Newlooks_Act.class);
        waitUntil(() -> !failed.progressDialog.isShowing());
        // The property is restored before the assertions so that a failing assertion does not
        // leave the broken URL for later tests.
        System.setProperty("server.apps", server.url() + "more_apps");
        // A failed fetch leaves the list without an adapter and without rows.
        assertNull(failed.appList.getAdapter());
        assertEquals(0, failed.appList.getChildCount());
    }

    @Test
    public void exitScreensCloseTheApp() {
        random_ExitActivity exit = open(random_ExitActivity.class);
        click(exit, "Exit");
        assertTrue(exit.isFinishing());
        random_ExitActivity back = open(random_ExitActivity.class);
        back.onBackPressed();
        assertTrue(back.isFinishing());
        // random_ActivityExit finishes already during create, so no click is needed.
        assertTrue(Robolectric.buildActivity(random_ActivityExit.class).create().get().isFinishing());
    }
}
