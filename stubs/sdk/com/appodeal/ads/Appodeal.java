// Stand-in for Appodeal com.appodeal.ads.Appodeal: init completes; caching answers "no fill"
// (onInterstitialFailedToLoad on the main looper, to the callbacks set by then); nothing is shown.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    private static InterstitialCallbacks interstitialCallbacks;

    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    /**
     * Reports an interstitial failure whatever adTypes asks for, while the SDK calls the
     * interstitial callbacks only when interstitials are cached.
     */
    public static void cache(Activity activity, int adTypes) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interstitialCallbacks != null) interstitialCallbacks.onInterstitialFailedToLoad();
        });
    }

    public static void muteVideosIfCallsMuted(boolean mute) {
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean show(Activity activity, int adTypes) {
        return false;
    }
}
