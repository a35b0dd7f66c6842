package app.resources;

/**
 * Compile-time constants, so they can serve as switch case labels and are copied into every class
 * that uses them.
 */
public final class IdValues {
    /**
     * The four values run consecutively from 2131165585 to 2131165588, one per field, none
     * repeated.
     */
    public static final int refA = 2131165585;
    public static final int refB = 2131165586;
    public static final int refC = 2131165587;
    public static final int refD = 2131165588;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order.
     */
    public static final int tt_video_container_maxheight = refA;
    public static final int tt_video_container_minheight = refB;
    public static final int tt_video_cover_padding_horizon = refC;
    public static final int tt_video_cover_padding_vertical = refD;
}
