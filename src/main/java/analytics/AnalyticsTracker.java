/*
 * Only writes a debug log line with the context's simple class name, such as "screen
 * MainActivity"; nothing is sent anywhere.
 */
package analytics;

import android.content.Context;
import android.util.Log;

/** Records that a screen was shown (to the log). */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    public static void track(Context context) {
        Log.d("AnalyticsTracker", "screen " + context.getClass().getSimpleName());
    }
}
