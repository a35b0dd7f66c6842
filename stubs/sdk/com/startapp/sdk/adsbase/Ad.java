// Stand-in for StartApp com.startapp.sdk.adsbase.Ad: any StartApp ad.
package com.startapp.sdk.adsbase;

public class Ad {
}
