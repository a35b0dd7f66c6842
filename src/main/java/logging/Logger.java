/*
 * Every message goes to Log.d under the fixed tag Chat; nothing is filtered here.
 */
package logging;

import android.util.Log;

/** Debug log of the chat and call parts. */
public final class Logger {
    private static final String TAG = "Chat";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
