/*
 * Keeps a static reference to the running Application from onCreate on; getApp hands it to helpers
 * as their context.
 */
package core;

import android.app.Application;

import util.NetworkUtil;

/**
 * Base of the app's Application: names the chat SDK config file and the two start-up steps
 * (fetch the remote settings, then set the chat SDK up with them) that the subclass supplies.
 */
public abstract class BaseApp extends Application {
    /**
     * Null until onCreate runs; set once per process.
     */
    private static BaseApp app;

    /** The running application, for helpers that need a context of their own. */
    public static BaseApp getApp() {
        return app;
    }

    public abstract String getConfigFileName();

    public abstract void initServices();

    public abstract void loadRemoteConfig();

    /** A stranger search goes on only while the device is online. */
    public boolean canSearch() {
        // Checked anew on every call; no connectivity state is cached.
        return NetworkUtil.isNetworkAvailable(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }
}
