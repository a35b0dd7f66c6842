/*
 * Defines int constants in two layers: ref-prefixed fields with literal values, and 125
 * descriptive names below them that each alias one ref field, with every ref field used once.
 * Values rise from refA = 2131886112 to refU1 = 2131886622, but only part of that range is filled.
 * The lowest four values are spread apart, and there are two further gaps, after refUpperL0 and
 * after refT1. Every field is a compile-time constant, and nothing is computed or stored at run
 * time.
 */
package app.resources;

/**
 * Every field is a static final int, set either from a literal or from another field of this
 * class. The ref fields come first because a static initializer here may not read a same-class
 * field by simple name before that field is declared.
 */
public final class StringValues {
    public static final int refUpperA = 2131886491;
    public static final int refUpperA0 = 2131886543;
    public static final int refUpperB = 2131886492;
    public static final int refUpperB0 = 2131886544;
    public static final int refUpperC = 2131886493;
    public static final int refUpperC0 = 2131886545;
    public static final int refUpperD = 2131886494;
    public static final int refUpperD0 = 2131886546;
    public static final int refUpperE = 2131886495;
    public static final int refUpperE0 = 2131886547;
    public static final int refUpperF = 2131886496;
    public static final int refUpperF0 = 2131886548;
    public static final int refUpperG = 2131886497;
    public static final int refUpperG0 = 2131886549;
    public static final int refUpperH = 2131886498;
    public static final int refUpperH0 = 2131886550;
    public static final int refUpperI = 2131886499;
    public static final int refUpperI0 = 2131886551;
    public static final int refUpperJ = 2131886500;
    public static final int refUpperJ0 = 2131886552;
    public static final int refUpperK = 2131886501;
    public static final int refUpperK0 = 2131886553;
    public static final int refUpperL = 2131886502;
    public static final int refUpperL0 = 2131886554;
    public static final int refUpperM = 2131886503;
    /**
     * refUpperM0 = 2131886558 skips three values after refUpperL0 = 2131886554, so 2131886555 to
     * 2131886557 belong to no field here. The mapping needs only ascending order, so
     * tt_reward_feedback still follows tt_request_pb_error.
     */
    public static final int refUpperM0 = 2131886558;
    public static final int refUpperN = 2131886504;
    public static final int refUpperN0 = 2131886559;
    public static final int refUpperO = 2131886505;
    public static final int refUpperO0 = 2131886560;
    public static final int refUpperP = 2131886506;
    public static final int refUpperP0 = 2131886561;
    public static final int refUpperQ = 2131886507;
    public static final int refUpperQ0 = 2131886562;
    public static final int refUpperR = 2131886508;
    public static final int refUpperR0 = 2131886563;
    public static final int refUpperS = 2131886509;
    public static final int refUpperS0 = 2131886564;
    public static final int refUpperT = 2131886510;
    public static final int refUpperT0 = 2131886565;
    public static final int refUpperU = 2131886511;
    public static final int refUpperU0 = 2131886566;
    public static final int refUpperV = 2131886512;
    public static final int refUpperV0 = 2131886567;
    public static final int refUpperW = 2131886513;
    public static final int refUpperW0 = 2131886568;
    public static final int refUpperX = 2131886514;
    public static final int refUpperX0 = 2131886569;
    public static final int refUpperY = 2131886515;
    public static final int refUpperY0 = 2131886570;
    public static final int refUpperZ = 2131886516;
    public static final int refUpperZ0 = 2131886571;
    /**
     * The first four values are far apart: refA = 2131886112, refB = 2131886135, refC = 2131886263
     * and refD = 2131886454. From refE = 2131886469 onward each next letter is one higher, through
     * refZ = 2131886490 and on into refUpperA = 2131886491.
     */
    public static final int refA = 2131886112;
    public static final int refA0 = 2131886517;
    public static final int refA1 = 2131886572;
    public static final int refB = 2131886135;
    public static final int refB0 = 2131886518;
    public static final int refB1 = 2131886573;
    public static final int refC = 2131886263;
    public static final int refC0 = 2131886519;
    public static final int refC1 = 2131886574;
    public static final int refD = 2131886454;
    public static final int refD0 = 2131886520;
    public static final int refD1 = 2131886575;
    public static final int refE = 2131886469;
    public static final int refE0 = 2131886521;
    public static final int refE1 = 2131886576;
    public static final int refF = 2131886470;
    public static final int refF0 = 2131886522;
    public static final int refF1 = 2131886577;
    public static final int refG = 2131886471;
    public static final int refG0 = 2131886523;
    public static final int refG1 = 2131886578;
    public static final int refH = 2131886472;
    public static final int refH0 = 2131886524;
    public static final int refH1 = 2131886579;
    public static final int refI = 2131886473;
    public static final int refI0 = 2131886525;
    public static final int refI1 = 2131886580;
    public static final int refJ = 2131886474;
    public static final int refJ0 = 2131886526;
    public static final int refJ1 = 2131886581;
    public static final int refK = 2131886475;
    public static final int refK0 = 2131886527;
    public static final int refK1 = 2131886582;
    public static final int refL = 2131886476;
    public static final int refL0 = 2131886528;
    public static final int refL1 = 2131886583;
    public static final int refM = 2131886477;
    public static final int refM0 = 2131886529;
    public static final int refM1 = 2131886584;
    public static final int refN = 2131886478;
    public static final int refN0 = 2131886530;
    public static final int refN1 = 2131886585;
    public static final int refO = 2131886479;
    public static final int refO0 = 2131886531;
    public static final int refO1 = 2131886586;
    public static final int refP = 2131886480;
    public static final int refP0 = 2131886532;
    public static final int refP1 = 2131886587;
    public static final int refQ = 2131886481;
    public static final int refQ0 = 2131886533;
    public static final int refQ1 = 2131886588;
    public static final int refR = 2131886482;
    public static final int refR0 = 2131886534;
    public static final int refR1 = 2131886589;
    public static final int refS = 2131886483;
    public static final int refS0 = 2131886535;
    public static final int refS1 = 2131886590;
    public static final int refT = 2131886484;
    public static final int refT0 = 2131886536;
    public static final int refT1 = 2131886591;
    public static final int refU = 2131886485;
    public static final int refU0 = 2131886537;
    /**
     * refU1 = 2131886622 is 31 above refT1 = 2131886591, the other jump near the top of the range.
     * It is the largest value and ends the digit-1 tier, which stops at U.
     */
    public static final int refU1 = 2131886622;
    public static final int refV = 2131886486;
    public static final int refV0 = 2131886538;
    public static final int refW = 2131886487;
    public static final int refW0 = 2131886539;
    public static final int refX = 2131886488;
    public static final int refX0 = 2131886540;
    public static final int refY = 2131886489;
    public static final int refY0 = 2131886541;
    public static final int refZ = 2131886490;
    public static final int refZ0 = 2131886542;
    /**
     * Names read by com.bytedance...interaction.R: sorted alphabetically, they take this class's
     * values in ascending order.
     */
    public static final int ad = refA;
    public static final int app_name = refB;
    public static final int no_thank_you = refC;
    public static final int star_4_8 = refD;
    public static final int tt_00_00 = refE;
    public static final int tt_ad = refF;
    public static final int tt_ad_clicked_text = refG;
    public static final int tt_ad_close_text = refH;
    public static final int tt_ad_data_error = refI;
    public static final int tt_ad_logo_txt = refJ;
    public static final int tt_ad_showed_text = refK;
    public static final int tt_adslot_empty = refL;
    public static final int tt_adslot_id_error = refM;
    public static final int tt_adslot_size_empty = refN;
    public static final int tt_adtype_not_match_rit = refO;
    public static final int tt_app_empty = refP;
    public static final int tt_app_name = refQ;
    public static final int tt_auto_play_cancel_text = refR;
    public static final int tt_banner_ad_load_image_error = refS;
    public static final int tt_cancel = refT;
    public static final int tt_click_to_replay = refU;
    public static final int tt_comment_num = refV;
    public static final int tt_comment_num_backup = refW;
    public static final int tt_comment_score = refX;
    public static final int tt_confirm_download = refY;
    public static final int tt_confirm_download_have_app_name = refZ;
    /**
     * tt_content_type takes refUpperA = 2131886491, after tt_confirm_download_have_app_name on
     * refZ = 2131886490.
     */
    public static final int tt_content_type = refUpperA;
    public static final int tt_count_down_view = refUpperB;
    public static final int tt_dislike_header_tv_back = refUpperC;
    public static final int tt_dislike_header_tv_title = refUpperD;
    public static final int tt_error_access_method_pass = refUpperE;
    public static final int tt_error_ad_able_false_msg = refUpperF;
    public static final int tt_error_ad_sec_false_msg = refUpperG;
    /**
     * tt_error_ad_type (refUpperH) precedes tt_error_adtype_differ (refUpperI) because, after the
     * shared tt_error_ad, an underscore has a lower character code than t.
     */
    public static final int tt_error_ad_type = refUpperH;
    public static final int tt_error_adtype_differ = refUpperI;
    public static final int tt_error_apk_sign_check_error = refUpperJ;
    public static final int tt_error_code_adcount_error = refUpperK;
    public static final int tt_error_code_click_event_error = refUpperL;
    public static final int tt_error_image_size = refUpperM;
    public static final int tt_error_media_id = refUpperN;
    public static final int tt_error_media_type = refUpperO;
    public static final int tt_error_new_register_limit = refUpperP;
    public static final int tt_error_origin_ad_error = refUpperQ;
    public static final int tt_error_package_name = refUpperR;
    public static final int tt_error_redirect = refUpperS;
    public static final int tt_error_request_invalid = refUpperT;
    public static final int tt_error_slot_id_app_id_differ = refUpperU;
    public static final int tt_error_splash_ad_type = refUpperV;
    public static final int tt_error_union_os_error = refUpperW;
    public static final int tt_error_union_sdk_too_old = refUpperX;
    public static final int tt_error_unknow = refUpperY;
    public static final int tt_error_verify_reward = refUpperZ;
    /**
     * tt_feedback_experience_text opens the digit-0 tier with refA0 = 2131886517, one above
     * refUpperZ = 2131886516.
     */
    public static final int tt_feedback_experience_text = refA0;
    public static final int tt_feedback_submit_text = refB0;
    public static final int tt_feedback_thank_text = refC0;
    public static final int tt_frequent_call_erroe = refD0;
    public static final int tt_full_screen_skip_tx = refE0;
    public static final int tt_get_reward = refF0;
    public static final int tt_init_setting_config_not_complete = refG0;
    public static final int tt_insert_ad_load_image_error = refH0;
    public static final int tt_label_cancel = refI0;
    public static final int tt_label_ok = refJ0;
    public static final int tt_lack_android_manifest_configuration = refK0;
    public static final int tt_load_creative_icon_error = refL0;
    public static final int tt_load_creative_icon_response_error = refM0;
    public static final int tt_load_failed_text = refN0;
    public static final int tt_load_success_text = refO0;
    public static final int tt_msgPlayable = refP0;
    /**
     * Capitals sort before underscores. tt_negtiveBtnBtnText (refQ0) therefore precedes
     * tt_negtive_txt (refR0), since B comes before _. For the same reason, tt_postiveBtnText
     * (refZ0), tt_postiveBtnTextPlayable (refUpperA0) and tt_postive_txt (refUpperB0) run in that
     * order, with the shorter name first where one begins the other.
     */
    public static final int tt_negtiveBtnBtnText = refQ0;
    public static final int tt_negtive_txt = refR0;
    public static final int tt_net_error = refS0;
    public static final int tt_no_ad = refT0;
    public static final int tt_no_ad_parse = refU0;
    public static final int tt_no_network = refV0;
    public static final int tt_parse_fail = refW0;
    public static final int tt_permission_denied = refX0;
    public static final int tt_playable_btn_play = refY0;
    public static final int tt_postiveBtnText = refZ0;
    /**
     * tt_postiveBtnTextPlayable takes refUpperA0 = 2131886543, the start of the uppercase digit-0
     * tier.
     */
    public static final int tt_postiveBtnTextPlayable = refUpperA0;
    public static final int tt_postive_txt = refUpperB0;
    public static final int tt_reder_ad_load_timeout = refUpperC0;
    public static final int tt_render_diff_template_invalid = refUpperD0;
    public static final int tt_render_fail_meta_invalid = refUpperE0;
    public static final int tt_render_fail_template_parse_error = refUpperF0;
    public static final int tt_render_fail_timeout = refUpperG0;
    public static final int tt_render_fail_unknown = refUpperH0;
    public static final int tt_render_main_template_invalid = refUpperI0;
    public static final int tt_render_render_parse_error = refUpperJ0;
    public static final int tt_request_body_error = refUpperK0;
    public static final int tt_request_pb_error = refUpperL0;
    /**
     * tt_reward_feedback takes refUpperM0 = 2131886558. Its value is four above that of
     * tt_request_pb_error on the line above, not one.
     */
    public static final int tt_reward_feedback = refUpperM0;
    public static final int tt_reward_msg = refUpperN0;
    public static final int tt_reward_screen_skip_tx = refUpperO0;
    public static final int tt_reward_video_show_error = refUpperP0;
    public static final int tt_ror_code_show_event_error = refUpperQ0;
    public static final int tt_skip_ad_time_text = refUpperR0;
    public static final int tt_splash_ad_load_image_error = refUpperS0;
    public static final int tt_splash_cache_expired_error = refUpperT0;
    public static final int tt_splash_cache_parse_error = refUpperU0;
    public static final int tt_splash_not_have_cache_error = refUpperV0;
    public static final int tt_splash_skip_tv = refUpperW0;
    public static final int tt_sys_error = refUpperX0;
    public static final int tt_template_load_fail = refUpperY0;
    public static final int tt_tip = refUpperZ0;
    /**
     * tt_toast_ad_on_rewarded opens the digit-1 tier with refA1 = 2131886572, after tt_tip on
     * refUpperZ0 = 2131886571.
     */
    public static final int tt_toast_ad_on_rewarded = refA1;
    public static final int tt_toast_later_download = refB1;
    public static final int tt_toast_no_ad = refC1;
    public static final int tt_toast_start_loading = refD1;
    public static final int tt_toast_tiktok_ad_failed = refE1;
    public static final int tt_txt_skip = refF1;
    public static final int tt_unlike = refG1;
    /**
     * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB take refH1, refI1 and refJ1
     * (2131886579 to 2131886581). Each name is a prefix of the next, so length decides their
     * order.
     */
    public static final int tt_video_bytesize = refH1;
    public static final int tt_video_bytesize_M = refI1;
    public static final int tt_video_bytesize_MB = refJ1;
    public static final int tt_video_continue_play = refK1;
    public static final int tt_video_dial_phone = refL1;
    public static final int tt_video_download_apk = refM1;
    public static final int tt_video_mobile_go_detail = refN1;
    public static final int tt_video_retry_des = refO1;
    public static final int tt_video_retry_des_txt = refP1;
    public static final int tt_video_without_wifi_tips = refQ1;
    public static final int tt_wap_empty = refR1;
    public static final int tt_web_title_default = refS1;
    public static final int tt_will_play = refT1;
    /**
     * yes_i_agree sorts after every tt_ name because y follows t. It therefore takes the largest
     * value, refU1 = 2131886622, even though a gap lies below it.
     */
    public static final int yes_i_agree = refU1;
}
