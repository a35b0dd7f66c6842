package app.resources;

/**
 * Compile-time constants: classes that read these keep their own copies of the values, so changing
 * a value means recompiling them.
 */
public final class AttrIds {
    /**
     * refA and refB are consecutive, 2130772024 and 2130772025.
     */
    public static final int refA = 2130772024;
    public static final int refB = 2130772025;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order.
     */
    public static final int tt_dislike_animation_dismiss = refA;
    public static final int tt_dislike_animation_show = refB;
}
