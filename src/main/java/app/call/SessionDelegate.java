/*
 * Implemented by call sessions; sendChatMessage passes Smack's NotConnectedException on to the
 * caller when the connection is down.
 */
package app.call;

import com.quickblox.chat.model.QBChatMessage;

import org.jivesoftware.smack.SmackException;

/**
 * What a call session offers to the code that drives a call: its peer's id, sending and closing.
 */
public interface SessionDelegate {
    int getSessionId();

    void sendChatMessage(QBChatMessage message) throws SmackException.NotConnectedException;

    void close();
}
