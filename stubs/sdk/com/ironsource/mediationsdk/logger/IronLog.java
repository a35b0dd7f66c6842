// Stand-in for the IronSource SDK's logger (com.ironsource.mediationsdk.logger.IronLog): the API
// tag only, writing to android.util.Log.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    API;

    public void error(String message) {
        Log.e("IronSource", name() + ": " + message);
    }
}
