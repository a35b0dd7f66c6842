/*
 * Each call gets the raw Smack packet together with the session it belongs to.
 */
package listeners;

import org.jivesoftware.smack.packet.Message;

import app.call.CallSession;

/** Receives the signal messages of a call session (session is null for manager-wide listeners). */
public interface SessionMessageListener {
    void processMessage(CallSession session, Message message);
}
