/*
 * Static typed getters and putters over one private preferences file, video_chat_prefs, keyed by
 * the KEY_ constants. Writes use apply: they reach disk asynchronously but are visible at once to
 * a later read in the same process.
 */
package data;

import android.content.Context;
import android.content.SharedPreferences;

/** The video chat's own preferences: the server user id, log-in flag, device id and search state. */
public final class AppPrefs {
    /**
     * Stored as an int; getString reads it back as text.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_LOGGED_IN = "logged_in";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_SEARCH_STOPPED = "search_stopped";
    public static final String KEY_SEARCH_COUNT = "search_count";

    private AppPrefs() {
    }

    private static SharedPreferences prefs(Context context) {
        // Each call fetches the file again; the framework caches the instance, so this class holds
        // no state.
        return context.getSharedPreferences("video_chat_prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int def, Context context) {
        return prefs(context).getInt(key, def);
    }

    public static void putInt(String key, int value, Context context) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def, Context context) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value, Context context) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The stored value as text, whatever type it was stored as (the user id is stored as a number). */
    public static String getString(String key, String def, Context context) {
        // Reads the raw map, so a type mismatch cannot throw. An int 42 stored with putInt comes
        // back as "42", and a missing key comes back as def.
        Object value = prefs(context).getAll().get(key);
        return value == null ? def : String.valueOf(value);
    }
}
