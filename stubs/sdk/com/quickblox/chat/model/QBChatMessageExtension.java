// Stand-in for the chat SDK's com.quickblox.chat.model.QBChatMessageExtension: the <extraParams/>
// element (namespace jabber:client) that carries a chat message's custom properties.
package com.quickblox.chat.model;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

public class QBChatMessageExtension implements ExtensionElement {
    public static final String ELEMENT = "extraParams";
    public static final String NAMESPACE = "jabber:client";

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
}
