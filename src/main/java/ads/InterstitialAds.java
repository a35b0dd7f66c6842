/*
 * Static entry points the screens call for interstitials: each method checks a flag held on
 * InterstitialAdManager (adsEnabled, startAppReady, adConfig) and either shows through the manager
 * or starts a load. The public static fields are shared, mutable settings and counters with no
 * locking, which other classes read and increment directly. The StartApp path writes the manager's
 * startAppInterstitial, startAppReady and adSkipped from its load listener, so a later
 * showFallbackAd call finds the ad ready.
 */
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
    public static int interstitialClickCount = 0, interstitialImpressionCount = 0;
    /** Native ad clicks and impressions (stack_nati: fb_native, fb_native2). */
    public static int nativeClickCount = 0, nativeImpressionCount = 0;
    /** Native banner clicks and impressions (stack_bann: fb_native_banner, fb_native_banner2). */
    public static int nativeBannerClickCount = 0, nativeBannerImpressionCount = 0;

    /** This app's id at the ad server: key_id of key_Application, app_id of stack. A decimal number. */
    public static String appId = "1";
    /** Opened in a custom tab where a sequence ends without an ad, if openFallbackUrl is set. */
    public static String fallbackUrl = "https://play.google.com/store/apps/details?id=com.weldatix.randomvideochat";
    /**
     * Gate for fallbackUrl; off by default.
     */
    public static boolean openFallbackUrl = false;

    /** Unity Ads: game id, test mode, interstitial placement. StartApp: app id. */
    public static String unityGameId = "0000000";
    public static boolean unityTestMode = true;
    public static String unityPlacementId = "Interstitial_Android";
    public static String startAppId = "000000000";
    /** Test devices: Audience Network device hash, AdMob device id. */
    public static String facebookTestDeviceHash = "TEST_DEVICE_HASH";
    public static String adMobTestDeviceId = "TEST_DEVICE_ID";

    /** Defaults of the ad settings: Audience Network interstitial, native banner, native placements. */
    public static String facebookInterstitialId = "YOUR_PLACEMENT_ID";
    public static String facebookNativeBannerId = "YOUR_PLACEMENT_ID";
    public static String facebookNativeId = "YOUR_PLACEMENT_ID";
    /** AdMob interstitial, native and app-open units (Google's sample units). */
    public static String adMobInterstitialId = "ca-app-pub-3940256099942544/1033173712";
    public static String adMobNativeId = "ca-app-pub-3940256099942544/2247696110";
    public static String adMobAppOpenId = "ca-app-pub-3940256099942544/3419835294";
    /** MAX interstitial unit, Appodeal app key, native unit; extra id; the ad sequence ("1": Facebook, then AdMob). */
    public static String maxInterstitialId = "YOUR_AD_UNIT_ID";
    public static String appodealAppKey = "YOUR_APP_KEY";
    public static String maxNativeId = "YOUR_AD_UNIT_ID";
    public static int extraId = 0;
    public static int adSequence = 1;

    /**
     * The StartApp fallback interstitial: shows it (once) when one is ready, otherwise loads one.
     * A loaded one sets startAppReady, a failed load sets adSkipped (see finishWithAd).
     */
    public static void showFallbackAd(Context context) {
        // A ready StartApp ad is shown straight away with an empty completion callback, and the
        // return keeps a second load from starting.
        if (InterstitialAdManager.startAppReady) {
            InterstitialAdManager.showStartAppWithCallback(context, "false", () -> {
            });
            return;
        }
        // Stored on the manager before loading, so the later show call finds this same instance.
        StartAppAd ad = new StartAppAd(context);
        InterstitialAdManager.startAppInterstitial = ad;
        ad.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad loaded) {
                // A successful load also clears an adSkipped flag left by an earlier failure.
                InterstitialAdManager.adSkipped = false;
                InterstitialAdManager.startAppReady = true;
            }

            @Override
            public void onFailedToReceiveAd(Ad failed) {
                // startAppReady stays false, so the next call tries a new load.
                InterstitialAdManager.adSkipped = true;
            }
        });
    }

    /**
     * Shows the interstitial of the running cycle (the sequence's first ready network, else its end
     * step); when no cycle is running, starts one.
     */
    public static void showInterstitial(Context context) {
        // adsEnabled chooses between showing now and starting a load; the empty callback means the
        // caller does not wait for the ad to end.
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
        // With no adConfig the back press does nothing here.
        if (InterstitialAdManager.adConfig != null) {
            new InterstitialAdManager().showInterstitialIfIdle(activity);
        }
    }
}
