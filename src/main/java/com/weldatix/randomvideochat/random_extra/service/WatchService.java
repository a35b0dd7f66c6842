/*
 * Runs only as a started service: onBind returns null, so no component can bind to it.
 */
package com.weldatix.randomvideochat.random_extra.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service the search screen starts while it is open; it holds nothing and does no work of its own. */
public class WatchService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
