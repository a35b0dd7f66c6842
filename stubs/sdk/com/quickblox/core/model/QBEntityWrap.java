// Stands in for the chat SDK's com.quickblox.core.model.QBEntityWrap: a JSON answer's object that holds one entity.
package com.quickblox.core.model;

public interface QBEntityWrap<T> {
    T getEntity();
}
