package ads;

import android.app.Activity;
import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * The screens' entry points for interstitials, over InterstitialAdManager's sequence (which network
 * per AdPrefs' ad sequence, fallbacks, completion callback), plus the ad settings' built-in values
 * and the counters that random_Class reports in its three "stack" requests.
 */
public class InterstitialAds {
    /** Interstitial clicks and impressions (stack_int: fb_interstial, fb_interstial2). */
    public static int adShownCount = 0, adFailCount = 0;
    /** Native ad clicks and impressions (stack_nati: fb_native, fb_native2). */
    public static int adClickCount = 0, adLoadCount = 0;
    /** Native banner clicks and impressions (stack_bann: fb_native_banner, fb_native_banner2). */
    public static int adSkipCount = 0, adCloseCount = 0;

    /** This app's id at the ad server: key_id of key_Application, app_id of stack. A decimal number. */
    public static String timeoutSeconds = "1";
    /** Opened in a custom tab where a sequence ends without an ad, if defaultFlag is set. */
    public static String serverUrl = "https://play.google.com/store/apps/details?id=com.weldatix.randomvideochat";
    public static boolean defaultFlag = false;

    /** Unity Ads: game id, test mode, interstitial placement. StartApp: app id. */
    public static String sourceAccountId = "0000000";
    public static boolean cachedFlag = true;
    public static String interstitialAdType = "Interstitial_Android";
    public static String primaryAppId = "000000000";
    /** Test devices: Audience Network device hash, AdMob device id. */
    public static String firstKey = "TEST_DEVICE_HASH";
    public static String testDeviceHash = "TEST_DEVICE_ID";

    /** Defaults of the ad settings: Audience Network interstitial, native banner, native placements. */
    public static String bannerPlacementId = "YOUR_PLACEMENT_ID";
    public static String nativePlacementId = "YOUR_PLACEMENT_ID";
    public static String rewardPlacementId = "YOUR_PLACEMENT_ID";
    /** AdMob interstitial, native and app-open units (Google's sample units). */
    public static String secondaryAppId = "ca-app-pub-3940256099942544/1033173712";
    public static String tertiaryAppId = "ca-app-pub-3940256099942544/2247696110";
    public static String quaternaryAppId = "ca-app-pub-3940256099942544/3419835294";
    /** MAX interstitial unit, Appodeal app key, native unit; extra id; the ad sequence ("1": Facebook, then AdMob). */
    public static String secondKey = "YOUR_AD_UNIT_ID";
    public static String thirdKey = "YOUR_APP_KEY";
    public static String fourthKey = "YOUR_AD_UNIT_ID";
    public static int loadStep = 0;
    public static int loadAttempts = 1;

    /**
     * The StartApp fallback interstitial: shows it (once) when one is ready, otherwise loads one.
     * A loaded one sets startAppReady, a failed load sets adSkipped (see finishWithAd).
     */
    public static void showFallbackAd(Context context) {
        if (InterstitialAdManager.startAppReady) {
            InterstitialAdManager.showStartAppWithCallback(context, "false", () -> {
            });
            return;
        }
        StartAppAd ad = new StartAppAd(context);
        InterstitialAdManager.startAppInterstitial = ad;
        ad.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad loaded) {
                InterstitialAdManager.adSkipped = false;
                InterstitialAdManager.startAppReady = true;
            }

            @Override
            public void onFailedToReceiveAd(Ad failed) {
                InterstitialAdManager.adSkipped = true;
            }
        });
    }

    /**
     * Shows the interstitial of the running cycle (the sequence's first ready network, else its end
     * step); when no cycle is running, starts one.
     */
    public static void showInterstitial(Context context) {
        if (InterstitialAdManager.adsEnabled) {
            InterstitialAdManager.showAdBySequence(context, "false", () -> {
            });
        } else {
            loadAd(context);
        }
    }

    /** Starts a load cycle (nothing new while one is running). */
    public static void loadAd(Context context) {
        InterstitialAdManager.initAds(context, "false");
    }

    /** Back press: shows the held interstitial unless a load is running; the screen stays. */
    public static void showAd(Activity activity) {
        if (InterstitialAdManager.adConfig != null) {
            new InterstitialAdManager().showInterstitialIfIdle(activity);
        }
    }
}
