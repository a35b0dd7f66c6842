/*
 * Shows a counter that climbs from 5000 to a random stop on every resume, loads ads when online,
 * and opens the login screen for the match image. The counter is a Runnable that reposts itself on
 * a main-thread Handler with no delay, so each step is a separate message and the screen can
 * redraw between steps.
 */
package com.weldatix.randomvideochat.random_activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.NativeAdView;
import com.weldatix.randomvideochat.R;

import ads.InterstitialAds;
import ads.NativeAdLoader;

import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

import java.util.Random;

public class random_ActivityMain extends AppCompatActivity {



    /**
     * Launches the dashboard without calling super, so this screen is not finished by back.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(random_ActivityMain.this,random_ActivityDashboard.class));
    }
    public AdPrefs adSettings;
    /**
     * Set only after an online onCreate; onDestroy clears it only while it still points to this
     * instance, so a newer instance keeps its reference.
     */
    public static Activity activityInstance;
public static Random random = new Random();

    public long randomTarget = 0;
    public Handler handler = new Handler();
    public int counter = 0;
    /**
     * Shows counter before incrementing, so the last value displayed is randomTarget - 1: with a
     * target of 5003 it shows 5000, 5001 and 5002 and stops once counter reaches 5003.
     */
    public Runnable counterRunnable = new Runnable() {
        @Override
        public void run() {
            ((TextView)findViewById(R.id.txtCounter)).setText(String.format("" + counter));
            counter++;
            if (counter < randomTarget) {
                handler.postDelayed(this, 0);
            }
        }
    };


    public final void startCounting() {
        counter = 5000;
        // Gives a stop value from 5000 to 5999.
        randomTarget = randomInRange(5000, 6000);
        handler.postDelayed(counterRunnable, 0);
    }
    /**
     * Returns min inclusive to max exclusive; max must exceed min, since nextInt throws for a
     * bound of zero or less.
     */
    public static int randomInRange(int min, int max) {
        return random.nextInt(max - min) + min;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (activityInstance == this) {
            activityInstance = null;
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onResume() {
        super.onResume();
        // Each resume restarts the count from 5000 with a new random stop.
        startCounting();
    }

    @SuppressLint("NewApi")
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.imgMatch:

                Intent obj=new Intent(random_ActivityMain.this,random_loginscreen2.class);

                startActivity(obj);
                break;

        }
    }
    public AdPrefs adSettingsCheck;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        if (NetworkUtil.isNetworkAvailable(random_ActivityMain.this)){

            activityInstance=random_ActivityMain.this;

            adSettings = new AdPrefs(this);
            adSettingsCheck = new AdPrefs(this);
            if (adSettingsCheck.getAdd_Status().equals("1")) {
                InterstitialAds.showFallbackAd(this);
                InterstitialAds.showInterstitial(random_ActivityMain.this);
                NativeAdLoader.showNativeAd(this, (FrameLayout) findViewById(R.id.nativeAdContainer), (NativeAdView) findViewById(R.id.provider_view));
            }
        }else {
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }


    }
}
