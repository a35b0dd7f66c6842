/*
 * Thin static wrappers that pass a chat SDK user and a callback straight to QBUsers, which runs
 * the request and answers only through that callback.
 */
package com.weldatix.randomvideochat.random_extra.random_activities;

import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import callback.QbCallback;

/** The log-in screen's chat SDK user requests. */
public final class UserService {
    private UserService() {
    }

    /** Signs the user up; a login that exists answers 422. */
    public static void createUser(QBUser user, QbCallback<QBUser> callback) {
        QBUsers.signUp(user, callback);
    }

    /**
     * The SDK reports success or failure for these credentials through the callback.
     */
    public static void signIn(QBUser user, QbCallback<QBUser> callback) {
        QBUsers.signIn(user, callback);
    }
}
