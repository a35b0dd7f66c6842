// Stand-in for AppLovin MAX com.applovin.mediation.MaxAd: a loaded MAX ad.
package com.applovin.mediation;

public interface MaxAd {
}
