/*
 * Loads and shows full-screen interstitial ads from several ad networks, with all state kept in
 * static fields shared by every caller. initAds starts a load cycle by setting adsEnabled and
 * isLoading. The ad sequence value from AdPrefs then picks the first loader, and that loader's
 * failure listeners pass on to the next network: Facebook to AdMob, MAX or Appodeal to Facebook,
 * and Unity to StartApp. Later, showAdBySequence stores the caller's AdCompletionCallback, shows
 * the first ready ad after a short loading dialog and clears adsEnabled. When the ad closes, its
 * listener starts the next cycle through initAds and resumes the caller, unless adTag is "Fail".
 * initAds must run before any show method, because those read adConfig and appContext.
 */
package ads;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import ads.remote.AdPrefs;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.weldatix.randomvideochat.R;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member except showInterstitialIfIdle is static, so all callers share one load cycle, one
 * stored callback and one tag.
 */
public class InterstitialAdManager {
    /**
     * Set by showAdBySequence and showStartAppWithCallback and run by the close, failure and
     * finishAdFlow paths. Nothing in this class resets it to null, so it holds the most recent
     * caller's callback until the next show replaces it.
     */
    public static AdCompletionCallback completionCallback;


    /**
     * The StartApp ad that showStartAppWithCallback checks and showLoadedStartAppAd shows. It is
     * separate from startAppAd, which the Unity fallback loads.
     */
    public static StartAppAd startAppInterstitial;
    /**
     * A non-null value means a loaded AdMob ad that has not been shown yet. Both AdMob loaders set
     * it on load and clear it once the ad is shown or dismissed, and showAdBySequence uses the
     * null check as its readiness test.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    /**
     * Replaced by each Facebook load. The sequence branches call isAdLoaded on it without a null
     * check, so it must exist when a branch reaches that test. Otherwise the NullPointerException
     * is caught by the branch's catch, and nothing is shown or resumed.
     */
    public static InterstitialAd facebookInterstitial;

    /**
     * Replaced by every initAds, showAdBySequence and showStartAppWithCallback call. The MAX,
     * Appodeal and Unity paths and every AdMob show cast it to Activity, so it must be an Activity
     * whenever those run.
     */
    public static Context appContext;
    /**
     * Loaded by the Unity fallback in loadStartAppAd and shown by showStartAppAd for sequence "5".
     */
    public static StartAppAd startAppAd;
    /**
     * Built by initAds and passed by both AdMob loaders, so an AdMob load started before initAds
     * passes null.
     */
    public static AdRequest adRequest;
    /**
     * Read only by finishWithAd in this class. When true, the activity finishes without trying an
     * ad.
     */
    public static boolean adSkipped;
    /**
     * True from the start of a cycle in initAds until a loader's success or failure listener
     * clears it. showInterstitialIfIdle and finishActivityAfterAd skip showing while it is true.
     */
    public static boolean isLoading;
    public static int adCounter;
    /**
     * Gates showStartAppWithCallback, which clears it on both of its paths, so one true value
     * allows one call through.
     */
    public static boolean startAppReady;
    /**
     * Created by each MAX load. For sequence "3", showAdBySequence calls isReady on it first, so
     * that branch needs a MAX load to have run.
     */
    public static MaxInterstitialAd maxInterstitial;
    /**
     * Tag of the current cycle or show. The close listeners compare it to "Fail" case-sensitively.
     * Any other value, such as "false", restarts the cycle and resumes the caller, while "Fail"
     * does neither.
     */
    public static String adTag = "";
    /**
     * Rebuilt from the current context by initAds and by five of the seven loaders.
     * showAdBySequence reads it without a null check, so initAds must have run first.
     */
    public static AdPrefs adConfig;
    /**
     * True while a cycle is loading or holds an ad that has not been shown. initAds starts a new
     * cycle only when it is false. Each show branch sets it back to false after showing, which
     * lets the listener's next initAds call load again.
     */
    public static boolean adsEnabled = false;
    /**
     * Holds only the most recent dialog. The delayed show dismisses whatever dialog this holds
     * when it fires.
     */
    public static Dialog loadingDialog;


    /**
     * Loads an AdMob interstitial with the unit id from AdPrefs and the shared adRequest. It is
     * reached from the Facebook error path through retryAdMobLoad. The try only covers starting
     * the request, because the listeners below run later, outside it.
     */
    public static void loadAdMobInterstitial() {
        try {
            adConfig = new AdPrefs(appContext);
            com.google.android.gms.ads.interstitial.InterstitialAd.load(appContext, adConfig.getAM_Inter(), adRequest, new InterstitialAdLoadCallback() {
                // Stores the ad for showAdBySequence and attaches the full-screen callback before
                // any show can happen, so a later dismissal reaches the restart logic.
                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    setAdMobInterstitial(interstitialAd);
                    Log.i(TAG, "onAdLoaded");
                    isLoading = false;
                    getAdMobInterstitial().setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                            super.onAdClicked();
                        }

                        // By the time of dismissal, the show branch has already set adsEnabled to
                        // false. So with tag "false", the initAds call here starts a new load
                        // cycle before the caller is resumed.
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            // Code to be executed when the user has dismissed any interstitial ad.
                            setAdMobInterstitial(null);
                            if (!getAdTag().equals("Fail")) {
                                initAds(getAppContext(), getAdTag());
                                getCompletionCallback().onComplete();
                            }

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Code to be executed when the ad failed to show.
                            super.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdImpression() {
                            // Code to be executed when an impression is recorded
                            // for an ad.
                            super.onAdImpression();
                        }

                        // Clearing the reference as soon as the ad appears keeps
                        // showAdBySequence's null check from offering the same ad again; dismissal
                        // clears it once more.
                        @Override
                        public void onAdShowedFullScreenContent() {
                            setAdMobInterstitial(null);
                            Log.d("TAG", "The ad was shown.");

                        }
                    });
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error
                    Log.i(TAG, loadAdError.getMessage());
                    // The last network of the sequence failed, so this cycle's loading is over.
                    isLoading = false;
                    // With the "Fail" tag, a load failure opens InterstitialAds.fallbackUrl in a
                    // custom tab when openFallbackUrl is set. Otherwise the flow restarts and the
                    // caller resumes as if the ad had closed.
                    if (getAdTag().equals("Fail")) {
                        // The custom tab uses the primary color toolbar and is restricted to the
                        // browser package set on its intent.
                        if (InterstitialAds.openFallbackUrl) {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(ContextCompat.getColor(getAppContext(), R.color.colorPrimary));
                            CustomTabsIntent customTabsIntent = builder.build();
                            customTabsIntent.intent.setPackage("com.android.chrome");
                            // Starting an activity from a non-Activity context needs
                            // FLAG_ACTIVITY_NEW_TASK. setFlags replaces the intent's flags instead
                            // of adding to them.
                            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            customTabsIntent.launchUrl(getAppContext(), Uri.parse(InterstitialAds.fallbackUrl));
                        }
                    } else {
                        initAds(getAppContext(), getAdTag());
                        getCompletionCallback().onComplete();
                    }

                }
            });
        } catch (NullPointerException e) {
            // Both catches only print the stack trace. A failure to start the request therefore
            // leaves isLoading as it was and calls nothing back.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loader for sequence "2". It tries AdMob first, and only when that load fails does it create
     * and load a Facebook interstitial, whose own error ends the cycle. Its AdMob success path
     * behaves like loadAdMobInterstitial.
     */
    public static void loadAdMobWithFacebookFallback() {
        try {
            adConfig = new AdPrefs(appContext);
            com.google.android.gms.ads.interstitial.InterstitialAd.load(appContext, adConfig.getAM_Inter(), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                    setAdMobInterstitial(interstitialAd);
                    Log.i(TAG, "onAdLoaded");
                    isLoading = false;
                    getAdMobInterstitial().setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdClicked() {
                            // Code to be executed when the user clicks on an ad.
                            super.onAdClicked();
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d("TAG", "The ad was dismissed.");
                            // Code to be executed when the user has dismissed any interstitial ad.
                            setAdMobInterstitial(null);
                            if (!getAdTag().equals("Fail")) {
                                initAds(getAppContext(), getAdTag());
                                getCompletionCallback().onComplete();
                            }

                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Code to be executed when the ad failed to show.
                            super.onAdFailedToShowFullScreenContent(adError);
                        }

                        @Override
                        public void onAdImpression() {
                            // Code to be executed when an impression is recorded
                            // for an ad.
                            super.onAdImpression();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            setAdMobInterstitial(null);
                            Log.d("TAG", "The ad was shown.");

                        }
                    });
                }

                // The Facebook ad created here replaces facebookInterstitial. That makes it the ad
                // showAdBySequence tests as its second choice for sequence "2".
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error: fall back to a Facebook interstitial
                    Log.i(TAG, loadAdError.getMessage());
                    setFacebookInterstitial(new InterstitialAd(getAppContext(), adConfig.getFB_Inter()));
                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        // Reached only after a Facebook ad is shown, and it follows the same
                        // "Fail" rule as the AdMob close path.
                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            if (!getAdTag().equals("Fail")) {
                                initAds(getAppContext(), getAdTag());
                                getCompletionCallback().onComplete();
                            }
                        }

                        // Takes the same two branches as the AdMob load failure. During a load
                        // cycle adsEnabled is still true, so initAds here only logs, and the
                        // callback is either the last one stored or the no-op.
                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {
                            isLoading = false;
                            if (getAdTag().equals("Fail")) {
                                if (InterstitialAds.openFallbackUrl) {
                                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                                    builder.setToolbarColor(ContextCompat.getColor(getAppContext(), R.color.colorPrimary));
                                    CustomTabsIntent customTabsIntent = builder.build();
                                    customTabsIntent.intent.setPackage("com.android.chrome");
                                    customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    customTabsIntent.launchUrl(getAppContext(), Uri.parse(InterstitialAds.fallbackUrl));
                                }
                            } else {
                                initAds(getAppContext(), getAdTag());
                                getCompletionCallback().onComplete();
                            }
                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            isLoading = false;
                        }

                        // Both Facebook listeners add to the shared click and impression totals
                        // kept in InterstitialAds.
                        @Override
                        public void onAdClicked(Ad ad) {
                            InterstitialAds.interstitialClickCount += 1;
                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {
                            InterstitialAds.interstitialImpressionCount += 1;
                        }
                    };
                    // The listener travels inside the load config, so it must be built before
                    // loadAd is called.
                    getFacebookInterstitial().loadAd(getFacebookInterstitial().buildLoadAdConfig().withAdListener(interstitialAdListener).build());
                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a transparent, cancelable dialog and keeps it in loadingDialog for the delayed show to
     * dismiss. Cancelling it early only hides it, because the delayed show still runs.
     */
    public static void showLoadingDialog(Context context) {
        loadingDialog = new Dialog(context, R.style.Transparent);
        loadingDialog.setContentView(R.layout.ads_dailog);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }


    /**
     * Loader for sequence "1" and the retry after MAX or Appodeal failures. A Facebook error moves
     * on to AdMob through retryAdMobLoad. For sequence "3" the chain is therefore MAX, then
     * Facebook, then AdMob, with isLoading cleared by whichever network loads.
     */
    public static void loadFacebookInterstitial() {
        adConfig = new AdPrefs(appContext);
        facebookInterstitial = new InterstitialAd(appContext, adConfig.getFB_Inter());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }

            // isLoading is not cleared here. The AdMob retry clears it when it loads or fails.
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                Log.d("FBFBFBFBBFBBF", "===========>" + adError.getErrorMessage());
                retryAdMobLoad();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                isLoading = false;
            }

            @Override
            public void onAdClicked(Ad ad) {
                InterstitialAds.interstitialClickCount += 1;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                InterstitialAds.interstitialImpressionCount += 1;
            }
        };

        getFacebookInterstitial().loadAd(getFacebookInterstitial().buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Used as the fallback after Unity fails. A failure still runs initAds and the completion
     * callback even when no ad was requested. Because adsEnabled is still true during loading,
     * that initAds call starts no new load unless a show has already reset it.
     */
    public static void loadStartAppAd() {
        //StartApp Settings
        startAppAd = new StartAppAd(appContext);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                isLoading = false;
            }

            // Unlike the other failure paths, this one opens the fallback URL whatever adTag
            // holds, and it does so only after initAds and the callback have run.
            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                isLoading = false;
                initAds(getAppContext(), getAdTag());
                getCompletionCallback().onComplete();
                if (InterstitialAds.openFallbackUrl) {
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                    builder.setToolbarColor(ContextCompat.getColor(getAppContext(), R.color.colorPrimary));
                    CustomTabsIntent customTabsIntent = builder.build();
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    customTabsIntent.launchUrl(getAppContext(), Uri.parse(InterstitialAds.fallbackUrl));
                }
            }
        });
    }

    /**
     * Shows the ad that loadStartAppAd loaded. Sequence "5" uses it when Unity is not initialized.
     * A normal hide and a failed display both restart the cycle and resume the caller unless the
     * tag is "Fail".
     */
    public static void showStartAppAd() {
        startAppAd.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }

            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }
        });
    }

    /**
     * Finishes the activity after a StartApp ad, or at once when adSkipped is true. On the ad path
     * the finish happens only inside the callback, which showStartAppWithCallback runs only when
     * startAppReady is true. With startAppReady false, the activity stays open.
     */
    public static void finishWithAd(Activity activity) {
        if (!adSkipped) {
            showStartAppWithCallback(activity, "false", () -> activity.finish());
        } else {
            activity.finish();
        }
    }


    /**
     * Loader for sequence "5". It requests the Unity placement and issues the show in the same
     * call, without waiting for onUnityAdsAdLoaded. A load failure and a show failure both clear
     * isLoading and fall back to StartApp through reloadStartApp.
     */
    public static void loadAndShowUnityAd() {
        UnityAds.load(InterstitialAds.unityPlacementId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isLoading = false;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isLoading = false;
                reloadStartApp();
            }
        });

        // The cast needs appContext to be an Activity. Nothing here catches a ClassCastException,
        // so one would leave this method.
        UnityAds.show((Activity) appContext, InterstitialAds.unityPlacementId, new IUnityAdsShowListener() {

            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                isLoading = false;
                reloadStartApp();
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
            }


            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            // Nothing on this path clears adsEnabled, so the initAds call here only logs and the
            // cycle stays open for a later showAdBySequence.
            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }
        });
    }

    /**
     * On every call it sets the shared context and configuration, initializes the AdMob and
     * Audience Network SDKs, registers test devices and rebuilds adRequest. Only when adsEnabled
     * is false does it start a load cycle. Trace for sequence "2": adsEnabled and isLoading become
     * true and loadAdMobWithFacebookFallback runs. If AdMob fails and Facebook loads, isLoading
     * becomes false and the Facebook ad waits for showAdBySequence.
     */
    public static void initAds(Context context, String tag) {
        appContext = context;
        adConfig = new AdPrefs(context);

        // The completion listener is empty, and the loads below start right away rather than after
        // initialization reports complete.
        MobileAds.initialize(appContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });



        AudienceNetworkInitializer.initialize(context);
        // Registers the test ids kept in InterstitialAds with both SDKs on every call.
        AdSettings.addTestDevice(InterstitialAds.facebookTestDeviceHash);
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add(InterstitialAds.adMobTestDeviceId);
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Rebuilt on each call; both AdMob loaders read this shared request.
        adRequest = new AdRequest.Builder().build();
        // When a cycle is already open, whether loading or holding an unshown ad, nothing is
        // reloaded and only a log line is written.
        if (adsEnabled) {
            Log.d("FBFBFBFBBFBBF", "====iiiiiiii=======>+<AIN CALL NOEW");
        } else {
            Log.d("FBFBFBFBBFBBF", "=====ooooooooo======>+<AIN CALL NOEW");
            try {
                // A loaded Facebook ad from the previous cycle is destroyed before the new one is
                // created. Any exception here is printed and ignored.
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded())
                    facebookInterstitial.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The tag is stored before loading, so failure listeners in this cycle see it. With
            // "Fail", those listeners open the fallback URL or do nothing, instead of resuming.
            adTag = tag;
            // adsEnabled stays true until a show branch clears it, so initAds calls nested in this
            // cycle's failure listeners start nothing new.
            adsEnabled = true;
            isLoading = true;
            // The configured ad sequence decides which network is loaded first
            if (adConfig.getAd_Sequence().equalsIgnoreCase("1")) {
                loadFacebookInterstitial();
            }

            // Each comparison ignores case and each if stands alone. A value outside "1" to "6"
            // starts no load but still leaves adsEnabled and isLoading true.
            if (adConfig.getAd_Sequence().equalsIgnoreCase("2")) {
                loadAdMobWithFacebookFallback();
            }

            if (adConfig.getAd_Sequence().equalsIgnoreCase("3")) {
                loadMaxInterstitial();
            }
            if (adConfig.getAd_Sequence().equalsIgnoreCase("4")) {
                loadAppodealInterstitial();
            }
            if (adConfig.getAd_Sequence().equalsIgnoreCase("5")) {
                loadAndShowUnityAd();
            }
            if (adConfig.getAd_Sequence().equalsIgnoreCase("6")) {
                // adsEnabled was just set to true, so the initAds call nested in finishAdFlow only
                // logs, and the cycle stays open.
                finishAdFlow();
            }

        }
    }


    /**
     * initialize skips setup when the SDK reports it is already initialized, so repeated initAds
     * calls start Audience Network only once. The listener only logs the result.
     */
    public static class AudienceNetworkInitializer implements AudienceNetworkAds.InitListener {


        public static void initialize(Context context) {

            if (!AudienceNetworkAds.isInitialized(context)) {
                AudienceNetworkAds.buildInitSettings(context)
                        .withInitListener(new AudienceNetworkInitializer())
                        .initialize();
            }
        }

        @Override
        public void onInitialized(AudienceNetworkAds.InitResult initResult) {
            Log.d("FBAudienceNetwork", initResult.getMessage());
        }
    }

    /**
     * Loader for sequence "3". The listener is set before loadAd so the load callbacks reach it. A
     * load failure moves on to Facebook, and from there to AdMob. appContext must be an Activity
     * for the cast.
     */
    public static void loadMaxInterstitial() {
        adConfig = new AdPrefs(appContext);
        maxInterstitial = new MaxInterstitialAd(adConfig.getMo_Inter_Id(), (Activity) appContext);
        maxInterstitial.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                setAdCounter(0);
                isLoading = false;
            }

            @Override
            public void onAdLoadFailed(String s, MaxError maxError) {
                retryFacebookLoad();
            }

            // A failed display is handled like a close: the cycle restarts and the caller resumes
            // unless the tag is "Fail".
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }
        });
        maxInterstitial.loadAd();
    }


    /**
     * Loader for sequence "4". It initializes Appodeal for interstitials with the id from
     * getMo_Banner_Id, turns auto-caching off and caches one interstitial by hand. A load failure
     * moves on to Facebook and then AdMob. appContext must be an Activity for the casts.
     */
    public static void loadAppodealInterstitial() {
        adConfig = new AdPrefs(appContext);
        Appodeal.initialize((Activity) appContext, adConfig.getMo_Banner_Id(), Appodeal.INTERSTITIAL, true);
        Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
        Appodeal.cache((Activity) appContext, Appodeal.INTERSTITIAL);
        Appodeal.muteVideosIfCallsMuted(true);
        Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
            @Override
            public void onInterstitialLoaded(boolean b) {
                isLoading = false;
            }

            @Override
            public void onInterstitialFailedToLoad() {
                retryFacebookLoad();
            }

            // A failed show runs no restart and no callback; on the Appodeal path only
            // onInterstitialClosed resumes the caller.
            @Override
            public void onInterstitialShowFailed() {

            }

            @Override
            public void onInterstitialShown() {
            }

            @Override
            public void onInterstitialClicked() {
            }

            @Override
            public void onInterstitialClosed() {

                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }

            @Override
            public void onInterstitialExpired() {

            }
        });
    }

    /**
     * The terminal step when no ad can be shown. It optionally opens fallbackUrl, then restarts the
     * cycle and resumes the caller. Unlike the dismissal paths there is no "Fail" check. When
     * initAds reaches this method for sequence "6" before any show call, no callback is set yet
     * and nothing is resumed.
     */
    public static void finishAdFlow() {
        if (InterstitialAds.openFallbackUrl) {
            Log.e("Ads", "Close");
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(ContextCompat.getColor(appContext, R.color.colorPrimary));
            CustomTabsIntent customTabsIntent = builder.build();
            customTabsIntent.intent.setPackage("com.android.chrome");
            // FLAG_ACTIVITY_NEW_TASK lets the tab start from a non-Activity context. The URL opens
            // before the restart and resume below.
            customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            customTabsIntent.launchUrl(appContext, Uri.parse(InterstitialAds.fallbackUrl));
        }
        // When a show branch calls this before it clears adsEnabled, this initAds only logs, and
        // the next load waits for a later initAds call.
        InterstitialAdManager.initAds(InterstitialAdManager.appContext, InterstitialAdManager.adTag);
        InterstitialAdManager.getCompletionCallback().onComplete();
    }

    /**
     * An instance method, unlike the rest. It shows the next ad with tag "false" and an empty
     * callback, and does nothing while a load is running. With "false", closing the ad restarts
     * the cycle.
     */
    public void showInterstitialIfIdle(Context context) {
        if (!isLoading) {
            showAdBySequence(context, "false", () -> {
            });
        }
    }

    /**
     * This tag decides only whether the activity finishes; the ad itself is always shown with tag
     * "false". Only "true", "True" and "TRUE" finish it, so "tRue" does not. While loading, the ad
     * is skipped and the finish happens at once. Otherwise it waits for the callback, which runs
     * only if showAdBySequence reaches a show or finishAdFlow.
     */
    public static void finishActivityAfterAd(Activity activity, String tag) {
        if (!isLoading) {
            showAdBySequence(activity, "false", () -> {
                if (tag.equals("true") || tag.equals("True") || tag.equals("TRUE")) {
                    activity.finish();
                }
            });
        } else {
            if (tag.equals("true") || tag.equals("True") || tag.equals("TRUE")) {
                activity.finish();
            }
        }
    }

    /**
     * Each block runs only when its sequence value matches, and every block but "6" also needs
     * adsEnabled. It stores the callback, tries the networks in a fixed order, shows the first
     * ready ad and falls back to finishAdFlow when none is ready. Example for "3": MAX is not
     * ready and an AdMob ad is held, so AdMob shows after 1500 ms and adsEnabled is cleared. new
     * Handler() binds to the calling thread's Looper.
     */
    public static void showAdBySequence(Context context, String tag, AdCompletionCallback callback) {
        appContext = context;
        if (adConfig.getAd_Sequence().equalsIgnoreCase("1")) {
            if (adsEnabled) {
                try {
                    // Stored before any readiness test, so the close listeners and finishAdFlow
                    // resume this caller.
                    completionCallback = callback;
                    if (facebookInterstitial.isAdLoaded()) {
                        showLoadingDialog(appContext);
                        // The 1500 ms delay lets the loading dialog appear first. The tag and
                        // adsEnabled change only inside the delayed task, after show returns, so
                        // if show throws, adsEnabled stays true.
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getFacebookInterstitial().show();
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    } else if (adMobInterstitial != null) {
                        showLoadingDialog(appContext);
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getAdMobInterstitial().show((Activity) getAppContext());
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    } else {
                        // adTag is set directly here because finishAdFlow passes it on to initAds.
                        adTag = tag;
                        finishAdFlow();
                        adsEnabled = false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Sequence "2" prefers AdMob and falls back to the Facebook ad that loaded after AdMob
        // failed.
        if (adConfig.getAd_Sequence().equalsIgnoreCase("2")) {
            if (adsEnabled) {
                try {
                    completionCallback = callback;
                    if (adMobInterstitial != null) {
                        showLoadingDialog(appContext);
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getAdMobInterstitial().show((Activity) getAppContext());
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    } else if (facebookInterstitial.isAdLoaded()) {
                        showLoadingDialog(appContext);
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getFacebookInterstitial().show();
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    }  else {
                        adTag = tag;
                        finishAdFlow();
                        adsEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Sequence "3" tries MAX, then AdMob, then Facebook, the same order in which its load
        // chain falls through.
        if (adConfig.getAd_Sequence().equalsIgnoreCase("3")) {
            if (adsEnabled) {
                try {
                    completionCallback = callback;
                    if (maxInterstitial.isReady()) {
                        showLoadingDialog(appContext);
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getMaxInterstitial().showAd("YOUR_MAX_PLACEMENT");
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    } else if (adMobInterstitial != null) {
                        showLoadingDialog(appContext);
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getAdMobInterstitial().show((Activity) getAppContext());
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    } else if (facebookInterstitial.isAdLoaded()) {
                        showLoadingDialog(appContext);
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getFacebookInterstitial().show();
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    } else {
                        adTag = tag;
                        finishAdFlow();
                        adsEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Appodeal is shown at once, without the loading dialog or the 1500 ms delay used for the
        // other networks.
        if (adConfig.getAd_Sequence().equalsIgnoreCase("4")) {
            if (adsEnabled) {
                try {
                    completionCallback = callback;
                    if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                        Appodeal.show((Activity) appContext, Appodeal.INTERSTITIAL);
                        adsEnabled = false;
                        adTag = tag;
                    } else if (adMobInterstitial != null) {
                        showLoadingDialog(appContext);
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getAdMobInterstitial().show((Activity) getAppContext());
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    } else if (facebookInterstitial.isAdLoaded()) {
                        showLoadingDialog(appContext);
                        new Handler().postDelayed(() -> {
                            try {
                                loadingDialog.dismiss();
                                setAdTag(tag);
                                getFacebookInterstitial().show();
                                adsEnabled = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }, 1500);

                    } else {
                        adTag = tag;
                        finishAdFlow();
                        adsEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (adConfig.getAd_Sequence().equalsIgnoreCase("5")) {
            if (adsEnabled) {
                try {
                    completionCallback = callback;
                    // This checks only that the Unity SDK is initialized, not that the placement
                    // has loaded. Closing the ad or failing to show it restarts the cycle and
                    // resumes the caller, as the other networks' listeners do.
                    if (UnityAds.isInitialized()) {
                        adTag = tag;
                        UnityAds.show((Activity) appContext, InterstitialAds.unityPlacementId, new IUnityAdsShowListener() {
                            @Override
                            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                                // The show failure is passed on with a null state, which the
                                // complete handler never reads.
                                onUnityAdsShowComplete(placementId, null);
                            }

                            @Override
                            public void onUnityAdsShowStart(String placementId) {
                            }

                            @Override
                            public void onUnityAdsShowClick(String placementId) {
                            }

                            @Override
                            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                                if (!getAdTag().equals("Fail")) {
                                    initAds(getAppContext(), getAdTag());
                                    getCompletionCallback().onComplete();
                                }
                            }
                        });
                        // adsEnabled is cleared right after the show request rather than on close,
                        // so the listener's later initAds call starts a new cycle.
                        adsEnabled = false;
                    } else if (startAppAd.isReady()) {
                        adTag = tag;
                        showStartAppAd();
                        adsEnabled = false;

                    } else {
                        adTag = tag;
                        finishAdFlow();
                        adsEnabled = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Sequence "6" ignores adsEnabled. It always stores the callback and tag and resumes
        // through finishAdFlow without showing an ad.
        if (adConfig.getAd_Sequence().equalsIgnoreCase("6")) {
            completionCallback = callback;
            adTag = tag;
            finishAdFlow();
        }
    }

    /**
     * Does nothing unless startAppReady is true, and clears it on both paths, so the next call
     * waits until it is set again. If startAppInterstitial is not ready, the callback runs at once
     * without restarting the cycle.
     */
    public static void showStartAppWithCallback(Context context, String tag, AdCompletionCallback callback) {
        appContext = context;
        if (startAppReady) {
            try {
                completionCallback = callback;
                if (startAppInterstitial.isReady()) {
                    adTag = tag;
                    startAppReady = false;
                    showLoadedStartAppAd();
                } else {
                    adTag = tag;
                    startAppReady = false;
                    completionCallback.onComplete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same close rule as showStartAppAd, but for startAppInterstitial. In this class it is called
     * only from showStartAppWithCallback.
     */
    public static void showLoadedStartAppAd() {
        startAppInterstitial.showAd(new AdDisplayListener() {
            @Override
            public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }

            @Override
            public void adDisplayed(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void adClicked(com.startapp.sdk.adsbase.Ad ad) {

            }

            @Override
            public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                if (!getAdTag().equals("Fail")) {
                    initAds(getAppContext(), getAdTag());
                    getCompletionCallback().onComplete();
                }
            }
        });
    }

    /**
     * Returns the value just stored; the MAX load listener calls it with 0.
     */
    public static int setAdCounter(int counter) {
        adCounter = counter;
        return adCounter;
    }

    /**
     * The fallback after a Unity load or show failure.
     */
    public static void reloadStartApp() {
        loadStartAppAd();
    }

    /**
     * Called from the Facebook error in loadFacebookInterstitial, which moves that chain on to
     * AdMob.
     */
    public static void retryAdMobLoad() {
        loadAdMobInterstitial();
    }


    /**
     * Called from the MAX and Appodeal load failures, which moves those chains on to Facebook.
     */
    public static void retryFacebookLoad() {
        loadFacebookInterstitial();
    }


    public static String getAdTag() {
        return adTag;
    }

    public static String setAdTag(String tag) {
        adTag = tag;
        return adTag;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /** The caller's callback, or one that does nothing while no show has set one. */
    public static AdCompletionCallback getCompletionCallback() {
        return completionCallback != null ? completionCallback : () -> {
        };
    }

    public static com.google.android.gms.ads.interstitial.InterstitialAd getAdMobInterstitial() {
        return adMobInterstitial;
    }

    /**
     * The AdMob callbacks pass null here once an ad is shown or dismissed, which marks it as used.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd setAdMobInterstitial(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        adMobInterstitial = interstitialAd;
        return adMobInterstitial;
    }

    public static InterstitialAd getFacebookInterstitial() {
        return facebookInterstitial;
    }

    public static InterstitialAd setFacebookInterstitial(InterstitialAd interstitialAd) {
        facebookInterstitial = interstitialAd;
        return facebookInterstitial;
    }


    public static MaxInterstitialAd getMaxInterstitial() {
        return maxInterstitial;
    }

}
