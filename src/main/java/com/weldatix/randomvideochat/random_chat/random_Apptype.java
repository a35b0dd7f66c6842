/*
 * Lets the user choose between one-to-one and group chat. Online, an ad status of "1" shows
 * interstitials and fills two native ad slots. Offline, only a network toast appears, though both
 * buttons still open their screens.
 */
package com.weldatix.randomvideochat.random_chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatix.randomvideochat.R;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

public class random_Apptype extends AppCompatActivity {
    public AdPrefs adConfig;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_type);
        if (NetworkUtil.isConnected(this)) {
            adConfig = new AdPrefs(this);
            // Only the exact string "1" turns the ads on; offline, adConfig is never built and
            // stays null.
            if (adConfig.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(this);
                FrameLayout native_ad_container = findViewById(R.id.nativeAdContainer);
                NativeAdLoader.load(this, native_ad_container, findViewById(R.id.provider_view));
                FrameLayout native_ad_container2 = findViewById(R.id.nativeAdContainer2);
                NativeAdLoader.loadSecondary(this, native_ad_container2);
            }
        } else {
            ToastUtil.show(random_Apptype.this, "" + getString(R.string.network_error));
        }

    }


    /**
     * Neither chat handler finishes this activity; each starts its screen from the application
     * context on top of it.
     */
    public void btn_Randome_chat(View v) {

        startActivity(new Intent(getApplicationContext(), random_Onechat.class));

    }


    public void btn_group_chat(View v) {

        startActivity(new Intent(getApplicationContext(), random_group.class));

    }
}
