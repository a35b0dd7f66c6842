/*
 * Tests PendingMessageTracker through an anonymous subclass on the fake connection. sendMessage
 * sends the stanza and then hands it to sendAndTrack, and findSessionFor always returns one
 * ChatTarget. That target's single status listener records "sent" or "failed" with the stanza id.
 * The tracker is registered with its own filter, so a delivered stanza with a matching id acts as
 * the acknowledgement. Timeouts are fired by hand, followed by a main-looper idle that runs the
 * posted status callbacks.
 */
package app.call;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quickblox.chat.model.QBChatMessage;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import listeners.MessageStatusListener;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CallPendingMessageTrackerTest {
    private final CallFakeConnection conn = new CallFakeConnection();
    private final List<String> events = new ArrayList<>();
    /**
     * A lambda is enough for ChatTarget because its one method returns the status listeners; here
     * the list always holds the same recorder.
     */
    private final ChatTarget target = () -> List.of(new MessageStatusListener() {
        @Override
        public void processMessageSent(ChatTarget chatTarget, QBChatMessage message) {
            events.add("sent " + message.getSmackMessage().getStanzaId());
        }

        @Override
        public void processMessageFailed(ChatTarget chatTarget, QBChatMessage message) {
            events.add("failed " + message.getSmackMessage().getStanzaId());
        }
    });
    private final PendingMessageTracker<ChatTarget> tracker = new PendingMessageTracker<ChatTarget>(conn.connection) {
        @Override
        public void sendMessage(QBChatMessage message, ChatTarget chatTarget) throws SmackException.NotConnectedException {
            getConnection().sendStanza(message.getSmackMessage());
            sendAndTrack(message.getSmackMessage(), message);
        }

        @Override
        public ChatTarget findSessionFor(Message message) {
            return target;
        }
    };

    @Before
    public void setUp() {
        // Registers through the proxy so that deliver passes incoming stanzas, including
        // acknowledgements, to the tracker.
        conn.connection.addSyncStanzaListener(tracker, tracker.getMessageFilter());
    }

    @After
    public void tearDown() {
        // The tracking switch lives in the MainHandlers singleton and outlives a test, so it is
        // switched back on after every test.
        MainHandlers.getInstance().setMessageTrackingEnabled(true);
    }

    private Message send(String id) throws Exception {
        Message message = CallFakeConnection.message(7, Message.Type.chat);
        // The stanza id is what pairs a sent message with its acknowledgement.
        message.setStanzaId(id);
        // send goes through the overridden sendMessage, so the stanza ends up in conn.sent as well
        // as being tracked.
        tracker.send(new QBChatMessage(message), target);
        return message;
    }

    /** The timer's task calls handleTimeout after MainHandlers.getTimeoutMillis(); here the test fires it. */
    private List<String> eventsAfterTimeoutOf(Message message) {
        tracker.handleTimeout(message);
        shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Test
    public void ackReportsSentAndMissingAckReportsFailed() throws Exception {
        Message a1 = send("a1");
        Message a2 = send("a2");
        // The acknowledgement is any delivered message with the same stanza id, here a1.
        Message ack = CallFakeConnection.message(7, Message.Type.chat);
        ack.setStanzaId("a1");
        conn.deliver(ack);
        eventsAfterTimeoutOf(a1);
        // a1 was acknowledged and reports sent; a2 never was and reports failed. events holds both
        // in order, since the first timeout's result stays in the list.
        assertEquals(List.of("sent a1", "failed a2"), eventsAfterTimeoutOf(a2));
    }

    @Test
    public void disabledTrackingRecordsNothing() throws Exception {
        MainHandlers.getInstance().setMessageTrackingEnabled(false);
        Message b1 = send("b1");
        Message ack = CallFakeConnection.message(7, Message.Type.chat);
        ack.setStanzaId("b1");
        conn.deliver(ack);
        // With tracking off, the message is still sent once.
        assertEquals(1, conn.sent.size());
        // Neither the acknowledgement nor the timeout produces a status event.
        assertEquals(List.of(), eventsAfterTimeoutOf(b1));
    }
}
