// Stands in for the chat SDK's com.quickblox.messages.model.QBEventType: when an event fires.
package com.quickblox.messages.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public enum QBEventType {
    @SerializedName("one_shot") ONE_SHOT,
    @SerializedName("fixed_date") FIXED_DATE,
    @SerializedName("period_date") PERIOD_DATE;

    /** The name the REST API uses ("one_shot"). */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
