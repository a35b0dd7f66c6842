/*
 * Checks a TypeToken that captures a generic type through an anonymous subclass, and that building
 * the same type from parts gives an equal token. Without a type argument, or with a null type,
 * construction fails.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.typetoken.TypeToken;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class LibTypeTokenTest {

    @Test
    public void subclassTokenGivesTheGenericTypeAndItsRawClass() {
        TypeToken<Map<String, List<Integer>>> token = new TypeToken<Map<String, List<Integer>>>() {
        };
        // The raw type is the outer class, Map, while toString spells out the full generic type.
        assertEquals(Map.class, token.getRawType());
        assertEquals("java.util.Map<java.lang.String, java.util.List<java.lang.Integer>>", token.toString());
        // The inner List<Integer> is built first and its Type is passed as Map's second argument,
        // so both tokens describe the same type and must match in equals and hashCode.
        TypeToken<?> built = TypeToken.fromParameterized(Map.class, String.class,
                TypeToken.fromParameterized(List.class, Integer.class).getType());
        assertEquals(built, token);
        assertEquals(built.hashCode(), token.hashCode());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void missingTypeArgumentOrNullTypeThrows() {
        // A raw TypeToken has no type argument to read, so the constructor throws with this
        // message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> new TypeToken());
        assertEquals("Missing type parameter.", e.getMessage());
        assertThrows(NullPointerException.class, () -> TypeToken.fromType(null));
    }
}
