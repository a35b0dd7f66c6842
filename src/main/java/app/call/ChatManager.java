/*
 * Receives chat, group-chat and selected error message stanzas from an XMPP connection, wraps them
 * as QBChatMessage objects and hands them to registered ChatListeners on the main handler. One
 * manager is kept per connection in a weakly keyed map: the constructor registers a synchronous
 * stanza listener and then records itself there. Each filtered stanza goes through handleStanza,
 * which unwraps sent carbons and drops chat-state and displayed/received marker messages. It then
 * posts a runnable that reads the listener set only when it runs.
 */
package app.call;

import android.os.Handler;

import com.quickblox.chat.model.QBChatMarkersExtension;
import com.quickblox.chat.model.QBChatMessage;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import bb.MessageChecks;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.OrFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smackx.carbons.packet.CarbonExtension;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.forward.packet.Forwarded;
import wa.ChatError;
import ya.ChatListener;

public class ChatManager extends BaseChatManager {

    /**
     * The copy-on-write set lets listeners be added or removed while a posted runnable iterates
     * it, and it ignores duplicate registrations.
     */
    public Set<ChatListener> listeners = new CopyOnWriteArraySet<ChatListener>();
    /**
     * Keys are held weakly, so an entry does not by itself keep its connection reachable.
     */
    public static final Map<XMPPConnection, ChatManager> INSTANCES = new WeakHashMap<XMPPConnection, ChatManager>();

    /**
     * Synchronized so two threads asking for the same connection cannot both build and register a
     * manager.
     */
    public static synchronized ChatManager getInstance(XMPPConnection connection) {
        ChatManager manager = INSTANCES.get(connection);
        if (manager == null) {
            // No put here, because the constructor itself stores the new manager in INSTANCES.
            manager = new ChatManager(connection);
        }

        return manager;
    }

    public ChatManager(final XMPPConnection connection) {
        super(connection);
        // Error stanzas pass only through ErrorFilter, which excludes the kinds MessageChecks
        // reports as ignored or handled elsewhere.
        StanzaFilter messageFilter = new OrFilter(MessageTypeFilter.CHAT, MessageTypeFilter.GROUPCHAT, new ErrorFilter());
        StanzaListener messageListener = new StanzaListener() {
            @Override
            public void processPacket(Stanza packet) {
                handleStanza(packet);
            }
        };

        // As a sync listener, handleStanza runs on the connection's stanza-processing thread,
        // which is why listener calls are posted to the main handler.
        connection.addSyncStanzaListener(messageListener, messageFilter);


        INSTANCES.put(connection, this);
    }

    /**
     * A read-only view over the live set, not a copy.
     */
    public Collection<ChatListener> getListeners() {
        return Collections.unmodifiableCollection(listeners);
    }


    public final void handleStanza(Stanza packet) {
        // The cast holds because every branch of the filter admits only Message stanzas.
        Message message = (Message) packet;
        Handler handler;
        Runnable r;

        if (message.getType() == Message.Type.error) {

            final QBChatMessage chatMessage = new QBChatMessage(message);

            final Message errorMessage = message;
            handler = MainHandlers.MAIN_HANDLER;
            r = new Runnable() {
                @Override
                public void run() {
                    for (ChatListener listener : getListeners()) {

                        listener.processError(chatMessage.getDialogId(), new ChatError(errorMessage.getError()), chatMessage,
                                chatMessage.getSenderId());
                    }
                }
            };

        } else {
            // Handle a carbon copy of a message sent from a different resource of this user account.
            CarbonExtension carbonExtension = (CarbonExtension) message.getExtension(CarbonExtension.NAMESPACE);
            // Only carbons of messages sent from another resource are unwrapped; any other
            // message, including one with a received carbon, is processed as it arrived.
            if (carbonExtension != null && carbonExtension.getDirection() == CarbonExtension.Direction.sent) {
                // Get the internal message
                Forwarded forwardedMessage = carbonExtension.getForwarded();
                // Get the carbon message
                message = (Message) forwardedMessage.getForwardedPacket();
            }

            ChatStateExtension csExt = (ChatStateExtension) message.getExtension(
                    ChatStateExtension.NAMESPACE);
            // Chat-state notifications never reach listeners.
            if (csExt != null) return;

            QBChatMarkersExtension markersExtension = (QBChatMarkersExtension) message.getExtension(
                    "urn:xmpp:chat-markers:0");
            // Displayed and received markers are dropped; a message with any other marker still
            // reaches listeners.
            if (markersExtension != null && (
                    markersExtension.getMarker() == QBChatMarkersExtension.ChatMarker.displayed
                            || markersExtension.getMarker() == QBChatMarkersExtension.ChatMarker.received)) {
                return;
            }

            final QBChatMessage chatMessage = new QBChatMessage(message);
            final String dialogId = chatMessage.getDialogId();

            handler = MainHandlers.MAIN_HANDLER;
            r = new Runnable() {
                @Override
                public void run() {
                    for (ChatListener listener : getListeners()) {

                        listener.processMessage(dialogId, chatMessage, chatMessage.getSenderId());
                    }
                }
            };
        }

        // Both branches set handler and r, so every accepted stanza leads to exactly one post.
        handler.post(r);
    }

    public static class ErrorFilter implements StanzaFilter {
        public ErrorFilter() {
        }

        @Override
        public boolean accept(Stanza stanza) {
            if (!(stanza instanceof Message)) {
                return false;
            }
            Message message = (Message) stanza;

            // For example, an error message for which MessageChecks.isHandledElsewhere returns
            // true is rejected even though its type is error.
            return message.getType().equals(Message.Type.error)
                    && !(MessageChecks.isIgnoredError(message)
                    || MessageChecks.isHandledElsewhere(message));
        }
    }
}
