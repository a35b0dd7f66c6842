/*
 * Builds a POST request to the "subscriptions" URL from a QBSubscription or, when that is null,
 * from the public channels field. Results are parsed by the list parser of
 * SubscriptionRequestBase.
 */
package app.push;

import android.text.TextUtils;

import app.consts.PushConsts;
import app.net.HttpMethod;

import com.quickblox.core.rest.RestRequest;
import com.quickblox.messages.model.QBNotificationChannels;
import com.quickblox.messages.model.QBSubscription;

import java.util.Map;

public class CreateSubscriptionRequest extends SubscriptionRequestBase {

    public QBNotificationChannels channels;
    public QBSubscription subscription;

    public CreateSubscriptionRequest(QBSubscription subscription) {
        this.subscription = subscription;
        setEntity(subscription);
    }

    @Override
    public void setMethod(RestRequest restRequest) {
        restRequest.setMethod(HttpMethod.POST);
    }

    @Override
    public void setParams(RestRequest restRequest) {
        Map<String, Object> parameters = restRequest.getParameters();
        // Starts empty, so notification_channels is empty when neither a subscription nor channels
        // are set.
        String notificationChannels = "";

        // A subscription wins over channels even when channels is also set.
        if (subscription != null) {
            notificationChannels = subscription.getNotificationChannel().toString();
        } else if (channels != null) {
            // Multiple channels are sent as one comma-separated string.
            notificationChannels = TextUtils.join(",", channels);
        }

        putValue(parameters, "notification_channels", notificationChannels);

        // Device fields are added only with a registration ID, and the platform is always the
        // literal "android".
        if (subscription != null && subscription.getRegistrationID() != null) {
            putValue(parameters, PushConsts.REGISTRATION_ID, subscription.getRegistrationID());
            putValue(parameters, PushConsts.DEVICE_UDID, subscription.getDeviceUdid());
            putValue(parameters, PushConsts.PLATFORM, "android");
            putValue(parameters, PushConsts.ENVIRONMENT, subscription.getEnvironment().toString());
        }
    }

    @Override
    public String getUrl() {
        return buildQueryUrl("subscriptions");
    }
}
