// Stands in for the chat SDK's com.quickblox.core.rest.RestRequest: the method, URL and parameters of one REST call.
package com.quickblox.core.rest;

import app.net.HttpMethod;

import java.util.LinkedHashMap;
import java.util.Map;

public class RestRequest {
    private HttpMethod method;
    private String url;
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public HttpMethod getMethod() { return method; }

    public void setMethod(HttpMethod method) { this.method = method; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public Map<String, Object> getParameters() { return parameters; }
}
