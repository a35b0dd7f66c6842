/*
 * Keeps the XMPPError itself and uses its text as the exception message; a null error gives a null
 * message.
 */
package wa;

import org.jivesoftware.smack.packet.XMPPError;

/** A chat error: the XMPP error that an error stanza carries. */
public class ChatError extends Exception {
    private final XMPPError error;

    public ChatError(XMPPError error) {
        super(error == null ? null : error.toString());
        this.error = error;
    }

    public XMPPError getError() {
        return error;
    }
}
