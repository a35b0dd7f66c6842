/*
 * Builds a RestRequest in a fixed order: URL first, then method, then parameters, each taken from
 * a hook that subclasses override. It turns the answer text into T with the parser set on it. With
 * no overrides, the request is a GET to the bare API address with no parameters.
 */
package app.query;

import app.net.HttpMethod;

import com.quickblox.core.parser.QBJsonParser;
import com.quickblox.core.rest.RestRequest;
import com.quickblox.core.server.Performer;

import java.util.Map;

/**
 * A REST query: subclasses set the method, parameters and URL of the request, and the parser of its answer.
 */
public class BaseQuery<T> implements Performer<T> {

    /** The REST API address that every query URL starts from. */
    public static final String API_BASE = "https://api.quickblox.com";

    /**
     * setParser must be called before parse, which uses this field without a check.
     */
    private QBJsonParser<?> parser;
    /** The model this query sends. */
    private Object entity;

    public void setMethod(RestRequest restRequest) {
        restRequest.setMethod(HttpMethod.GET);
    }

    public void setParams(RestRequest restRequest) {
    }

    public String getUrl() {
        return API_BASE;
    }

    public void setParser(QBJsonParser<?> parser) {
        this.parser = parser;
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    /** The API address, the parts as path segments and ".json": buildQueryUrl("subscriptions", 7) gives ".../subscriptions/7.json". */
    protected String buildQueryUrl(Object... parts) {
        StringBuilder url = new StringBuilder(API_BASE);
        for (Object part : parts) {
            // Each part is appended through its toString, so numbers and text both work as path
            // segments.
            url.append('/').append(part);
        }
        return url.append(".json").toString();
    }

    /** Puts the value as text, or nothing when it is null. */
    protected void putValue(Map<String, Object> parameters, String name, Object value) {
        if (value != null) {
            parameters.put(name, value.toString());
        }
    }

    @Override
    public RestRequest buildRequest() {
        RestRequest restRequest = new RestRequest();
        restRequest.setUrl(getUrl());
        // Subclass hooks run in this order on every call, and each call returns a fresh request.
        setMethod(restRequest);
        setParams(restRequest);
        return restRequest;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T parse(String answer) {
        // The cast is unchecked: a parser that yields some other type fails only where the caller
        // uses the result as T.
        return (T) parser.parse(answer);
    }
}
