// Stands in for the video SDK's com.quickblox.videochat.webrtc.QBRTCClient: one client per application, which
// creates sessions with opponents and tells its listeners of new incoming sessions. Nothing is sent: a session from
// another user arrives through receiveSession, which is what the SDK does on a call offer over the chat connection.
package com.quickblox.videochat.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quickblox.videochat.webrtc.callbacks.QBRTCClientSessionCallbacks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class QBRTCClient {
    private static QBRTCClient instance;
    private final Context application;
    private final List<QBRTCClientSessionCallbacks> listeners = new CopyOnWriteArrayList<>();

    private QBRTCClient(Context application) {
        this.application = application;
    }

    /** One client per application (process). */
    public static synchronized QBRTCClient getInstance(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new QBRTCClient(context.getApplicationContext());
        }
        return instance;
    }

    public QBRTCSession createNewSessionWithOpponents(List<Integer> opponents, QBRTCTypes.QBConferenceType conferenceType) {
        return new QBRTCSession(new ArrayList<>(opponents), conferenceType);
    }

    public void addSessionCallbacksListener(QBRTCClientSessionCallbacks listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeSessionCallbacksListener(QBRTCClientSessionCallbacks listener) {
        listeners.remove(listener);
    }

    /** A call offer from another user: its session reaches the listeners on the main thread. */
    public void receiveSession(QBRTCSession session) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (QBRTCClientSessionCallbacks listener : listeners) listener.onReceiveNewSession(session);
        });
    }
}
