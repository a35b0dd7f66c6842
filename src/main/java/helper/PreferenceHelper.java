/*
 * Lazily created singleton over the chat_session_prefs file, built on the Application context from
 * BaseApp, so getInstance must not run before BaseApp.onCreate. saveUser writes the user's four
 * fields, getCurrentUser rebuilds a QBUser from them and removeUser deletes them. getString and
 * putString handle other keys in the same file.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.quickblox.users.model.QBUser;

import core.BaseApp;

/** The chat session's preferences: the signed-in chat user and the current room name. */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences prefs;

    private PreferenceHelper(Context context) {
        prefs = context.getSharedPreferences("chat_session_prefs", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads cannot each create an instance.
     */
    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            instance = new PreferenceHelper(BaseApp.getApp());
        }
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void saveUser(QBUser user) {
        // Written with apply: asynchronous on disk, but getCurrentUser in the same process sees
        // the new values at once.
        prefs.edit().putInt("qb_user_id", user.getId()).putString("qb_user_login", user.getLogin())
                .putString("qb_user_password", user.getPassword()).putString("qb_user_full_name", user.getFullName()).apply();
    }

    public boolean hasCurrentUser() {
        // Login and password decide whether a user counts as saved; the id and full name are
        // optional.
        return prefs.contains("qb_user_login") && prefs.contains("qb_user_password");
    }

    public QBUser getCurrentUser() {
        if (!hasCurrentUser()) {
            return null;
        }
        QBUser user = new QBUser();
        // A missing id reads as 0.
        user.setId(prefs.getInt("qb_user_id", 0));
        user.setLogin(prefs.getString("qb_user_login", null));
        user.setPassword(prefs.getString("qb_user_password", null));
        user.setFullName(prefs.getString("qb_user_full_name", null));
        return user;
    }

    public void removeUser() {
        prefs.edit().remove("qb_user_id").remove("qb_user_login").remove("qb_user_password")
                .remove("qb_user_full_name").apply();
    }
}
