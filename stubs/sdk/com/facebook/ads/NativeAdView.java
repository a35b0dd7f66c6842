// Stand-in for Audience Network com.facebook.ads.NativeAdView: the template renderer of a loaded native ad
// (an empty view here; never reached, since no native ad loads).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
