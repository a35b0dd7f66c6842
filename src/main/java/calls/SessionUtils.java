/*
 * Logs out locally by removing the stored user from PreferenceHelper and dropping the current call
 * session from SessionManager.
 */
package calls;

import android.content.Context;

import helper.PreferenceHelper;

/** Clears the saved chat user and the current call session. */
public final class SessionUtils {
    private SessionUtils() {
    }

    public static void clear(Context context) {
        PreferenceHelper.getInstance().removeUser();
        SessionManager.getInstance(context).setCurrentSession(null);
    }
}
