/*
 * A static field holds at most one dialog: show closes any earlier dialog first, and dismiss
 * clears the field.
 */
package helper;

import android.app.Activity;
import android.app.ProgressDialog;

/** The one "please wait" dialog the chat screens show while a request runs; dismiss() closes it. */
public final class LoadingDialogHelper {
    /**
     * Keeps its Activity reachable through the dialog until dismiss is called.
     */
    private static ProgressDialog dialog;

    private LoadingDialogHelper() {
    }

    public static void show(Activity activity, String message) {
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        // Back presses and outside touches do not close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
