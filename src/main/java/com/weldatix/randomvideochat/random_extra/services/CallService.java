/*
 * Every request arrives as an intent to onStartCommand: start and restoreCall send a login command
 * with the user and an optional PendingIntent, and logout sends a logout command. login either
 * reuses a live chat connection or opens one. In both success paths it registers the service as
 * the call client's session listener before answering through sendResult. Logout removes that
 * listener before logging out, so no incoming session is handled after it.
 */
package com.weldatix.randomvideochat.random_extra.services;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.quickblox.chat.QBChatService;
import com.quickblox.users.model.QBUser;
import com.quickblox.videochat.webrtc.QBRTCClient;
import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.callbacks.QBRTCClientSessionCallbacks;
import com.weldatix.randomvideochat.random_extra.random_activities.SearchActivity;

import calls.SessionManager;
import callback.QbCallback;
import data.AppPrefs;
import errors.ApiError;

/**
 * Keeps the chat log-in that carries call signalling. A log-in started with a pending result answers through it
 * with result code 1002 and the extras login_result / login_error_message. While logged in, a call that another
 * user opens becomes the current session and brings the search screen forward, which opens the call screen.
 */
public class CallService extends Service implements QBRTCClientSessionCallbacks {
    /**
     * The result code every login answer is sent with, so the holder of the PendingIntent can tell
     * this answer apart.
     */
    public static final int LOGIN_RESULT_CODE = 1002;
    /**
     * Intent extra keys shared by the static starters and onStartCommand; both sides must use the
     * same names.
     */
    private static final String EXTRA_COMMAND = "command", EXTRA_USER = "user", EXTRA_PENDING = "pending_result";
    /**
     * Command values. An intent without the command extra reads as 0, matches neither, and does
     * nothing but return START_NOT_STICKY.
     */
    private static final int COMMAND_LOGIN = 1, COMMAND_LOGOUT = 2;

    /** Logs the user in to chat and sends the result through pendingResult. */
    public static void start(Context context, QBUser user, PendingIntent pendingResult) {
        Intent intent = new Intent(context, CallService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_LOGIN);
        intent.putExtra(EXTRA_USER, user);
        // A null pendingResult is allowed (restoreCall passes one) and makes sendResult skip the
        // answer.
        intent.putExtra(EXTRA_PENDING, pendingResult);
        context.startService(intent);
    }

    /** Logs out of chat and stops the service. */
    public static void logout(Context context) {
        // Sent through startService rather than stopService, so the listener is removed and chat
        // logged out before stopSelf runs.
        context.startService(new Intent(context, CallService.class).putExtra(EXTRA_COMMAND, COMMAND_LOGOUT));
    }

    /** Logs the saved user in to chat again if the log-in was lost. */
    public static void restoreCall(Context context, QBUser user) {
        // No PendingIntent, so nobody hears the outcome. If chat is still logged in, login only
        // registers the listener and returns.
        start(context, user, null);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int command = intent.getIntExtra(EXTRA_COMMAND, 0);
        if (command == COMMAND_LOGIN) {
            // start put the user in as a Serializable, so it is read back the same way.
            login((QBUser) intent.getSerializableExtra(EXTRA_USER), intent.getParcelableExtra(EXTRA_PENDING));
        } else if (command == COMMAND_LOGOUT) {
            QBRTCClient.getInstance(this).removeSessionCallbacksListener(this);
            QBChatService.getInstance().logout();
            stopSelf();
        }
        // If the process is killed, the system does not recreate the service with this intent.
        return START_NOT_STICKY;
    }

    private void login(QBUser user, final PendingIntent pendingResult) {
        // Already connected: skip the network request and answer success at once, but still
        // register the listener so incoming sessions reach this service.
        if (QBChatService.getInstance().isLoggedIn()) {
            QBRTCClient.getInstance(this).addSessionCallbacksListener(this);
            sendResult(pendingResult, true, null);
            return;
        }
        // Asynchronous: onStartCommand returns before either callback runs, and the answer is sent
        // later from the callback.
        QBChatService.getInstance().login(user, new QbCallback<Void>() {
            @Override
            public void onSuccess(Void result, Bundle params) {
                // Registered only after a successful log-in, so a failed log-in leaves no
                // listener.
                QBRTCClient.getInstance(CallService.this).addSessionCallbacksListener(CallService.this);
                sendResult(pendingResult, true, null);
            }

            @Override
            public void onError(ApiError error) {
                // A failure sends success false with the SDK's message; the service keeps running.
                sendResult(pendingResult, false, error.getMessage());
            }
        });
    }

    private void sendResult(PendingIntent pendingResult, boolean success, String errorMessage) {
        if (pendingResult == null) {
            return;
        }
        // On failure the answer carries login_result=false and the error text. On success
        // login_error_message is put as null.
        Intent result = new Intent().putExtra("login_result", success).putExtra("login_error_message", errorMessage);
        try {
            // The extras are filled into the PendingIntent's intent, which is delivered with
            // result code 1002.
            pendingResult.send(this, LOGIN_RESULT_CODE, result);
        } catch (PendingIntent.CanceledException e) {
            // A cancelled PendingIntent only logs; the log-in itself stands.
            Log.e("CallService", "login result not delivered: " + e);
        }
    }

    @Override
    public void onReceiveNewSession(QBRTCSession session) {
        // As for a matched stranger, the search stops before the call starts.
        AppPrefs.putBoolean(AppPrefs.KEY_SEARCH_STOPPED, true, this);
        // Stored in the shared SessionManager so the screen opened next can take this session from
        // there.
        SessionManager.getInstance(this).setCurrentSession(session);
        // Runs last, so the search-stopped flag and the current session are both in place before
        // the search screen starts.
        SearchActivity.startSearch(this, true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
