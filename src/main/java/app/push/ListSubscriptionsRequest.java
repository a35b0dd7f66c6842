/*
 * Builds a GET request to "subscriptions" with no parameters, parsed by the list parser of its
 * base class.
 */
package app.push;

import app.net.HttpMethod;

import com.quickblox.core.rest.RestRequest;

public class ListSubscriptionsRequest extends SubscriptionRequestBase {

    @Override
    public void setMethod(RestRequest restRequest) {
        restRequest.setMethod(HttpMethod.GET);
    }

    @Override
    public String getUrl() {
        return buildQueryUrl("subscriptions");
    }
}
