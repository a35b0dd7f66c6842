// Stands in for the chat SDK's com.quickblox.messages.model.QBEnvironment: the push environment of an application.
package com.quickblox.messages.model;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public enum QBEnvironment {
    @SerializedName("development") DEVELOPMENT,
    @SerializedName("production") PRODUCTION;

    /** The name the REST API uses ("development"). */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
