/*
 * Eager singleton whose one check asks QBChatService's shared instance, at call time, whether chat
 * is logged in; it keeps no state of its own.
 */
package app.call;

import com.quickblox.chat.QBChatService;

/** The chat runtime as the call screens see it: call signalling runs over the chat log-in. */
public final class AppRuntime {
    private static final AppRuntime INSTANCE = new AppRuntime();

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    /** True while the user is logged in to chat, so call signalling can be sent. */
    public boolean isSignalReady() {
        return QBChatService.getInstance().isLoggedIn();
    }
}
