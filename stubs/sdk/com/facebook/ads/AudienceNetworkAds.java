// Stand-in for Audience Network com.facebook.ads.AudienceNetworkAds: SDK init, which completes at once
// (the listener hears success on the main looper).
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    private static boolean initialized;

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
        String getMessage();
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            // Set before the callback is posted, so isInitialized answers true at once, while the
            // SDK reports true only after its asynchronous init finishes.
            initialized = true;
            InitListener l = listener;
            if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onInitialized(() -> "Initialized"));
        }
    }
}
