// Stands in for the push SDK's com.quickblox.messages.services.SubscribeService: unSubscribeFromPushes takes this
// device off push notifications. Nothing is subscribed here, so the request is accepted and does nothing.
package com.quickblox.messages.services;

import android.content.Context;

public final class SubscribeService {
    private SubscribeService() {
    }

    public static void unSubscribeFromPushes(Context context) {
    }
}
