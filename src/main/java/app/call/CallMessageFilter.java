/*
 * Smack stanza filter: the base class hands only Message stanzas to acceptSpecific, which keeps
 * those of type chat that carry a stanza id and rejects the rest.
 */
package app.call;

import org.jivesoftware.smack.filter.FlexibleStanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;

/**
 * Picks the sent messages that wait for an ack: chat messages with a stanza id (the ack is a chat
 * message carrying the same id).
 */
public class CallMessageFilter extends FlexibleStanzaTypeFilter<Message> {
    public CallMessageFilter() {
        super(Message.class);
    }

    @Override
    protected boolean acceptSpecific(Message message) {
        return message.getType() == Message.Type.chat && message.getStanzaId() != null;
    }
}
