// Stands in for the chat SDK's com.quickblox.messages.model.QBPushType: the push service an event is sent through.
package com.quickblox.messages.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public enum QBPushType {
    @SerializedName("gcm") GCM,
    @SerializedName("apns") APNS,
    @SerializedName("apns_voip") APNS_VOIP;

    /** The name the REST API uses ("gcm"). */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
