/*
 * Holds 51 int constants in two layers: ref series that carry the numbers, and named aliases that
 * each copy one ref. Each alias is a static final int set from a constant, so readers inline its
 * number. The lower series refA..refZ fills the first 26 values and the upper series
 * refUpperA..refUpperY the next 25. Unlike ChatBaseManager in this package, there is no refUpperZ
 * and no 0 series, so the run ends at refUpperY.
 */
package app.resources;

/**
 * Compile-time constants (layout resource ids): readers keep copied values and must be recompiled
 * after any change. The 51 values run consecutively from 2131492928 to 2131492978, each distinct.
 */
public final class MainHandlers {
    /**
     * The upper series follows refZ directly: refUpperA = refZ + 1 = 2131492954.
     */
    public static final int refUpperA = 2131492954;
    /**
     * From refUpperB on, each ref rises by one, e.g. refUpperB = refUpperA + 1 = 2131492955.
     */
    public static final int refUpperB = 2131492955;
    public static final int refUpperC = 2131492956;
    public static final int refUpperD = 2131492957;
    public static final int refUpperE = 2131492958;
    public static final int refUpperF = 2131492959;
    public static final int refUpperG = 2131492960;
    public static final int refUpperH = 2131492961;
    public static final int refUpperI = 2131492962;
    public static final int refUpperJ = 2131492963;
    public static final int refUpperK = 2131492964;
    public static final int refUpperL = 2131492965;
    public static final int refUpperM = 2131492966;
    public static final int refUpperN = 2131492967;
    public static final int refUpperO = 2131492968;
    public static final int refUpperP = 2131492969;
    public static final int refUpperQ = 2131492970;
    public static final int refUpperR = 2131492971;
    public static final int refUpperS = 2131492972;
    public static final int refUpperT = 2131492973;
    public static final int refUpperU = 2131492974;
    public static final int refUpperV = 2131492975;
    public static final int refUpperW = 2131492976;
    public static final int refUpperX = 2131492977;
    /**
     * refUpperY = refUpperA + 24 = 2131492978 is the highest value, giving 26 + 25 = 51 names in
     * all.
     */
    public static final int refUpperY = 2131492978;
    /**
     * refA holds the lowest value, 2131492928; refA to refZ come first.
     */
    public static final int refA = 2131492928;
    /**
     * refB to refZ step by one from refA, so refZ = refA + 25 = 2131492953, one below refUpperA.
     */
    public static final int refB = 2131492929;
    public static final int refC = 2131492930;
    public static final int refD = 2131492931;
    public static final int refE = 2131492932;
    public static final int refF = 2131492933;
    public static final int refG = 2131492934;
    public static final int refH = 2131492935;
    public static final int refI = 2131492936;
    public static final int refJ = 2131492937;
    public static final int refK = 2131492938;
    public static final int refL = 2131492939;
    public static final int refM = 2131492940;
    public static final int refN = 2131492941;
    public static final int refO = 2131492942;
    public static final int refP = 2131492943;
    public static final int refQ = 2131492944;
    public static final int refR = 2131492945;
    public static final int refS = 2131492946;
    public static final int refT = 2131492947;
    public static final int refU = 2131492948;
    public static final int refV = 2131492949;
    public static final int refW = 2131492950;
    public static final int refX = 2131492951;
    public static final int refY = 2131492952;
    public static final int refZ = 2131492953;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order.
     */
    public static final int tt_activity_ttlandingpage = refA;
    /**
     * Aliases follow the refs one to one in value order. tt_activity_ttlandingpage_playable is
     * refB, 2131492929; it starts with the name before it, and a name sorts after any name that is
     * its prefix.
     */
    public static final int tt_activity_ttlandingpage_playable = refB;
    public static final int tt_activity_videolandingpage = refC;
    public static final int tt_activity_website = refD;
    /**
     * tt_backup_ad, refE = 2131492932, is a prefix of tt_backup_ad1 and tt_backup_ad2, so it comes
     * first. Their digit suffixes then sort 1 before 2, giving refF and refG.
     */
    public static final int tt_backup_ad = refE;
    public static final int tt_backup_ad1 = refF;
    public static final int tt_backup_ad2 = refG;
    public static final int tt_backup_ad_round_top_right = refH;
    public static final int tt_backup_banner_layout1 = refI;
    public static final int tt_backup_banner_layout2 = refJ;
    public static final int tt_backup_banner_layout3 = refK;
    public static final int tt_backup_banner_layout4 = refL;
    public static final int tt_backup_banner_layout4_video = refM;
    public static final int tt_backup_draw = refN;
    public static final int tt_backup_feed_horizontal = refO;
    public static final int tt_backup_feed_img_group = refP;
    public static final int tt_backup_feed_img_small = refQ;
    public static final int tt_backup_feed_vertical = refR;
    public static final int tt_backup_feed_video = refS;
    public static final int tt_backup_full_reward = refT;
    public static final int tt_backup_insert_layout1 = refU;
    public static final int tt_backup_insert_layout2 = refV;
    public static final int tt_backup_insert_layout2_3 = refW;
    public static final int tt_backup_insert_layout2_image_1_1 = refX;
    public static final int tt_backup_insert_layout3 = refY;
    /**
     * refZ, 2131492953, goes to this name, which sorts before the _1_1 name because '9' has a
     * lower character code than '_'. The _1_1 name then opens the upper series with refUpperA,
     * 2131492954.
     */
    public static final int tt_backup_insert_layout3_2_image_191_1 = refZ;
    public static final int tt_backup_insert_layout3_2_image_1_1 = refUpperA;
    public static final int tt_browser_download_layout = refUpperB;
    public static final int tt_browser_titlebar = refUpperC;
    public static final int tt_browser_titlebar_for_dark = refUpperD;
    public static final int tt_custom_dailog_layout = refUpperE;
    public static final int tt_dialog_listview_item = refUpperF;
    public static final int tt_dislike_dialog_layout = refUpperG;
    public static final int tt_insert_ad_layout = refUpperH;
    public static final int tt_install_dialog_layout = refUpperI;
    public static final int tt_native_video_ad_view = refUpperJ;
    public static final int tt_native_video_img_cover_layout = refUpperK;
    public static final int tt_pangle_ad_banner_layout_600_150 = refUpperL;
    public static final int tt_pangle_ad_banner_layout_600_300 = refUpperM;
    public static final int tt_pangle_ad_instersitial_layout_2_3 = refUpperN;
    public static final int tt_pangle_ad_instersitial_layout_3_2 = refUpperO;
    public static final int tt_pangle_ad_instersitial_layout_3_2_1_1 = refUpperP;
    public static final int tt_pangle_native_image_video_layout = refUpperQ;
    public static final int tt_privacy_dialog = refUpperR;
    public static final int tt_splash_view = refUpperS;
    public static final int tt_video_ad_cover_layout = refUpperT;
    public static final int tt_video_detail_layout = refUpperU;
    public static final int tt_video_draw_btn_layout = refUpperV;
    public static final int tt_video_play_layout_for_live = refUpperW;
    /**
     * tt_video_traffic_tip takes refUpperX, 2131492977, one below tt_video_traffic_tips_layout,
     * because it is a prefix of that name.
     */
    public static final int tt_video_traffic_tip = refUpperX;
    /**
     * The last alias holds the top value, refUpperY = 2131492978.
     */
    public static final int tt_video_traffic_tips_layout = refUpperY;
}
