/*
 * Stands in for a Smack XMPPConnection through a dynamic proxy that routes every interface call to
 * invoke. invoke keeps listener-filter pairs, records sent stanzas and answers getUser with a
 * fixed JID. Tests register listeners through the proxy and then push stanzas with deliver.
 * deliver calls each listener whose filter accepts the stanza, synchronously on the caller's
 * thread and in registration order. message builds test stanzas that carry the chat SDK's
 * extraParams extension.
 */
package app.call;

import com.quickblox.chat.model.QBChatMarkersExtension;
import com.quickblox.chat.model.QBChatMessageExtension;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.StanzaFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;

/** Test-only XMPPConnection: records sent stanzas, delivers incoming ones to its sync listeners. */
final class CallFakeConnection implements InvocationHandler {
    static {
        // The chat SDK's extension classes are in use before its connection reads a stanza: their providers are registered.
        new QBChatMessageExtension();
        new QBChatMarkersExtension(QBChatMarkersExtension.ChatMarker.markable, null);
    }

    /**
     * The JID of user 1 plus the resource "/phone". getUser returns it, and signal tests expect it
     * as the sender of stanzas sent through the proxy.
     */
    static final String USER = JidConverter.INSTANCE.getJidFromUserId(1) + "/phone";
    final List<Stanza> sent = new ArrayList<>();
    /**
     * A LinkedHashMap keeps registration order for deliver. Adding the same listener again
     * replaces its filter without adding a second call.
     */
    final Map<StanzaListener, StanzaFilter> listeners = new LinkedHashMap<>();
    final XMPPConnection connection = (XMPPConnection) Proxy.newProxyInstance(
            XMPPConnection.class.getClassLoader(), new Class<?>[]{XMPPConnection.class}, this);

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Only these calls are supported. Any other method throws UnsupportedOperationException
        // naming the method, so a test that reaches an unsupported call fails loudly.
        switch (method.getName()) {
            case "addSyncStanzaListener": listeners.put((StanzaListener) args[0], (StanzaFilter) args[1]); return null;
            case "sendStanza": sent.add((Stanza) args[0]); return null;
            case "getUser": return USER;
            // hashCode and equals are answered by identity, so the proxy can serve as a map key or
            // be compared without falling into the throwing default branch.
            case "hashCode": return System.identityHashCode(proxy);
            case "equals": return proxy == args[0];
            default: throw new UnsupportedOperationException(method.getName());
        }
    }

    void deliver(Stanza stanza) throws Exception {
        for (Map.Entry<StanzaListener, StanzaFilter> e : listeners.entrySet()) {
            // Exceptions from a listener propagate straight to the test that called deliver.
            if (e.getValue().accept(stanza)) e.getKey().processPacket(stanza);
        }
    }

    /** A message from user {@code from} carrying extraParams with the given properties (name, value, ...). */
    static Message message(int from, Message.Type type, String... properties) {
        // Messages are always addressed to user 1, the same user as USER.
        Message message = new Message(JidConverter.INSTANCE.getJidFromUserId(1), type);
        message.setFrom(JidConverter.INSTANCE.getJidFromUserId(from) + "/res");
        QBChatMessageExtension extension = new QBChatMessageExtension();
        // The varargs are read in pairs: ("dialog_id", "d1") sets dialog_id to d1. An odd count
        // throws on its last name.
        for (int i = 0; i < properties.length; i += 2) extension.setProperty(properties[i], properties[i + 1]);
        // The extension is added even with no properties, so every built message carries
        // extraParams.
        message.addExtension(extension);
        return message;
    }
}
