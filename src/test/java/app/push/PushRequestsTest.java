/*
 * Builds push REST requests without sending them and checks method, URL and parameters. For
 * events, the push type chooses which form of the message is sent. For subscriptions, the device
 * fields go out only when a registration id is set, and the subscription's own channel takes
 * precedence over the channels list. It also checks that subscription lists are parsed into
 * channel and platform enum values.
 */
package app.push;

import app.consts.PushConsts;
import app.net.HttpMethod;
import app.query.BaseQuery;

import com.quickblox.core.rest.RestRequest;
import com.quickblox.messages.model.QBEnvironment;
import com.quickblox.messages.model.QBEvent;
import com.quickblox.messages.model.QBNotificationChannel;
import com.quickblox.messages.model.QBNotificationChannels;
import com.quickblox.messages.model.QBNotificationType;
import com.quickblox.messages.model.QBPlatform;
import com.quickblox.messages.model.QBPushType;
import com.quickblox.messages.model.QBSubscription;

import org.junit.Test;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.*;

public class PushRequestsTest {

    private static final String API = BaseQuery.API_BASE;

    @Test
    public void createEventSendsTheMessageInTheFormOfItsPushType() {
        QBEvent event = new QBEvent();
        event.setNotificationType(QBNotificationType.PUSH);
        event.setEnvironment(QBEnvironment.DEVELOPMENT);
        // Recipients are joined with commas: users 3 and 5 give "3,5".
        event.getUserIds().add(3);
        event.getUserIds().add(5);
        event.setMessage("hi");
        // The same request object is rebuilt after each push-type change below, so buildRequest
        // reads the event afresh each time. GCM sends getGSMMessage, APNS sends getAPNSMessage and
        // APNS_VOIP sends getMessageEncoded.
        event.setPushType(QBPushType.GCM);
        CreateEventRequest request = new CreateEventRequest(event);
        RestRequest gcm = request.buildRequest();
        assertEquals(HttpMethod.POST, gcm.getMethod());
        assertEquals(API + "/events.json", gcm.getUrl());
        Map<String, Object> params = gcm.getParameters();
        assertEquals("push", params.get("event[notification_type]"));
        assertEquals("development", params.get("event[environment]"));
        assertEquals("3,5", params.get("event[user][ids]"));
        assertEquals("gcm", params.get("event[push_type]"));
        assertEquals(event.getGSMMessage(), params.get("event[message]"));
        // empty tag lists and unset fields are not sent
        assertFalse(params.containsKey("event[user][tags][any]") || params.containsKey("event[date]"));

        event.setPushType(QBPushType.APNS);
        assertEquals(event.getAPNSMessage(), request.buildRequest().getParameters().get("event[message]"));
        event.setPushType(QBPushType.APNS_VOIP);
        assertEquals(event.getMessageEncoded(), request.buildRequest().getParameters().get("event[message]"));

        // parse unwraps the "event" object and returns an event with id 9.
        assertEquals(Integer.valueOf(9), request.parse("{\"event\":{\"id\":9,\"push_type\":\"gcm\"}}").getId());
    }

    @Test
    public void createSubscriptionSendsDeviceFieldsOnlyWithARegistrationId() {
        QBSubscription subscription = new QBSubscription(QBNotificationChannel.GCM);
        subscription.setDeviceUdid("udid-1");
        subscription.setEnvironment(QBEnvironment.PRODUCTION);
        CreateSubscriptionRequest request = new CreateSubscriptionRequest(subscription);
        // The channels field is set directly, and the subscription's GCM channel still overrides
        // it.
        request.channels = channels(QBNotificationChannel.APNS);
        // Without a registration id the only parameter is notification_channels.
        RestRequest bare = request.buildRequest();
        assertEquals(HttpMethod.POST, bare.getMethod());
        assertEquals(API + "/subscriptions.json", bare.getUrl());
        // the subscription's channel wins over the channels
        assertEquals(Collections.singletonMap("notification_channels", "gcm"), bare.getParameters());

        subscription.setRegistrationID("reg-1");
        Map<String, Object> params = request.buildRequest().getParameters();
        // With a registration id, exactly five parameters are sent, so any field added or dropped
        // fails here.
        assertEquals(5, params.size());
        assertEquals("reg-1", params.get(PushConsts.REGISTRATION_ID));
        assertEquals("udid-1", params.get(PushConsts.DEVICE_UDID));
        assertEquals("android", params.get(PushConsts.PLATFORM));
        assertEquals("production", params.get(PushConsts.ENVIRONMENT));
    }

    @Test
    public void createSubscriptionWithChannelsOnlyJoinsThemAndSendsNoDeviceFields() {
        // A null subscription is allowed when channels are set. setParams is called on a fresh
        // RestRequest, and it joins the channels in list order into "gcm,apns" as the only
        // parameter.
        CreateSubscriptionRequest request = new CreateSubscriptionRequest(null);
        request.channels = channels(QBNotificationChannel.GCM, QBNotificationChannel.APNS);
        RestRequest restRequest = new RestRequest();
        request.setParams(restRequest);
        assertEquals("gcm,apns", restRequest.getParameters().get("notification_channels"));
        assertEquals(1, restRequest.getParameters().size());
    }

    @Test
    public void deleteSubscriptionPutsTheIdInTheUrl() {
        QBSubscription subscription = new QBSubscription();
        subscription.setId(42);
        // The id goes into the path, giving /subscriptions/42.json, and the request has no
        // parameters.
        RestRequest restRequest = new DeleteSubscriptionRequest(subscription).buildRequest();
        assertEquals(HttpMethod.DELETE, restRequest.getMethod());
        assertEquals(API + "/subscriptions/42.json", restRequest.getUrl());
        assertTrue(restRequest.getParameters().isEmpty());
    }

    @Test
    public void listSubscriptionsParsesTheAnswerThroughTheAdapters() {
        ListSubscriptionsRequest request = new ListSubscriptionsRequest();
        RestRequest restRequest = request.buildRequest();
        assertEquals(HttpMethod.GET, restRequest.getMethod());
        assertEquals(API + "/subscriptions.json", restRequest.getUrl());

        // The answer is an array of objects that each wrap a subscription; the channel and
        // platform names become enum values.
        List<QBSubscription> subscriptions = request.parse("[{\"subscription\":{\"id\":7,"
                + "\"notification_channel\":{\"name\":\"gcm\"},\"device\":{\"udid\":\"u7\",\"platform\":{\"name\":\"android\"}}}},"
                + "{\"subscription\":{\"id\":8,\"notification_channel\":{\"name\":\"apns\"},"
                + "\"device\":{\"udid\":\"u8\",\"platform\":{\"name\":\"ios\"}}}}]");
        assertEquals(2, subscriptions.size());
        QBSubscription first = subscriptions.get(0);
        assertEquals(Integer.valueOf(7), first.getId());
        assertEquals(QBNotificationChannel.GCM, first.getNotificationChannel());
        assertEquals(QBPlatform.ANDROID, first.getDevice().getPlatform());
        assertEquals("u7", first.getDeviceUdid());
        assertEquals(QBNotificationChannel.APNS, subscriptions.get(1).getNotificationChannel());
        assertEquals(QBPlatform.IOS, subscriptions.get(1).getDevice().getPlatform());
    }

    private static QBNotificationChannels channels(QBNotificationChannel... channels) {
        QBNotificationChannels list = new QBNotificationChannels();
        Collections.addAll(list, channels);
        return list;
    }
}
