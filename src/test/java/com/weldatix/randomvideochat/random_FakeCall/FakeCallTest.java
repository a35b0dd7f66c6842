/*
 * Walks the fake video call screens under Robolectric: the menu, adding a contact, the two contact
 * lists, the seconds and schedule screens, the alarm receiver, the ringer and the video screen.
 * Contacts travel between screens as Intent extras, built by contactIntent, and are stored through
 * ContactDatabase. Picked media come from MediaProvider, which serves real temporary files.
 * Alarms, notifications, toasts, vibration and started activities are read back from Robolectric
 * shadows, and the main looper is advanced by hand wherever a screen posts delayed work.
 */
package com.weldatix.randomvideochat.random_FakeCall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_FakeCall.Receiver.MyBroadcastReceiver;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;

import database.ContactDatabase;
import database.ContactItem;
import localserver.LocalServer;

/** The fake call chain: menu, add contact, lists, alarm screens, receiver, ringer, video screen. */
@RunWith(RobolectricTestRunner.class)
public class FakeCallTest {
    /**
     * Started once for the whole class and stopped after all of its tests.
     */
    private static LocalServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws java.io.IOException {
        server = LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Ann's contact extras, including list position 0; every test that opens a contact screen
     * reuses them.
     */
    private Intent contactIntent(Class<?> screen) {
        return new Intent(app, screen).putExtra(ContactDatabase.KEY_NAME, "Ann").putExtra(ContactDatabase.KEY_NUMBER, "555")
                .putExtra("path", "/pics/ann.png").putExtra("videoPath", "/videos/ann.mp4").putExtra("position", 0);
    }

    private void saveAnn() {
        new ContactDatabase(app).addContact(new ContactItem("Ann", "555", "/pics/ann.png", "/videos/ann.mp4"));
    }

    /** A picked media item: content://fake.media/FILE-PATH, whose _data column is that path (none for /nopath). */
    public static class MediaProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row whose _data column is the URI's path. For /nopath the column is null, so
         * the screen gets no file path.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{uri.getPath().equals("/nopath") ? null : uri.getPath()});
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the real file at the URI's path read-only, so a screen reading the stream gets
            // the temporary file's bytes.
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] args) { return 0; }
    }

    private Uri pickable(File file) {
        Robolectric.setupContentProvider(MediaProvider.class, "fake.media");
        return Uri.parse("content://fake.media" + file.getPath());
    }

    private ActivityController<ActivityFakeRinger> ringer() {
        // Every media source reports a 1000 ms duration and no preparation delay, so the ringtone
        // can prepare and play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The ring stream volume is set to 5 before the ringer screen starts.
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        return Robolectric.buildActivity(ActivityFakeRinger.class, contactIntent(ActivityFakeRinger.class)).setup();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time 0, event time now, and no meta state. One event per call, dispatched straight
        // to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void menuOpensTheThreeSections() {
        ActivityMain3 menu = Robolectric.buildActivity(ActivityMain3.class).setup().get();
        int[] ids = {R.id.call_list, R.id.schedulecall, R.id.add_contact};
        Class<?>[] screens = {ActivityInstantCall.class, ActivityScheduleCall.class, ActivityAdd_Person.class};
        // ids and screens are paired by index: each button must start its matching screen.
        for (int i = 0; i < ids.length; i++) {
            menu.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void addPersonChecksFieldsInOrderThenSavesPictureAndCopiedVideo() throws Exception {
        ActivityAdd_Person screen = Robolectric.buildActivity(ActivityAdd_Person.class).setup().get();
        View done = screen.findViewById(R.id.done);
        // The fields are checked in a fixed order, name, number and then video, one toast per
        // missing field.
        done.performClick();
        assertEquals("Please Add Name!", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.nameEdit)).setText("Ann");
        done.performClick();
        assertEquals("Please Add Number!", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.phoneEdit)).setText("555");
        done.performClick();
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        // A video without a file path, or whose file is gone, sets no video.
        for (String missing : new String[]{"/nopath", "/gone/clip.mp4"}) {
            screen.findViewById(R.id.videoImageView).performClick();
            Intent picked = shadowOf(screen).peekNextStartedActivityForResult().intent;
            // Feeds the picked content URI back to the screen as the result of its pick request.
            shadowOf(screen).receiveResult(picked, Activity.RESULT_OK, new Intent().setData(pickable(new File(missing))));
            done.performClick();
            assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        }

        File video = File.createTempFile("clip", ".mp4");
        // 3000 zero bytes, so the saved copy can be checked by its length.
        Files.write(video.toPath(), new byte[3000]);
        screen.findViewById(R.id.videoImageView).performClick();
        Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickable(video)));
        done.performClick();
        assertEquals("Please Add Image!", ShadowToast.getTextOfLatestToast());

        File picture = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 4x4 PNG, so the file decodes as an image.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.userPic).performClick();
        pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pickable(picture)));
        done.performClick();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());

        List<ContactItem> saved = new ContactDatabase(app).getAllContacts();
        assertEquals(1, saved.size());
        assertEquals("555", saved.get(0).getNumber());
        // The picture's path is stored as given.
        assertEquals(picture.getPath(), saved.get(0).getImagePath());
        File copy = new File(saved.get(0).getVideoPath());
        // The video is copied into a folder named "Fake Video Call" and keeps all 3000 bytes.
        assertEquals("Fake Video Call", copy.getParentFile().getName());
        assertEquals(3000, copy.length());
    }

    @Test
    public void contactListsOpenTheirCallScreenWithTheContact() {
        saveAnn();
        // Each pair is a list screen and the call screen that its item click opens.
        Class<?>[][] pairs = {{ActivityInstantCall.class, ActivitySeconds.class}, {ActivityScheduleCall.class, ActivitySet_Schedule.class}};
        for (Class<?>[] pair : pairs) {
            Activity list = Robolectric.buildActivity(pair[0].asSubclass(Activity.class)).setup().get();
            ListView listView = list.findViewById(R.id.listView1);
            assertEquals(View.GONE, list.findViewById(R.id.txtNoFound).getVisibility());
            assertEquals(1, listView.getAdapter().getCount());
            shadowOf(listView).performItemClick(0);
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(pair[1].getName(), next.getComponent().getClassName());
            assertEquals("Ann", next.getStringExtra(ContactDatabase.KEY_NAME));
            assertEquals("/videos/ann.mp4", next.getStringExtra("videoPath"));
            assertEquals("/pics/ann.png", next.getStringExtra("path"));
        }
    }

    @Test
    public void secondsSetsTheAlarmAheadByTheSeekBarValueAndGoesHome() {
        ActivitySeconds screen = Robolectric.buildActivity(ActivitySeconds.class, contactIntent(ActivitySeconds.class)).setup().get();
        View seekBar = screen.findViewById(R.id.seekBar1);
        ShadowLooper.idleMainLooper();
        // A touch at the right edge is a quarter turn: progress 25, shown as 27 seconds.
        touch(seekBar, MotionEvent.ACTION_DOWN, seekBar.getWidth(), seekBar.getHeight() / 2f);
        // The label shows 27, two more than the progress.
        assertEquals("27", ((TextView) screen.findViewById(R.id.sec)).getText().toString());
        // before and after bracket the click, so the trigger must fall between before + 27000 and
        // after + 27000 ms.
        long before = System.currentTimeMillis();
        screen.findViewById(R.id.videoCall).performClick();
        long after = System.currentTimeMillis();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertTrue(alarm.getTriggerAtMs() >= before + 27000 && alarm.getTriggerAtMs() <= after + 27000);
        // The alarm's PendingIntent targets MyBroadcastReceiver and carries the contact extras.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyBroadcastReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals("/videos/ann.mp4", fired.getStringExtra("videoPath"));
        // After setting the alarm the screen sends the user to the home screen and closes itself.
        assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setScheduleSetsTheAlarmAtThePickedTimeAndGoesHome() {
        ActivitySet_Schedule screen = Robolectric.buildActivity(ActivitySet_Schedule.class, contactIntent(ActivitySet_Schedule.class)).setup().get();
        screen.findViewById(R.id.timeBtn).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The time is set on the dialog and confirmed with its positive button before the call
        // button is pressed.
        picker.updateTime(21, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        screen.findViewById(R.id.videoCall).performClick();

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        // Hour and minute are read in the default time zone, the same one the picker uses.
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        assertEquals("Ann", shadowOf(alarm.operation).getSavedIntent().getStringExtra(ContactDatabase.KEY_NAME));
        assertTrue(shadowOf(screen).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void aCallSetWhileAnotherIsPendingRingsAsTheNewContact() throws Exception {
        Robolectric.buildActivity(ActivitySeconds.class, contactIntent(ActivitySeconds.class)).setup().get()
                .findViewById(R.id.videoCall).performClick();
        Intent bob = contactIntent(ActivitySet_Schedule.class).putExtra(ContactDatabase.KEY_NAME, "Bob")
                .putExtra(ContactDatabase.KEY_NUMBER, "777").putExtra("videoPath", "/videos/bob.mp4");
        Robolectric.buildActivity(ActivitySet_Schedule.class, bob).setup().get().findViewById(R.id.videoCall).performClick();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        // Only one alarm is left: Bob's, set second, replaced Ann's.
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Fires the alarm as the system would, and the idle then runs the receiver.
        alarms.getNextScheduledAlarm().operation.send();
        ShadowLooper.idleMainLooper();
        Intent ringer;
        do ringer = shadowOf(app).getNextStartedActivity(); while (ringer.getComponent() == null);   // past the home screens
        assertEquals(ActivityFakeRinger.class.getName(), ringer.getComponent().getClassName());
        assertEquals("Bob", ringer.getStringExtra(ContactDatabase.KEY_NAME));
        assertEquals("777", ringer.getStringExtra(ContactDatabase.KEY_NUMBER));
        assertEquals("/videos/bob.mp4", ringer.getStringExtra("videoPath"));
    }

    @Test
    public void deleteOnEitherCallScreenRemovesTheContact() {
        // Ann is saved again on each pass because the delete on the previous screen removed her.
        for (Class<? extends Activity> screenClass : new Class[]{ActivitySeconds.class, ActivitySet_Schedule.class}) {
            saveAnn();
            Activity screen = Robolectric.buildActivity(screenClass, contactIntent(screenClass)).setup().get();
            screen.findViewById(R.id.delete).performClick();
            assertTrue(new ContactDatabase(app).getAllContacts().isEmpty());
            assertTrue(screen.isFinishing());
            Activity again = Robolectric.buildActivity(screenClass, contactIntent(screenClass)).setup().get();
            again.findViewById(R.id.back).performClick();   // the back icon closes either screen
            assertTrue(again.isFinishing());
        }
    }

    @Test
    public void aScheduledTimeThatHasPassedRingsTheNextDay() {
        ActivitySet_Schedule screen = Robolectric.buildActivity(ActivitySet_Schedule.class, contactIntent(ActivitySet_Schedule.class)).setup().get();
        long now = System.currentTimeMillis();
        screen.findViewById(R.id.videoCall).performClick();   // no time picked: the moment the screen opened
        long at = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().getTriggerAtMs();
        // The alarm lands after the moment of the click and at most 24 hours later.
        assertTrue(at > now && at <= now + 24 * 3600 * 1000L);
    }

    @Test
    public void firedAlarmOpensTheRingerWithTheContact() {
        // An explicit broadcast to the receiver with Ann's extras, standing for a fired alarm.
        app.sendBroadcast(contactIntent(MyBroadcastReceiver.class));
        ShadowLooper.idleMainLooper();
        Intent ringer = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityFakeRinger.class.getName(), ringer.getComponent().getClassName());
        assertEquals("555", ringer.getStringExtra(ContactDatabase.KEY_NUMBER));
        assertEquals("/videos/ann.mp4", ringer.getStringExtra("videoPath"));
    }

    @Test
    public void ringerRingsAndARightSwipeOpensTheVideoCallAfterOneSecond() {
        ActivityController<ActivityFakeRinger> controller = ringer();
        ActivityFakeRinger ringer = controller.get();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // While ringing, notification 1001 shows the contact's name, the phone vibrates and the
        // ringtone plays.
        assertEquals("Ann", shadowOf(notifications).getNotification(1001).extras.getString("android.title"));
        assertTrue(shadowOf((Vibrator) app.getSystemService(Vibrator.class)).isVibrating());
        assertTrue(ringer.ringtone.isPlaying());

        touch(ringer.swipeButton, MotionEvent.ACTION_DOWN, 100, 100);
        // From x=100 to 301 is a 201 px swipe to the right, past the 200 px threshold. The further
        // move to 350 belongs to the same swipe.
        touch(ringer.swipeButton, MotionEvent.ACTION_MOVE, 301, 100);
        touch(ringer.swipeButton, MotionEvent.ACTION_MOVE, 350, 100);   // the same swipe goes on: one answer
        assertFalse(shadowOf((Vibrator) app.getSystemService(Vibrator.class)).isVibrating());
        // The call screen opens exactly 1000 ms after the answer: nothing at 999 ms, and then one
        // start after 1 ms more.
        ShadowLooper.idleMainLooper(999, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNull(shadowOf(ringer).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent call = shadowOf(ringer).getNextStartedActivity();
        assertEquals(ActivityCamera.class.getName(), call.getComponent().getClassName());
        assertEquals("/videos/ann.mp4", call.getStringExtra("videoPath"));
        assertEquals("Ann", call.getStringExtra(ContactDatabase.KEY_NAME));
        assertEquals("555", call.getStringExtra(ContactDatabase.KEY_NUMBER));
        // Two more seconds bring no second start, so the continued swipe answered only once.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(ringer).getNextStartedActivity());

        // Destroying the ringer leaves neither notification 1001 nor 1002.
        controller.pause().stop().destroy();
        assertNull(shadowOf(notifications).getNotification(1001));
        assertNull(shadowOf(notifications).getNotification(1002));
    }

    @Test
    public void videoCallPlaysTheContactsVideoWithoutACameraAndEndCloses() {
        ActivityCamera call = Robolectric.buildActivity(ActivityCamera.class, contactIntent(ActivityCamera.class)).setup().get();
        ShadowVideoView video = shadowOf((VideoView) call.findViewById(R.id.video));
        assertEquals("/videos/ann.mp4", video.getVideoPath());
        // Calling onPrepared by hand, with a null player, is what starts the video.
        video.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        // No camera is opened on the video screen.
        assertNull(call.camera);
        call.findViewById(R.id.end).performClick();
        assertTrue(call.isFinishing());
    }

    // Rules and error paths

    @Test
    public void swipeNeedsMoreThan200PxAndAnyOtherWayDeclinesWithAMissedCall() {
        ActivityController<ActivityFakeRinger> controller = ringer();
        ActivityFakeRinger ringer = controller.get();
        touch(ringer.swipeButton, MotionEvent.ACTION_DOWN, 100, 100);
        // From x=100 to 300 is exactly 200 px, which is not enough; even after two seconds no call
        // opens and the ringer stays.
        touch(ringer.swipeButton, MotionEvent.ACTION_MOVE, 300, 100);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(ringer).getNextStartedActivity());
        assertFalse(ringer.isFinishing());

        // From x=100 to -101 is 201 px to the left, which declines the call and closes the ringer.
        touch(ringer.swipeButton, MotionEvent.ACTION_MOVE, -101, 100);
        assertTrue(ringer.isFinishing());
        controller.pause().stop().destroy();
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Once the ringer is destroyed, notification 1002 reports the missed call.
        assertEquals(app.getString(R.string.missed_call), shadowOf(notifications).getNotification(1002).extras.getString("android.text"));
    }

    @Test
    public void emptyContactListsShowTheNoFoundText() {
        for (Class<? extends Activity> listClass : new Class[]{ActivityInstantCall.class, ActivityScheduleCall.class}) {
            Activity list = Robolectric.buildActivity(listClass).setup().get();
            // With no saved contacts the "not found" text shows and the list is hidden.
            assertEquals(View.VISIBLE, list.findViewById(R.id.txtNoFound).getVisibility());
            assertEquals(View.GONE, list.findViewById(R.id.listView1).getVisibility());
        }
    }

    @Test
    public void instantCallOfflineOnlyShowsTheNetworkError() {
        // No active network is set before the list screen is built, so it shows the network error
        // toast and stays open.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityInstantCall list = Robolectric.buildActivity(ActivityInstantCall.class).setup().get();
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());
    }
}
