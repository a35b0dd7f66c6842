// Stand-in for Audience Network com.facebook.ads.NativeBannerAdView: the template renderer of a loaded
// native banner (an empty view here; never reached, since no banner loads).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeBannerAdView {
    /**
     * Only HEIGHT_100, while the SDK's Type also has other heights.
     */
    public enum Type { HEIGHT_100 }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new View(context);
    }
}
