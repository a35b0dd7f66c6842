/*
 * Builds a POST request to the "events" URL. The base class supplies the event and its parser;
 * setParams adds event fields to the request's parameter map under bracketed "event[...]" keys.
 * User ids and the three tag lists are flattened to strings, and the message field depends on the
 * push type.
 */
package app.push;

import app.net.HttpMethod;

import com.quickblox.core.rest.RestRequest;
import com.quickblox.messages.model.QBEvent;
import com.quickblox.messages.model.QBPushType;

import java.util.Map;

public class CreateEventRequest extends EventRequestBase {

    public CreateEventRequest(QBEvent event) {
        super(event);
    }

    @Override
    public void setMethod(RestRequest restRequest) {
        restRequest.setMethod(HttpMethod.POST);
    }

    @Override
    public void setParams(RestRequest restRequest) {
        // Base parameters go in first, so the entries below are added into the same map.
        super.setParams(restRequest);
        Map<String, Object> params = restRequest.getParameters();

        // event params
        putValue(params, "event[notification_type]", event.getNotificationType());
        putValue(params, "event[environment]", event.getEnvironment());

        // event user params
        putValue(params, "event[user][ids]", event.getUserIds().getItemsAsString());
        putValue(params, "event[user][tags][all]", event.getUserTagsAll().getItemsAsString());
        putValue(params, "event[user][tags][any]", event.getUserTagsAny().getItemsAsString());
        putValue(params, "event[user][tags][exclude]", event.getUserTagsExclude().getItemsAsString());

        putValue(params, "event[push_type]", event.getPushType());
        // GCM sends getGSMMessage, APNS sends getAPNSMessage, and any other push type, including
        // null, sends getMessageEncoded.
        putValue(params, "event[message]", QBPushType.GCM.equals(event.getPushType())
                ? event.getGSMMessage()
                : QBPushType.APNS.equals(event.getPushType())
                ? event.getAPNSMessage()
                : event.getMessageEncoded()
        );

        putValue(params, "event[active]", event.isActive());
        putValue(params, "event[date]", event.getDate());
        putValue(params, "event[end_date]", event.getEndDate());
        putValue(params, "event[period]", event.getPeriod());
        putValue(params, "event[name]", event.getName());
        putValue(params, "event[event_type]", event.getType());
    }

    @Override
    public String getUrl() {
        return buildQueryUrl("events");
    }
}
