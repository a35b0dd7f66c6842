// Stand-in for Audience Network com.facebook.ads.NativeBannerAd (see NativeAdBase: loads answer "no fill").
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /** Nothing is held, so there is nothing to release. */
    public void destroy() {
    }
}
