/*
 * Defines int constants in two layers: ref-prefixed fields hold literal values, and descriptive
 * names below them each alias one ref field. The ref values ascend but are not contiguous at the
 * bottom. refA = 2131362289, refB = 2131362321 and refC = 2131362322 come first, then refD =
 * 2131362478 opens an unbroken run up to refUpperJ2 = 2131362666. The aliases end at refUpperR1 =
 * 2131362622, and the ref fields above it have no name here. All fields are compile-time
 * constants, so there is no state and nothing runs.
 */
package app.resources;

/**
 * The class holds only static final ints, each set from a literal or from a field declared
 * earlier. The ref block has to precede the alias block: a static initializer cannot read a
 * same-class field by simple name before that field's declaration.
 */
public final class LayoutValues {
    /**
     * The values ascend through eight tiers, read in this order: refA..refZ, refUpperA..refUpperZ
     * (2131362501..2131362526), refA0..refZ0, refUpperA0..refUpperZ0, refA1..refZ1,
     * refUpperA1..refUpperZ1, refA2..refZ2 and refUpperA2..refUpperJ2. Within the contiguous run,
     * each step is one above the last. The grouped declaration order here does not show that value
     * order.
     */
    public static final int refUpperA = 2131362501;
    public static final int refUpperA0 = 2131362553;
    public static final int refUpperA1 = 2131362605;
    /**
     * refUpperA2 = 2131362657 sits one above refZ2 = 2131362656, and refUpperJ2 = 2131362666
     * closes the class's range. The alias block reads no field from refUpperS1 (2131362623) up to
     * here.
     */
    public static final int refUpperA2 = 2131362657;
    public static final int refUpperB = 2131362502;
    public static final int refUpperB0 = 2131362554;
    public static final int refUpperB1 = 2131362606;
    public static final int refUpperB2 = 2131362658;
    public static final int refUpperC = 2131362503;
    public static final int refUpperC0 = 2131362555;
    public static final int refUpperC1 = 2131362607;
    public static final int refUpperC2 = 2131362659;
    public static final int refUpperD = 2131362504;
    public static final int refUpperD0 = 2131362556;
    public static final int refUpperD1 = 2131362608;
    public static final int refUpperD2 = 2131362660;
    public static final int refUpperE = 2131362505;
    public static final int refUpperE0 = 2131362557;
    public static final int refUpperE1 = 2131362609;
    public static final int refUpperE2 = 2131362661;
    public static final int refUpperF = 2131362506;
    public static final int refUpperF0 = 2131362558;
    public static final int refUpperF1 = 2131362610;
    public static final int refUpperF2 = 2131362662;
    public static final int refUpperG = 2131362507;
    public static final int refUpperG0 = 2131362559;
    public static final int refUpperG1 = 2131362611;
    public static final int refUpperG2 = 2131362663;
    public static final int refUpperH = 2131362508;
    public static final int refUpperH0 = 2131362560;
    public static final int refUpperH1 = 2131362612;
    public static final int refUpperH2 = 2131362664;
    public static final int refUpperI = 2131362509;
    public static final int refUpperI0 = 2131362561;
    public static final int refUpperI1 = 2131362613;
    public static final int refUpperI2 = 2131362665;
    public static final int refUpperJ = 2131362510;
    public static final int refUpperJ0 = 2131362562;
    public static final int refUpperJ1 = 2131362614;
    public static final int refUpperJ2 = 2131362666;
    /**
     * From refUpperK onward the letters have no uppercase digit-2 field, because the run stops at
     * refUpperJ2. The top ten values are refUpperA2 through refUpperJ2.
     */
    public static final int refUpperK = 2131362511;
    public static final int refUpperK0 = 2131362563;
    public static final int refUpperK1 = 2131362615;
    public static final int refUpperL = 2131362512;
    public static final int refUpperL0 = 2131362564;
    public static final int refUpperL1 = 2131362616;
    public static final int refUpperM = 2131362513;
    public static final int refUpperM0 = 2131362565;
    public static final int refUpperM1 = 2131362617;
    public static final int refUpperN = 2131362514;
    public static final int refUpperN0 = 2131362566;
    public static final int refUpperN1 = 2131362618;
    public static final int refUpperO = 2131362515;
    public static final int refUpperO0 = 2131362567;
    public static final int refUpperO1 = 2131362619;
    public static final int refUpperP = 2131362516;
    public static final int refUpperP0 = 2131362568;
    public static final int refUpperP1 = 2131362620;
    public static final int refUpperQ = 2131362517;
    public static final int refUpperQ0 = 2131362569;
    public static final int refUpperQ1 = 2131362621;
    public static final int refUpperR = 2131362518;
    public static final int refUpperR0 = 2131362570;
    public static final int refUpperR1 = 2131362622;
    public static final int refUpperS = 2131362519;
    public static final int refUpperS0 = 2131362571;
    public static final int refUpperS1 = 2131362623;
    public static final int refUpperT = 2131362520;
    public static final int refUpperT0 = 2131362572;
    public static final int refUpperT1 = 2131362624;
    public static final int refUpperU = 2131362521;
    public static final int refUpperU0 = 2131362573;
    public static final int refUpperU1 = 2131362625;
    public static final int refUpperV = 2131362522;
    public static final int refUpperV0 = 2131362574;
    public static final int refUpperV1 = 2131362626;
    public static final int refUpperW = 2131362523;
    public static final int refUpperW0 = 2131362575;
    public static final int refUpperW1 = 2131362627;
    public static final int refUpperX = 2131362524;
    public static final int refUpperX0 = 2131362576;
    public static final int refUpperX1 = 2131362628;
    public static final int refUpperY = 2131362525;
    public static final int refUpperY0 = 2131362577;
    public static final int refUpperY1 = 2131362629;
    public static final int refUpperZ = 2131362526;
    public static final int refUpperZ0 = 2131362578;
    public static final int refUpperZ1 = 2131362630;
    /**
     * refA, refB and refC are the three lowest values and the only ones outside the main run. refA
     * is 2131362289, then a jump of 32 gives refB = 2131362321, then refC = 2131362322. A jump of
     * 156 then leads to refD = 2131362478. The aliases still take them in ascending order, since
     * only the order of the values decides which name gets which.
     */
    public static final int refA = 2131362289;
    public static final int refA0 = 2131362527;
    public static final int refA1 = 2131362579;
    public static final int refA2 = 2131362631;
    public static final int refB = 2131362321;
    public static final int refB0 = 2131362528;
    public static final int refB1 = 2131362580;
    public static final int refB2 = 2131362632;
    public static final int refC = 2131362322;
    public static final int refC0 = 2131362529;
    public static final int refC1 = 2131362581;
    public static final int refC2 = 2131362633;
    /**
     * refD = 2131362478 starts the contiguous run. From here each next value in tier order
     * (refE..refZ, then refUpperA..refUpperZ, then refA0 and onward) is exactly one higher. The
     * run reaches refUpperJ2 = 2131362666, which makes 189 values.
     */
    public static final int refD = 2131362478;
    public static final int refD0 = 2131362530;
    public static final int refD1 = 2131362582;
    public static final int refD2 = 2131362634;
    public static final int refE = 2131362479;
    public static final int refE0 = 2131362531;
    public static final int refE1 = 2131362583;
    public static final int refE2 = 2131362635;
    public static final int refF = 2131362480;
    public static final int refF0 = 2131362532;
    public static final int refF1 = 2131362584;
    public static final int refF2 = 2131362636;
    public static final int refG = 2131362481;
    public static final int refG0 = 2131362533;
    public static final int refG1 = 2131362585;
    public static final int refG2 = 2131362637;
    public static final int refH = 2131362482;
    public static final int refH0 = 2131362534;
    public static final int refH1 = 2131362586;
    public static final int refH2 = 2131362638;
    public static final int refI = 2131362483;
    public static final int refI0 = 2131362535;
    public static final int refI1 = 2131362587;
    public static final int refI2 = 2131362639;
    public static final int refJ = 2131362484;
    public static final int refJ0 = 2131362536;
    public static final int refJ1 = 2131362588;
    public static final int refJ2 = 2131362640;
    public static final int refK = 2131362485;
    public static final int refK0 = 2131362537;
    public static final int refK1 = 2131362589;
    public static final int refK2 = 2131362641;
    public static final int refL = 2131362486;
    public static final int refL0 = 2131362538;
    public static final int refL1 = 2131362590;
    public static final int refL2 = 2131362642;
    public static final int refM = 2131362487;
    public static final int refM0 = 2131362539;
    public static final int refM1 = 2131362591;
    public static final int refM2 = 2131362643;
    public static final int refN = 2131362488;
    public static final int refN0 = 2131362540;
    public static final int refN1 = 2131362592;
    public static final int refN2 = 2131362644;
    public static final int refO = 2131362489;
    public static final int refO0 = 2131362541;
    public static final int refO1 = 2131362593;
    public static final int refO2 = 2131362645;
    public static final int refP = 2131362490;
    public static final int refP0 = 2131362542;
    public static final int refP1 = 2131362594;
    public static final int refP2 = 2131362646;
    public static final int refQ = 2131362491;
    public static final int refQ0 = 2131362543;
    public static final int refQ1 = 2131362595;
    public static final int refQ2 = 2131362647;
    public static final int refR = 2131362492;
    public static final int refR0 = 2131362544;
    public static final int refR1 = 2131362596;
    public static final int refR2 = 2131362648;
    public static final int refS = 2131362493;
    public static final int refS0 = 2131362545;
    public static final int refS1 = 2131362597;
    public static final int refS2 = 2131362649;
    public static final int refT = 2131362494;
    public static final int refT0 = 2131362546;
    public static final int refT1 = 2131362598;
    public static final int refT2 = 2131362650;
    public static final int refU = 2131362495;
    public static final int refU0 = 2131362547;
    public static final int refU1 = 2131362599;
    public static final int refU2 = 2131362651;
    public static final int refV = 2131362496;
    public static final int refV0 = 2131362548;
    public static final int refV1 = 2131362600;
    public static final int refV2 = 2131362652;
    public static final int refW = 2131362497;
    public static final int refW0 = 2131362549;
    public static final int refW1 = 2131362601;
    public static final int refW2 = 2131362653;
    public static final int refX = 2131362498;
    public static final int refX0 = 2131362550;
    public static final int refX1 = 2131362602;
    public static final int refX2 = 2131362654;
    public static final int refY = 2131362499;
    public static final int refY0 = 2131362551;
    public static final int refY1 = 2131362603;
    public static final int refY2 = 2131362655;
    public static final int refZ = 2131362500;
    public static final int refZ0 = 2131362552;
    public static final int refZ1 = 2131362604;
    /**
     * refZ2 = 2131362656 is the last lowercase field. It and the rest of the digit-2 tier lie
     * above refUpperR1 = 2131362622, the highest value the alias block reads.
     */
    public static final int refZ2 = 2131362656;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order (the lowest 148; the other 44 stay unread).
     */
    public static final int pangle_banner_root_view = refA;
    public static final int ratio_frame_layout = refB;
    public static final int ratio_image_view = refC;
    public static final int tt_ad_close = refD;
    public static final int tt_ad_logo = refE;
    public static final int tt_ad_logo_layout = refF;
    public static final int tt_ad_website = refG;
    public static final int tt_backup_draw_bg = refH;
    public static final int tt_backup_logoLayout = refI;
    public static final int tt_battery_time_layout = refJ;
    public static final int tt_browser_download_btn = refK;
    public static final int tt_browser_download_btn_stub = refL;
    public static final int tt_browser_progress = refM;
    public static final int tt_browser_titlebar_dark_view_stub = refN;
    public static final int tt_browser_titlebar_view_stub = refO;
    public static final int tt_browser_webview = refP;
    public static final int tt_browser_webview_loading = refQ;
    public static final int tt_bu_close = refR;
    public static final int tt_bu_desc = refS;
    public static final int tt_bu_dislike = refT;
    public static final int tt_bu_download = refU;
    public static final int tt_bu_icon = refV;
    public static final int tt_bu_img = refW;
    /**
     * tt_bu_img (refW) precedes tt_bu_img_1 (refX) because a name sorts before any longer name it
     * starts. tt_bu_img_3 (refZ) precedes tt_bu_img_container (refUpperA) because the digit 3 has
     * a lower character code than c.
     */
    public static final int tt_bu_img_1 = refX;
    public static final int tt_bu_img_2 = refY;
    public static final int tt_bu_img_3 = refZ;
    /**
     * tt_bu_img_container moves into the uppercase tier with refUpperA = 2131362501, one past refZ
     * = 2131362500 on the line above.
     */
    public static final int tt_bu_img_container = refUpperA;
    public static final int tt_bu_img_content = refUpperB;
    public static final int tt_bu_name = refUpperC;
    public static final int tt_bu_score = refUpperD;
    public static final int tt_bu_score_bar = refUpperE;
    public static final int tt_bu_title = refUpperF;
    public static final int tt_bu_total_title = refUpperG;
    public static final int tt_bu_video_container = refUpperH;
    public static final int tt_bu_video_container_inner = refUpperI;
    public static final int tt_bu_video_icon = refUpperJ;
    public static final int tt_bu_video_name1 = refUpperK;
    public static final int tt_bu_video_name2 = refUpperL;
    public static final int tt_bu_video_score = refUpperM;
    public static final int tt_bu_video_score_bar = refUpperN;
    public static final int tt_column_line = refUpperO;
    public static final int tt_dislike_header_back = refUpperP;
    public static final int tt_dislike_header_tv = refUpperQ;
    public static final int tt_dislike_line1 = refUpperR;
    public static final int tt_dislike_title_content = refUpperS;
    public static final int tt_filer_words_lv = refUpperT;
    public static final int tt_filer_words_lv_second = refUpperU;
    public static final int tt_group_image1 = refUpperV;
    public static final int tt_group_image2 = refUpperW;
    public static final int tt_group_image3 = refUpperX;
    public static final int tt_image = refUpperY;
    public static final int tt_image_layout = refUpperZ;
    /**
     * tt_info_layout opens the digit-0 tier with refA0 = 2131362527. An alias added before this
     * point in sort order would push every later name, including this one, onto the next ref
     * field.
     */
    public static final int tt_info_layout = refA0;
    public static final int tt_insert_ad_img = refB0;
    public static final int tt_insert_ad_logo = refC0;
    public static final int tt_insert_ad_text = refD0;
    public static final int tt_insert_dislike_icon_img = refE0;
    public static final int tt_insert_express_ad_fl = refF0;
    public static final int tt_install_btn_no = refG0;
    public static final int tt_install_btn_yes = refH0;
    public static final int tt_install_content = refI0;
    public static final int tt_install_title = refJ0;
    public static final int tt_item_arrow = refK0;
    public static final int tt_item_tv = refL0;
    public static final int tt_layout_image_group = refM0;
    public static final int tt_main_image = refN0;
    public static final int tt_message = refO0;
    public static final int tt_native_video_container = refP0;
    public static final int tt_native_video_frame = refQ0;
    public static final int tt_native_video_img_cover = refR0;
    /**
     * tt_native_video_img_cover (refR0) precedes tt_native_video_img_cover_viewStub (refS0)
     * because it is a prefix of it. tt_native_video_img_cover_viewStub in turn precedes
     * tt_native_video_img_id (refT0) because c comes before i. The three values are 2131362544,
     * 2131362545 and 2131362546.
     */
    public static final int tt_native_video_img_cover_viewStub = refS0;
    public static final int tt_native_video_img_id = refT0;
    public static final int tt_native_video_layout = refU0;
    public static final int tt_native_video_play = refV0;
    public static final int tt_native_video_titlebar = refW0;
    public static final int tt_negtive = refX0;
    public static final int tt_pangle_ad_btn = refY0;
    public static final int tt_pangle_ad_close_layout = refZ0;
    /**
     * tt_pangle_ad_content takes refUpperA0 = 2131362553, the start of the uppercase digit-0 tier.
     */
    public static final int tt_pangle_ad_content = refUpperA0;
    public static final int tt_pangle_ad_content_layout = refUpperB0;
    public static final int tt_pangle_ad_icon = refUpperC0;
    public static final int tt_pangle_ad_icon_adapter = refUpperD0;
    public static final int tt_pangle_ad_image_layout = refUpperE0;
    public static final int tt_pangle_ad_logo = refUpperF0;
    public static final int tt_pangle_ad_main_img = refUpperG0;
    public static final int tt_pangle_ad_root = refUpperH0;
    public static final int tt_pangle_ad_score = refUpperI0;
    public static final int tt_pangle_ad_score_num = refUpperJ0;
    public static final int tt_pangle_ad_title = refUpperK0;
    public static final int tt_playable_ad_close = refUpperL0;
    public static final int tt_playable_ad_close_layout = refUpperM0;
    public static final int tt_positive = refUpperN0;
    public static final int tt_privacy_accept_btn = refUpperO0;
    public static final int tt_privacy_back = refUpperP0;
    public static final int tt_privacy_back_layout = refUpperQ0;
    public static final int tt_privacy_introduce_msg = refUpperR0;
    public static final int tt_privacy_reject_btn = refUpperS0;
    public static final int tt_privacy_webview = refUpperT0;
    public static final int tt_rl_download = refUpperU0;
    public static final int tt_root_view = refUpperV0;
    public static final int tt_score_val = refUpperW0;
    public static final int tt_splash_ad_gif = refUpperX0;
    public static final int tt_splash_express_container = refUpperY0;
    public static final int tt_splash_skip_btn = refUpperZ0;
    /**
     * tt_splash_video_ad_mute opens the digit-1 tier with refA1 = 2131362579. It follows
     * tt_splash_skip_btn on refUpperZ0 = 2131362578.
     */
    public static final int tt_splash_video_ad_mute = refA1;
    public static final int tt_splash_video_container = refB1;
    public static final int tt_title = refC1;
    public static final int tt_titlebar_back = refD1;
    public static final int tt_titlebar_close = refE1;
    public static final int tt_titlebar_title = refF1;
    public static final int tt_video_ad_bottom_layout = refG1;
    public static final int tt_video_ad_button = refH1;
    public static final int tt_video_ad_button_draw = refI1;
    public static final int tt_video_ad_close = refJ1;
    public static final int tt_video_ad_cover = refK1;
    public static final int tt_video_ad_cover_center_layout = refL1;
    public static final int tt_video_ad_cover_center_layout_draw = refM1;
    /**
     * tt_video_ad_covers follows tt_video_ad_cover_center_layout_draw. After the shared text
     * tt_video_ad_cover, an underscore has a lower character code than s. So refM1 (2131362591)
     * goes to the longer name and refN1 (2131362592) to this one.
     */
    public static final int tt_video_ad_covers = refN1;
    public static final int tt_video_ad_finish_cover_image = refO1;
    public static final int tt_video_ad_full_screen = refP1;
    public static final int tt_video_ad_logo_image = refQ1;
    public static final int tt_video_ad_name = refR1;
    public static final int tt_video_ad_replay = refS1;
    public static final int tt_video_back = refT1;
    public static final int tt_video_btn_ad_image_tv = refU1;
    public static final int tt_video_close = refV1;
    public static final int tt_video_current_time = refW1;
    public static final int tt_video_draw_layout_viewStub = refX1;
    public static final int tt_video_fullscreen_back = refY1;
    public static final int tt_video_loading_cover_image = refZ1;
    /**
     * tt_video_loading_progress takes refUpperA1 = 2131362605, after tt_video_loading_cover_image
     * on refZ1 = 2131362604.
     */
    public static final int tt_video_loading_progress = refUpperA1;
    public static final int tt_video_loading_retry = refUpperB1;
    public static final int tt_video_loading_retry_layout = refUpperC1;
    public static final int tt_video_play = refUpperD1;
    public static final int tt_video_progress = refUpperE1;
    public static final int tt_video_retry = refUpperF1;
    public static final int tt_video_retry_des = refUpperG1;
    public static final int tt_video_seekbar = refUpperH1;
    public static final int tt_video_time_left_time = refUpperI1;
    public static final int tt_video_time_play = refUpperJ1;
    public static final int tt_video_title = refUpperK1;
    public static final int tt_video_top_layout = refUpperL1;
    public static final int tt_video_top_title = refUpperM1;
    public static final int tt_video_traffic_continue_play_btn = refUpperN1;
    public static final int tt_video_traffic_continue_play_tv = refUpperO1;
    public static final int tt_video_traffic_tip_layout = refUpperP1;
    public static final int tt_video_traffic_tip_layout_viewStub = refUpperQ1;
    /**
     * The last alias, tt_video_traffic_tip_tv, takes refUpperR1 = 2131362622. refUpperS1 =
     * 2131362623 is the smallest value left without a name here. A new name sorting after this one
     * would take it next.
     */
    public static final int tt_video_traffic_tip_tv = refUpperR1;
}
