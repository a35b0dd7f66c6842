/*
 * Lets the user choose between live chat (random_ActivityDashboard) and message chat
 * (random_c_login); neither choice finishes this screen. When online and the saved ad status is
 * "1", it shows interstitial ads and two native ads: one in nativeAdContainer with provider_view,
 * and one in nativeAdContainer2.
 */
package com.weldatix.randomvideochat.random_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_chat.random_c_login;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

public class random_Select_App_type extends AppCompatActivity {
    public AdPrefs adConfig;

    public void btn_live_chat(View view) {
        // The intent is built from the application context. This screen stays in the back stack,
        // so back from the dashboard returns here.
        startActivity(new Intent(getApplicationContext(), random_ActivityDashboard.class));


    }

    public void btn_messge_chat(View view) {

        startActivity(new Intent(getApplicationContext(), random_c_login.class));

    }

    /**
     * Back always goes to random_StartActivity and closes this screen, instead of returning to
     * whatever opened it. A start screen already in the task is brought back, not stacked again.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(getApplicationContext(), random_StartActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__app_type);
        // Offline, only a network error toast is shown and adConfig stays null.
        if (NetworkUtil.isNetworkAvailable(this)) {
            adConfig = new AdPrefs(random_Select_App_type.this);

            if (adConfig.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(random_Select_App_type.this);
                InterstitialAds.showInterstitial(this);


                NativeAdView nativeAd = findViewById(R.id.provider_view);

                FrameLayout frameLayout = findViewById(R.id.nativeAdContainer);

                NativeAdLoader.showNativeAd(this, frameLayout, nativeAd);

                FrameLayout frameLayout1 = findViewById(R.id.nativeAdContainer2);

                // The second container is filled through showNativeAdInContainer without a
                // NativeAdView, unlike the first.
                NativeAdLoader.showNativeAdInContainer(this, frameLayout1);


            }
        } else {
            ToastUtil.showMessage(this, "" + getString(R.string.network_error));
        }
    }
}
