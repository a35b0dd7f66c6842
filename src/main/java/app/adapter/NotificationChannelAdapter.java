/*
 * Gson deserializer that turns an object's "name" string into the QBNotificationChannel constant
 * of that name in upper case, so "gcm" becomes GCM.
 */
package app.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.quickblox.messages.model.QBNotificationChannel;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads a notification channel as the answer gives it: {"name": "gcm"}.
 */
public class NotificationChannelAdapter implements JsonDeserializer<QBNotificationChannel> {

    @Override
    public QBNotificationChannel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Locale.ROOT keeps the device locale from changing letters; an unknown name makes valueOf
        // throw, and a missing "name" fails before that.
        return QBNotificationChannel.valueOf(json.getAsJsonObject().get("name").getAsString().toUpperCase(Locale.ROOT));
    }
}
