/*
 * Shows the advice screen with an interstitial, two native ads and a native banner when a network
 * is available and Add_Status is "1"; offline it shows a network toast instead. Its buttons open
 * the login screen or two further advice screens.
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

public class random_AdviseActivity extends AppCompatActivity {
    public AdPrefs adSettings;
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advise);

        if (NetworkUtil.isNetworkAvailable(this)) {
            adSettings = new AdPrefs(this);
            if (adSettings.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(random_AdviseActivity.this);
                NativeAdLoader.showNativeAd(this, (FrameLayout) findViewById(R.id.nativeAdContainer), (NativeAdView) findViewById(R.id.provider_view));
                // Both native ads get the same provider_view but go into containers 1 and 3; the
                // native banner goes into container 2.
                NativeAdLoader.showNativeAd(this, (FrameLayout) findViewById(R.id.nativeAdContainer3), (NativeAdView) findViewById(R.id.provider_view));
                NativeAdLoader.showNativeBanner(this, (FrameLayout) findViewById(R.id.nativeAdContainer2));


            }
        }else {
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }
    }
    /**
     * Sends the layout's back button through onBackPressed, which only calls super and so finishes
     * this screen.
     */
    public void onbtnback(View view) {
        onBackPressed();
    }
    public void btnChat1(View view) {
        Intent obj=new Intent(random_AdviseActivity.this, random_loginscreen2.class);
        startActivity(obj);
    }

    public void btnadvise2(View view) {
        Intent obj=new Intent(random_AdviseActivity.this, random_AdviseActivity2.class);
        startActivity(obj);
    }
    public void btnadvise4(View view) {
        Intent obj=new Intent(random_AdviseActivity.this, random_AdviseActivity4.class);
        startActivity(obj);
    }
}
