// Stand-in for the chat SDK's com.quickblox.chat.model.QBChatMessageExtension: the <extraParams/>
// element (namespace jabber:client) that carries a chat message's custom properties. Its provider, registered with
// Smack when the class is first used, reads that element back from a stream.
package com.quickblox.chat.model;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QBChatMessageExtension implements ExtensionElement {
    public static final String ELEMENT = "extraParams";
    public static final String NAMESPACE = "jabber:client";

    static {
        ProviderManager.addExtensionProvider(ELEMENT, NAMESPACE, new Provider());
    }

    private final Map<String, String> properties = new LinkedHashMap<>();

    public String getProperty(String name) {
        return properties.get(name);
    }

    /** A null value removes the property. */
    public void setProperty(String name, String value) {
        if (value == null) properties.remove(name);
        else properties.put(name, value);
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public XmlStringBuilder toXML() {
        XmlStringBuilder xml = new XmlStringBuilder(this).rightAngleBracket();
        for (Map.Entry<String, String> property : properties.entrySet()) {
            xml.element(property.getKey(), property.getValue());
        }
        return xml.closeElement(this);
    }

    /** Reads each child element of extraParams as a property: its name and its text. */
    public static class Provider extends ExtensionElementProvider<QBChatMessageExtension> {
        @Override
        public QBChatMessageExtension parse(XmlPullParser parser, int initialDepth) throws XmlPullParserException, IOException {
            QBChatMessageExtension extension = new QBChatMessageExtension();
            while (parser.next() != XmlPullParser.END_TAG || parser.getDepth() != initialDepth) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    extension.setProperty(parser.getName(), parser.nextText());
                }
            }
            return extension;
        }
    }
}
