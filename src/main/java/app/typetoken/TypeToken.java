/*
 * Captures a full generic type, such as List<Room>, at run time and wraps it with its raw class
 * and a hash computed once. The no-arg constructor reads the type from an anonymous subclass,
 * while the static factories wrap a Type directly. Types are canonicalized through Gson's internal
 * helpers, so tokens built either way compare equal.
 */
package app.typetoken;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * @description 泛型类型标记
 */
public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    /**
     * Works only through a direct anonymous subclass: new TypeToken<List<Room>>(){} yields type
     * List<Room> and rawType List, while a plain new TypeToken() fails in resolveTypeArgument.
     */
    public TypeToken() {
        this.type = resolveTypeArgument(this.getClass());
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    public TypeToken(Type type) {
        this.type = $Gson$Types.canonicalize($Gson$Preconditions.checkNotNull(type));
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.hash = this.type.hashCode();
    }


    public static <T> TypeToken<T> fromClass(Class<T> rawType) {
        return new TypeToken<T>((Type) rawType);
    }

    /**
     * 获得涵盖该类型的一个类型标记。
     *
     * @param type 要封装的类型
     */
    public static TypeToken<?> fromType(Type type) {
        return new TypeToken<Object>(type);
    }

    /**
     * 获得由原始类型和参数类型组成的参数化类型的类型标记。
     *
     * @param genericClass 原始类型
     * @param arguments    参数类型
     */
    public static TypeToken<?> fromParameterized(Type genericClass,
                                                 Type... arguments) {
        return new TypeToken<>($Gson$Types.newParameterizedTypeWithOwner(
                null, genericClass, arguments));
    }


    /**
     * 读取子类在父类声明中给出的第一个泛型参数
     */
    public static Type resolveTypeArgument(Class<?> clazz) {
        Type genericSuperclass = clazz.getGenericSuperclass();
        // A raw subclass, or a subclass of another subclass, has a plain Class as superclass and
        // is rejected here.
        if (genericSuperclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        return $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass)
                .getActualTypeArguments()[0]);
    }

    /**
     * 返回原始类型
     */
    public final Class<? super T> getRawType() {
        return rawType;
    }

    /**
     * 返回这个标记所封装的类型
     */
    public final Type getType() {
        return type;
    }


    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares the canonical types structurally, so fromClass(String.class) equals new
        // TypeToken<String>(){} and both share one hash.
        return o instanceof TypeToken<?>
                && $Gson$Types.equals(this.type, ((TypeToken<?>) o).type);
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
