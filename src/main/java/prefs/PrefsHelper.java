/*
 * Every writer ends in putString and every reader in getString, all over the one app_prefs file.
 * Writes are applied asynchronously, and reads never return null for a missing key.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one string store (shared preferences): the text chat's USERID/USERNAME and the remote config
 * values. Its callers use several names for the same two operations; each reads or writes the same file.
 */
public final class PrefsHelper {
    /**
     * Changing this name leaves every value stored before it unreachable.
     */
    private static final String FILE = "app_prefs";

    private PrefsHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** The stored value, or "" when none was stored. */
    public static String getString(Context context, String key) {
        // putString with a null value removes the key, so such a value also reads back as "".
        return prefs(context).getString(key, "");
    }

    public static String get(Context context, String key) {
        return getString(context, key);
    }

    public static String getValue(Context context, String key) {
        return getString(context, key);
    }
}
