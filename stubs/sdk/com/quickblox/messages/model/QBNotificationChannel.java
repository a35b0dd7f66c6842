// Stands in for the chat SDK's com.quickblox.messages.model.QBNotificationChannel: the channel a subscription is notified on.
package com.quickblox.messages.model;

import java.util.Locale;

public enum QBNotificationChannel {
    GCM,
    APNS,
    APNS_VOIP,
    EMAIL;

    /** The name the REST API uses ("gcm"). The answer gives it as {"name": ...}, read by an app adapter. */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
