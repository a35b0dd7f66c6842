/*
 * Holds a QBEvent as the request entity and installs an EventParser, so subclasses inherit both.
 */
package app.push;

import app.parser.EventParser;
import app.query.BaseQuery;

import com.quickblox.messages.model.QBEvent;

public class EventRequestBase extends BaseQuery<QBEvent> {

    public QBEvent event;

    public EventRequestBase(QBEvent event) {
        setParser(new EventParser(this));
        this.event = event;
        setEntity(event);
    }
}
