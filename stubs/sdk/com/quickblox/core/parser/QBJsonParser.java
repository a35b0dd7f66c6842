// Stands in for the chat SDK's com.quickblox.core.parser.QBJsonParser: reads a JSON answer with Gson into the
// deserializer type, using the type adapters put in, and unwraps an entity wrap.
package com.quickblox.core.parser;

import com.google.gson.GsonBuilder;
import com.quickblox.core.model.QBEntityWrap;
import com.quickblox.core.server.Performer;

import java.lang.reflect.Type;

public class QBJsonParser<T> {
    protected final Performer<?> query;
    private final GsonBuilder gsonBuilder = new GsonBuilder();
    private Type deserializer;

    public QBJsonParser(Performer<?> query) {
        this.query = query;
    }

    public void putJsonTypeAdapter(Type type, Object typeAdapter) {
        gsonBuilder.registerTypeAdapter(type, typeAdapter);
    }

    public void setDeserializer(Type deserializer) {
        this.deserializer = deserializer;
    }

    public T parse(String json) {
        return extract(gsonBuilder.create().fromJson(json, deserializer));
    }

    @SuppressWarnings("unchecked")
    protected T extract(Object parsed) {
        return (T) (parsed instanceof QBEntityWrap ? ((QBEntityWrap<?>) parsed).getEntity() : parsed);
    }
}
