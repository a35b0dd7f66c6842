// Stands in for the chat SDK's com.quickblox.chat.QBChatService: the chat log-in of one user (the connection that
// carries call signalling). No connection is made; the log-in checks the user's id and password against the
// in-memory users of the QBUsers stand-in. Answers arrive on the main thread.
package com.quickblox.chat;

import android.os.Handler;
import android.os.Looper;

import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;

import callback.QbCallback;
import errors.ApiError;

public final class QBChatService {
    private static final QBChatService INSTANCE = new QBChatService();
    private QBUser user;

    public static QBChatService getInstance() {
        return INSTANCE;
    }

    public synchronized void login(QBUser user, QbCallback<Void> callback) {
        boolean accepted = user.getId() != null && QBUsers.accepts(user.getId(), user.getPassword());
        if (accepted) {
            this.user = user;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (accepted) {
                callback.onSuccess(null, new android.os.Bundle());
            } else {
                callback.onError(new ApiError(401, "Not authorized"));
            }
        });
    }

    public synchronized boolean isLoggedIn() {
        return user != null;
    }

    public synchronized void logout() {
        user = null;
    }
}
