// Stands in for the chat SDK's com.quickblox.core.server.Performer: the SDK's performer sends its request and parses
// the answer. This one sends nothing: it hands out the request it would send and parses an answer given to it.
package com.quickblox.core.server;

import com.quickblox.core.rest.RestRequest;

public interface Performer<T> {
    RestRequest buildRequest();

    T parse(String answer);
}
