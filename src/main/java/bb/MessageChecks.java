/*
 * Two static checks on an incoming error Message. One looks for a chat-state or marker extension;
 * the other looks for a message extension whose moduleIdentifier property is WebRTCVideoChat.
 */
package bb;

import com.quickblox.chat.model.QBChatMarkersExtension;
import com.quickblox.chat.model.QBChatMessageExtension;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;

/** Which error stanzas are not passed on to the chat listeners. */
public final class MessageChecks {
    private MessageChecks() {
    }

    /**
     * An error bounced for a chat state or a chat marker: those are sent without expecting
     * delivery, so their errors mean nothing to the user.
     */
    public static boolean isIgnoredError(Message message) {
        // Either namespace alone is enough for true; a message with neither returns false.
        return message.hasExtension(ChatStateExtension.NAMESPACE)
                || message.hasExtension(QBChatMarkersExtension.NAMESPACE);
    }

    /** An error bounced for a call signal belongs to the call layer, not to the chat listeners. */
    public static boolean isHandledElsewhere(Message message) {
        ExtensionElement extension = message.getExtension(QBChatMessageExtension.ELEMENT, QBChatMessageExtension.NAMESPACE);
        // instanceof is also false when the extension is absent and getExtension gives null.
        // Calling equals on the literal means a missing property gives false rather than an
        // exception.
        return extension instanceof QBChatMessageExtension
                && "WebRTCVideoChat".equals(((QBChatMessageExtension) extension).getProperty("moduleIdentifier"));
    }
}
