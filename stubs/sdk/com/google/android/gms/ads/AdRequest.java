// Stand-in for AdMob com.google.android.gms.ads.AdRequest: an ad request (carries nothing here).
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
