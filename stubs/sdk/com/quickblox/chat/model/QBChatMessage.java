// Stand-in for the chat SDK's com.quickblox.chat.model.QBChatMessage: a chat message over a Smack
// Message; its properties (dialog id ...) live in the message's extraParams extension.
package com.quickblox.chat.model;

import org.jivesoftware.smack.packet.Message;
import org.jxmpp.util.XmppStringUtils;

import app.call.JidConverter;

public class QBChatMessage {
    private static final String DIALOG_ID = "dialog_id";

    private final Message smackMessage;

    public QBChatMessage(Message smackMessage) {
        this.smackMessage = smackMessage;
    }

    public Message getSmackMessage() {
        return smackMessage;
    }

    public String getDialogId() {
        QBChatMessageExtension extension = extension();
        return extension == null ? null : extension.getProperty(DIALOG_ID);
    }

    public void setDialogId(String dialogId) {
        QBChatMessageExtension extension = extension();
        if (extension == null) {
            if (dialogId == null) return;
            extension = new QBChatMessageExtension();
            smackMessage.addExtension(extension);
        }
        extension.setProperty(DIALOG_ID, dialogId);
    }

    /**
     * The sender's user id, read from the from JID ("id-appId@domain"; in a group chat the
     * occupant's resource is the id), or null when the message has no sender.
     */
    public Integer getSenderId() {
        String from = smackMessage.getFrom();
        if (from == null) return null;
        if (smackMessage.getType() == Message.Type.groupchat) {
            return Integer.valueOf(XmppStringUtils.parseResource(from));
        }
        return JidConverter.INSTANCE.getUserIdFromJid(from);
    }

    private QBChatMessageExtension extension() {
        return smackMessage.getExtension(QBChatMessageExtension.ELEMENT, QBChatMessageExtension.NAMESPACE);
    }
}
