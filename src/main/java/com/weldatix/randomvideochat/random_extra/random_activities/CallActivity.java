/*
 * Call screen for the session held by SessionManager. It accepts or starts that session depending
 * on the intent's incoming flag, shows the opponents and call type, and registers itself in
 * random_Class while alive. Hanging up, by button or back press, ends the session, clears it,
 * records search as not stopped, asks the search screen to resume and then finishes.
 */
package com.weldatix.randomvideochat.random_extra.random_activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.QBRTCTypes;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_extra.toto.ui.activity.CoreBaseActivity;
import com.weldatix.randomvideochat.random_utils.random_Class;

import calls.SessionManager;
import data.AppPrefs;

/** The call screen for the current call session: who is called, the call type, and hang-up. */
public class CallActivity extends CoreBaseActivity {
    private static final String EXTRA_INCOMING = "is_incoming_call";
    public QBRTCSession session;

    public static void startCall(Context context, boolean isIncomingCall) {
        Intent intent = new Intent(context, CallActivity.class);
        // NEW_TASK lets startCall be used from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_INCOMING, isIncomingCall);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SessionManager must already hold a session; it is used below without a null check.
        session = SessionManager.getInstance(this).getCurrentSession();
        setContentView(R.layout.my_activity_call);
        // onDestroy removes this registration again.
        random_Class.getInstance().callActivity = this;
        // An intent without the extra reads false, so it starts an outgoing call.
        if (getIntent().getBooleanExtra(EXTRA_INCOMING, false)) {
            session.acceptCall();
        } else {
            session.startCall();
        }
        ((TextView) findViewById(R.id.tvCallOpponent)).setText(getString(R.string.video_call_with, String.valueOf(session.getOpponents())));
        ((TextView) findViewById(R.id.tvCallType)).setText(getString(session.getConferenceType() == QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO
                ? R.string.video_call_type_video : R.string.video_call_type_audio));
        findViewById(R.id.btnHangUp).setOnClickListener(v -> hangUp());
    }

    /**
     * Ends the call and returns to the search screen, which is still showing "searching": the search goes on for
     * the next stranger.
     */
    public void hangUp() {
        session.hangUp();
        // Once the session is cleared, CallStateHelper reports IDLE.
        SessionManager.getInstance(this).setCurrentSession(null);
        AppPrefs.putBoolean(AppPrefs.KEY_SEARCH_STOPPED, false, this);
        // If the search screen is gone, only the stored flag changes.
        if (random_Class.getInstance().searchActivity != null) {
            random_Class.getInstance().searchActivity.resumeSearch();
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back ends the call the same way as the hang-up button, instead of just closing the
        // screen.
        hangUp();
    }

    @Override
    public void onDestroy() {
        // The reference is only cleared when it still points here, so a newer call screen that
        // registered after this one keeps its entry.
        if (random_Class.getInstance().callActivity == this) {
            random_Class.getInstance().callActivity = null;
        }
        super.onDestroy();
    }
}
