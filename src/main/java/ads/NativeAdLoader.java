/*
 * Every public entry point comes down to two loaders: load with three arguments for the full
 * native ad, and showNativeBanner for the banner; the other names only forward to them. Each call
 * builds a new Audience Network ad with the placement read from AdPrefs at that moment, and its
 * listener does all the view work once the ad answers, so the calls return before anything is
 * shown. The private Listener base fills in the media-downloaded callback that no use here needs.
 */
package ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ads.remote.AdPrefs;

import com.appodeal.ads.NativeAdView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

/**
 * Native ads for the screens (Audience Network, placements from AdPrefs). The three-argument calls
 * put a native ad in the main container (inside its provider view when one is given); the
 * two-argument calls put a native banner in the smaller second container. A native ad that does not
 * load falls back to a native banner in the same container; a banner that does not load hides the
 * container. Clicks and impressions feed the counters of the "stack" reports.
 */
public class NativeAdLoader {

    public static void load(Context context, FrameLayout container, NativeAdView providerView) {
        NativeAd nativeAd = new NativeAd(context, new AdPrefs(context).getFB_Native());
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new Listener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // With a provider view the rendered ad goes into it and the container is only made
                // visible; with a null provider view the container itself takes the ad.
                ViewGroup target = providerView != null ? providerView : container;
                // Cleared first so a repeated load replaces the old ad instead of stacking views.
                target.removeAllViews();
                target.addView(com.facebook.ads.NativeAdView.render(context, nativeAd));
                target.setVisibility(View.VISIBLE);
                // Made visible in both cases, so the ad shows even where an earlier failed banner
                // had set the container to GONE.
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The fallback banner goes into the container, not the provider view, and hides
                // the container if it fails too.
                showNativeBanner(context, container);
            }

            @Override
            public void onAdClicked(Ad ad) {
                InterstitialAds.nativeClickCount += 1;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                InterstitialAds.nativeImpressionCount += 1;
            }
        }).build());
    }

    /**
     * Forwards to load with the same three arguments, as does showNativeAd.
     */
    public static void loadNativeAd(Context context, FrameLayout container, NativeAdView providerView) {
        load(context, container, providerView);
    }

    public static void showNativeAd(Context context, FrameLayout container, NativeAdView providerView) {
        load(context, container, providerView);
    }

    public static void showNativeBanner(Context context, FrameLayout container) {
        NativeBannerAd bannerAd = new NativeBannerAd(context, new AdPrefs(context).getFB_Native_Banner());
        bannerAd.loadAd(bannerAd.buildLoadAdConfig().withAdListener(new Listener() {
            @Override
            public void onAdLoaded(Ad ad) {
                container.removeAllViews();
                // HEIGHT_100 renders the banner in the SDK's 100dp-high template.
                container.addView(NativeBannerAdView.render(context, bannerAd, NativeBannerAdView.Type.HEIGHT_100));
                container.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // GONE rather than INVISIBLE, so the empty slot takes no room in the layout.
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                InterstitialAds.nativeBannerClickCount += 1;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                InterstitialAds.nativeBannerImpressionCount += 1;
            }
        }).build());
    }

    /**
     * This overload and the three methods after it only call showNativeBanner.
     */
    public static void load(Context context, FrameLayout container) {
        showNativeBanner(context, container);
    }

    public static void loadNativeAdInto(Context context, FrameLayout container) {
        showNativeBanner(context, container);
    }

    public static void showNativeAdInContainer(Context context, FrameLayout container) {
        showNativeBanner(context, container);
    }

    public static void loadSecondary(Context context, FrameLayout container) {
        showNativeBanner(context, container);
    }

    /**
     * Abstract, so each use supplies the remaining callbacks; only onMediaDownloaded gets a shared
     * empty body.
     */
    private abstract static class Listener implements NativeAdListener {
        @Override
        public void onMediaDownloaded(Ad ad) {
        }
    }
}
