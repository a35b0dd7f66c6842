/*
 * Advice screen whose onCreate inflates the page given by the overridable layout() hook. With a
 * network it reads the ad settings and, when the status is "1", shows the fallback, interstitial
 * and native ads. Offline it shows a network-error toast and no ads.
 */
package com.weldatix.randomvideochat.random_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

/**
 * The second advice page, opened from random_AdviseActivity. Like that screen it shows its ads when online
 * and Add_Status is "1", goes back on its back button and opens random_loginscreen2 from its chat button.
 */
public class random_AdviseActivity2 extends AppCompatActivity {
    /**
     * Stays null when offline, because it is only created inside the network branch.
     */
    public AdPrefs adSettings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so the findViewById calls below can find the native ad
        // views.
        setContentView(layout());

        if (NetworkUtil.isNetworkAvailable(this)) {
            adSettings = new AdPrefs(this);
            if (adSettings.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(this);
                NativeAdLoader.showNativeAd(this, (FrameLayout) findViewById(R.id.nativeAdContainer), (NativeAdView) findViewById(R.id.provider_view));
            }
        } else {
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }
    }

    /** The page's layout; random_AdviseActivity4 is the same screen with its own page. */
    protected int layout() {
        return R.layout.activity_advise2;
    }

    public void onbtnback(View view) {
        onBackPressed();
    }

    public void btnChat1(View view) {
        // No intent flags are set, so this screen stays on the back stack below the login screen.
        startActivity(new Intent(this, random_loginscreen2.class));
    }
}
