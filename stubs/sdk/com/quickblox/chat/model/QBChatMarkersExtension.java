// Stand-in for the chat SDK's com.quickblox.chat.model.QBChatMarkersExtension: a chat marker
// element (XEP-0333, namespace urn:xmpp:chat-markers:0) named after its marker, with the id of the message it marks.
// Its provider, registered with Smack for each marker when the class is first used, reads it back from a stream.
package com.quickblox.chat.model;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;

public class QBChatMarkersExtension implements ExtensionElement {
    public static final String NAMESPACE = "urn:xmpp:chat-markers:0";

    public enum ChatMarker { markable, received, displayed, acknowledged }

    static {
        for (ChatMarker marker : ChatMarker.values()) {
            ProviderManager.addExtensionProvider(marker.name(), NAMESPACE, new Provider());
        }
    }

    private final ChatMarker marker;
    private final String id;

    /** id: the marked message's stanza id (received, displayed, acknowledged). */
    public QBChatMarkersExtension(ChatMarker marker, String id) {
        this.marker = marker;
        this.id = id;
    }

    public ChatMarker getMarker() {
        return marker;
    }

    public String getId() {
        return id;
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
        return new XmlStringBuilder(this).optAttribute("id", id).closeEmptyElement();
    }

    /** Reads a marker element: its name is the marker, its id attribute the marked message. */
    public static class Provider extends ExtensionElementProvider<QBChatMarkersExtension> {
        @Override
        public QBChatMarkersExtension parse(XmlPullParser parser, int initialDepth) {
            return new QBChatMarkersExtension(ChatMarker.valueOf(parser.getName()), parser.getAttributeValue("", "id"));
        }
    }
}
