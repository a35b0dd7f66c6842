/*
 * Checks that ChatManager, bound to a CallFakeConnection, hands incoming chat messages to its
 * listeners only once the main looper runs. It also checks that chat-state and marker-only stanzas
 * are dropped and that error stanzas reach processError. The listener records each call as a line
 * of text, so order and content are compared as one list.
 */
package app.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quickblox.chat.model.QBChatMarkersExtension;
import com.quickblox.chat.model.QBChatMessage;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.XMPPError;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import wa.ChatError;
import ya.ChatListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallChatManagerTest {
    private final CallFakeConnection conn = new CallFakeConnection();
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // deliver reaches only listeners added through addSyncStanzaListener, so these tests
        // depend on ChatManager.getInstance registering one on the proxy connection.
        ChatManager.getInstance(conn.connection).listeners.add(new ChatListener() {
            @Override
            public void processMessage(String dialogId, QBChatMessage message, Integer senderId) {
                // Fails the test if a message is handed over on any thread other than the main
                // one.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                events.add("message " + dialogId + " from " + senderId);
            }

            @Override
            public void processError(String dialogId, ChatError error, QBChatMessage message, Integer senderId) {
                events.add("error " + error.getError().getCondition().name() + " from " + senderId);
            }
        });
    }

    @Test
    public void chatMessagesReachListenerOnMainLooper() throws Exception {
        // A message from user 7 whose extraParams carry dialog_id d1.
        conn.deliver(CallFakeConnection.message(7, Message.Type.chat, "dialog_id", "d1"));
        // A markable message read from the stream, with no extraParams.
        conn.deliver(PacketParserUtils.parseStanza("<message xmlns='jabber:client' from='8-5@chat.example.org/res' type='chat'"
                + " id='m1'><body>hi</body><markable xmlns='urn:xmpp:chat-markers:0'/></message>"));
        // Nothing has been recorded yet: delivery is posted to the main looper rather than made
        // inline.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The parsed stanza came from '8-5@...' and had no dialog id, which gives "message null
        // from 8". The order follows the delivery order.
        assertEquals(List.of("message d1 from 7", "message null from 8"), events);
    }

    @Test
    public void chatStatesAndMarkersAreDroppedAndErrorsReachProcessError() throws Exception {
        Message typing = CallFakeConnection.message(7, Message.Type.chat);
        typing.addExtension(new ChatStateExtension(ChatState.composing));
        Message displayed = (Message) PacketParserUtils.parseStanza("<message xmlns='jabber:client' from='7-5@chat.example.org/res'"
                + " type='chat'><displayed xmlns='urn:xmpp:chat-markers:0' id='m1'/></message>");
        // Confirms the parser built the SDK's marker extension with id m1, so the drop asserted
        // below comes from ChatManager and not from a failed parse.
        assertEquals("m1", ((QBChatMarkersExtension) displayed.getExtension(QBChatMarkersExtension.NAMESPACE)).getId());
        Message error = CallFakeConnection.message(8, Message.Type.error);
        error.setError(new XMPPError(XMPPError.Condition.item_not_found));
        conn.deliver(typing);
        conn.deliver(displayed);
        conn.deliver(error);
        shadowOf(Looper.getMainLooper()).idle();
        // The composing state and the displayed marker leave no trace; only the error from user 8
        // is recorded.
        assertEquals(List.of("error item_not_found from 8"), events);
    }
}
