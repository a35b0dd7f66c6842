/*
 * Wraps Toast.makeText with LENGTH_SHORT, and showMessage is the same call under another name.
 * Call it on a thread with a Looper, normally the main thread.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/** Shows a short toast, such as a screen's network-error message. */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }
}
