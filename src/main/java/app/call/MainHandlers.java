/*
 * Eager singleton plus a static Handler on the main looper: chat code posts callbacks to
 * MAIN_HANDLER to run them on the UI thread, and reads the tracking switch and the fixed ack
 * timeout here.
 */
package app.call;

import android.os.Handler;
import android.os.Looper;

/**
 * The main-thread handler that chat callbacks are posted to, and the message tracking settings.
 */
public final class MainHandlers {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final MainHandlers INSTANCE = new MainHandlers();
    /**
     * Ten seconds, fixed; getTimeoutMillis is static and reads it directly.
     */
    private static final long timeoutMillis = 10000;

    /**
     * Volatile, so a change made on one thread is seen by chat threads without locking.
     */
    private volatile boolean messageTrackingEnabled = true;

    public static MainHandlers getInstance() {
        return INSTANCE;
    }

    public boolean isMessageTrackingEnabled() {
        return messageTrackingEnabled;
    }

    public void setMessageTrackingEnabled(boolean enabled) {
        messageTrackingEnabled = enabled;
    }

    /** How long a tracked message waits for its ack before it is reported as failed. */
    public static long getTimeoutMillis() {
        return timeoutMillis;
    }
}
