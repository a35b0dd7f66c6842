/*
 * Shows an intermediate screen before login. Online, it hides the loader and shows the form with a
 * number picker. When the ad status is "1", it also shows interstitial and native ads. Offline, it
 * only shows a network toast. The picker's listeners only log, so the chosen value is not passed
 * on. btn_next_go then swaps in the loader and moves to the login screen after a delay.
 */
package com.weldatix.randomvideochat.random_activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_extra.random_activities.random_LoginActivity;
import com.shawnlin.numberpicker.NumberPicker;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import java.util.Locale;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

public class random_loginscreen2 extends AppCompatActivity {
    public LottieAnimationView loaderAnimation;
    public LinearLayout mainLayout;
    public AdPrefs adConfig;
    public AdPrefs secondAdConfig;


    /**
     * Swaps the form for the loader, then opens the login screen after 2000 ms and finishes this
     * one. The posted runnable is never cancelled, so it fires even if the user leaves within the
     * delay. Both views are looked up online and offline.
     */
    public void btn_next_go(View view) {
        loaderAnimation.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(random_loginscreen2.this, random_LoginActivity.class));
                finish();
            }
        }, 2000);


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loginscreen2);
        loaderAnimation = findViewById(R.id.lotti_ani);
        mainLayout = findViewById(R.id.ll_main);
        if (NetworkUtil.isConnected(this)) {
            secondAdConfig = new AdPrefs(random_loginscreen2.this);
            adConfig = new AdPrefs(random_loginscreen2.this);
            // Online, the form is shown and the loader hidden. Offline these lines are skipped, so
            // both views keep whatever visibility the layout gives them.
            loaderAnimation.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);
            // Only the exact string "1" enables ads; any other value leaves both the interstitials
            // and the native slot unused.
            if (adConfig.getAdd_Status().equals("1")) {

                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(this);
                FrameLayout native_ad_container = findViewById(R.id.nativeAdContainer);
                NativeAdLoader.load(this, native_ad_container, findViewById(R.id.provider_view));

            }


            NumberPicker numberPicker = findViewById(R.id.number_picker);
            numberPicker.setFadingEdgeEnabled(true);
            numberPicker.setScrollerEnabled(true);
            // Wrapping lets a scroll past the last value continue at the first value, and the
            // other way round.
            numberPicker.setWrapSelectorWheel(true);
            numberPicker.setAccessibilityDescriptionEnabled(true);
            numberPicker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Log.d("random_loginscreen2", "Click on current value");
                }
            });
            numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                    Log.d("random_loginscreen2", String.format(Locale.US, "oldVal: %d, newVal: %d", oldVal, newVal));
                }
            });
            numberPicker.setOnScrollListener(new NumberPicker.OnScrollListener() {
                @Override
                public void onScrollStateChange(final NumberPicker view, final int scrollState) {
                    // Logs only once scrolling stops, so the value recorded is the one the wheel
                    // settled on, not each step passed during the fling.
                    if (scrollState == SCROLL_STATE_IDLE) {

                        Log.d("random_loginscreen2", String.format(Locale.US, "newVal: %d", view.getValue()));
                    }
                }
            });
        } else {
            ToastUtil.show(random_loginscreen2.this, "" + getString(R.string.network_error));
        }
    }
}
