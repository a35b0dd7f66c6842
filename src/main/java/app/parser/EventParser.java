/*
 * Parses one event answer for a performer query by pointing the shared JSON parser at the wrapper
 * type QBEventWrap instead of QBEvent.
 */
package app.parser;

import com.quickblox.core.parser.QBJsonParser;
import com.quickblox.core.server.Performer;
import com.quickblox.messages.model.QBEvent;
import com.quickblox.messages.model.QBEventWrap;

/**
 * Reads an event answer, {"event": {...}}, into the event.
 */
public class EventParser extends QBJsonParser<QBEvent> {

    public EventParser(Performer<QBEvent> query) {
        super(query);
        setDeserializer(QBEventWrap.class);
    }
}
