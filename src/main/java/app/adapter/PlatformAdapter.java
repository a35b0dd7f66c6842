/*
 * Gson deserializer that turns an object's "name" string into the QBPlatform constant of that name
 * in upper case, so "android" becomes ANDROID.
 */
package app.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.quickblox.messages.model.QBPlatform;

import java.lang.reflect.Type;
import java.util.Locale;

/**
 * Reads a platform as the answer gives it: {"name": "android"}.
 */
public class PlatformAdapter implements JsonDeserializer<QBPlatform> {

    @Override
    public QBPlatform deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Locale.ROOT keeps the device locale from changing letters; an unknown or missing name
        // throws.
        return QBPlatform.valueOf(json.getAsJsonObject().get("name").getAsString().toUpperCase(Locale.ROOT));
    }
}
