/*
 * Exercises the sign-up screen random_c_login against a fresh LocalServer per test: a picture is
 * supplied the way a gallery returns one, a name is typed, and the start button is pressed. The
 * pick overloads stack three ways in: a colour becomes picture bytes, the bytes are registered
 * behind a content Uri, and the Uri is delivered as the result of the screen's pending picker
 * request. The tests check the toasts and messages, whether a user id lands in preferences, and
 * which screen is started next. configServer runs once for the class, while the server and
 * permissions are set up before each test.
 */
package com.weldatix.randomvideochat.random_chat;

import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.picture;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.texts;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.weldatix.randomvideochat.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import localserver.LocalServer;
import prefs.PrefsHelper;
import text.StringUtils;

/**
 * Native graphics mode makes the bitmaps decoded from the picked bytes hold real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatLoginTest {
    private LocalServer server;
    private Application app;

    @BeforeClass
    public static void configServer() throws Exception {
        ChatTestSupport.configServer();
    }

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        app = RuntimeEnvironment.getApplication();
        // These permissions are granted before each test, so the screen's permission checks
        // succeed without prompting.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Picks a picture the way the gallery answers: a content Uri read through the content resolver. */
    private void pick(random_c_login activity, int color, String id) {
        pick(activity, picture(color), id);
    }

    private void pick(random_c_login activity, byte[] content, String id) {
        // The id only keeps each Uri distinct. The shadow resolver answers the Uri with the
        // registered bytes.
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        pick(activity, uri);
    }

    private void pick(random_c_login activity, Uri uri) {
        // The button must start an activity for result. Its intent is taken from the shadow and
        // answered with RESULT_OK and the Uri as data, as a gallery would answer.
        activity.findViewById(R.id.select_image).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
    }

    private static Class<?> nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Returns null when nothing was started, Object.class when the intent names no component,
        // and otherwise the named class.
        return next == null ? null : next.getComponent() == null ? Object.class : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class name fails the test as an assertion rather than as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void signUpWithAFaceUploadsPictureAndNameThenOpensTheChooser() throws Exception {
        random_c_login activity = Robolectric.buildActivity(random_c_login.class).setup().get();
        // The picture made from this colour is expected to pass the face check.
        pick(activity, 0xFFE0AC69, "7");
        ((EditText) activity.findViewById(R.id.txt_name)).setText("Ann \uD83D\uDE00");
        activity.findViewById(R.id.btn_start).performClick();

        assertEquals("FACE  FOUND", ShadowToast.getTextOfLatestToast());
        // The sign-up answer arrives off the main thread, so the test waits for the stored id
        // before checking it.
        waitFor(() -> !PrefsHelper.getString(app, "USERID").isEmpty());
        assertEquals("1", PrefsHelper.getString(app, "USERID"));
        // The name is stored encoded, and decoding it must give back the exact text, surrogate
        // pair included.
        assertEquals("Ann \uD83D\uDE00", StringUtils.decode(PrefsHelper.getString(app, "USERNAME")));
        assertEquals(random_Apptype.class, nextScreen(activity));
    }

    @Test
    public void missingPictureNameOrFaceKeepsTheUserHereAndSendsNothing() throws Exception {
        random_c_login activity = Robolectric.buildActivity(random_c_login.class).setup().get();
        // The checks run in order: picture, then name, then face. Each press stops at the first
        // missing item.
        activity.findViewById(R.id.btn_start).performClick();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("please Select Profile Image"));

        pick(activity, 0xFF1565C0, "8");
        activity.findViewById(R.id.btn_start).performClick();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("please Enter Username"));

        ((EditText) activity.findViewById(R.id.txt_name)).setText("Bob");
        activity.findViewById(R.id.btn_start).performClick();
        assertEquals("FACE NOT FOUND,PlEASE TRY AGAIN..", ShadowToast.getTextOfLatestToast());
        // The sleep gives any request time to reach the server, so the log check proves no sign-up
        // was posted.
        Thread.sleep(200);
        assertFalse(server.log.contains("POST /user_login.php"));
        assertTrue(PrefsHelper.getString(app, "USERID").isEmpty());
    }

    @Test
    public void thePickedFileStaysAsItWasAndAnUnreadablePictureCountsAsNone() throws Exception {
        random_c_login activity = Robolectric.buildActivity(random_c_login.class).setup().get();
        // A file Uri, unlike the content Uris above, points at a real file whose bytes must be
        // unchanged after picking.
        File photo = File.createTempFile("face", ".png");
        byte[] original = picture(0xFFE0AC69);
        Files.write(photo.toPath(), original);
        pick(activity, Uri.fromFile(photo));
        assertArrayEquals(original, Files.readAllBytes(photo.toPath()));

        // Bytes that do not decode as an image count as no picture, so the first message returns.
        pick(activity, "not a picture".getBytes(), "9");
        ((EditText) activity.findViewById(R.id.txt_name)).setText("Bob");
        activity.findViewById(R.id.btn_start).performClick();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("please Select Profile Image"));
    }

    @Test
    public void anErrorAnswerToTheSignUpKeepsTheUserHere() throws Exception {
        // The throwing handler is expected to reach the screen as a "server error 500" message,
        // with no id stored.
        server.handle("/user_login.php", r -> { throw new IllegalStateException("down"); });
        random_c_login activity = Robolectric.buildActivity(random_c_login.class).setup().get();
        pick(activity, 0xFFE0AC69, "7");
        ((EditText) activity.findViewById(R.id.txt_name)).setText("Ann");
        activity.findViewById(R.id.btn_start).performClick();
        waitFor(() -> texts(activity.getWindow().getDecorView()).contains("server error 500"));
        assertTrue(PrefsHelper.getString(app, "USERID").isEmpty());
    }

    @Test
    public void aStoredUserIdSkipsToTheChooser() {
        // With an id already stored, the screen moves on during setup, without any picking.
        PrefsHelper.putString(app, "USERID", "4");
        random_c_login activity = Robolectric.buildActivity(random_c_login.class).setup().get();
        assertEquals(random_Apptype.class, nextScreen(activity));
    }
}
