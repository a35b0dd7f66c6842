/*
 * Compares the current session in SessionManager against a wanted CallState.
 */
package calls;

import android.content.Context;

import com.quickblox.videochat.webrtc.QBRTCSession;

/** Reads the state of the current call session. */
public class CallStateHelper {
    private final Context context;

    public CallStateHelper(Context context) {
        this.context = context;
    }

    public boolean isState(CallState state) {
        QBRTCSession session = SessionManager.getInstance(context).getCurrentSession();
        // No session, or any session state other than ACTIVE, counts as IDLE, so isState(IDLE) is
        // true before a call starts and after hang-up.
        boolean active = session != null && session.getState() == QBRTCSession.State.ACTIVE;
        return state == (active ? CallState.ACTIVE : CallState.IDLE);
    }
}
