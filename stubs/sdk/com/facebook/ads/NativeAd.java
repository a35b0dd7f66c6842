// Stand-in for Audience Network com.facebook.ads.NativeAd (see NativeAdBase: loads answer "no fill").
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }
}
