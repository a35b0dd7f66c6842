/*
 * A process-wide singleton, created on the first getInstance call, that holds the one current call
 * session. Every access is synchronized, so a session set on one thread is seen by readers on
 * another.
 */
package calls;

import android.content.Context;

import com.quickblox.videochat.webrtc.QBRTCSession;

/** Holds the app's current call session. */
public class SessionManager {
    private static SessionManager instance;
    /**
     * null means no call; SessionUtils.clear and CallActivity.hangUp set it back to null.
     */
    private QBRTCSession currentSession;

    public static synchronized SessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized QBRTCSession getCurrentSession() {
        return currentSession;
    }

    public synchronized void setCurrentSession(QBRTCSession session) {
        currentSession = session;
    }
}
