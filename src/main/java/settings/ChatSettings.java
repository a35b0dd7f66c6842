/*
 * One eagerly created singleton whose public fields are filled in steps: init sets the context and
 * three credentials, then setAccountKey and setEndpoints or setZone fill in the rest. Fields not
 * yet set stay null, and nothing checks the order.
 */
package settings;

import android.content.Context;

import zone.ServiceZone;

/** Process-wide chat SDK account settings: application id, keys and the service endpoints. */
public class ChatSettings {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final ChatSettings INSTANCE = new ChatSettings();

    public Context context;
    public String applicationId, authKey, authSecret, accountKey, apiEndpoint, chatEndpoint;
    public ServiceZone zone;

    public static ChatSettings getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String applicationId, String authKey, String authSecret) {
        this.context = context;
        this.applicationId = applicationId;
        this.authKey = authKey;
        this.authSecret = authSecret;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public void setEndpoints(String apiEndpoint, String chatEndpoint, ServiceZone zone) {
        this.apiEndpoint = apiEndpoint;
        this.chatEndpoint = chatEndpoint;
        this.zone = zone;
    }

    public void setZone(ServiceZone zone) {
        this.zone = zone;
    }
}
