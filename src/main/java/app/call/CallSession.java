package app.call;

import com.quickblox.chat.model.QBChatMessage;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;

import listeners.SessionMessageListener;

/**
 * Class represents a call session (lifetime of active call).
 *
 * A session is a channel for sending/receiving message stanzas.
 */
public class CallSession extends AbstractConnectionListener implements SessionDelegate {
    /**
     * Copy-on-write, so listeners may add or remove themselves during delivery without breaking
     * the loop.
     */
    private final Set<SessionMessageListener> messageListeners = new CopyOnWriteArraySet<>();
    private CallSignalManager manager;
    private int sessionId;

    /**
     * Creates a new chat.
     *
     * @param manager       the chatManager with which the chat is associated.
     * @param sessionId the other participant this chat session is with.
     */
    CallSession(CallSignalManager manager, int sessionId) {
        this.manager = manager;
        this.sessionId = sessionId;
    }

    public void addListener(SessionMessageListener chatMessageListener) {
        if (chatMessageListener == null) return;
        messageListeners.add(chatMessageListener);
    }

    /**
     * Closes the chat. All listeners are removed after the chat is closed.
     */
    public void close() {
        // Unregisters from the manager first. A later signal from the same user then opens a fresh
        // incoming session.
        manager.removeSession(this);
        messageListeners.clear();
    }

    void deliverMessage(Message message) {

        for (SessionMessageListener listener : messageListeners
                ) {
            listener.processMessage(this, message);
        }
    }

    public int getSessionId() {
        return sessionId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the session id, not on the manager or the listeners.
        return (obj instanceof CallSession && sessionId == ((CallSession) obj).getSessionId());
    }

    public void removeListener(SessionMessageListener chatMessageListener) {
        if (chatMessageListener == null) return;
        messageListeners.remove(chatMessageListener);
    }

    /**
     * Send a chat message.
     *  @param message the message to send.
     * */
    public void sendChatMessage(QBChatMessage message) throws SmackException.NotConnectedException {
        message.setDialogId(null);

        Message smackMessage = message.getSmackMessage();
        // The session id is the peer's user id, so the recipient JID is rebuilt from it.
        smackMessage.setTo(JidConverter.INSTANCE.getJidFromUserId(sessionId));
        // Headline type matches the manager's incoming filter, so the peer's CallSignalManager
        // picks it up.
        smackMessage.setType(Message.Type.headline);

        // Replaces any existing stanza id with the send time in milliseconds. Two sends in the
        // same millisecond share an id.
        smackMessage.setStanzaId(String.valueOf(System.currentTimeMillis()));

        manager.sendMessage(this, smackMessage);
    }

}
