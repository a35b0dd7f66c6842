/*
 * Configures a shared direct-list parser for subscription requests. Type adapters handle platform
 * and notification channel fields, and the response is deserialized into a list of
 * QBSubscriptionWrap.
 */
package app.push;

import app.adapter.NotificationChannelAdapter;
import app.adapter.PlatformAdapter;
import app.query.BaseListQuery;
import app.typetoken.TypeCapture;

import com.quickblox.core.parser.QBDirectListParser;
import com.quickblox.core.parser.QBJsonParser;
import com.quickblox.messages.model.QBNotificationChannel;
import com.quickblox.messages.model.QBPlatform;
import com.quickblox.messages.model.QBSubscription;
import com.quickblox.messages.model.QBSubscriptionWrap;

import java.util.ArrayList;

public class SubscriptionRequestBase extends BaseListQuery<QBSubscription> {

    public SubscriptionRequestBase() {
        QBJsonParser parser = new QBDirectListParser<QBSubscription>(this);

        // These adapters must be registered before parsing, or those two field types would be read
        // without them.
        parser.putJsonTypeAdapter(QBPlatform.class, new PlatformAdapter());
        parser.putJsonTypeAdapter(QBNotificationChannel.class, new NotificationChannelAdapter());
        // The empty anonymous subclass keeps the full generic type ArrayList<QBSubscriptionWrap>,
        // which a plain class literal cannot express because of erasure.
        TypeCapture<ArrayList<QBSubscriptionWrap>> recordsToken = new TypeCapture<ArrayList<QBSubscriptionWrap>>() {
        };
        parser.setDeserializer(recordsToken.getType());
        setParser(parser);
    }
}
