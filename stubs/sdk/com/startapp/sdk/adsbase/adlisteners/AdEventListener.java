// Stand-in for StartApp com.startapp.sdk.adsbase.adlisteners.AdEventListener: result of a load.
package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

public interface AdEventListener {
    void onReceiveAd(Ad ad);

    void onFailedToReceiveAd(Ad ad);
}
