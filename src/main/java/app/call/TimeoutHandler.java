/*
 * Single callback that receives the Smack message whose ack never came.
 */
package app.call;

import org.jivesoftware.smack.packet.Message;

/** Told when a sent message was not acknowledged in time. */
public interface TimeoutHandler {
    void handleTimeout(Message message);
}
