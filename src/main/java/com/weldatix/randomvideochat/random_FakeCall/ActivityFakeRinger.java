/*
 * Runs a fake incoming call from intent extras for name, number, photo path and video path, and
 * hands name, number, position and video path to ActivityCamera on answer. onCreate saves the
 * ringer mode and the ring and music volumes. It then mutes the alarm and music streams, plays the
 * default ringtone with a looping vibration and posts ongoing notification 1001.
 * SwipeTouchListener turns a drag of more than 200 pixels into answer or decline, and an answer
 * sets connectedTime after a one-second delay. onDestroy cancels 1001, uses connectedTime to
 * choose between onCallEnded and the missed-call notification 1002, and restores the saved audio
 * state.
 */
package com.weldatix.randomvideochat.random_FakeCall;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldatix.randomvideochat.R;

import database.ContactDatabase;

import androidx.core.app.NotificationCompat;

/**
 * Simulated incoming call: it rings, vibrates and posts a notification. Swiping right opens
 * ActivityCamera and other swipes decline. onDestroy restores audio and posts a missed-call
 * notification when the call was not answered.
 */
public class ActivityFakeRinger extends AppCompatActivity {
    public RelativeLayout actionButtons;
    public ImageButton answerButton;
    public ImageButton callTextButton;
    public String callerName;
    /**
     * Stays 0 unless the delayed answer runs; onDestroy reads it to tell an answered call from a
     * missed one.
     */
    public long connectedTime;
    public ContentResolver contentResolver;
    public ImageView contactPhoto;
    public ImageButton declineButton;
    public TextView durationTextView;
    public ImageButton endCallButton;
    public String imagePath;
    public int imageid;
    /**
     * ringVolume, musicVolume and ringerMode are read in onCreate before any change and written
     * back in onDestroy.
     */
    public int musicVolume;
    public NotificationManager notificationManager;
    public int ringVolume;
    public ImageView ringView;
    public ImageButton swipeButton;
    public int ringerMode;
    public Ringtone ringtone;
    public Vibrator vibrator;
    public Resources resource;
    public ImageView ballImageView;
    public String phone_number;
    public AudioManager audioManager;
    public RelativeLayout relativeLayoutPhone;
    public TextView statusTextView;
    public PowerManager.WakeLock wakeLock;
    public int position;
    public String videoPath;
    public MediaPlayer mediaPlayer;
    public AnimationDrawable ballAnimation = null;
    /**
     * Starts true and is sent to ActivityCamera as the "call" extra.
     */
    public boolean callFlag = true;
    public final Handler handler = new Handler();
    public AnimationDrawable ringAnimation = null;

    class SwipeTouchListener implements View.OnTouchListener {
        /**
         * Down and latest move coordinates, relative to the touched swipe button, in pixels.
         */
        float downX = 0.0f;
        float downY = 0.0f;
        float moveX = 0.0f;
        float moveY = 0.0f;
        private final Animation expandAnimation;
        private final Animation shrinkAnimation;

        class AnswerRunnable implements Runnable {
            private final String callerName;
            private final String callerNumber;

            AnswerRunnable(String callerName, String callerNumber) {
                this.callerName = callerName;
                this.callerNumber = callerNumber;
            }

            @Override
            public void run() {
                // The swipe controls are removed so none of them remain once the call is answered.
                ActivityFakeRinger.this.actionButtons.removeView(ActivityFakeRinger.this.swipeButton);
                ActivityFakeRinger.this.actionButtons.removeView(ActivityFakeRinger.this.ringView);
                ActivityFakeRinger.this.actionButtons.removeView(ActivityFakeRinger.this.answerButton);
                ActivityFakeRinger.this.actionButtons.removeView(ActivityFakeRinger.this.declineButton);
                ActivityFakeRinger.this.statusTextView.setText("");
                // The proximity wake lock turns the screen off while something covers the sensor;
                // it is released once in onDestroy.
                ActivityFakeRinger.this.wakeLock.acquire();
                // The call counts as answered, so onDestroy posts no missed-call notification.
                ActivityFakeRinger.this.connectedTime = System.currentTimeMillis();
                Intent intent2 = new Intent(ActivityFakeRinger.this, ActivityCamera.class);
                // CLEAR_TASK clears the task ActivityCamera opens in before starting it.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra(ContactDatabase.KEY_NAME, this.callerName);
                intent2.putExtra(ContactDatabase.KEY_NUMBER, this.callerNumber);
                intent2.putExtra("call", ActivityFakeRinger.this.callFlag);
                intent2.putExtra("fake", "yes");
                intent2.putExtra("position", ActivityFakeRinger.this.position);
                intent2.putExtra("videoPath", ActivityFakeRinger.this.videoPath);
                ActivityFakeRinger.this.startActivity(intent2);
            }
        }

        SwipeTouchListener(Animation expandAnimation, Animation shrinkAnimation) {
            this.expandAnimation = expandAnimation;
            this.shrinkAnimation = shrinkAnimation;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = motionEvent.getX();
                    this.downY = motionEvent.getY();
                    // Pressing shows the answer, decline and text hints and hides the swipe handle
                    // until the finger lifts.
                    ActivityFakeRinger.this.ringView.startAnimation(this.expandAnimation);
                    ActivityFakeRinger.this.ballAnimation.stop();
                    ActivityFakeRinger.this.answerButton.setVisibility(View.VISIBLE);
                    ActivityFakeRinger.this.declineButton.setVisibility(View.VISIBLE);
                    ActivityFakeRinger.this.callTextButton.setVisibility(View.VISIBLE);
                    ActivityFakeRinger.this.swipeButton.setVisibility(View.INVISIBLE);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Thresholds are 200 pixels from the down point: after a down at x=100, a move
                    // past x=300 answers and one below x=-100 declines. Horizontal tests come
                    // first, so a diagonal drag beyond 200 both ways is decided by x.
                    this.moveX = motionEvent.getX();
                    this.moveY = motionEvent.getY();
                    // Name and number are read from the launching intent again on every move
                    // event.
                    Intent intent = ActivityFakeRinger.this.getIntent();
                    String callerName = intent.getStringExtra(ContactDatabase.KEY_NAME);
                    String callerNumber = intent.getStringExtra(ContactDatabase.KEY_NUMBER);
                    // Swiping right answers; swiping left, up or down declines.
                    if (this.moveX - 200.0f > this.downX) {
                        // The swipe's later move events must not answer again.
                        view.setOnTouchListener(null);
                        ActivityFakeRinger.this.stopRinging();
                        // Ringing stops at once, while the switch to the answered state waits one
                        // second on a new main-thread Handler.
                        new Handler().postDelayed(new AnswerRunnable(callerName, callerNumber), 1000);
                        break;
                    } else if (this.moveX + 200.0f < this.downX) {
                        // Each decline stops ringing before finish; onDestroy then sees
                        // connectedTime at 0 and posts the missed-call notification.
                        ActivityFakeRinger.this.stopRinging();
                        ActivityFakeRinger.this.finish();
                        break;
                    } else if (this.moveY + 200.0f < this.downY) {
                        ActivityFakeRinger.this.stopRinging();
                        ActivityFakeRinger.this.finish();
                        break;
                    } else if (this.moveY - 200.0f > this.downY) {
                        ActivityFakeRinger.this.stopRinging();
                        ActivityFakeRinger.this.finish();
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Lifting or cancelling restores the idle look; after an answer the listener
                    // is detached and no longer runs.
                    ActivityFakeRinger.this.answerButton.setVisibility(View.INVISIBLE);
                    ActivityFakeRinger.this.declineButton.setVisibility(View.INVISIBLE);
                    ActivityFakeRinger.this.callTextButton.setVisibility(View.INVISIBLE);
                    ActivityFakeRinger.this.ringView.startAnimation(this.shrinkAnimation);
                    ActivityFakeRinger.this.ballAnimation.start();
                    ActivityFakeRinger.this.swipeButton.setVisibility(View.VISIBLE);
                    break;
            }
            // Returning false leaves the touch unconsumed.
            return false;
        }
    }

    public final void showMissedCallNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(android.R.drawable.stat_notify_missed_call);
        builder.setContentTitle(this.callerName);
        builder.setContentText(this.resource.getString(R.string.missed_call));
        builder.setColor(Color.rgb(4, 137, 209));
        builder.setAutoCancel(true);
        // Tapping the notification fires an immutable PendingIntent that views the call-log
        // directory type.
        Intent callLogIntent = new Intent(Intent.ACTION_VIEW);
        callLogIntent.setType("vnd.android.cursor.dir/calls");
        builder.setContentIntent(PendingIntent.getActivity(this, 0, callLogIntent, PendingIntent.FLAG_IMMUTABLE));
        callLogIntent.setType("vnd.android.cursor.dir/calls");
        // Id 1002 differs from the ongoing 1001, so cancelling 1001 in onDestroy leaves this one
        // shown; auto-cancel removes it on tap.
        this.notificationManager.notify(1002, builder.build());
    }

    public final void muteStreams() {
        // Only alarm and music are muted; unmuteStreams reverses exactly these two.
        this.audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
        this.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    @Override
    public void onBackPressed() {
        // Back finishes without answering, so onDestroy counts the call as missed.
        finish();
    }

    public void onClickEndCall(View v) {
        stopMediaPlayer();
        // Finishing hands the answered-or-missed decision to onDestroy.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestFeature must run before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fake_ringer);
        Window win = getWindow();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        Animation expandAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_expand);
        Animation shrinkAnimation = AnimationUtils.loadAnimation(this, R.anim.ring_shrink);
        this.contactPhoto = findViewById(R.id.contactPhoto);
        this.contentResolver = getContentResolver();
        this.resource = getResources();
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // PROXIMITY_SCREEN_OFF_WAKE_LOCK blanks the screen when the proximity sensor is covered;
        // it is only acquired on answer.
        this.wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "Tag");
        // Audio state is read before muteStreams and the ringtone start so onDestroy can put it
        // back.
        this.ringerMode = this.audioManager.getRingerMode();
        this.ringVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_RING);
        this.musicVolume = this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.actionButtons = findViewById(R.id.callActionButtons);
        this.swipeButton = findViewById(R.id.callActionButton);
        this.answerButton = findViewById(R.id.callActionAnswer);
        this.declineButton = findViewById(R.id.callActionDecline);
        this.callTextButton = findViewById(R.id.callActionText);
        this.endCallButton = findViewById(R.id.endCall);
        this.statusTextView = findViewById(R.id.callStatus);
        this.durationTextView = findViewById(R.id.callDuration);
        this.relativeLayoutPhone = findViewById(R.id.main);
        this.ringView = findViewById(R.id.ring);
        this.ballImageView = findViewById(R.id.ball);
        // The ball view's background must be an AnimationDrawable, or this cast throws.
        this.ballAnimation = (AnimationDrawable) this.ballImageView.getBackground();
        this.ballAnimation.start();
        this.callerName = getIntent().getStringExtra(ContactDatabase.KEY_NAME);
        this.phone_number = getIntent().getStringExtra(ContactDatabase.KEY_NUMBER);
        ((TextView) findViewById(R.id.callerName)).setText(this.callerName);
        ((TextView) findViewById(R.id.phoneNumber)).setText(this.phone_number);
        this.imageid = getIntent().getIntExtra("imageid", 20);
        this.imagePath = getIntent().getStringExtra("path");
        this.videoPath = getIntent().getStringExtra("videoPath");
        this.position = getIntent().getIntExtra("position", 0);
        win.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        win.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        win.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // With reference counting off, a single release frees the lock however many times it was
        // acquired.
        this.wakeLock.setReferenceCounted(false);
        builder.setSmallIcon(R.drawable.ic_call);
        builder.setOngoing(true);
        builder.setContentTitle(this.callerName);
        builder.setColor(Color.rgb(4, 137, 209));
        builder.setContentText(this.resource.getString(R.string.incoming_call));
        // Ongoing notification 1001 cannot be swiped away and stays until onDestroy cancels it.
        this.notificationManager.notify(1001, builder.build());
        muteStreams();
        this.swipeButton.setOnTouchListener(new SwipeTouchListener(expandAnimation, shrinkAnimation));
        this.statusTextView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.call_status_pulse));
        this.ringtone = RingtoneManager.getRingtone(getApplicationContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        this.ringtone.play();
        // The pattern alternates 1 s off and 1 s on, starting with a wait; repeat index 0 loops it
        // until stopRinging cancels it.
        this.vibrator.vibrate(new long[]{1000, 1000, 1000, 1000, 1000}, 0);
    }

    @Override
    public void onDestroy() {
        // All cleanup is in one try, so an exception in any step skips the steps after it, such as
        // restoring volumes.
        super.onDestroy();
        try {
            stopMediaPlayer();
            this.notificationManager.cancel(1001);
            // connectedTime is positive only after the delayed answer has run.
            if (this.connectedTime > 0) {
                onCallEnded();
            } else {
                showMissedCallNotification();
            }
            this.wakeLock.release();
            // Ringer mode and volumes go back to the values read in onCreate; stopRinging runs
            // here as well, which covers leaving without any swipe.
            this.audioManager.setRingerMode(this.ringerMode);
            this.audioManager.setStreamVolume(AudioManager.STREAM_RING, this.ringVolume, 0);
            stopRinging();
            unmuteStreams();
            this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.musicVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onCallEnded() {
    }

    public final void unmuteStreams() {
        this.audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
        this.audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    /**
     * Called by each swipe outcome and again in onDestroy, so it can run twice for one call.
     */
    public void stopRinging() {
        this.vibrator.cancel();
        this.ringtone.stop();
    }

    public final void stopMediaPlayer() {
        // stop is only called on a player that exists and is playing.
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
    }
}
