// Stand-in for the chat SDK's com.quickblox.chat.model.QBChatMarkersExtension: a chat marker
// element (XEP-0333, namespace urn:xmpp:chat-markers:0) named after its marker.
package com.quickblox.chat.model;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class QBChatMarkersExtension implements ExtensionElement {
    public static final String NAMESPACE = "urn:xmpp:chat-markers:0";

    public enum ChatMarker { markable, received, displayed, acknowledged }

    private final ChatMarker marker;

    public QBChatMarkersExtension(ChatMarker marker) {
        this.marker = marker;
    }

    public ChatMarker getMarker() {
        return marker;
    }

    @Override
    public String getElementName() {
        return marker.name();
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public XmlStringBuilder toXML() {
        return new XmlStringBuilder(this).closeEmptyElement();
    }
}
