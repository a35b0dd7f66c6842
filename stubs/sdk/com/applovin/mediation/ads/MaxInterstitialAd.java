// Stand-in for AppLovin MAX com.applovin.mediation.ads.MaxInterstitialAd: a load answers "no fill"
// (onAdLoadFailed on the main looper); never ready, nothing is shown.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MaxAdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onAdLoadFailed(adUnitId, () -> "No fill"));
    }

    public boolean isReady() {
        return false;
    }

    public void showAd(String placement) {
    }
}
