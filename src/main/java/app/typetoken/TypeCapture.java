/*
 * Records the single type argument of the direct generic superclass when the object is built, so
 * callers can read a full generic Type at run time.
 */
package app.typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Captures a generic type through an anonymous subclass, new TypeCapture<List<String>>() {}, whose superclass keeps
 * the type argument that erasure takes from a plain class literal.
 */
public abstract class TypeCapture<T> {
    private final Type type;

    protected TypeCapture() {
        // A subclass that doesn't parameterize TypeCapture directly, such as a raw one, gets a
        // plain Class here, and the cast throws ClassCastException.
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
