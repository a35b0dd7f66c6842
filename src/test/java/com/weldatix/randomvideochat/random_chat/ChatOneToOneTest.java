/*
 * Tests one-to-one chat against a fresh LocalServer: the chooser random_Apptype, the user list
 * random_Onechat and the conversation random_chatlive. setUp signs up two users and stores the
 * first one's id as USERID. The app then acts as me, while zoeSays posts messages as the other
 * user through the same API client. The conversation loads its history, then polls for messages
 * after lastChatId; the tests step the main looper to fire the polls and wait for the answers,
 * which arrive off the main thread. The error test swaps handlers to throwing ones and checks that
 * the screens keep their state.
 */
package com.weldatix.randomvideochat.random_chat;

import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.answered;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.row;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.signUp;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.texts;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.api.ApiServiceFactory;
import app.api.LoginUser;
import localserver.LocalServer;
import prefs.PrefsHelper;
import text.StringUtils;

@RunWith(RobolectricTestRunner.class)
public class ChatOneToOneTest {
    private LocalServer server;
    private LoginUser me, zoe;

    @BeforeClass
    public static void configServer() throws Exception {
        ChatTestSupport.configServer();
    }

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        // Names are sent escaped, and the screens are expected to show them unescaped.
        me = signUp(StringUtils.escape("Me"));
        zoe = signUp(StringUtils.escape("Zoë \uD83D\uDE00"));
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USERID", me.getUserId());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void zoeSays(String text) throws Exception {
        // Posts as zoe to me straight through the API, so the message reaches the server without
        // any screen involved.
        ApiServiceFactory.getAPIService().CHATADD_RES_CALL(zoe.getUserId(), me.getUserId(), StringUtils.escape(text)).execute();
    }

    @Test
    public void chooserOpensTheUserListAndTheRooms() {
        random_Apptype chooser = Robolectric.buildActivity(random_Apptype.class).setup().get();
        chooser.findViewById(R.id.btn_one_to_one).performClick();
        assertEquals(random_Onechat.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
        chooser.findViewById(R.id.btn_rooms).performClick();
        assertEquals(random_group.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickAUserThenChatBothWays() throws Exception {
        random_Onechat users = Robolectric.buildActivity(random_Onechat.class).setup().get();
        waitFor(() -> users.userAdapter != null);
        // Only zoe is listed, so the user's own account is not part of the list.
        assertEquals(1, users.userAdapter.getItemCount());
        assertEquals("Zoë \uD83D\uDE00\n", row(users.userList, 0));
        users.userList.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(users).getNextStartedActivity();
        assertEquals(random_chatlive.class.getName(), open.getComponent().getClassName());
        // The chosen user's id and picture travel to the chat screen as extras under these keys.
        assertEquals(zoe.getUserId(), open.getStringExtra("RANDOMEUSERID"));
        assertEquals(zoe.getUserProfile(), open.getStringExtra("RANDOMEUSERimage"));

        // Posted before the chat opens, so this message comes with the first history load rather
        // than by polling.
        zoeSays("hello \uD83D\uDC4B");
        random_chatlive chat = Robolectric.buildActivity(random_chatlive.class, open).setup().get();
        assertEquals("Zoë \uD83D\uDE00", chat.usernameView.getText().toString());
        waitFor(() -> chat.messages.size() == 1);
        assertTrue(chat.lastSeenView.getText().toString().startsWith("last seen "));
        // View type 1 marks a message from the other user and 0 marks one's own, as the later
        // check on the sent message shows.
        assertEquals(1, chat.chatAdapter.getItemViewType(0));
        assertEquals("Zoë \uD83D\uDE00\nhello \uD83D\uDC4B\nReport\n", row(chat.chatRecycler, 0));

        chat.messageInput.setText("hi Zoë \uD83C\uDF89");
        chat.sendButton.performClick();
        // The input is cleared as soon as the message is sent, before the server answers.
        assertEquals("", chat.messageInput.getText().toString());
        waitFor(() -> chat.messages.size() == 2);
        assertEquals(0, chat.chatAdapter.getItemViewType(1));
        assertEquals("Me\nhi Zoë \uD83C\uDF89\n", row(chat.chatRecycler, 1));

        zoeSays("how are you?");
        // A second of looper time lets the poll timer fire, and the answer then arrives off the
        // main thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> chat.messages.size() == 3);
        assertEquals("Zoë \uD83D\uDE00\nhow are you?\nReport\n", row(chat.chatRecycler, 2));

        // Clicking a received message's layout1 opens the report choices. Picking one hides that
        // message's report view and shows the toast.
        View report = chat.chatRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout1);
        report.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.getWindow().getDecorView().findViewById(R.id.tvBehaviour).performClick();
        assertEquals(View.GONE, report.getVisibility());
        assertEquals("We Will take Action Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyHistoryShowsTheServersMessageAndPollingStillBringsTheFirstMessage() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), random_chatlive.class).putExtra("RANDOMEUSERID", zoe.getUserId());
        random_chatlive chat = Robolectric.buildActivity(random_chatlive.class, open).setup().get();
        // With no history, the screen shows the server's own message text and hides the spinner.
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("no messages yet"));
        assertEquals(View.GONE, chat.progressBar.getVisibility());

        zoeSays("first");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitFor(() -> chat.messages.size() == 1);
        assertEquals(1, chat.chatAdapter.getItemViewType(0));
    }

    @Test
    public void overlappingPollsAddAMessageOnceAndPollingEndsWithTheScreen() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), random_chatlive.class).putExtra("RANDOMEUSERID", zoe.getUserId());
        ActivityController<random_chatlive> controller = Robolectric.buildActivity(random_chatlive.class, open).setup();
        random_chatlive chat = controller.get();
        waitFor(() -> chat.progressBar.getVisibility() == View.GONE);
        zoeSays("once");
        int polls = server.requests("/onetoone_chat_display.php");
        // Both polls start from the same lastChatId, so both answers carry the same message. The
        // screen must add it only once, leaving the count at 1.
        chat.fetchChats(chat.lastChatId);
        chat.fetchChats(chat.lastChatId);
        answered(server, "onetoone_chat_display.php", polls + 2);
        assertEquals(1, chat.messages.size());

        // After destroy, five seconds of looper time must bring no further poll requests.
        controller.pause().stop().destroy();
        polls = server.requests("/onetoone_chat_display.php");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Thread.sleep(100);
        assertEquals(polls, server.requests("/onetoone_chat_display.php"));
    }

    @Test
    public void errorAnswersAndAnEmptySuccessfulHistoryKeepTheScreensUsable() throws Exception {
        // Every list, poll and send request now fails on the server.
        for (String path : new String[]{"onetoone_display_list.php", "onetoone_chat_display.php", "onetoone_chat_add.php"}) {
            server.handle("/" + path, r -> { throw new IllegalStateException("down"); });
        }
        random_Onechat users = Robolectric.buildActivity(random_Onechat.class).setup().get();
        answered(server, "onetoone_display_list.php", 1);
        // A failed list answer leaves the adapter unset.
        assertNull(users.userAdapter);

        // The first history load succeeds but is empty, so the poll and the send that follow meet
        // the failing handlers.
        server.handle("/onetoone_firsttime_load.php", r -> "{\"success\":1,\"message\":\"ok\",\"lastseen\":\"\",\"chat_responce\":[]}");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), random_chatlive.class).putExtra("RANDOMEUSERID", zoe.getUserId());
        random_chatlive chat = Robolectric.buildActivity(random_chatlive.class, open).setup().get();
        waitFor(() -> chat.progressBar.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        answered(server, "onetoone_chat_display.php", 1);
        chat.messageInput.setText("not lost");
        chat.sendButton.performClick();
        answered(server, "onetoone_chat_add.php", 1);
        // After the failed send, the input holds the typed text and no message is added.
        assertEquals("not lost", chat.messageInput.getText().toString());
        assertEquals(0, chat.messages.size());
    }

    @Test
    public void anUnknownUserGetsAnEmptyList() throws Exception {
        // An id the server doesn't know yields an empty adapter, unlike the error case, which
        // leaves the adapter unset.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USERID", "77");
        random_Onechat users = Robolectric.buildActivity(random_Onechat.class).setup().get();
        waitFor(() -> users.userAdapter != null);
        assertEquals(0, users.userAdapter.getItemCount());
    }
}
