/*
 * Robolectric tests drive a real screen's ad flow and check the static state InterstitialAdManager
 * leaves behind. setUp resets the shared ad state and counts completion callbacks, so each test
 * starts at sequence 1 with a count of zero. The third test instead fetches settings through
 * random_service from the AdsEndpoints server. It waits for them to land in AdPrefs before opening
 * SearchActivity.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import ads.remote.AdPrefs;

import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_NewAdsCode.random_service;
import com.weldatix.randomvideochat.random_extra.random_activities.SearchActivity;
import com.weldatix.randomvideochat.random_activity.random_ExitActivity;
import com.weldatix.randomvideochat.random_activity.AppTestBase;


import localserver.AdsEndpoints;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A screen's ads (InterstitialAds and NativeAdLoader over InterstitialAdManager), every network answering "no fill". */
public class AdsInterstitialTest extends AppTestBase {

    /**
     * Written before each screen opens; the outcome each test asserts depends on the status and
     * sequence stored here.
     */
    private AdPrefs prefs;
    /**
     * Incremented by the completion callback; counts how many times the caller was resumed.
     */
    private int completions;

    @Before
    public void setUp() {
        // Shared reset run before every test, since InterstitialAdManager's fields are static and
        // outlive each test.
        AdsSequenceTest.reset();
        // Replaced in each setUp, so the count belongs to this test instance.
        InterstitialAdManager.completionCallback = () -> completions++;
        prefs = new AdPrefs(RuntimeEnvironment.getApplication());
        // Sequence 1 is the order the first test traces: Audience Network, then AdMob.
        prefs.setAd_Sequence("1");
    }

    private random_ExitActivity openScreen() {
        random_ExitActivity screen = Robolectric.buildActivity(random_ExitActivity.class).setup().get();
        // Runs the main looper's queued tasks, so the posted ad loads and their failures finish
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void noFillRunsTheFallbacksAndResumesTheCaller() {
        // Ads run only when the add status is "1"; the second test covers the opposite case.
        prefs.setAdd_Status("1");
        random_ExitActivity screen = openScreen();
        // Audience Network failed, AdMob failed after it, and the caller's completion ran once.
        assertEquals(1, completions);
        assertTrue(InterstitialAdManager.adsEnabled);
        // The manager keeps the screen that started the cycle as its context.
        assertSame(screen, InterstitialAdManager.getAppContext());
        assertTrue(InterstitialAdManager.adSkipped); // the StartApp fallback did not load either
        // The native ad fell back to a native banner, which failed too: the slot is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.nativeAdContainer).getVisibility());

        // The next screen finds no ad in the cycle: the sequence ends, resuming the caller, and the
        // screen after it starts a new cycle.
        InterstitialAds.showInterstitial(screen);
        // adsEnabled false marks the end of the cycle.
        assertFalse(InterstitialAdManager.adsEnabled);
        InterstitialAds.showInterstitial(screen);
        // The next call starts a fresh cycle, which turns ads back on.
        assertTrue(InterstitialAdManager.adsEnabled);
    }

    @Test
    public void adsStayOffUnlessAddStatusIsOne() {
        prefs.setAdd_Status("0");
        random_ExitActivity screen = openScreen();
        // With ads off, the caller's completion never runs and no config is loaded.
        assertEquals(0, completions);
        assertFalse(InterstitialAdManager.adsEnabled);
        assertNull(InterstitialAdManager.adConfig);
        // The native slot stays as laid out rather than hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nativeAdContainer).getVisibility());
        InterstitialAds.showAd(screen); // a back press before any cycle shows nothing
        assertFalse(InterstitialAdManager.adsEnabled);
    }

    @Test
    public void theSearchScreenStartsWithSequenceThreeFromTheServer() throws Exception {
        // Edits the server's first settings entry before the service fetches it.
        AdsEndpoints.adSettings.get(0).put("ad_sequence", "3"); // MAX, then Audience Network, then AdMob
        AdsEndpoints.adSettings.get(0).put("av_status", "0");   // onCreate leaves the ads to onStart
        // Creating the service starts the remote settings fetch into AdPrefs.
        Robolectric.buildService(random_service.class).create();
        // The fetch is asynchronous, so the test blocks until both values are saved.
        waitUntil(() -> "3".equals(prefs.getAd_Sequence()) && "0".equals(prefs.getAdd_Status()));
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(screen, InterstitialAdManager.getAppContext());
        // Both checks run after setup, which includes onStart, so the cycle has already begun with
        // this screen.
        assertTrue(InterstitialAdManager.adsEnabled);
    }
}
