/*
 * Shows one contact passed from ActivityScheduleCall, lets the user pick a clock time, and then
 * sets a one-shot alarm that broadcasts the contact's details to MyBroadcastReceiver at that time.
 * The time picker writes hour and minute into the shared calendar field. scheduleCallAtTime reads
 * that calendar and moves it a day ahead if the time has passed. Setup runs only with a network
 * connection; offline, only a toast appears. The seek bar still updates a seconds label, but the
 * alarm time comes only from calendar.
 */
package com.weldatix.randomvideochat.random_FakeCall;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_FakeCall.Receiver.MyBroadcastReceiver;

import database.ContactDatabase;
import database.ContactStore;

import de.hdodenhof.circleimageview.CircleImageView;

import ads.InterstitialAds;
import ads.NativeAdLoader;
import ads.remote.AdPrefs;

import util.NetworkUtil;
import util.ToastUtil;

import java.text.DateFormat;
import java.util.Calendar;

public class ActivitySet_Schedule extends Activity {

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
     * Holds the moment this object was created. The picker changes only hour and minute, so the
     * date and seconds stay from creation. If nothing is picked, the alarm time is that moment
     * on the next day (see scheduleCallAtTime).
     */
    public Calendar calendar = Calendar.getInstance();
    /**
     * Starts true and is sent unchanged to the receiver as the "call" extra.
     */
    public boolean isCall = true;

    /**
     * A TextView used as a button: it opens the time picker and then shows the picked date and
     * time.
     */
    public TextView timeButton;
    /**
     * Uses the device locale's default date-time format for the label after a pick.
     */
    public DateFormat dateFormat = DateFormat.getDateTimeInstance();
    /**
     * Called when the dialog is confirmed; the label shows the updated calendar, whose date is not
     * yet moved a day ahead for a past time, since that happens only in scheduleCallAtTime.
     */
    public TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            timeButton.setText(dateFormat.format(calendar.getTime()));
        }
    };

    /**
     * Empty, so the system back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set__schedule);
        // Offline, none of the setup below runs, so dbHelper and the views stay unset.
        if (NetworkUtil.isNetworkAvailable(this)) {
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


            // imageid falls back to 20 and position to 0 when those extras are absent;
            // ActivityScheduleCall sends position but not imageid.
            imageId = getIntent().getIntExtra("imageid", 20);
            name = getIntent().getStringExtra(ContactDatabase.KEY_NAME);
            number = getIntent().getStringExtra(ContactDatabase.KEY_NUMBER);
            path = getIntent().getStringExtra("path");
            position = getIntent().getIntExtra("position", 0);
            videoPath = getIntent().getStringExtra("videoPath");
            userImage = findViewById(R.id.userrpo);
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
                    dbHelper.deleteContact(number, name);

                    // Returns to ActivityScheduleCall, whose onResume reloads the list without
                    // this contact.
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
                    // The system back key does nothing here (see onBackPressed), but the icon
                    // closes the screen.
                    finish();

                }
            });
            videoCallButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    scheduleCallAtTime();

                }
            });
            Log.d("skkk", "onCreate:222 "+path);
            // The path extra is parsed as a URI and set straight on the view, unlike the Glide
            // load in ActivitySeconds.
            userImage.setImageURI(Uri.parse(path));

            nameText.setText(name);
            numberText.setText(number);
            HoloCircleSeekBar seekBar = findViewById(R.id.seekBar1);
            seekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {
                }

                @Override
                public void onProgressChanged(HoloCircleSeekBar holoCircleSeekBar, int progress, boolean fromUser) {
                    // This only updates the seconds label with progress + 2; scheduleCallAtTime
                    // never reads it.
                    secondsText.setText(String.valueOf(progress + 2));
                }

                @Override
                public void onStartTrackingTouch(HoloCircleSeekBar holoCircleSeekBar) {
                }
            });

            timeButton = findViewById(R.id.timeBtn);
            timeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a 24-hour picker preset to calendar's current hour and minute, so
                    // after one pick it reopens at that picked time.
                    new TimePickerDialog(ActivitySet_Schedule.this, timeListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
                }
            });
        } else {
            ToastUtil.show(this, "" + getString(R.string.network_error));
        }
    }

    /**
     * Sets a one-shot wake-up alarm at the calendar's time, then leaves for the home screen. A
     * time that has already passed today means the same time tomorrow.
     */
    public void scheduleCallAtTime() {
        // Example: the screen opens at 14:00 and the user picks 09:15, so calendar holds today at
        // 09:15, which has passed; one day is added, and the alarm fires tomorrow at 09:15.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent myIntent = new Intent(this, MyBroadcastReceiver.class);
        myIntent.putExtra(ContactDatabase.KEY_NAME, name);
        myIntent.putExtra(ContactDatabase.KEY_NUMBER, number);
        myIntent.putExtra("call", isCall);
        myIntent.putExtra("position", position);
        myIntent.putExtra("videoPath",videoPath);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Same request code and receiver as ActivitySeconds, so this replaces any alarm set there,
        // with this contact's extras (FLAG_UPDATE_CURRENT).
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), 234324243, myIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        // RTC_WAKEUP takes the absolute wall-clock millis from calendar and wakes the device if it
        // is asleep.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

        // Unlike ActivitySeconds, no FLAG_ACTIVITY_NEW_TASK is set and no toast confirms the time
        // before the launcher opens.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Offline, onCreate never creates dbHelper, so it is null here.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}
