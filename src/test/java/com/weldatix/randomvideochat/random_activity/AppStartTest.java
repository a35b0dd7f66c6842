/*
 * Drives the app's start-up and its background reporting against the local server shared by
 * AppTestBase. The first test waits for the application's start sequence to fill in the base URL,
 * stored ids and chat settings. It then opens the splash and steps the main looper to pin down the
 * splash delay. The second test fakes a rooted build, the third pushes the ad counters through a
 * process pause, and the fourth makes the report endpoint fail. The counters in InterstitialAds,
 * the report list in AdsEndpoints and the server's handlers are static and shared, so the tests
 * that change them reset or restore them.
 */
package com.weldatix.randomvideochat.random_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.weldatix.randomvideochat.random_NewAdsCode.random_service;
import com.weldatix.randomvideochat.random_utils.random_Class;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ads.InterstitialAds;
import ads.remote.AdPrefs;
import localserver.AdsEndpoints;
import prefs.PrefsHelper;
import settings.ChatSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

/** The app's start (remote config, splash) and the ad counter reports on going to the background. */
public class AppStartTest extends AppTestBase {

    @Test
    public void appFetchesConfigAndSplashOpensStartScreenAfterItsDelay() throws Exception {
        random_Class app = (random_Class) RuntimeEnvironment.getApplication();
        waitUntil(() -> ChatSettings.getInstance().context == app); // the last step: the chat settings take this app's values
        // The test expects the config fetched at start to leave base pointing at the local
        // server's URL.
        assertEquals(server.url(), random_Class.base);
        assertEquals("1", PrefsHelper.getString(app, "aid"));
        assertEquals("local-account-key", PrefsHelper.getString(app, "aeyy"));
        assertEquals("local-auth-key", ChatSettings.getInstance().authKey);
        assertEquals("local-account-key", ChatSettings.getInstance().accountKey);

        random_Activity_Splash splash = open(random_Activity_Splash.class);
        // Opening the splash must start random_service. getNextStartedService removes that intent
        // from the queue, so a second call would see the next start.
        assertEquals(random_service.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AdPrefs ads = new AdPrefs(app);
        assertEquals("1", ads.getAdd_Status());
        assertEquals(InterstitialAds.maxInterstitialId, ads.getMo_Inter_Id());
        // Worked timing: after 2400 ms no screen has been started, and by 2600 ms
        // random_StartActivity has. The splash delay must therefore fall in that 200 ms window, or
        // these checks break.
        idle(2400);
        assertNull(next());
        idle(200);
        assertEquals(random_StartActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rootedDeviceKeepsSplashWithToast() {
        // The test-keys build tag is what makes the splash show the root toast asserted below.
        ShadowBuild.setTags("test-keys");
        Application app = RuntimeEnvironment.getApplication();
        random_Activity_Splash splash = open(random_Activity_Splash.class);
        // 3000 ms is past the 2600 ms by which a normal start leaves the splash. No next screen
        // and no started service shows that the root check holds back both.
        idle(3000);
        assertEquals("ROOT DEVICE FOUND", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void goingToBackgroundSendsTheThreeCounterReportsAndResetsThem() throws Exception {
        // The host starts ProcessLifecycleOwner from lifecycle-process's own manifest, which is not merged here.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        // setup() runs create, start and resume, so the process lifecycle sees a resumed screen
        // that the later pause can take away.
        ActivityController<random_Select_App_type> screen = Robolectric.buildActivity(random_Select_App_type.class).setup();
        idle(1000);
        // The list is cleared under the same class lock that reports() reads it under.
        synchronized (AdsEndpoints.class) {
            AdsEndpoints.stackReports.clear();
        }
        // The distinct values 1 to 6 let each expected report show exactly which pair of counters
        // it carried.
        InterstitialAds.nativeClickCount = 1;
        InterstitialAds.nativeImpressionCount = 2;
        InterstitialAds.interstitialClickCount = 3;
        InterstitialAds.interstitialImpressionCount = 4;
        InterstitialAds.nativeBannerClickCount = 5;
        InterstitialAds.nativeBannerImpressionCount = 6;
        screen.pause();
        idle(1000); // the process counts as paused 700 ms after its last screen paused
        // After the process pause, all six counters must be back to zero.
        assertEquals(0, InterstitialAds.nativeClickCount + InterstitialAds.nativeImpressionCount + InterstitialAds.interstitialClickCount
                + InterstitialAds.interstitialImpressionCount + InterstitialAds.nativeBannerClickCount + InterstitialAds.nativeBannerImpressionCount);
        String id = "app_id=" + InterstitialAds.appId;
        // Reports are compared by their Map.toString text, so the key order in these strings must
        // match the order the recorded maps keep.
        Set<String> expected = Set.of("{" + id + ", fb_native=1, fb_native2=2}", "{" + id + ", fb_interstial=3, fb_interstial2=4}",
                "{" + id + ", fb_native_banner=5, fb_native_banner2=6}");
        // Robolectric keeps ProcessLifecycleOwner across tests: earlier tests' apps still observe it and report zeros.
        waitUntil(() -> reports().containsAll(expected));
    }

    @Test
    public void anErrorAnswerToTheCounterReportsIsIgnored() throws Exception {
        // Every /stack request now fails on the server side.
        server.handle("/stack", r -> { throw new IllegalStateException("down"); });
        // Counting from the current total keeps the wait independent of reports that earlier tests
        // sent.
        int before = server.requests("/stack");
        random_Activity_Splash.sendBannerRequest("1", "2");
        random_Activity_Splash.sendInterstitialRequest("3", "4");
        random_Activity_Splash.sendNativeRequest("5", "6");
        waitUntil(() -> server.requests("/stack") == before + 3);
        // The sleep and the short idle let any callback posted after the failed answers run. The
        // test passes as long as nothing throws.
        Thread.sleep(200);
        idle(10);
        // Registers the ad endpoints on the server again, replacing the failing /stack handler for
        // later tests in the class.
        AdsEndpoints.register(server);
    }

    /**
     * Copies the reports as strings while holding the lock, so the poll in waitUntil reads a
     * consistent snapshot.
     */
    private static Set<String> reports() {
        Set<String> reports = new HashSet<>();
        synchronized (AdsEndpoints.class) {
            for (Map<String, String> r : AdsEndpoints.stackReports) reports.add(r.toString());
        }
        return reports;
    }
}
