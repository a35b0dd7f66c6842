// Stands in for the chat SDK's com.quickblox.auth.model.QBProvider: the sign-in providers a session can be made with.
package com.quickblox.auth.model;

import java.util.Locale;

public enum QBProvider {
    FIREBASE_PHONE,
    TWITTER_DIGITS;

    /** The provider name the REST API takes ("firebase_phone"). */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
