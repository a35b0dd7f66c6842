/*
 * Drives the app's video chat flow under Robolectric against one local server shared by every
 * test: the log-in screen fetches its config, posts the name, starts the call service and moves on
 * to the search screen, which asks the server for a stranger and opens the call screen. Two
 * shadows turn the call service's reply into data: the activity shadow hands out real
 * PendingIntents that carry the request code, and the PendingIntent shadow records each send in
 * results instead of delivering it. runLogIn then replays the first recorded result through
 * onActivityResult, in the order the host would. A second device is simulated by posting forms
 * straight to the server, and the log-in screen's static URLs, the chat login and the results list
 * are reset before each test.
 */
package com.weldatix.randomvideochat.random_extra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quickblox.chat.QBChatService;
import com.quickblox.users.QBUsers;
import com.quickblox.users.model.QBUser;
import com.quickblox.videochat.webrtc.QBRTCClient;
import com.quickblox.videochat.webrtc.QBRTCSession;
import com.quickblox.videochat.webrtc.QBRTCTypes;
import com.weldatix.randomvideochat.R;
import com.weldatix.randomvideochat.random_extra.random_activities.CallActivity;
import com.weldatix.randomvideochat.random_extra.random_activities.SearchActivity;
import com.weldatix.randomvideochat.random_extra.random_activities.random_LoginActivity;
import com.weldatix.randomvideochat.random_extra.services.CallService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPendingIntent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import calls.SessionManager;
import data.AppPrefs;
import helper.PreferenceHelper;
import localserver.LocalServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The video chat: log-in screen, call service, search screen and call screen over the SDK stand-in and the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VideoChatTest.ResultActivityShadow.class, VideoChatTest.ResultPendingIntentShadow.class})
public class VideoChatTest {
    /** The host's part: an activity's pending result, recorded when sent (request code, result code, data). */
    static final List<Object[]> results = new ArrayList<>();

    // Gives the screen a real PendingIntent whose request code is kept, so the send shadow below
    // can read it back with getRequestCode; the caller's flags are replaced by FLAG_MUTABLE.
    @Implements(Activity.class)
    public static class ResultActivityShadow extends ShadowActivity {
        /**
         * The activity this shadow wraps, used as the context of the PendingIntent.
         */
        @RealObject Activity activity;

        @Implementation
        protected PendingIntent createPendingResult(int requestCode, Intent data, int flags) {
            return PendingIntent.getActivity(activity, requestCode, data, PendingIntent.FLAG_MUTABLE);
        }
    }

    // Replaces delivery: each send only appends its request code, result code and intent to
    // results, and nothing reaches the activity until runLogIn replays it.
    @Implements(PendingIntent.class)
    public static class ResultPendingIntentShadow extends ShadowPendingIntent {
        @Implementation
        protected void send(Context context, int code, Intent intent) {
            results.add(new Object[]{getRequestCode(), code, intent});
        }
    }

    /** Started before the application is created, so that its config request reaches it too. */
    static LocalServer server;

    // Requests and queue entries on this server add up across tests, so tests compare counts with
    // what they saw before an action or only ask whether a path was served at all.
    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // A fixed ANDROID_ID makes every log-in come from the same device, which the second log-in
        // in the first test relies on to find the existing SDK user.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "video-test-device");
        results.clear();
        // Clearing both static base URLs makes openLogin wait for a fresh config, and stops the
        // down/, odd/ and unreachable addresses set by one test from leaking into the next.
        random_LoginActivity.responseBase = null;
        random_LoginActivity.responseBase1 = null;
        // Every test starts without a chat login, so isLoggedIn and the sessions seen later come
        // from that test's own steps.
        QBChatService.getInstance().logout();
    }

    // Unlike the chat tests' helper, this checks before idling and sleeps 10 ms, so 500 rounds
    // give about 5 s plus idle time before the assertion fails.
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** A second device, straight over the match API: form POST, answer text. */
    String post(String path, String... fields) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Fields come as name, value pairs; an odd count reads past the array and throws.
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        return new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form.build()).build())
                .execute().body().string();
    }

    /** Another device's user, logged in with chat id 4242: its server user id. */
    String partner() throws Exception {
        // The answer of the first POST carries the new server user id; login_existing then ties
        // that user to chat id 4242.
        String answer = post("login", "device_id", "other-device", "name", "Bob", "gender", "1");
        post("login_existing", "device_id", "other-device", "chat_id", "4242", "name", "Bob");
        // Only the digits of the answer are kept: an answer like {"data":{"id":77}} gives "77",
        // and any other digit in it would be joined in.
        return answer.replaceAll("\\D", "");
    }

    boolean served(String path) {
        return requests(path) > 0;
    }

    int requests(String path) {
        // The shared server counts by full path, so the slash is added here.
        return server.requests("/" + path);
    }

    random_LoginActivity openLogin() throws InterruptedException {
        // setup runs creation, which starts the config request; the test may only submit once the
        // config has filled responseBase1.
        random_LoginActivity login = Robolectric.buildActivity(random_LoginActivity.class).setup().get();
        waitFor(() -> random_LoginActivity.responseBase1 != null);
        return login;
    }

    void submitName(random_LoginActivity login, String name) {
        ((EditText) login.findViewById(R.id.user_name)).setText(name);
        login.findViewById(R.id.btn_next).performClick();
    }

    /** Logs in through the log-in screen, running the call service as the host would; answers the search intent. */
    Intent logIn(random_LoginActivity login, String name) throws InterruptedException {
        // Peeking waits without consuming the started activity; getNextStartedActivity then takes
        // it so the next check in the test sees a clean queue.
        runLogIn(login, name);
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Submits the name, runs the started call service and hands its result to the screen. */
    void runLogIn(random_LoginActivity login, String name) throws InterruptedException {
        // Steps must run in this order: the click starts the service on the application, the
        // service is only created and started by hand, its result only exists once it has sent the
        // PendingIntent, and only then can the screen get its onActivityResult.
        submitName(login, name);
        waitFor(() -> shadowOf(login.getApplication()).peekNextStartedService() != null);
        Intent serviceIntent = shadowOf(login.getApplication()).getNextStartedService();
        assertEquals(CallService.class.getName(), serviceIntent.getComponent().getClassName());
        // startCommand(0, 1) passes no flags and start id 1, the first start of this service
        // instance.
        Robolectric.buildService(CallService.class, serviceIntent).create().startCommand(0, 1);
        waitFor(() -> !results.isEmpty());
        // The oldest recorded send is taken and removed, so a later log-in in the same test reads
        // its own result.
        Object[] result = results.remove(0);
        shadowOf(login).callOnActivityResult((Integer) result[0], (Integer) result[1], (Intent) result[2]);
    }

    SearchActivity openSearch() throws InterruptedException {
        Intent search = logIn(openLogin(), "Ann");
        // The search screen gets the very intent the log-in screen started, with whatever extras
        // it put in.
        return Robolectric.buildActivity(SearchActivity.class, search).setup().get();
    }

    @Test
    public void nameLogsInThroughLoginApiSdkUserAndCallServiceToSearch() throws Exception {
        random_LoginActivity login = openLogin();
        Intent search = logIn(login, "Ann");

        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertTrue(served("login") && served("login_existing"));
        QBUser saved = PreferenceHelper.getInstance().getCurrentUser();
        // The SDK login is built from the prefix and the app's server user id kept in prefs: an id
        // of 77 gives "UserName77".
        assertEquals("UserName" + AppPrefs.getInt(AppPrefs.KEY_USER_ID, 0, login), saved.getLogin());
        assertTrue(QBChatService.getInstance().isLoggedIn());

        // Again from this device: its SDK login exists (sign-up answers 422), so the screen signs that user in.
        QBChatService.getInstance().logout();
        // This device's SDK user already exists, so the same screen path still ends at the search
        // screen with the same SDK id.
        assertEquals(SearchActivity.class.getName(), logIn(openLogin(), "Ann").getComponent().getClassName());
        assertEquals(saved.getId(), PreferenceHelper.getInstance().getCurrentUser().getId());
    }

    @Test
    public void twoSearchingUsersAreMatchedAndTheCallOpens() throws Exception {
        SearchActivity search = openSearch();
        int appChatId = PreferenceHelper.getInstance().getCurrentUser().getId();
        // Bob's first find_stranger answers "not yet", so he is already waiting in the queue
        // before the app searches.
        String bob = partner();
        assertTrue(post("find_stranger", "user_id", bob).contains("not yet"));

        search.findViewById(R.id.tvFindStranger).performClick();
        waitFor(() -> SessionManager.getInstance(search).getCurrentSession() != null);

        QBRTCSession session = SessionManager.getInstance(search).getCurrentSession();
        // The app's call goes to Bob's chat id 4242, the one partner() registered with
        // login_existing.
        assertEquals(Arrays.asList(4242), session.getOpponents());
        Intent call = shadowOf(search).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        // Bob's next search now names the app's chat id, so the server paired the two users.
        assertTrue(post("find_stranger", "user_id", bob).contains("\"id\":\"" + appChatId + "\""));

        CallActivity callScreen = Robolectric.buildActivity(CallActivity.class, call).setup().get();
        assertTrue(((TextView) callScreen.findViewById(R.id.tvCallOpponent)).getText().toString().contains("4242"));
        // The count is taken just before hang-up, because earlier tests and searches have already
        // added to it.
        int searches = requests("find_stranger");
        callScreen.findViewById(R.id.btnHangUp).performClick();
        assertEquals(QBRTCSession.State.CLOSED, session.getState());
        assertTrue(callScreen.isFinishing());
        // Hang-up sends the search out again: more than one further find_stranger request must
        // arrive, and a fresh session opens once Bob is matched again.
        waitFor(() -> requests("find_stranger") > searches + 1);
        assertTrue(post("find_stranger", "user_id", bob).contains("\"id\":\"" + appChatId + "\""));
        waitFor(() -> SessionManager.getInstance(search).getCurrentSession() != null);
    }

    @Test
    public void anIncomingCallBringsTheSearchForwardAndIsAccepted() throws Exception {
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, logIn(openLogin(), "Ann")).setup();
        // Bob's device calls the app's user: the SDK hands the new session to the logged-in client.
        QBRTCSession incoming = new QBRTCSession(Arrays.asList(PreferenceHelper.getInstance().getCurrentUser().getId()), QBRTCTypes.QBConferenceType.QB_CONFERENCE_TYPE_VIDEO);
        QBRTCClient.getInstance(controller.get()).receiveSession(incoming);
        waitFor(() -> SessionManager.getInstance(controller.get()).getCurrentSession() == incoming);

        Intent forward = shadowOf(controller.get().getApplication()).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), forward.getComponent().getClassName());
        // Delivering the forwarding intent to the running search screen is what makes it start the
        // call screen.
        controller.newIntent(forward);
        Intent call = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), call.getComponent().getClassName());
        Robolectric.buildActivity(CallActivity.class, call).setup();
        // Creating the call screen accepts the incoming session, and the search is marked stopped
        // so it won't look for a stranger during the call.
        assertEquals(QBRTCSession.State.ACTIVE, incoming.getState());
        assertTrue(AppPrefs.getBoolean(AppPrefs.KEY_SEARCH_STOPPED, false, controller.get()));
    }

    @Test
    public void emptyNameAndFailedLoginApiShowTheirDialogs() throws Exception {
        random_LoginActivity login = openLogin();
        // An empty name never reaches the server: the screen shows the dialog at once, and the
        // button closes it before the next submit.
        submitName(login, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Username Requires", dialogTitle(login));
        login.getWindow().getDecorView().findViewById(R.id.btnDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The log-in API is pointed at a local address the test expects to be unreachable, so the
        // request fails at connection and the form stays shown.
        random_LoginActivity.responseBase = "http://127.0.0.1:1/";
        submitName(login, "Ann");
        waitFor(() -> "Something went wrong!".equals(dialogTitle(login)));
        assertEquals(View.VISIBLE, login.findViewById(R.id.userContainer).getVisibility());
    }

    @Test
    public void errorAnswersBringTheFormBackWithADialog() throws Exception {
        // The property must be set before the screen is created, since creation fetches the
        // config, and reset right after so later screens use the working server.
        System.setProperty("server.config", server.url() + "down/");   // the config answers 404
        random_LoginActivity login = Robolectric.buildActivity(random_LoginActivity.class).setup().get();
        System.setProperty("server.config", server.url());
        waitFor(() -> server.requests("/down/extradata.php") > 0);
        // Seeing the request counted does not mean its answer arrived; the pause and idle let the
        // 404 reach the screen, which then leaves responseBase1 unset.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, random_LoginActivity.responseBase1);

        random_LoginActivity.responseBase = server.url() + "down/";   // the log-in API answers 404
        submitName(login, "Ann");
        waitFor(() -> "Something went wrong!".equals(dialogTitle(login)));
        assertEquals(View.VISIBLE, login.findViewById(R.id.userContainer).getVisibility());
        login.getWindow().getDecorView().findViewById(R.id.btnDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Only log-in is handled under half/, so the user id 77 comes back while login_existing
        // has no handler and answers 404.
        server.handle("/half/login", r -> "{\"success\":true,\"data\":{\"id\":77}}");
        random_LoginActivity.responseBase = server.url() + "half/";   // log-in works, login_existing answers 404
        // runLogIn is used because this path starts the call service but never starts the search
        // screen that logIn waits for.
        runLogIn(login, "Ann");
        waitFor(() -> "Something went wrong!".equals(dialogTitle(login)));
        assertEquals(View.VISIBLE, login.findViewById(R.id.userContainer).getVisibility());
        assertFalse(login.isFinishing());
    }

    static String dialogTitle(Activity activity) {
        TextView title = activity.getWindow().getDecorView().findViewById(R.id.dialogtitle);
        // Null while no view with the dialog title id is in the activity's window.
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void clickCounterSearchesOnAllButTheClicksAtFiveAndZero() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // With the search stopped, a click only moves the counter and the views, so no
        // find_stranger request goes out.
        AppPrefs.putBoolean(AppPrefs.KEY_SEARCH_STOPPED, true, search);   // no request goes out: counter and views only
        View find = search.findViewById(R.id.tvFindStranger);
        View searching = search.findViewById(R.id.tvSearch);
        // Each case is {count before, count after, tvSearch visibility}: clicks count down from
        // 10, 0 wraps round to 10, and the clicks at 5 and 0 leave the searching view hidden, as
        // 10 to 9 shows it.
        int[][] cases = {{5, 4, View.INVISIBLE}, {0, 10, View.INVISIBLE}, {10, 9, View.VISIBLE}};
        for (int[] c : cases) {
            AppPrefs.putInt(AppPrefs.KEY_SEARCH_COUNT, c[0], search);
            find.performClick();
            assertEquals(c[1], AppPrefs.getInt(AppPrefs.KEY_SEARCH_COUNT, -1, search));
            assertEquals(c[2], searching.getVisibility());
        }
    }

    @Test
    public void anUnusableMatchEndsTheSearchAndTheNextClickSearchesAgain() throws Exception {
        SearchActivity search = openSearch();
        // A match whose id is not a number can't become a call, so the screen must end the search
        // without a session.
        server.handle("/odd/find_stranger", r -> "{\"success\":true,\"user\":{\"id\":\"no-number\"}}");
        // The search screen reads its base URL from responseBase1 on each request, so this sends
        // its next search to the odd handler.
        random_LoginActivity.responseBase1 = server.url() + "odd/";
        View find = search.findViewById(R.id.tvFindStranger);
        find.performClick();
        waitFor(() -> find.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, search.findViewById(R.id.exomedia_controls_video_loading).getVisibility());
        assertEquals(null, SessionManager.getInstance(search).getCurrentSession());
        find.performClick();
        // The second click hides the button at once; it comes back only after the second request
        // to the odd handler has been answered.
        assertEquals(View.INVISIBLE, find.getVisibility());
        waitFor(() -> requests("odd/find_stranger") == 2 && find.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backLeavesTheQueueDeletesTheSdkUserAndReturnsToLogin() throws Exception {
        SearchActivity search = openSearch();
        QBUser user = PreferenceHelper.getInstance().getCurrentUser();
        String appUserId = String.valueOf(AppPrefs.getInt(AppPrefs.KEY_USER_ID, 0, search));
        // The app's own user is waiting in the queue before back is pressed.
        assertTrue(post("find_stranger", "user_id", appUserId).contains("not yet"));   // the app's user is in the queue

        search.onBackPressed();
        waitFor(() -> served("leave_room"));
        // Deleting the SDK user shows as the SDK no longer accepting its id and password.
        waitFor(() -> !QBUsers.accepts(user.getId(), user.getPassword()));

        assertFalse(PreferenceHelper.getInstance().hasCurrentUser());
        assertEquals(random_LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        assertTrue(search.isFinishing());
        String bob = partner();
        // Bob now finds nobody, so back also took the app's user out of the queue.
        assertTrue(post("find_stranger", "user_id", bob).contains("not yet"));
    }
}
