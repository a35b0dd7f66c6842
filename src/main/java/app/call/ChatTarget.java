/*
 * Exposes the listener collection to which delivery events for this target are reported.
 */
package app.call;

import java.util.Collection;

import listeners.MessageStatusListener;

/**
 * Something messages are sent to (a dialog or a session) whose listeners hear about delivery.
 */
public interface ChatTarget {
    Collection<MessageStatusListener> getMessageStatusListeners();
}
