// Stands in for the chat SDK's com.quickblox.core.helper.StringifyArrayList: a list sent as one comma-joined value.
package com.quickblox.core.helper;

import java.util.ArrayList;
import java.util.StringJoiner;

public class StringifyArrayList<T> extends ArrayList<T> {

    /** The items joined by commas ("1,2,3"), or null for an empty list (so nothing is sent). */
    public String getItemsAsString() {
        if (isEmpty()) {
            return null;
        }
        StringJoiner items = new StringJoiner(",");
        for (T item : this) {
            items.add(String.valueOf(item));
        }
        return items.toString();
    }
}
