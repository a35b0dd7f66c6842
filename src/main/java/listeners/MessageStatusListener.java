/*
 * Implementers handle both outcomes; each call gets the chat target the message went to and the
 * message itself.
 */
package listeners;

import com.quickblox.chat.model.QBChatMessage;

import app.call.ChatTarget;

/** Told whether a tracked message was acknowledged (sent) or timed out (failed). */
public interface MessageStatusListener {
    void processMessageSent(ChatTarget chatTarget, QBChatMessage message);

    void processMessageFailed(ChatTarget chatTarget, QBChatMessage message);
}
