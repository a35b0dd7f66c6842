// Stand-in for myTarget's debug log (obfuscated e0): writes to android.util.Log.
package com.my.target;

import android.util.Log;

public class e0_2 {
    public static void a(String message) {
        Log.d("myTarget", message);
    }
}
