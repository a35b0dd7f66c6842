/*
 * Tracks sent messages until an acknowledgment arrives or a timeout fires, then reports sent or
 * failed to the target's MessageStatusListeners on the main handler. sendAndTrack stores the
 * stanza and its QBChatMessage under the stanza id and schedules a TimeoutTask. processPacket
 * passes incoming stanzas that match getMessageFilter to handleAck, which cancels the timeout and
 * reports success, while handleTimeout reports failure. Both handlers remove the pending entry,
 * and only the one that gets it back reports, so each tracked message is reported at most once.
 * Subclasses supply the actual sending and the lookup of a message's target.
 */
package app.call;

import com.quickblox.chat.model.QBChatMessage;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.FlexibleStanzaTypeFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

import listeners.MessageStatusListener;

/**
 * Class which records message status (i.e. if it has been acknowledged within some timeout).
 *
 * Status changes are reported through {@link MessageStatusListener}.
 */
@Deprecated
public abstract class PendingMessageTracker<CH extends ChatTarget>
        extends BaseChatManager implements TimeoutHandler, StanzaListener {
    /**
     * All three maps are keyed by stanza id; if only one of the two message maps holds an entry,
     * both handlers drop it without reporting anything.
     */
    private final Map<String, Message> pendingMessages = new ConcurrentHashMap<>();
    private final Map<String, QBChatMessage> pendingChatMessages = new ConcurrentHashMap<>();
    private final Map<String, Future> timeoutFutures = new ConcurrentHashMap<>();
    /**
     * One thread, so timeouts fire one at a time. It ends after a second without pending
     * timeouts, so a tracker that is no longer used keeps no thread.
     */
    private final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);

    /**
     * Decides which outgoing messages are tracked at all; a message it rejects gets no timeout and
     * no sent or failed callback.
     */
    private FlexibleStanzaTypeFilter<Message> messageFilter;

    public PendingMessageTracker(XMPPConnection connection) {
        super(connection);
        scheduler.setKeepAliveTime(1, TimeUnit.SECONDS);
        scheduler.allowCoreThreadTimeOut(true);
        messageFilter = new CallMessageFilter();
    }

    abstract public void sendMessage(QBChatMessage message, CH chatTarget) throws SmackException.NotConnectedException;

    /**
     * Incoming stanzas count as acks only if they are chat-type messages; a subclass can override
     * this to match other stanzas.
     */
    public StanzaFilter getMessageFilter() {
        return MessageTypeFilter.CHAT;
    }

    abstract public CH findSessionFor(Message message);

    /**
     * The future always leaves the map, and shouldInterrupt only decides whether it is also
     * cancelled. handleTimeout passes false because it runs inside that very task, and cancelling
     * with interruption would interrupt its own thread.
     */
    public void cancelTimeout(String messageUid, boolean shouldInterrupt) {
        Future future = timeoutFutures.remove(messageUid);
        if (shouldInterrupt && future != null && !future.isCancelled()) {
            future.cancel(true);
        }
    }

    public void sendAndTrack(Message message, QBChatMessage qbMessage) {
        // With tracking switched off globally, the message is neither stored nor timed, so no
        // callback ever fires for it.
        if (!MainHandlers.getInstance().isMessageTrackingEnabled()) {
            return;
        }

        if (messageFilter.accept(message)) {
            // Both maps are filled before the timeout is scheduled, so even a timeout that fires
            // at once finds the entry.
            pendingMessages.put(message.getStanzaId(), message);
            pendingChatMessages.put(message.getStanzaId(), qbMessage);
            scheduleTimeout(message);
        }
    }

    @Override
    synchronized public void handleTimeout(Message message) {
        cancelTimeout(message.getStanzaId(), false);
        // Removal acts as the claim on the message: if handleAck removed it first, this gets null
        // and no failure is reported.
        Message pendingMessage = pendingMessages.remove(message.getStanzaId());
        if (pendingMessage == null) return;
        QBChatMessage chatMessage = pendingChatMessages.remove(message.getStanzaId());
        if (chatMessage == null) {
            return;
        }

        // When the subclass finds no target for the message, the failure is dropped without
        // notice.
        CH session = findSessionFor(pendingMessage);
        if (session != null) {
            notifyFailed(session, chatMessage);
        }
    }

    void clearTimeouts() {
        timeoutFutures.clear();
    }

    public void send(QBChatMessage m, CH chatTarget) throws SmackException.NotConnectedException {
        sendMessage(m, chatTarget);
    }

    public void notifySent(final CH chatTarget, final QBChatMessage qbMessage) {
        // The listener collection is fetched on the calling thread, but it is iterated later on
        // the main thread.
        final Collection listeners = chatTarget.getMessageStatusListeners();
        MainHandlers.MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    ((MessageStatusListener) listener).processMessageSent(chatTarget, qbMessage);
                }
            }
        });
    }

    private void scheduleTimeout(Message message) {
        // The delay is read from MainHandlers.getTimeoutMillis() on each call, so a change to it
        // affects only messages scheduled afterwards.
        ScheduledFuture<?> future = scheduler.schedule(
                new TimeoutTask(message, PendingMessageTracker.this),
                MainHandlers.getTimeoutMillis(),
                TimeUnit.MILLISECONDS);
        timeoutFutures.put(message.getStanzaId(), future);
    }

    public void handleAck(Message message) {
        final String messageUid = message.getStanzaId();
        // Cancelling first stops a queued timeout; if that timeout is already running, whichever
        // of the two removes the pending entry first decides the outcome.
        cancelTimeout(messageUid, true);
        Message messageSent = pendingMessages.remove(messageUid);

        if (messageSent == null) {
            return;
        }

        final QBChatMessage chatMessage = pendingChatMessages.remove(messageUid);
        if (chatMessage == null) {
            return;
        }
        final CH chatTarget = findSessionFor(messageSent);
        if (chatTarget != null) {
            notifySent(chatTarget, chatMessage);
        }
    }

    @Override
    public void processPacket(Stanza packet) throws SmackException.NotConnectedException {
        if (packet instanceof Message && getMessageFilter().accept(packet)) {
            Message message = (Message) packet;
            handleAck(message);
        }
    }

    public void notifyFailed(final CH chatTarget, final QBChatMessage qbMessage) {
        final Collection listeners = chatTarget.getMessageStatusListeners();
        MainHandlers.MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                for (Object listener : listeners) {
                    ((MessageStatusListener) listener).processMessageFailed(chatTarget, qbMessage);
                }
            }
        });
    }

    private static class TimeoutTask implements Runnable {
        /**
         * A weak reference keeps a queued task from holding the tracker in memory; once the
         * tracker has been collected, run does nothing.
         */
        WeakReference<TimeoutHandler> handlerRef;
        Message message;

        public TimeoutTask(Message message, TimeoutHandler timeoutHandler) {
            this.message = message;
            handlerRef = new WeakReference<TimeoutHandler>(timeoutHandler);
        }

        public void run() {
            TimeoutHandler handler = handlerRef.get();
            if (handler != null) {
                handler.handleTimeout(message);
            }
        }
    }
}
