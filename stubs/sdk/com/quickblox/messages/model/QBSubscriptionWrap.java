// Stands in for the chat SDK's com.quickblox.messages.model.QBSubscriptionWrap: {"subscription": {...}} in an answer.
package com.quickblox.messages.model;

import com.quickblox.core.model.QBEntityWrap;

public class QBSubscriptionWrap implements QBEntityWrap<QBSubscription> {
    private QBSubscription subscription;

    @Override
    public QBSubscription getEntity() { return subscription; }
}
