// Stands in for the video SDK's call client (QBRTCClient, obfuscated name): v = getInstance, s = createNewSession-
// WithOpponents, listeners told of new incoming sessions. Nothing is sent: a session from another user arrives
// through receiveSession, which is what the SDK does on a call offer over the chat connection.
package app.rtc.capture;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.videochat.webrtc.QBRTCSession;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class v_2 {
    /** Told of each session that another user opens with this one (QBRTCClientSessionCallbacks). */
    public interface SessionCallbacks {
        void onReceiveNewSession(QBRTCSession session);
    }

    private static v_2 instance;
    private final Context application;
    private final List<SessionCallbacks> listeners = new CopyOnWriteArrayList<>();

    private v_2(Context application) {
        this.application = application;
    }

    /** One client per application (process). */
    public static synchronized v_2 v(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new v_2(context.getApplicationContext());
        }
        return instance;
    }

    public QBRTCSession s(List<Integer> opponents, b0_2 conferenceType) {
        return new QBRTCSession(new ArrayList<>(opponents), conferenceType);
    }

    public void addSessionCallbacksListener(SessionCallbacks listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSessionCallbacksListener(SessionCallbacks listener) {
        listeners.remove(listener);
    }

    /** A call offer from another user: its session reaches the listeners on the main thread. */
    public void receiveSession(QBRTCSession session) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (SessionCallbacks listener : listeners) listener.onReceiveNewSession(session);
        });
    }
}
