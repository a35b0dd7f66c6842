/*
 * Each callback carries the dialog id and sender id; the error callback also gets the message the
 * error concerns.
 */
package ya;

import com.quickblox.chat.model.QBChatMessage;

import wa.ChatError;

/** Receives chat messages and chat errors (on the main thread). */
public interface ChatListener {
    void processMessage(String dialogId, QBChatMessage message, Integer senderId);

    void processError(String dialogId, ChatError error, QBChatMessage message, Integer senderId);
}
