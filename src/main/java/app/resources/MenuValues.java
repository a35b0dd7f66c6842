package app.resources;

/**
 * Single compile-time constant, copied into every class that reads it.
 */
public final class MenuValues {
    public static final int refA = 2131427352;
}
