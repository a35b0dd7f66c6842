// Stands in for the chat SDK's com.quickblox.users.QBUsers (the users REST API): users are kept in memory in this
// process, no network. Answers arrive on the main thread, as the SDK delivers them.
package com.quickblox.users;

import android.os.Handler;
import android.os.Looper;

import com.quickblox.users.model.QBUser;

import java.util.LinkedHashMap;
import java.util.Map;

import callback.QbCallback;
import errors.ApiError;

public final class QBUsers {
    private static final Map<String, QBUser> USERS = new LinkedHashMap<>();
    /**
     * Ids start at 1000 and count up only within this process, whereas the real service assigns
     * user ids on its server and keeps them across runs.
     */
    private static int nextId = 1000;

    private QBUsers() {
    }

    /** Creates the user; a login that is taken answers 422. */
    public static synchronized void signUp(QBUser user, QbCallback<QBUser> callback) {
        if (USERS.containsKey(user.getLogin())) {
            fail(callback, 422, "login has already been taken");
            return;
        }
        QBUser stored = copy(user);
        stored.setId(nextId++);
        stored.setPassword(user.getPassword());
        USERS.put(user.getLogin(), stored);
        succeed(callback, copy(stored));
    }

    /** Signs in with login and password; an unknown login or a wrong password answers 401. */
    public static synchronized void signIn(QBUser user, QbCallback<QBUser> callback) {
        QBUser stored = USERS.get(user.getLogin());
        if (stored == null || !stored.getPassword().equals(user.getPassword())) {
            fail(callback, 401, "Unauthorized");
        } else {
            succeed(callback, copy(stored));
        }
    }

    /** Deletes the user with this id; an unknown id answers 404. */
    public static synchronized void deleteUser(int id, QbCallback<Void> callback) {
        for (QBUser stored : USERS.values()) {
            if (stored.getId() == id) {
                USERS.remove(stored.getLogin());
                succeed(callback, null);
                return;
            }
        }
        fail(callback, 404, "Entity you are looking for was not found");
    }

    /** Whether a user with this id exists and has this password (the chat log-in's check). */
    public static synchronized boolean accepts(int id, String password) {
        for (QBUser stored : USERS.values()) {
            if (stored.getId() == id) {
                return stored.getPassword().equals(password);
            }
        }
        return false;
    }

    /** The server's copy of a user: everything but the password. */
    private static QBUser copy(QBUser user) {
        QBUser c = new QBUser();
        c.setId(user.getId());
        c.setLogin(user.getLogin());
        c.setFullName(user.getFullName());
        c.setTags(user.getTags());
        return c;
    }

    private static <T> void succeed(QbCallback<T> callback, T result) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result, new android.os.Bundle()));
    }

    private static void fail(QbCallback<?> callback, int code, String message) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new ApiError(code, message)));
    }
}
