// Stand-in for Audience Network com.facebook.ads.AdSettings: test-device and debugger switches (no effect).
package com.facebook.ads;

import android.content.Context;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }

    public static void turnOnSDKDebugger(Context context) {
    }
}
