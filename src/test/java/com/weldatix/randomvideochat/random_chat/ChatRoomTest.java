/*
 * Tests group rooms against a fresh LocalServer per test: the room grid random_group and the room
 * chat random_main. setUp signs up two users, stores me as USERID, and benSays posts as ben
 * through the API. A room chat gets its id, name and online count as intent extras and loads the
 * room's history. It then polls for messages after lastMessageId and adds only those for its own
 * room. Its online text starts at a fixed count and moves toward randomDelay over time. Timers are
 * driven by stepping the main looper, and answers arrive from other threads.
 */
package com.weldatix.randomvideochat.random_chat;

import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.answered;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.row;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.signUp;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.texts;
import static com.weldatix.randomvideochat.random_chat.ChatTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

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
public class ChatRoomTest {
    private LocalServer server;
    private LoginUser me, ben;

    @BeforeClass
    public static void configServer() throws Exception {
        ChatTestSupport.configServer();
    }

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        me = signUp("Me");
        ben = signUp("Ben");
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USERID", me.getUserId());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void benSays(String room, String text) throws Exception {
        ApiServiceFactory.getAPIService().NEW_MEASSGE_RES_CALL(ben.getUserId(), room, StringUtils.escape(text)).execute();
    }

    /**
     * Builds a room chat with a fixed name and online count, where only the room id varies.
     */
    private static random_main open(String room) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), random_main.class)
                .putExtra("RoomID", room).putExtra("Roomname", "Music").putExtra("Roomonlinenumber", "18");
        return Robolectric.buildActivity(random_main.class, intent).setup().get();
    }

    @Test
    public void pickARoomThenChatInIt() throws Exception {
        random_group rooms = Robolectric.buildActivity(random_group.class).setup().get();
        waitFor(() -> rooms.adapter != null);
        // Four rooms are shown in a two-column grid. Position 1 is room 2, named Music with 18
        // online.
        assertEquals(4, rooms.adapter.getItemCount());
        assertEquals(2, ((GridLayoutManager) rooms.roomList.getLayoutManager()).getSpanCount());
        assertEquals("Music\n18\n", row(rooms.roomList, 1));
        rooms.roomList.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(rooms).getNextStartedActivity();
        assertEquals(random_main.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("RoomID"));
        assertEquals("Music", intent.getStringExtra("Roomname"));
        assertEquals("18", intent.getStringExtra("Roomonlinenumber"));

        // Posted before the chat opens, so this message arrives with the first load.
        benSays("2", "hey \u00E0 tous \uD83C\uDFB5");
        random_main chat = Robolectric.buildActivity(random_main.class, intent).setup().get();
        assertEquals("Music", chat.usernameText.getText().toString());
        waitFor(() -> chat.messages.size() == 1);
        assertEquals(View.GONE, chat.progressBar.getVisibility());
        assertEquals(1, chat.messageAdapter.getItemViewType(0));
        assertEquals("Ben\nhey \u00E0 tous \uD83C\uDFB5\nReport\n", row(chat.messageList, 0));
        // The header starts at 5000 whatever the Roomonlinenumber extra says, 18 here.
        assertEquals("5000 Online Users", chat.lastSeenText.getText().toString());

        chat.inputText.setText("hi Ben \uD83D\uDE00");
        chat.sendButton.performClick();
        waitFor(() -> chat.messages.size() == 2);
        assertEquals(0, chat.messageAdapter.getItemViewType(1));
        assertEquals("Me\nhi Ben \uD83D\uDE00\n", row(chat.messageList, 1));

        benSays("2", "welcome");
        // Room 3's message must not appear here: after the poll only "welcome" is added, making
        // three.
        benSays("3", "elsewhere");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> chat.messages.size() == 3);
        assertEquals("Ben\nwelcome\nReport\n", row(chat.messageList, 2));
        // Two more seconds move the online count away from its starting 5000.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals("5000 Online Users", chat.lastSeenText.getText().toString());

        // This is the same report flow as in one-to-one chat, with a different reason view.
        View report = chat.messageList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout1);
        report.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.getWindow().getDecorView().findViewById(R.id.tvIncorrectGender).performClick();
        assertEquals(View.GONE, report.getVisibility());
        assertEquals("We Will take Action Soon", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyRoomShowsTheServersMessageThenPollingBringsNewMessages() throws Exception {
        // Room 4 starts empty, so the server's own message text is shown.
        random_main chat = open("4");
        waitFor(() -> texts(chat.getWindow().getDecorView()).contains("no messages in this room yet"));
        assertEquals(View.GONE, chat.progressBar.getVisibility());

        benSays("4", "first");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> chat.messages.size() == 1);
    }

    @Test
    public void overlappingPollsAddAMessageOnceAndTheScreenStopsCountingAndPolling() throws Exception {
        benSays("2", "hi");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), random_main.class).putExtra("RoomID", "2");
        ActivityController<random_main> controller = Robolectric.buildActivity(random_main.class, intent).setup();
        random_main chat = controller.get();
        waitFor(() -> chat.messages.size() == 1);
        benSays("2", "again");
        int polls = server.requests("/display_record.php");
        // Both polls start from the same lastMessageId, so "again" comes back twice. It must be
        // added only once, giving two messages.
        chat.loadNewMessages(chat.lastMessageId);
        chat.loadNewMessages(chat.lastMessageId);
        answered(server, "display_record.php", polls + 2);
        assertEquals(2, chat.messages.size());

        chat.randomDelay = 4000;   // a target below the start of 5000
        // Ten seconds let the count reach its target, and thirty more must leave it unchanged, so
        // the counting stops there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String settled = chat.lastSeenText.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(settled, chat.lastSeenText.getText().toString());

        controller.pause().stop().destroy();
        // The sleep lets any poll already in flight finish before the baseline count is taken.
        Thread.sleep(200);
        polls = server.requests("/display_record.php");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(100);
        assertEquals(polls, server.requests("/display_record.php"));
    }

    @Test
    public void errorAnswersOfflineAndAnEmptySuccessfulHistoryKeepTheScreensUsable() throws Exception {
        // Every room list, poll and send request now fails on the server.
        for (String path : new String[]{"room_display.php", "display_record.php", "chat_insert.php"}) {
            server.handle("/" + path, r -> { throw new IllegalStateException("down"); });
        }
        random_group rooms = Robolectric.buildActivity(random_group.class).setup().get();
        answered(server, "room_display.php", 1);
        assertNull(rooms.adapter);

        // The first load succeeds with no messages, so the later poll and send hit the failing
        // handlers.
        server.handle("/chat_add.php", r -> "{\"success\":1,\"message\":\"ok\",\"chat_responce\":[]}");
        random_main chat = open("1");
        waitFor(() -> chat.progressBar.getVisibility() == View.GONE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        answered(server, "display_record.php", 1);
        chat.inputText.setText("lost");
        chat.sendButton.performClick();
        answered(server, "chat_insert.php", 1);
        // A failed send adds no message to the list.
        assertEquals(0, chat.messages.size());

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // With no active network, opening a room must show the network error toast.
        shadowOf(cm).setActiveNetworkInfo(null);
        open("1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedMessageShowsTheServersReasonAndIsNotAdded() throws Exception {
        // The server doesn't know this id, so the send is refused and the server's reason is shown
        // as a toast.
        PrefsHelper.putString(RuntimeEnvironment.getApplication(), "USERID", "99");
        random_main chat = open("1");
        chat.inputText.setText("lost");
        chat.sendButton.performClick();
        waitFor(() -> "user not found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, chat.messages.size());
    }
}
