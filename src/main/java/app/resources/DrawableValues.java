/*
 * Defines a table of int constants in two layers: the ref-prefixed fields hold the literal values,
 * and the descriptively named fields below them each alias exactly one ref field. The 117 ref
 * values form one unbroken run from 2131231118 to 2131231234, and the 117 aliases cover that run
 * with no value used twice. There is no state and no behavior. Every field is a compile-time
 * constant, so a class that reads one has the number copied into it when it is compiled.
 */
package app.resources;

/**
 * The class holds only static constants, so nothing here is computed at run time. The ref fields
 * must stay declared above the alias block, because Java rejects a static initializer that reads a
 * field of the same class by simple name before that field is declared.
 */
public final class DrawableValues {
    /**
     * The fields are declared grouped by letter (refUpperA, then refUpperA0, then refUpperB)
     * rather than by value, so the value order has to be read from the numbers. refA..refZ hold
     * 2131231118..2131231143, and refUpperA..refUpperZ continue at 2131231144..2131231169. After
     * them come refA0..refZ0, refUpperA0..refUpperZ0 and refA1..refM1, each one above the last.
     */
    public static final int refUpperA = 2131231144;
    /**
     * refUpperA0 = 2131231196 sits directly after refZ0 = 2131231195. This uppercase digit-0 tier
     * runs up to refUpperZ0 = 2131231221, rising by one per letter.
     */
    public static final int refUpperA0 = 2131231196;
    public static final int refUpperB = 2131231145;
    public static final int refUpperB0 = 2131231197;
    public static final int refUpperC = 2131231146;
    public static final int refUpperC0 = 2131231198;
    public static final int refUpperD = 2131231147;
    public static final int refUpperD0 = 2131231199;
    public static final int refUpperE = 2131231148;
    public static final int refUpperE0 = 2131231200;
    public static final int refUpperF = 2131231149;
    public static final int refUpperF0 = 2131231201;
    public static final int refUpperG = 2131231150;
    public static final int refUpperG0 = 2131231202;
    public static final int refUpperH = 2131231151;
    public static final int refUpperH0 = 2131231203;
    public static final int refUpperI = 2131231152;
    public static final int refUpperI0 = 2131231204;
    public static final int refUpperJ = 2131231153;
    public static final int refUpperJ0 = 2131231205;
    public static final int refUpperK = 2131231154;
    public static final int refUpperK0 = 2131231206;
    public static final int refUpperL = 2131231155;
    public static final int refUpperL0 = 2131231207;
    public static final int refUpperM = 2131231156;
    public static final int refUpperM0 = 2131231208;
    public static final int refUpperN = 2131231157;
    public static final int refUpperN0 = 2131231209;
    public static final int refUpperO = 2131231158;
    public static final int refUpperO0 = 2131231210;
    public static final int refUpperP = 2131231159;
    public static final int refUpperP0 = 2131231211;
    public static final int refUpperQ = 2131231160;
    public static final int refUpperQ0 = 2131231212;
    public static final int refUpperR = 2131231161;
    public static final int refUpperR0 = 2131231213;
    public static final int refUpperS = 2131231162;
    public static final int refUpperS0 = 2131231214;
    public static final int refUpperT = 2131231163;
    public static final int refUpperT0 = 2131231215;
    public static final int refUpperU = 2131231164;
    public static final int refUpperU0 = 2131231216;
    public static final int refUpperV = 2131231165;
    public static final int refUpperV0 = 2131231217;
    public static final int refUpperW = 2131231166;
    public static final int refUpperW0 = 2131231218;
    public static final int refUpperX = 2131231167;
    public static final int refUpperX0 = 2131231219;
    public static final int refUpperY = 2131231168;
    public static final int refUpperY0 = 2131231220;
    public static final int refUpperZ = 2131231169;
    public static final int refUpperZ0 = 2131231221;
    /**
     * refA holds the smallest value in the class, 2131231118, and starts the ascending run. The
     * first name in sorted order, tt_ad_backup_bg_top_right, therefore receives it.
     */
    public static final int refA = 2131231118;
    public static final int refA0 = 2131231170;
    /**
     * The digit-1 tier is shorter than the others. It runs from refA1 (2131231222) through refM1
     * (2131231234), which is thirteen values. That is exactly what the alias block needs after the
     * four full 26-value tiers: 4 × 26 + 13 = 117.
     */
    public static final int refA1 = 2131231222;
    public static final int refB = 2131231119;
    public static final int refB0 = 2131231171;
    public static final int refB1 = 2131231223;
    public static final int refC = 2131231120;
    public static final int refC0 = 2131231172;
    public static final int refC1 = 2131231224;
    public static final int refD = 2131231121;
    public static final int refD0 = 2131231173;
    public static final int refD1 = 2131231225;
    public static final int refE = 2131231122;
    public static final int refE0 = 2131231174;
    public static final int refE1 = 2131231226;
    public static final int refF = 2131231123;
    public static final int refF0 = 2131231175;
    public static final int refF1 = 2131231227;
    public static final int refG = 2131231124;
    public static final int refG0 = 2131231176;
    public static final int refG1 = 2131231228;
    public static final int refH = 2131231125;
    public static final int refH0 = 2131231177;
    public static final int refH1 = 2131231229;
    public static final int refI = 2131231126;
    public static final int refI0 = 2131231178;
    public static final int refI1 = 2131231230;
    public static final int refJ = 2131231127;
    public static final int refJ0 = 2131231179;
    public static final int refJ1 = 2131231231;
    public static final int refK = 2131231128;
    public static final int refK0 = 2131231180;
    public static final int refK1 = 2131231232;
    public static final int refL = 2131231129;
    public static final int refL0 = 2131231181;
    public static final int refL1 = 2131231233;
    public static final int refM = 2131231130;
    public static final int refM0 = 2131231182;
    public static final int refM1 = 2131231234;
    public static final int refN = 2131231131;
    /**
     * Lowercase letters from N onward have no digit-1 field, because the run of values ends at
     * refM1 = 2131231234.
     */
    public static final int refN0 = 2131231183;
    public static final int refO = 2131231132;
    public static final int refO0 = 2131231184;
    public static final int refP = 2131231133;
    public static final int refP0 = 2131231185;
    public static final int refQ = 2131231134;
    public static final int refQ0 = 2131231186;
    public static final int refR = 2131231135;
    public static final int refR0 = 2131231187;
    public static final int refS = 2131231136;
    public static final int refS0 = 2131231188;
    public static final int refT = 2131231137;
    public static final int refT0 = 2131231189;
    public static final int refU = 2131231138;
    public static final int refU0 = 2131231190;
    public static final int refV = 2131231139;
    public static final int refV0 = 2131231191;
    public static final int refW = 2131231140;
    public static final int refW0 = 2131231192;
    public static final int refX = 2131231141;
    public static final int refX0 = 2131231193;
    public static final int refY = 2131231142;
    public static final int refY0 = 2131231194;
    /**
     * refZ = 2131231143 ends the first tier. The next value, 2131231144, belongs to refUpperA,
     * which is declared at the top of the class. That is why the alias after tt_dislike_icon
     * (refZ) is tt_dislike_icon2 (refUpperA).
     */
    public static final int refZ = 2131231143;
    public static final int refZ0 = 2131231195;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order.
     */
    public static final int tt_ad_backup_bg_top_right = refA;
    public static final int tt_ad_backup_bk = refB;
    public static final int tt_ad_backup_bk2 = refC;
    public static final int tt_ad_cover_btn_begin_bg = refD;
    public static final int tt_ad_cover_btn_draw_begin_bg = refE;
    public static final int tt_ad_download_progress_bar_horizontal = refF;
    public static final int tt_ad_logo = refG;
    public static final int tt_ad_logo_background = refH;
    public static final int tt_ad_logo_new = refI;
    public static final int tt_ad_skip_btn_bg = refJ;
    public static final int tt_back_video = refK;
    public static final int tt_backup_btn_1 = refL;
    public static final int tt_backup_btn_2 = refM;
    public static final int tt_browser_download_selector = refN;
    public static final int tt_browser_progress_style = refO;
    public static final int tt_circle_solid_mian = refP;
    /**
     * The sort goes by character code. tt_close_move_detail (refQ) precedes
     * tt_close_move_details_normal (refR) because a name sorts before any longer name it starts.
     * tt_leftbackicon_selector (refUpperL) precedes tt_lefterbackicon_titlebar (refUpperN) because
     * b comes before e.
     */
    public static final int tt_close_move_detail = refQ;
    public static final int tt_close_move_details_normal = refR;
    public static final int tt_close_move_details_pressed = refS;
    public static final int tt_comment_tv = refT;
    public static final int tt_custom_dialog_bg = refU;
    public static final int tt_detail_video_btn_bg = refV;
    public static final int tt_dislike_bottom_seletor = refW;
    public static final int tt_dislike_cancle_bg_selector = refX;
    public static final int tt_dislike_dialog_bg = refY;
    public static final int tt_dislike_icon = refZ;
    /**
     * This line crosses from the lowercase tier to the uppercase one. tt_dislike_icon2 takes
     * refUpperA = 2131231144, exactly one past refZ given to tt_dislike_icon just above.
     */
    public static final int tt_dislike_icon2 = refUpperA;
    public static final int tt_dislike_middle_seletor = refUpperB;
    public static final int tt_dislike_top_bg = refUpperC;
    public static final int tt_dislike_top_seletor = refUpperD;
    public static final int tt_download_corner_bg = refUpperE;
    public static final int tt_draw_back_bg = refUpperF;
    public static final int tt_enlarge_video = refUpperG;
    public static final int tt_forward_video = refUpperH;
    public static final int tt_install_bk = refUpperI;
    public static final int tt_install_btn_bk = refUpperJ;
    public static final int tt_leftbackbutton_titlebar_photo_preview = refUpperK;
    public static final int tt_leftbackicon_selector = refUpperL;
    public static final int tt_leftbackicon_selector_for_dark = refUpperM;
    public static final int tt_lefterbackicon_titlebar = refUpperN;
    public static final int tt_lefterbackicon_titlebar_for_dark = refUpperO;
    public static final int tt_lefterbackicon_titlebar_press = refUpperP;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = refUpperQ;
    public static final int tt_mute = refUpperR;
    public static final int tt_mute_btn_bg = refUpperS;
    public static final int tt_new_pause_video = refUpperT;
    public static final int tt_new_pause_video_press = refUpperU;
    public static final int tt_new_play_video = refUpperV;
    public static final int tt_normalscreen_loading = refUpperW;
    public static final int tt_pangle_ad_banner_logo_bg = refUpperX;
    public static final int tt_pangle_ad_close_btn_bg = refUpperY;
    public static final int tt_pangle_ad_close_drawable = refUpperZ;
    /**
     * tt_pangle_ad_logo_bg takes refA0 = 2131231170, one past refUpperZ = 2131231169 on the line
     * above. Because names and values are paired in order, inserting a name anywhere in the sorted
     * list shifts every later name onto the next value. Every later alias line would then have to
     * move on by one ref field.
     */
    public static final int tt_pangle_ad_logo_bg = refA0;
    public static final int tt_pangle_ad_mute_btn_bg = refB0;
    public static final int tt_pangle_ad_ratingbar_style = refC0;
    public static final int tt_pangle_banner_btn_bg = refD0;
    public static final int tt_pangle_btn_bg = refE0;
    public static final int tt_pangle_close_icon = refF0;
    public static final int tt_pangle_logo_red = refG0;
    public static final int tt_pangle_star_empty_bg = refH0;
    public static final int tt_pangle_star_full_bg = refI0;
    public static final int tt_play_movebar_textpage = refJ0;
    public static final int tt_playable_btn_bk = refK0;
    public static final int tt_playable_progress_style = refL0;
    public static final int tt_privacy_back_icon = refM0;
    public static final int tt_privacy_bg = refN0;
    public static final int tt_privacy_btn_bg = refO0;
    public static final int tt_privacy_webview_bg = refP0;
    public static final int tt_refreshing_video_textpage = refQ0;
    public static final int tt_refreshing_video_textpage_normal = refR0;
    public static final int tt_refreshing_video_textpage_pressed = refS0;
    public static final int tt_reward_countdown_bg = refT0;
    public static final int tt_reward_dislike_icon = refU0;
    public static final int tt_reward_full_new_bar_bg = refV0;
    public static final int tt_reward_full_new_bar_btn_bg = refW0;
    public static final int tt_reward_full_video_backup_btn_bg = refX0;
    public static final int tt_reward_video_download_btn_bg = refY0;
    public static final int tt_seek_progress = refZ0;
    /**
     * tt_seek_thumb takes refUpperA0 = 2131231196, the start of the uppercase digit-0 tier. It
     * comes right after tt_seek_progress on refZ0 = 2131231195.
     */
    public static final int tt_seek_thumb = refUpperA0;
    public static final int tt_seek_thumb_fullscreen = refUpperB0;
    public static final int tt_seek_thumb_fullscreen_press = refUpperC0;
    public static final int tt_seek_thumb_fullscreen_selector = refUpperD0;
    public static final int tt_seek_thumb_normal = refUpperE0;
    public static final int tt_seek_thumb_press = refUpperF0;
    public static final int tt_shadow_btn_back = refUpperG0;
    /**
     * tt_shadow_btn_back (refUpperG0) is a prefix of tt_shadow_btn_back_withoutnight (refUpperH0),
     * so it comes first. Further down, tt_shadow_lefterback_titlebar_press_withoutnight
     * (refUpperL0) precedes tt_shadow_lefterback_titlebar_withoutnight (refUpperM0) because p
     * comes before w.
     */
    public static final int tt_shadow_btn_back_withoutnight = refUpperH0;
    public static final int tt_shadow_fullscreen_top = refUpperI0;
    public static final int tt_shadow_lefterback_titlebar = refUpperJ0;
    public static final int tt_shadow_lefterback_titlebar_press = refUpperK0;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = refUpperL0;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = refUpperM0;
    public static final int tt_shrink_fullscreen = refUpperN0;
    public static final int tt_shrink_video = refUpperO0;
    public static final int tt_skip_text_bg = refUpperP0;
    public static final int tt_splash_mute = refUpperQ0;
    public static final int tt_splash_unmute = refUpperR0;
    public static final int tt_star_empty_bg = refUpperS0;
    public static final int tt_star_full_bg = refUpperT0;
    public static final int tt_stop_movebar_textpage = refUpperU0;
    public static final int tt_suggestion_logo = refUpperV0;
    public static final int tt_titlebar_close = refUpperW0;
    public static final int tt_titlebar_close_drawable = refUpperX0;
    public static final int tt_titlebar_close_for_dark = refUpperY0;
    public static final int tt_titlebar_close_press = refUpperZ0;
    /**
     * tt_titlebar_close_press_for_dark opens the digit-1 tier with refA1 = 2131231222. It follows
     * tt_titlebar_close_press on refUpperZ0 = 2131231221.
     */
    public static final int tt_titlebar_close_press_for_dark = refA1;
    public static final int tt_titlebar_close_seletor = refB1;
    public static final int tt_titlebar_close_seletor_for_dark = refC1;
    public static final int tt_unmute = refD1;
    public static final int tt_video_black_desc_gradient = refE1;
    public static final int tt_video_close = refF1;
    public static final int tt_video_close_drawable = refG1;
    public static final int tt_video_loading_progress_bar = refH1;
    public static final int tt_video_progress = refI1;
    public static final int tt_video_progress_drawable = refJ1;
    public static final int tt_video_traffic_continue_play_bg = refK1;
    public static final int tt_white_lefterbackicon_titlebar = refL1;
    /**
     * The last alias, tt_white_lefterbackicon_titlebar_press, takes refM1 = 2131231234, the
     * largest value in the class. Every ref field is therefore read by exactly one alias.
     */
    public static final int tt_white_lefterbackicon_titlebar_press = refM1;
}
