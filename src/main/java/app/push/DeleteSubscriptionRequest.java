/*
 * Builds a DELETE request whose URL is "subscriptions" followed by the subscription id. It has no
 * response body (Void).
 */
package app.push;

import app.net.HttpMethod;
import app.query.BaseQuery;

import com.quickblox.core.rest.RestRequest;
import com.quickblox.messages.model.QBSubscription;

public class DeleteSubscriptionRequest extends BaseQuery<Void> {

    public QBSubscription subscription;

    public DeleteSubscriptionRequest(QBSubscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void setMethod(RestRequest restRequest) {
        restRequest.setMethod(HttpMethod.DELETE);
    }

    @Override
    public String getUrl() {
        // The subscription must be non-null here, since its id is read when the URL is built.
        return buildQueryUrl("subscriptions", subscription.getId());
    }
}
