// Stands in for the chat SDK's com.quickblox.messages.model.QBPlatform: a device's platform.
package com.quickblox.messages.model;

import java.util.Locale;

public enum QBPlatform {
    ANDROID,
    IOS;

    /** The name the REST API uses ("android"). The answer gives it as {"name": ...}, read by an app adapter. */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
