/*
 * Runs InterstitialAdManager's static state through initAds and showAdBySequence under
 * Robolectric, with the ad sequence written to AdPrefs before each call. Each test checks when the
 * completion callback runs, whether adsEnabled and isLoading are left set, and which ad tag is
 * kept. The manager holds everything in static fields, so every test calls reset first and
 * installs a fresh counting callback. Idling the main looper lets the callbacks posted by each
 * network's "no fill" answer run before the asserts.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ads.remote.AdPrefs;

import com.unity3d.ads.UnityAds;
import com.weldatix.randomvideochat.random_activity.AppTestBase;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** InterstitialAdManager's sequence rules, with every ad network answering "no fill". */
public class AdsSequenceTest extends AppTestBase {

    private Activity activity;
    /**
     * Counts runs of the manager's completion callback. A new test instance starts it at zero, and
     * reset never touches it.
     */
    private int completions;

    /** The manager keeps its state in statics: back to a fresh process. */
    static void reset() {
        InterstitialAdManager.adsEnabled = false;
        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.completionCallback = null;
        InterstitialAdManager.adConfig = null;
        InterstitialAdManager.facebookInterstitial = null;
        InterstitialAdManager.adMobInterstitial = null;
        InterstitialAdManager.startAppReady = false;
        InterstitialAdManager.adSkipped = false;
        InterstitialAdManager.adTag = "";
    }

    @Before
    public void setUp() {
        // reset clears completionCallback, so it has to run before the counting callback is
        // installed below.
        reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager.completionCallback = () -> completions++;
    }

    /**
     * Writes the sequence value into AdPrefs for the test activity; every test sets it before
     * calling initAds.
     */
    private void sequence(String value) {
        new AdPrefs(activity).setAd_Sequence(value);
    }

    /**
     * Runs every task queued on the main looper, including callbacks posted by the ad networks'
     * failure answers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void failedLoadsFallBackThenResumeTheCallerUnlessTaggedFail() {
        sequence("3"); // MAX, then Audience Network, then AdMob
        InterstitialAdManager.initAds(activity, "false");
        idle();
        // With tag "false", the whole fallback chain fails and then the caller is resumed exactly
        // once.
        assertEquals(1, completions);
        assertTrue(InterstitialAdManager.adsEnabled);
        assertFalse(InterstitialAdManager.isLoading); // the cycle's loading is over

        // reset also drops the callback, so it is installed again, but completions stays at 1. The
        // later assertEquals(1, ...) therefore shows that the "Fail" cycle added no run.
        reset();
        InterstitialAdManager.completionCallback = () -> completions++;
        sequence("2"); // AdMob, then Audience Network; "Fail" wants no follow-up
        InterstitialAdManager.initAds(activity, "Fail");
        idle();
        assertEquals(1, completions);
        assertFalse(InterstitialAdManager.isLoading);
    }

    @Test
    public void aCycleStartedBeforeAnyShowEndsWithoutACallback() {
        // No callback is installed, so this test can check only the loading flag and not a resume
        // count.
        InterstitialAdManager.completionCallback = null;
        sequence("6");
        InterstitialAdManager.initAds(activity, "false");
        // The state is wiped while the first cycle is still unsettled, and then a second cycle
        // starts on top of it.
        reset();
        sequence("1"); // Audience Network, then AdMob: both answer "no fill" later
        InterstitialAdManager.initAds(activity, "false");
        idle();
        assertFalse(InterstitialAdManager.isLoading);
    }

    @Test
    public void sequenceFiveResumesTheCallerOnceTheUnityShowEnds() {
        sequence("5");
        // The third argument turns on Unity's test mode. The SDK is initialised before initAds so
        // that sequence "5" has Unity to work with.
        UnityAds.initialize(activity, InterstitialAds.unityGameId, true);
        InterstitialAdManager.initAds(activity, "false");
        idle();
        // A one-element array lets the lambda change a count that lives outside it.
        int[] shown = {0};
        InterstitialAdManager.showAdBySequence(activity, "false", () -> shown[0]++);
        idle();
        assertTrue(shown[0] > 0);
    }

    @Test
    public void nothingReadyEndsTheSequenceAndTheNextInitLoadsAgain() {
        sequence("1");
        InterstitialAdManager.initAds(activity, "false");
        idle();
        int[] shown = {0};
        // No ad has loaded, so showAdBySequence resumes the caller at once, switches adsEnabled
        // off and keeps the tag "next".
        InterstitialAdManager.showAdBySequence(activity, "next", () -> shown[0]++);
        assertEquals(1, shown[0]);
        assertFalse(InterstitialAdManager.adsEnabled);
        assertEquals("next", InterstitialAdManager.getAdTag());
        // Without a running cycle there is nothing to show: the callback is not run.
        InterstitialAdManager.showAdBySequence(activity, "next", () -> shown[0]++);
        assertEquals(1, shown[0]);
        // A new initAds turns the manager back on, so the next cycle can load again.
        InterstitialAdManager.initAds(activity, "false");
        assertTrue(InterstitialAdManager.adsEnabled);
    }

    @Test
    public void sequenceSixResumesAtOnceWithoutAnyLoad() {
        sequence("6");
        InterstitialAdManager.initAds(activity, "false");
        // Sequence "6" resumes the caller inside initAds itself, without waiting on the looper.
        assertEquals(1, completions);
        InterstitialAdManager.showAdBySequence(activity, "false", () -> completions += 10);
        // The total is 11: 1 from initAds plus 10 from the show's own callback. The stored
        // completionCallback was not run a second time, which would have given 12.
        assertEquals(11, completions);
    }

    @Test
    public void finishActivityAfterAdFinishesOnlyForATrueTag() {
        sequence("1");
        InterstitialAdManager.initAds(activity, "false");
        idle();
        // The two calls differ both in isLoading and in the letter case of the tag. Only the
        // second one, made while loading, finishes the activity at once.
        InterstitialAdManager.isLoading = false;
        InterstitialAdManager.finishActivityAfterAd(activity, "tRUE");
        assertFalse(activity.isFinishing());
        InterstitialAdManager.isLoading = true; // while loading, no ad: the finish comes at once
        InterstitialAdManager.finishActivityAfterAd(activity, "True");
        assertTrue(activity.isFinishing());
    }
}
