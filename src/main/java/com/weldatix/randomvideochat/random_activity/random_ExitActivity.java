/*
 * Exit screen that closes the app's task from both its button and the back key. When online, it
 * shows interstitial and native ads if the saved ad status is "1".
 */
package com.weldatix.randomvideochat.random_activity;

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

public class random_ExitActivity extends AppCompatActivity {

    public AdPrefs adConfig;

    /**
     * finishAffinity finishes this activity and every activity below it in the task with the same
     * affinity, so nothing remains to go back to.
     */
    public void btnExit(View view) {
        finishAffinity();

    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        // Offline, only a network error toast is shown and adConfig stays null.
        if (NetworkUtil.isNetworkAvailable(this)) {
            adConfig = new AdPrefs(random_ExitActivity.this);

            if (adConfig.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(random_ExitActivity.this);
                InterstitialAds.showInterstitial(this);


                NativeAdView nativeAd = findViewById(R.id.provider_view);

                FrameLayout frameLayout = findViewById(R.id.nativeAdContainer);

                NativeAdLoader.showNativeAd(this, frameLayout, nativeAd);


            }

        } else {
            ToastUtil.showMessage(this, "" + getString(R.string.network_error));
        }

    }
}
