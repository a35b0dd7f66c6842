/*
 * Holds 17 int constants: the ref series refA..refQ carries one run of numbers, and named aliases
 * each copy one ref in the same order. Because each alias is a static final int set from a
 * constant, readers inline its number.
 */
package app.resources;

/**
 * Compile-time constants (style resource ids): readers keep copied values and must be recompiled
 * after any change. The 17 values run consecutively from 2131951904 to 2131951920, each distinct.
 */
public final class StyleValues {
    /**
     * refA holds the lowest value, 2131951904; refA to refZ come first.
     */
    public static final int refA = 2131951904;
    /**
     * Each ref is one above the last, so refQ = refA + 16 = 2131951920 is the highest; there is no
     * ref after refQ.
     */
    public static final int refB = 2131951905;
    public static final int refC = 2131951906;
    public static final int refD = 2131951907;
    public static final int refE = 2131951908;
    public static final int refF = 2131951909;
    public static final int refG = 2131951910;
    public static final int refH = 2131951911;
    public static final int refI = 2131951912;
    public static final int refJ = 2131951913;
    public static final int refK = 2131951914;
    public static final int refL = 2131951915;
    public static final int refM = 2131951916;
    public static final int refN = 2131951917;
    public static final int refO = 2131951918;
    public static final int refP = 2131951919;
    public static final int refQ = 2131951920;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order.
     */
    public static final int EditTextStyle = refA;
    public static final int Theme_Dialog_TTDownload = refB;
    public static final int Theme_Dialog_TTDownloadOld = refC;
    public static final int quick_option_dialog = refD;
    public static final int tt_Widget_ProgressBar_Horizontal = refE;
    public static final int tt_back_view = refF;
    public static final int tt_custom_dialog = refG;
    public static final int tt_dislikeDialog = refH;
    public static final int tt_dislikeDialogAnimation = refI;
    /**
     * tt_dislikeDialogAnimation, at refI, comes before this name at refJ because 'A' has a lower
     * code than '_'.
     */
    public static final int tt_dislikeDialog_new = refJ;
    /**
     * tt_full_screen, refK = 2131951914, comes before tt_full_screen_interaction at refL because
     * it is a prefix of that name.
     */
    public static final int tt_full_screen = refK;
    public static final int tt_full_screen_interaction = refL;
    public static final int tt_landing_page = refM;
    public static final int tt_privacy_dialogTheme = refN;
    public static final int tt_ss_popup_toast_anim = refO;
    public static final int tt_wg_insert_dialog = refP;
    public static final int tt_widget_gifView = refQ;
}
