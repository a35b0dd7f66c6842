// Stands in for the chat SDK's com.quickblox.messages.model.QBNotificationType: how an event notifies.
package com.quickblox.messages.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public enum QBNotificationType {
    @SerializedName("push") PUSH,
    @SerializedName("email") EMAIL;

    /** The name the REST API uses ("push"). */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
