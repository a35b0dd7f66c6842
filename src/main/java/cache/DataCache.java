/*
 * Passes a user deletion straight to the SDK's QBUsers, with the app's callback receiving the
 * outcome.
 */
package cache;

import com.quickblox.users.QBUsers;

import callback.QbCallback;

/** Runs the app's chat SDK user requests. */
public class DataCache {

    public void deleteUser(int userId, QbCallback<Void> callback) {
        QBUsers.deleteUser(userId, callback);
    }
}
