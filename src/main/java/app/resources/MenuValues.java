package app.resources;

/**
 * Single compile-time constant, copied into every class that reads it.
 */
public final class MenuValues {
    public static final int refA = 2131427352;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order.
     */
    public static final int tt_video_progress_max = refA;
}
