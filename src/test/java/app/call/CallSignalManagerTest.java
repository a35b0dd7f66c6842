package app.call;

import static org.junit.Assert.*;

import com.quickblox.chat.model.QBChatMessage;
import com.quickblox.chat.model.QBChatMessageExtension;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.PacketParserUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import settings.ChatSettings;
import zone.ServiceZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallSignalManagerTest {
    private final CallFakeConnection conn = new CallFakeConnection();
    private final List<CallSession> created = new ArrayList<>();
    private final List<Message> received = new ArrayList<>();
    private CallSignalManager manager;

    @Before
    public void setUp() {
        ChatSettings.getInstance().init(RuntimeEnvironment.getApplication(), "5", "key", "secret");
        ChatSettings.getInstance().setEndpoints("https://api.example.org", "chat.example.org", ServiceZone.PRODUCTION);
        // Each test builds a new fake connection, and the manager is fetched for that connection.
        manager = CallSignalManager.getInstance(conn.connection);
        manager.addSessionListener((session, outgoing) -> {
            // Sessions opened by incoming signals are never outgoing, so the flag is asserted
            // inside the listener. Each new session is subscribed so its messages land in
            // received.
            assertFalse(outgoing);
            created.add(session);
            session.addListener((s, message) -> received.add(message));
        });
    }

    /**
     * A message from the given user whose extraParams hold moduleIdentifier = module.
     */
    private static Message signal(int from, Message.Type type, String module) {
        return CallFakeConnection.message(from, type, "moduleIdentifier", module);
    }

    @Test
    public void peerSignalReadFromXmlOpensItsSessionAndSessionRepliesToPeer() throws Exception {
        // Parsed from XML, so the extraParams extension comes from the SDK's registered provider
        // rather than being built in code.
        Message first = (Message) PacketParserUtils.parseStanza("<message xmlns='jabber:client' from='7-5@chat.example.org/res'"
                + " to='1-5@chat.example.org' type='headline'><extraParams xmlns='jabber:client'>"
                + "<moduleIdentifier>WebRTCVideoChat</moduleIdentifier><sessionID>s1</sessionID></extraParams></message>");
        Message second = signal(7, Message.Type.headline, "WebRTCVideoChat");
        conn.deliver(first);
        conn.deliver(second);
        // Two signals from user 7 open one session, which is the one the manager returns for that
        // user, and both messages reach it in order.
        assertEquals(1, created.size());
        assertSame(created.get(0), manager.getSession(7));
        assertEquals(List.of(first, second), received);
        assertEquals("s1", ((QBChatMessageExtension) first.getExtension("extraParams", "jabber:client")).getProperty("sessionID"));

        Message reply = signal(1, Message.Type.chat, "WebRTCVideoChat");
        // The sender is cleared so the test can see the session fill it in from getUser.
        reply.setFrom(null);
        created.get(0).sendChatMessage(new QBChatMessage(reply));
        Message out = (Message) conn.sent.get(0);
        // The reply was built as a chat message, but it leaves as a headline addressed to the
        // peer's bare JID and sent from USER.
        assertEquals("7-5@chat.example.org", out.getTo());
        assertEquals(Message.Type.headline, out.getType());
        assertEquals(CallFakeConnection.USER, out.getFrom());
    }

    @Test
    public void nonHeadlineOrForeignModuleStanzasAreIgnored() throws Exception {
        // A chat-type signal, a foreign module and a message without any module are each ignored.
        conn.deliver(signal(7, Message.Type.chat, "WebRTCVideoChat"));
        conn.deliver(signal(7, Message.Type.headline, "OtherModule"));
        conn.deliver(CallFakeConnection.message(7, Message.Type.headline));
        assertTrue(created.isEmpty());
        assertNull(manager.getSession(7));
    }

    @Test
    public void closedSessionIsReplacedByFreshOneOnNextSignal() throws Exception {
        conn.deliver(signal(7, Message.Type.headline, "WebRTCVideoChat"));
        CallSession old = manager.getSession(7);
        old.close();
        // Closing a session removes it from the manager's lookup at once.
        assertNull(manager.getSession(7));
        Message next = signal(7, Message.Type.headline, "WebRTCVideoChat");
        conn.deliver(next);
        // The new signal opened a second session, and the signal itself was handed to it.
        assertEquals(2, created.size());
        assertNotSame(old, manager.getSession(7));
        assertEquals(next, received.get(received.size() - 1));
    }
}
