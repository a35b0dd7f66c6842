/*
 * Shows one contact from the list, lets the user pick a delay, and then sets a one-shot alarm that
 * broadcasts the contact's details to MyBroadcastReceiver after that many seconds. The contact
 * arrives as intent extras from ActivityInstantCall. The circular seek bar writes the delay into
 * secondsText, and scheduleCallInSeconds reads it back from there. Setting the alarm sends the
 * user to the home screen and finishes this activity, while the delete icon removes the contact by
 * number and name so the list screen drops it on its next resume.
 */
package com.weldatix.randomvideochat.random_FakeCall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_FakeCall.Receiver.MyBroadcastReceiver;

import database.ContactDatabase;
import database.ContactStore;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

public class ActivitySeconds extends Activity {

    public TextView nameText, numberText, secondsText;
    public ContactStore helper;
    public Context context;
    public Activity activity;
    public int imageId;
    public String name, number, path,videoPath;
    public int position;
    public ImageView backButton, deleteButton;
    public Button editButton;
    public SQLiteDatabase database;
    public ContactDatabase dbHelper;
    public CircleImageView userImage;
    public AdPrefs appConfig;
    public ImageView videoCallButton;
    /**
     * Starts true and is sent unchanged to the receiver as the "call" extra.
     */
    public boolean isCall = true;

    /**
     * Empty, so the system back key does not leave this screen; only the back icon, delete, or
     * setting a call close it.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seconds);
        this.helper = new ContactStore(this);
        activity = this;
        this.context = this;
        appConfig = new AdPrefs(this);
        if (appConfig.getAdd_Status().equals("1")) {
            InterstitialAds.showFallbackAd(this);
            InterstitialAds.showInterstitial(this);
            NativeAdLoader.loadNativeAdInto(this, (FrameLayout) this.findViewById(R.id.nativeAdContainer2));

        }
        // Open a database for editing
         dbHelper = new ContactDatabase(this);
        database = dbHelper.getWritableDatabase();


        // imageid falls back to 20 when the extra is absent, and ActivityInstantCall does not send
        // it.
        imageId = getIntent().getIntExtra("imageid", 20);
        name = getIntent().getStringExtra(ContactDatabase.KEY_NAME);
        number = getIntent().getStringExtra(ContactDatabase.KEY_NUMBER);
        path = getIntent().getStringExtra("path");
        // position falls back to 0 when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        videoPath = getIntent().getStringExtra("videoPath");
        userImage = findViewById(R.id.user);
        videoCallButton = findViewById(R.id.videoCall);
        nameText = findViewById(R.id.sname);
        numberText = findViewById(R.id.snumber);
        secondsText = findViewById(R.id.sec);
        backButton = findViewById(R.id.back);
        editButton = findViewById(R.id.edit);
        deleteButton = findViewById(R.id.delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletes the contact from the database
                dbHelper.deleteContact(number,name);

                // Finishing returns to ActivityInstantCall, whose onResume reloads the list
                // without the deleted row.
                finish();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Intentionally does nothing
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        videoCallButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleCallInSeconds();

            }
        });
        Log.d("skkk", "onCreate:111 "+path);
        // Glide loads the image from the path string in the background into the circular view;
        // ActivitySet_Schedule instead parses the same extra with setImageURI.
        Glide.with(context).load(path).into(userImage);

        nameText.setText(name);
        numberText.setText(number);
        HoloCircleSeekBar seekBar = findViewById(R.id.seekBar1);
        seekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {
            }

            @Override
            public void onProgressChanged(HoloCircleSeekBar holoCircleSeekBar, int progress,
                          boolean fromUser) {
                // The progress is shown as progress + 2 seconds, so 0 gives 2 and 10 gives 12.
                // This text is the only source of the delay.
                secondsText.setText(String.valueOf(progress + 2));
            }

            @Override
            public void onStartTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {
            }
        });
    }

    public void scheduleCallInSeconds() {
        // Reads the delay back from the text the seek bar last wrote; for example, progress 8
        // wrote "10", so sec is 10.
        int sec = Integer.parseInt(secondsText.getText().toString());
        Intent myIntent = new Intent(this, MyBroadcastReceiver.class);
        myIntent.putExtra(ContactDatabase.KEY_NAME, name);
        myIntent.putExtra(ContactDatabase.KEY_NUMBER, number);
        // The receiver gets the same name, number and videoPath as this screen, plus the call flag
        // and the list position.
        myIntent.putExtra("call", isCall);
        myIntent.putExtra("position", position);
        myIntent.putExtra("videoPath",videoPath);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The request code is fixed, and ActivitySet_Schedule uses the same one for the same
        // receiver, so each new alarm replaces any pending one from either screen, with this
        // contact's extras (FLAG_UPDATE_CURRENT).
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, myIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // The trigger time is wall-clock now plus sec * 1000 milliseconds, so 10 seconds gives now
        // + 10000; RTC_WAKEUP wakes the device for it, and set lets newer Android versions deliver
        // it somewhat late.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (sec * 1000), pendingIntent);

        Toast.makeText(ActivitySeconds.this, "Call set in " + sec + " seconds", Toast.LENGTH_SHORT).show();

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        // FLAG_ACTIVITY_NEW_TASK starts the launcher in its own task, so this app moves to the
        // background while the alarm waits.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        // Once the alarm is set, finish removes this screen from the back stack.
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dbHelper is always created in onCreate here, because this screen has no network check.
        dbHelper.close();
    }
}
