// Stands in for the chat SDK's com.quickblox.messages.model.QBEventWrap: {"event": {...}} in an answer.
package com.quickblox.messages.model;

import com.quickblox.core.model.QBEntityWrap;

public class QBEventWrap implements QBEntityWrap<QBEvent> {
    private QBEvent event;

    @Override
    public QBEvent getEntity() { return event; }
}
