// Stand-in for Appodeal com.appodeal.ads.NativeAdView: the view a native ad is laid out in; here a plain
// FrameLayout usable in layouts.
package com.appodeal.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
