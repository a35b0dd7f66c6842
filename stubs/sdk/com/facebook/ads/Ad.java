// Stand-in for Audience Network (Facebook) com.facebook.ads.Ad: any ad object.
package com.facebook.ads;

public interface Ad {
}
