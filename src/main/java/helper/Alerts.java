/*
 * Toasts through the Application context, so no Activity is needed once BaseApp.onCreate has run.
 */
package helper;

import android.widget.Toast;

import core.BaseApp;

/** Short messages shown from anywhere in the app. */
public final class Alerts {
    private Alerts() {
    }

    public static void showError(int messageRes) {
        Toast.makeText(BaseApp.getApp(), messageRes, Toast.LENGTH_LONG).show();
    }
}
