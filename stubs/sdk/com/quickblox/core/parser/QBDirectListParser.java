// Stands in for the chat SDK's com.quickblox.core.parser.QBDirectListParser: the answer is a JSON array of entity
// wraps (the deserializer type), and the result is the list of their entities.
package com.quickblox.core.parser;

import com.quickblox.core.model.QBEntityWrap;
import com.quickblox.core.server.Performer;

import java.util.ArrayList;
import java.util.List;

public class QBDirectListParser<T> extends QBJsonParser<ArrayList<T>> {

    public QBDirectListParser(Performer<?> query) {
        super(query);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected ArrayList<T> extract(Object parsed) {
        ArrayList<T> entities = new ArrayList<>();
        for (Object wrap : (List<?>) parsed) {
            entities.add(((QBEntityWrap<T>) wrap).getEntity());
        }
        return entities;
    }
}
