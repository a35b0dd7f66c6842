package app.call;

import com.quickblox.chat.model.QBChatMessageExtension;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

import listeners.SessionCreatedListener;
import listeners.SessionMessageListener;
import logging.Logger;

/**
 * Class for managing stateless chat sessions.
 *
 * The same node can simultaneously have several signals, with each being identified
 * by a unique session id.
 *
 * This allow incoming and outgoing signals with the same node as a source.
 */
public class CallSignalManager extends BaseChatManager {
    private static final String TAG = CallSignalManager.class.getSimpleName();
    /**
     * One manager per connection. Weak keys let an entry go once nothing else holds the connection
     * strongly.
     */
    private static final Map<XMPPConnection, CallSignalManager> SESSIONS = new WeakHashMap<>();
    // Key is session identifier
    private Map<Integer, CallSession> sessions = Collections.synchronizedMap(new HashMap<>());
    private Set<SessionCreatedListener> sessionListeners = new CopyOnWriteArraySet<>();

    // The listener to be notified of all the messages coming in private chat
    private Set<SessionMessageListener> messageListeners = new CopyOnWriteArraySet<>();

    /**
     * Synchronized so two threads cannot both build a manager for one connection. The constructor
     * stores the new instance in SESSIONS, so a later call returns that same manager.
     */
    public static synchronized CallSignalManager getInstance(XMPPConnection connection) {

        CallSignalManager sessionManager = SESSIONS.get(connection);
        if (sessionManager == null) {
            sessionManager = new CallSignalManager(connection);
        }
        return sessionManager;
    }

    /**
     * Creates a new session manager for the node which is the source for signals.
     *
     * @param connection the XMPP connection whose incoming call signals are handled.
     */
    private CallSignalManager(XMPPConnection connection) {
        super(connection);

        // Accepts only headline messages whose extraParams extension has moduleIdentifier
        // "WebRTCVideoChat". Every other stanza skips the listener below.
        StanzaFilter filter = new StanzaFilter() {
            @Override
            public boolean accept(Stanza stanza) {
                if (!(stanza instanceof Message)) return false;

                Message message = (Message) stanza;

                if (!message.getType().equals(Message.Type.headline)) return false;

                // The chat SDK's provider parses this element and namespace as a
                // QBChatMessageExtension.
                QBChatMessageExtension extension = (QBChatMessageExtension) message.getExtension("extraParams", "jabber:client");

                if (extension == null) return false;

                return "WebRTCVideoChat".equals(extension.getProperty("moduleIdentifier"));
            }
        };

        // A synchronous listener, so signals reach sessions in the order the connection reads
        // them.
        connection.addSyncStanzaListener(new StanzaListener() {
            @Override
            public void processPacket(Stanza stanza) {
                Logger.log("syncStanzaListener in " + getTag());
                Message msg = (Message) stanza;
                // The session key is the sender's user id, so all signals from one user share one
                // session.
                int sessionKey = JidConverter.INSTANCE.getUserIdFromJid(msg.getFrom());
                CallSession session = getSession(sessionKey);
                if (session == null) {
                    session = createIncomingSession(CallSignalManager.this, msg);
                }
                // Null only when the sender JID is missing; such messages are dropped.
                if (session == null) return;
                routeMessage(CallSignalManager.this, session, msg);
            }
        }, filter);

        // Registered last, after the stanza listener is attached.
        SESSIONS.put(connection, this);
    }

    private static String getTag() {
        return TAG;
    }

    //call extraction methods
    private static CallSession createIncomingSession(CallSignalManager manager, Message msg) {
        return manager.openIncomingSession(msg);
    }

    private static void routeMessage(CallSignalManager manager, CallSession session, Message msg) {
        manager.deliverMessage(session, msg);
    }

    public void addSessionListener(SessionCreatedListener listener) {
        if (listener == null) return;
        sessionListeners.add(listener);
    }

    /**
     * Removes this session from the map; a newer session stored under the same id stays.
     */
    public void removeSession(CallSession session) {
        int sessionId = session.getSessionId();
        sessions.remove(sessionId, session);
    }

   /**
     * Create new session from outside.
     * Sets given SessionMessageListener as a default listener.
     *
     * @param sessionId the key of the session to create
     * @param chatMessageListener the listener added to the new session
     * @return created session
     */
    public CallSession openSession(int sessionId, SessionMessageListener chatMessageListener) {
        // Any existing session under this id is replaced in the map, and listeners are told it is
        // outgoing.
        CallSession session = createSession(sessionId, true);
        session.addListener(chatMessageListener);

        return session;
    }

    private CallSession createSession(int sessionId, boolean outgoing) {
        CallSession session = new CallSession(CallSignalManager.this, sessionId);
        // Stored before listeners run, so getSession already finds it inside onSessionCreated.
        sessions.put(sessionId, session);

        // Listeners run on the caller's thread; for incoming sessions that is the stanza listener
        // thread.
        for (SessionCreatedListener listener : sessionListeners) {
            listener.onSessionCreated(session, outgoing);
        }

        return session;
    }

    // For creating new opponent sessions
    private CallSession openIncomingSession(Message message) {
        String jid = message.getFrom();
        if (jid == null) return null;
        int sessionKey = JidConverter.INSTANCE.getUserIdFromJid(jid);

        return createSession(sessionKey, false);
    }

    private void deliverMessage(CallSession session, Message message) {
        session.deliverMessage(message);

        for (SessionMessageListener listener : messageListeners
                ) {
            // Manager-wide listeners get a null session and only the raw message.
            listener.processMessage(null, message);
        }
    }

    //session methods
    /**
     * Returns the session with the given key, or null if there is none.
     *
     * @param sessionId the key of the session
     * @return a session or null
     */
    public CallSession getSession(int sessionId) {
        return sessions.get(sessionId);
    }

    public void sendMessage(CallSession session, Message message) throws SmackException.NotConnectedException {
        // Adds this connection's user as sender when none was set.
        if (message.getFrom() == null) {
            message.setFrom(getConnection().getUser());
        }
        getConnection().sendStanza(message);
    }
}
