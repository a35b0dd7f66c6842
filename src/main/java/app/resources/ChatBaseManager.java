/*
 * Holds 54 int constants in two layers: ref series that carry the numbers, and named aliases that
 * each copy one ref. The values run by series: refA..refZ first, then refUpperA..refUpperZ, then
 * refA0 and refB0, each one above the last, forming one unbroken run. Each alias is a static final
 * int set from a constant, so it is a compile-time constant too, and readers inline its number
 * rather than a link to the ref.
 */
package app.resources;

/**
 * Compile-time constants (color resource ids): readers keep copied values and must be recompiled
 * after any change. The 54 values run consecutively from 2131099808 to 2131099861, each distinct.
 */
public final class ChatBaseManager {
    /**
     * The upper series follows refZ directly: refUpperA = refZ + 1 = 2131099834.
     */
    public static final int refUpperA = 2131099834;
    /**
     * refUpperB through refUpperZ keep rising by one, ending at refUpperZ = refUpperA + 25 =
     * 2131099859.
     */
    public static final int refUpperB = 2131099835;
    public static final int refUpperC = 2131099836;
    public static final int refUpperD = 2131099837;
    public static final int refUpperE = 2131099838;
    public static final int refUpperF = 2131099839;
    public static final int refUpperG = 2131099840;
    public static final int refUpperH = 2131099841;
    public static final int refUpperI = 2131099842;
    public static final int refUpperJ = 2131099843;
    public static final int refUpperK = 2131099844;
    public static final int refUpperL = 2131099845;
    public static final int refUpperM = 2131099846;
    public static final int refUpperN = 2131099847;
    public static final int refUpperO = 2131099848;
    public static final int refUpperP = 2131099849;
    public static final int refUpperQ = 2131099850;
    public static final int refUpperR = 2131099851;
    public static final int refUpperS = 2131099852;
    public static final int refUpperT = 2131099853;
    public static final int refUpperU = 2131099854;
    public static final int refUpperV = 2131099855;
    public static final int refUpperW = 2131099856;
    public static final int refUpperX = 2131099857;
    public static final int refUpperY = 2131099858;
    public static final int refUpperZ = 2131099859;
    /**
     * refA holds the lowest value, 2131099808; refA to refZ come first.
     */
    public static final int refA = 2131099808;
    /**
     * The "0" series starts directly after refUpperZ: refA0 = refUpperZ + 1 = 2131099860.
     */
    public static final int refA0 = 2131099860;
    /**
     * Declaration order differs from value order here. refB = refA + 1 = 2131099809 is declared
     * next to refB0, but only the values decide the run.
     */
    public static final int refB = 2131099809;
    /**
     * refB0 = refA0 + 1 = 2131099861 is the highest value in the class, two above refUpperZ.
     */
    public static final int refB0 = 2131099861;
    /**
     * refC to refZ continue by one each, so refZ = refA + 25 = 2131099833, just below refUpperA.
     */
    public static final int refC = 2131099810;
    public static final int refD = 2131099811;
    public static final int refE = 2131099812;
    public static final int refF = 2131099813;
    public static final int refG = 2131099814;
    public static final int refH = 2131099815;
    public static final int refI = 2131099816;
    public static final int refJ = 2131099817;
    public static final int refK = 2131099818;
    public static final int refL = 2131099819;
    public static final int refM = 2131099820;
    public static final int refN = 2131099821;
    public static final int refO = 2131099822;
    public static final int refP = 2131099823;
    public static final int refQ = 2131099824;
    public static final int refR = 2131099825;
    public static final int refS = 2131099826;
    public static final int refT = 2131099827;
    public static final int refU = 2131099828;
    public static final int refV = 2131099829;
    public static final int refW = 2131099830;
    public static final int refX = 2131099831;
    public static final int refY = 2131099832;
    public static final int refZ = 2131099833;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order.
     */
    public static final int tt_black = refA;
    /**
     * Each alias takes the next ref in value order, so the aliases rise together. For example,
     * tt_cancle_bg is refB, 2131099809, one above tt_black.
     */
    public static final int tt_cancle_bg = refB;
    public static final int tt_divider = refC;
    public static final int tt_download_app_name = refD;
    public static final int tt_download_bar_background = refE;
    public static final int tt_download_bar_background_new = refF;
    public static final int tt_download_text_background = refG;
    public static final int tt_draw_btn_back = refH;
    public static final int tt_full_interaction_bar_background = refI;
    public static final int tt_full_interaction_dialog_background = refJ;
    public static final int tt_full_screen_skip_bg = refK;
    public static final int tt_full_status_bar_color = refL;
    public static final int tt_header_font = refM;
    public static final int tt_heise3 = refN;
    public static final int tt_listview = refO;
    public static final int tt_listview_press = refP;
    public static final int tt_rating_comment = refQ;
    public static final int tt_rating_comment_vertical = refR;
    public static final int tt_rating_star = refS;
    public static final int tt_skip_red = refT;
    public static final int tt_ssxinbaise4 = refU;
    public static final int tt_ssxinbaise4_press = refV;
    public static final int tt_ssxinheihui3 = refW;
    public static final int tt_ssxinhongse1 = refX;
    public static final int tt_ssxinmian1 = refY;
    /**
     * tt_ssxinmian11 takes refZ, 2131099833, the last of the lower series; the next alias moves on
     * to the upper series.
     */
    public static final int tt_ssxinmian11 = refZ;
    /**
     * In character-code order '1' sorts before '6', so "15" comes before "6". That is why
     * tt_ssxinmian15 takes refUpperA, 2131099834, ahead of tt_ssxinmian6.
     */
    public static final int tt_ssxinmian15 = refUpperA;
    public static final int tt_ssxinmian6 = refUpperB;
    public static final int tt_ssxinmian7 = refUpperC;
    public static final int tt_ssxinmian8 = refUpperD;
    public static final int tt_ssxinxian11 = refUpperE;
    public static final int tt_ssxinxian11_selected = refUpperF;
    public static final int tt_ssxinxian3 = refUpperG;
    public static final int tt_ssxinxian3_press = refUpperH;
    public static final int tt_ssxinzi12 = refUpperI;
    public static final int tt_ssxinzi15 = refUpperJ;
    public static final int tt_ssxinzi4 = refUpperK;
    public static final int tt_ssxinzi9 = refUpperL;
    public static final int tt_text_font = refUpperM;
    public static final int tt_titlebar_background_dark = refUpperN;
    public static final int tt_titlebar_background_ffffff = refUpperO;
    public static final int tt_titlebar_background_light = refUpperP;
    public static final int tt_trans_black = refUpperQ;
    public static final int tt_trans_half_black = refUpperR;
    public static final int tt_transparent = refUpperS;
    public static final int tt_video_player_text = refUpperT;
    public static final int tt_video_player_text_withoutnight = refUpperU;
    public static final int tt_video_playerbg_color = refUpperV;
    public static final int tt_video_shadow_color = refUpperW;
    public static final int tt_video_shaoow_color_fullscreen = refUpperX;
    public static final int tt_video_time_color = refUpperY;
    /**
     * The last upper value, refUpperZ = 2131099859, goes to this alias.
     */
    public static final int tt_video_traffic_tip_background_color = refUpperZ;
    /**
     * After the upper series the aliases continue into the 0 series: tt_video_transparent = refA0
     * = 2131099860.
     */
    public static final int tt_video_transparent = refA0;
    /**
     * tt_white takes the top value, refB0 = 2131099861, which closes the run at 26 + 26 + 2 = 54
     * entries.
     */
    public static final int tt_white = refB0;
}
