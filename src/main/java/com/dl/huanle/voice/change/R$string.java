/*
 * Maps each string resource name to the int identifier that Android resource lookups such as
 * Resources.getString(int) take, so callers name text by a checked constant instead of by a
 * string. Every field is a public static final int set from a literal, so it is a compile-time
 * constant that the Java compiler copies into any class that reads it; a changed value here
 * reaches callers only once they are recompiled. All values share the upper half 0x7f0e, which
 * under the Android resource ID layout holds the package byte 0x7f and the type byte 0x0e, while
 * the low 16 bits give the entry index. Names are listed alphabetically and their values rise
 * strictly with them, so no two names share a value.
 */
package com.dl.huanle.voice.change;

/**
 * Declared final and made only of static fields, so it is read through the class name, as in
 * R$string.yes, and holds no state of its own; it declares 341 constants, with values from
 * 0x7f0e0000 to 0x7f0e0348.
 */
public final class R$string {
  /**
   * First of 27 abc_ entries, which take the contiguous indexes 0x0000 to 0x001a in alphabetical
   * order. As a decimal int this value is 0x7f * 16777216 + 0x0e * 65536 = 2130706432 + 917504 =
   * 2131623936, which is what a log line or debugger shows when it prints this ID.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0000;

  public static final int abc_action_bar_up_description = 0x7f0e0001;

  public static final int abc_action_menu_overflow_description = 0x7f0e0002;

  public static final int abc_action_mode_done = 0x7f0e0003;

  public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;

  public static final int abc_activitychooserview_choose_application = 0x7f0e0005;

  public static final int abc_capital_off = 0x7f0e0006;

  public static final int abc_capital_on = 0x7f0e0007;

  /**
   * The nine abc_menu_*_shortcut_label names run from 0x0008 to 0x0010 without a gap, so only
   * within this run does the difference between two IDs equal their distance in the list; for
   * example 0x7f0e0010 - 0x7f0e0008 = 8 separates the sym and alt labels.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f0e0008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f0e0009;

  public static final int abc_menu_delete_shortcut_label = 0x7f0e000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f0e000b;

  public static final int abc_menu_function_shortcut_label = 0x7f0e000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f0e000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f0e000e;

  public static final int abc_menu_space_shortcut_label = 0x7f0e000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f0e0010;

  /**
   * Sits right after the menu labels because 'p' sorts after 'm', so it takes the next index,
   * 0x0011, even though its name shares no prefix with them.
   */
  public static final int abc_prepend_shortcut_label = 0x7f0e0011;

  /**
   * abc_search_hint and the five abc_searchview_description_* names are separate constants at
   * 0x0012 to 0x0017; because all are plain ints, passing one where another is meant still
   * compiles but resolves a different entry.
   */
  public static final int abc_search_hint = 0x7f0e0012;

  public static final int abc_searchview_description_clear = 0x7f0e0013;

  public static final int abc_searchview_description_query = 0x7f0e0014;

  public static final int abc_searchview_description_search = 0x7f0e0015;

  public static final int abc_searchview_description_submit = 0x7f0e0016;

  public static final int abc_searchview_description_voice = 0x7f0e0017;

  public static final int abc_shareactionprovider_share_with = 0x7f0e0018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f0e0019;

  public static final int abc_toolbar_collapse_description = 0x7f0e001a;

  /**
   * ad_recommend and app_name follow the abc_ run directly, at 0x001b and 0x001c.
   */
  public static final int ad_recommend = 0x7f0e001b;

  /**
   * Worked value: 2131623936 + 0x1c (28) = 2131623964, the int a lookup of this entry receives.
   */
  public static final int app_name = 0x7f0e001c;

  /**
   * Last value of the low block. The low half jumps from 0x001d (29) here to 0x0212 (530) on the
   * next field, so IDs in this class are distinct and rising but not contiguous, and no fixed step
   * added to one ID reaches another across this boundary.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f0e001d;

  /**
   * In decimal this is 2131623936 + 530 = 2131624466; the two banner_ names differ only in their
   * last word and hold neighbouring values.
   */
  public static final int banner_adapter_null_error = 0x7f0e0212;

  public static final int banner_adapter_use_error = 0x7f0e0213;

  public static final int bottom_sheet_behavior = 0x7f0e0214;

  /**
   * Four brvah_ entries in a row, 0x0215 to 0x0218. brvah_loading comes last because in the ASCII
   * order the listing follows '_' (0x5F) sorts before 'i' (0x69), so every load_ name precedes it.
   */
  public static final int brvah_load_complete = 0x7f0e0215;

  public static final int brvah_load_end = 0x7f0e0216;

  public static final int brvah_load_failed = 0x7f0e0217;

  public static final int brvah_loading = 0x7f0e0218;

  public static final int bus = 0x7f0e0219;

  public static final int character_counter_content_description = 0x7f0e021a;

  public static final int character_counter_pattern = 0x7f0e021b;

  /**
   * Names sort purely alphabetically, so cheerful, classroom and construction_site sit between
   * character_counter_* and default_filedownloader_* rather than beside names such as rain,
   * thunder or train further down; find an entry by its name, not by its position or its
   * neighbours.
   */
  public static final int cheerful = 0x7f0e021c;

  public static final int classroom = 0x7f0e021d;

  public static final int construction_site = 0x7f0e021e;

  public static final int default_filedownloader_notification_content = 0x7f0e021f;

  public static final int default_filedownloader_notification_title = 0x7f0e0220;

  /**
   * developer_say1 to developer_say4 hold the consecutive values 0x7f0e0221 to 0x7f0e0224, so
   * developer_say1 + 3 == developer_say4 with the current values; that arithmetic holds only for
   * this exact run and is not fixed by the names.
   */
  public static final int developer_say1 = 0x7f0e0221;

  public static final int developer_say2 = 0x7f0e0222;

  public static final int developer_say3 = 0x7f0e0223;

  public static final int developer_say4 = 0x7f0e0224;

  public static final int dialog_title = 0x7f0e0225;

  public static final int fab_transformation_scrim_behavior = 0x7f0e0226;

  public static final int fab_transformation_sheet_behavior = 0x7f0e0227;

  public static final int fireworks = 0x7f0e0228;

  public static final int fore_notification_desc = 0x7f0e0229;

  public static final int fore_notification_title = 0x7f0e022a;

  public static final int funny = 0x7f0e022b;

  /**
   * The three gravity_ names take 0x022c, 0x022d and 0x022e in the order center, left, right,
   * which is alphabetical and not the left-to-right order the words suggest.
   */
  public static final int gravity_center = 0x7f0e022c;

  public static final int gravity_left = 0x7f0e022d;

  public static final int gravity_right = 0x7f0e022e;

  public static final int heartbeat = 0x7f0e022f;

  /**
   * The four help_ entries run from 0x0230 to 0x0233; help_game_voice_change_desc ends the run
   * because 'g' sorts after 'a'.
   */
  public static final int help_app_float_real_record = 0x7f0e0230;

  public static final int help_app_float_vip_answer = 0x7f0e0231;

  public static final int help_app_phone_real_answer = 0x7f0e0232;

  public static final int help_game_voice_change_desc = 0x7f0e0233;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f0e0234;

  public static final int indicator_color_error = 0x7f0e0235;

  public static final int indicator_null_error = 0x7f0e0236;

  /**
   * First of 40 ksad_ entries, which fill 0x0237 through 0x025e without a gap (0x025e - 0x0237 + 1
   * = 0x28 = 40).
   */
  public static final int ksad_ad_default_username_normal = 0x7f0e0237;

  public static final int ksad_card_tips_interested = 0x7f0e0238;

  public static final int ksad_card_tips_pre = 0x7f0e0239;

  public static final int ksad_click_immediate = 0x7f0e023a;

  public static final int ksad_data_error_toast = 0x7f0e023b;

  public static final int ksad_deep_link_dialog_content = 0x7f0e023c;

  public static final int ksad_default_no_more_tip_or_toast_txt = 0x7f0e023d;

  public static final int ksad_download_kwai_waiting = 0x7f0e023e;

  public static final int ksad_half_page_loading_error_tip = 0x7f0e023f;

  public static final int ksad_install_tips = 0x7f0e0240;

  public static final int ksad_launch_tips = 0x7f0e0241;

  public static final int ksad_leave_persist = 0x7f0e0242;

  public static final int ksad_left_slide_to_next = 0x7f0e0243;

  public static final int ksad_live_end = 0x7f0e0244;

  public static final int ksad_network_error_toast = 0x7f0e0245;

  public static final int ksad_no_title_common_dialog_negativebtn_title = 0x7f0e0246;

  public static final int ksad_no_title_common_dialog_positivebtn_title = 0x7f0e0247;

  public static final int ksad_page_load_no_more_tip = 0x7f0e0248;

  public static final int ksad_page_loading_data_error_sub_title = 0x7f0e0249;

  public static final int ksad_page_loading_data_error_title = 0x7f0e024a;

  public static final int ksad_page_loading_error_retry = 0x7f0e024b;

  public static final int ksad_page_loading_network_error_sub_title = 0x7f0e024c;

  public static final int ksad_page_loading_network_error_title = 0x7f0e024d;

  /**
   * The four ksad_request_install_* constants sit together at 0x024e to 0x0251, ordered by their
   * last word: content, nagative, positive, title.
   */
  public static final int ksad_request_install_content = 0x7f0e024e;

  public static final int ksad_request_install_nagative = 0x7f0e024f;

  public static final int ksad_request_install_positive = 0x7f0e0250;

  public static final int ksad_request_install_title = 0x7f0e0251;

  public static final int ksad_reward_playable_load_error_toast = 0x7f0e0252;

  public static final int ksad_reward_success_tip = 0x7f0e0253;

  public static final int ksad_right_slide_to_return = 0x7f0e0254;

  public static final int ksad_see_detail = 0x7f0e0255;

  public static final int ksad_skip_text = 0x7f0e0256;

  public static final int ksad_splash_preload_tips_text = 0x7f0e0257;

  public static final int ksad_splash_rotate_combo_rotate_text = 0x7f0e0258;

  public static final int ksad_splash_shake_combo_action_text = 0x7f0e0259;

  public static final int ksad_splash_shake_combo_sub_text = 0x7f0e025a;

  public static final int ksad_splash_slide_combo_guide_text = 0x7f0e025b;

  public static final int ksad_splash_slide_combo_sub_text = 0x7f0e025c;

  public static final int ksad_splash_slide_guide_text = 0x7f0e025d;

  public static final int ksad_watch_continue = 0x7f0e025e;

  /**
   * live_in_loading and live_in_loading_failed take 0x025f and 0x0260; the plain loading entry
   * comes next at 0x0261 because 'li' sorts before 'lo'.
   */
  public static final int live_in_loading = 0x7f0e025f;

  public static final int live_in_loading_failed = 0x7f0e0260;

  public static final int loading = 0x7f0e0261;

  public static final int loading_go_auth = 0x7f0e0262;

  public static final int loading_go_pay = 0x7f0e0263;

  /**
   * The only mtrl_ name here, placed at 0x0264 among unrelated names by the alphabetical order.
   */
  public static final int mtrl_chip_close_icon_content_description = 0x7f0e0264;

  public static final int narration = 0x7f0e0265;

  public static final int night_club = 0x7f0e0266;

  /**
   * no (0x0267, decimal 2131624551) and yes (0x0348, decimal 2131624776) lie far apart because
   * they sort alphabetically, so code that pairs them must name both constants rather than derive
   * one from the other.
   */
  public static final int no = 0x7f0e0267;

  public static final int ocean_waves = 0x7f0e0268;

  public static final int password_toggle_content_description = 0x7f0e0269;

  public static final int path_password_eye = 0x7f0e026a;

  public static final int path_password_eye_mask_strike_through = 0x7f0e026b;

  public static final int path_password_eye_mask_visible = 0x7f0e026c;

  public static final int path_password_strike_through = 0x7f0e026d;

  public static final int rain = 0x7f0e026e;

  /**
   * Whether these two entries take format arguments depends on the resource text they select; the
   * int only picks the entry, and the compiler does not check any format arguments against it.
   */
  public static final int record_time_format = 0x7f0e026f;

  public static final int record_time_minute_second_format = 0x7f0e0270;

  public static final int scream = 0x7f0e0271;

  public static final int search_menu_title = 0x7f0e0272;

  public static final int status_bar_notification_info_overflow = 0x7f0e0273;

  public static final int terror = 0x7f0e0274;

  public static final int thunder = 0x7f0e0275;

  public static final int train = 0x7f0e0276;

  /**
   * First of 171 tt_ entries, spanning 0x0277 to 0x0321 (0x0321 - 0x0277 + 1 = 0xab = 171), the
   * longest run of one prefix in this class.
   */
  public static final int tt_00_00 = 0x7f0e0277;

  public static final int tt_ad = 0x7f0e0278;

  public static final int tt_ad_logo_txt = 0x7f0e0279;

  public static final int tt_agg_page_close = 0x7f0e027a;

  public static final int tt_app_name = 0x7f0e027b;

  public static final int tt_app_privacy_dialog_title = 0x7f0e027c;

  /**
   * The 49 tt_appdownloader_* entries form one contiguous block, 0x027d to 0x02ad, inside the tt_
   * run.
   */
  public static final int tt_appdownloader_button_cancel_download = 0x7f0e027d;

  public static final int tt_appdownloader_button_queue_for_wifi = 0x7f0e027e;

  public static final int tt_appdownloader_button_start_now = 0x7f0e027f;

  public static final int tt_appdownloader_download_percent = 0x7f0e0280;

  public static final int tt_appdownloader_download_remaining = 0x7f0e0281;

  public static final int tt_appdownloader_download_unknown_title = 0x7f0e0282;

  public static final int tt_appdownloader_duration_hours = 0x7f0e0283;

  public static final int tt_appdownloader_duration_minutes = 0x7f0e0284;

  public static final int tt_appdownloader_duration_seconds = 0x7f0e0285;

  public static final int tt_appdownloader_jump_unknown_source = 0x7f0e0286;

  /**
   * Several names end in a cancel label, here and in tt_cancel, tt_label_cancel and
   * tt_mediation_label_cancel; each has its own ID, so swapping one for another still compiles but
   * resolves a different entry.
   */
  public static final int tt_appdownloader_label_cancel = 0x7f0e0287;

  public static final int tt_appdownloader_label_cancel_directly = 0x7f0e0288;

  public static final int tt_appdownloader_label_ok = 0x7f0e0289;

  public static final int tt_appdownloader_label_reserve_wifi = 0x7f0e028a;

  public static final int tt_appdownloader_notification_download = 0x7f0e028b;

  public static final int tt_appdownloader_notification_download_complete_open = 0x7f0e028c;

  public static final int tt_appdownloader_notification_download_complete_with_install = 0x7f0e028d;

  public static final int tt_appdownloader_notification_download_complete_without_install = 0x7f0e028e;

  public static final int tt_appdownloader_notification_download_continue = 0x7f0e028f;

  public static final int tt_appdownloader_notification_download_delete = 0x7f0e0290;

  public static final int tt_appdownloader_notification_download_failed = 0x7f0e0291;

  public static final int tt_appdownloader_notification_download_install = 0x7f0e0292;

  public static final int tt_appdownloader_notification_download_open = 0x7f0e0293;

  public static final int tt_appdownloader_notification_download_pause = 0x7f0e0294;

  public static final int tt_appdownloader_notification_download_restart = 0x7f0e0295;

  public static final int tt_appdownloader_notification_download_resume = 0x7f0e0296;

  public static final int tt_appdownloader_notification_download_space_failed = 0x7f0e0297;

  public static final int tt_appdownloader_notification_download_waiting_net = 0x7f0e0298;

  public static final int tt_appdownloader_notification_download_waiting_wifi = 0x7f0e0299;

  public static final int tt_appdownloader_notification_downloading = 0x7f0e029a;

  public static final int tt_appdownloader_notification_install_finished_open = 0x7f0e029b;

  public static final int tt_appdownloader_notification_insufficient_space_error = 0x7f0e029c;

  public static final int tt_appdownloader_notification_need_wifi_for_size = 0x7f0e029d;

  public static final int tt_appdownloader_notification_no_internet_error = 0x7f0e029e;

  public static final int tt_appdownloader_notification_no_wifi_and_in_net = 0x7f0e029f;

  public static final int tt_appdownloader_notification_paused_in_background = 0x7f0e02a0;

  public static final int tt_appdownloader_notification_pausing = 0x7f0e02a1;

  public static final int tt_appdownloader_notification_prepare = 0x7f0e02a2;

  public static final int tt_appdownloader_notification_request_btn_no = 0x7f0e02a3;

  public static final int tt_appdownloader_notification_request_btn_yes = 0x7f0e02a4;

  public static final int tt_appdownloader_notification_request_message = 0x7f0e02a5;

  public static final int tt_appdownloader_notification_request_title = 0x7f0e02a6;

  public static final int tt_appdownloader_notification_waiting_download_complete_handler = 0x7f0e02a7;

  public static final int tt_appdownloader_resume_in_wifi = 0x7f0e02a8;

  public static final int tt_appdownloader_tip = 0x7f0e02a9;

  public static final int tt_appdownloader_wifi_recommended_body = 0x7f0e02aa;

  public static final int tt_appdownloader_wifi_recommended_title = 0x7f0e02ab;

  public static final int tt_appdownloader_wifi_required_body = 0x7f0e02ac;

  public static final int tt_appdownloader_wifi_required_title = 0x7f0e02ad;

  public static final int tt_application_detail = 0x7f0e02ae;

  public static final int tt_auto_play_cancel_text = 0x7f0e02af;

  public static final int tt_cancel = 0x7f0e02b0;

  public static final int tt_change_other = 0x7f0e02b1;

  public static final int tt_click_replay = 0x7f0e02b2;

  /**
   * tt_comment_num and tt_comment_num_backup are neighbours at 0x02b3 and 0x02b4; the shorter name
   * sorts first because it is a prefix of the longer one.
   */
  public static final int tt_comment_num = 0x7f0e02b3;

  public static final int tt_comment_num_backup = 0x7f0e02b4;

  public static final int tt_comment_score = 0x7f0e02b5;

  public static final int tt_common_download_app_detail = 0x7f0e02b6;

  public static final int tt_common_download_app_privacy = 0x7f0e02b7;

  public static final int tt_common_download_cancel = 0x7f0e02b8;

  public static final int tt_confirm_download = 0x7f0e02b9;

  public static final int tt_confirm_download_have_app_name = 0x7f0e02ba;

  public static final int tt_dislike_comment_hint = 0x7f0e02bb;

  public static final int tt_dislike_feedback_repeat = 0x7f0e02bc;

  public static final int tt_dislike_feedback_success = 0x7f0e02bd;

  public static final int tt_dislike_header_tv_back = 0x7f0e02be;

  public static final int tt_dislike_header_tv_title = 0x7f0e02bf;

  public static final int tt_dislike_other_suggest = 0x7f0e02c0;

  public static final int tt_dislike_other_suggest_out = 0x7f0e02c1;

  public static final int tt_dislike_submit = 0x7f0e02c2;

  public static final int tt_download = 0x7f0e02c3;

  public static final int tt_download_finish = 0x7f0e02c4;

  public static final int tt_ecomm_page_reward_acquire = 0x7f0e02c5;

  public static final int tt_ecomm_page_reward_slide_tip = 0x7f0e02c6;

  public static final int tt_ecomm_page_reward_tip = 0x7f0e02c7;

  public static final int tt_ensure_exit = 0x7f0e02c8;

  public static final int tt_feedback = 0x7f0e02c9;

  public static final int tt_full_screen_skip_tx = 0x7f0e02ca;

  public static final int tt_image_download_apk = 0x7f0e02cb;

  public static final int tt_install = 0x7f0e02cc;

  public static final int tt_label_cancel = 0x7f0e02cd;

  public static final int tt_label_ok = 0x7f0e02ce;

  public static final int tt_live_back_btn = 0x7f0e02cf;

  public static final int tt_live_fans_text = 0x7f0e02d0;

  public static final int tt_live_feed_btn = 0x7f0e02d1;

  public static final int tt_live_feed_logo = 0x7f0e02d2;

  public static final int tt_live_finish = 0x7f0e02d3;

  public static final int tt_live_full_reward_btn = 0x7f0e02d4;

  public static final int tt_live_loading_btn = 0x7f0e02d5;

  public static final int tt_live_loading_text = 0x7f0e02d6;

  public static final int tt_live_watch_text = 0x7f0e02d7;

  public static final int tt_logo_cn = 0x7f0e02d8;

  public static final int tt_logo_en = 0x7f0e02d9;

  /**
   * The tt_mediation_* names run from 0x02da to 0x02e5 and include a request_permission_descript_*
   * trio; a trio with the same endings but without the mediation part sits at 0x02f3 to 0x02f5,
   * and the two trios are distinct IDs.
   */
  public static final int tt_mediation_format_adapter_name = 0x7f0e02da;

  public static final int tt_mediation_format_error_msg = 0x7f0e02db;

  public static final int tt_mediation_format_no_ad_error_msg = 0x7f0e02dc;

  public static final int tt_mediation_format_setting_error_msg = 0x7f0e02dd;

  public static final int tt_mediation_format_show_success_msg = 0x7f0e02de;

  public static final int tt_mediation_format_success_msg = 0x7f0e02df;

  public static final int tt_mediation_label_cancel = 0x7f0e02e0;

  public static final int tt_mediation_label_ok = 0x7f0e02e1;

  public static final int tt_mediation_permission_denied = 0x7f0e02e2;

  public static final int tt_mediation_request_permission_descript_external_storage = 0x7f0e02e3;

  public static final int tt_mediation_request_permission_descript_location = 0x7f0e02e4;

  public static final int tt_mediation_request_permission_descript_read_phone_state = 0x7f0e02e5;

  public static final int tt_no_network = 0x7f0e02e6;

  public static final int tt_open_app_detail_developer = 0x7f0e02e7;

  public static final int tt_open_app_detail_privacy = 0x7f0e02e8;

  public static final int tt_open_app_detail_privacy_list = 0x7f0e02e9;

  public static final int tt_open_app_name = 0x7f0e02ea;

  public static final int tt_open_app_version = 0x7f0e02eb;

  public static final int tt_open_landing_page_app_name = 0x7f0e02ec;

  public static final int tt_permission_denied = 0x7f0e02ed;

  public static final int tt_permission_list = 0x7f0e02ee;

  public static final int tt_privacy_back = 0x7f0e02ef;

  public static final int tt_privacy_policy = 0x7f0e02f0;

  public static final int tt_privacy_start_download = 0x7f0e02f1;

  public static final int tt_quit = 0x7f0e02f2;

  public static final int tt_request_permission_descript_external_storage = 0x7f0e02f3;

  public static final int tt_request_permission_descript_location = 0x7f0e02f4;

  public static final int tt_request_permission_descript_read_phone_state = 0x7f0e02f5;

  public static final int tt_retain_tips_message = 0x7f0e02f6;

  public static final int tt_reward_auto_jump_live = 0x7f0e02f7;

  public static final int tt_reward_empty = 0x7f0e02f8;

  public static final int tt_reward_feedback = 0x7f0e02f9;

  public static final int tt_reward_full_skip_count_down = 0x7f0e02fa;

  public static final int tt_reward_live_dialog_btn_text = 0x7f0e02fb;

  public static final int tt_reward_live_dialog_cancel_count_down_text = 0x7f0e02fc;

  public static final int tt_reward_live_dialog_cancel_text = 0x7f0e02fd;

  public static final int tt_reward_live_grant = 0x7f0e02fe;

  public static final int tt_reward_screen_skip_tx = 0x7f0e02ff;

  public static final int tt_reward_slip_up_lp_tip = 0x7f0e0300;

  public static final int tt_reward_slip_up_tip = 0x7f0e0301;

  public static final int tt_reward_slip_up_tip2 = 0x7f0e0302;

  public static final int tt_slide_up_3d = 0x7f0e0303;

  public static final int tt_splash_backup_ad_btn = 0x7f0e0304;

  public static final int tt_splash_backup_ad_title = 0x7f0e0305;

  public static final int tt_splash_brush_mask_hint = 0x7f0e0306;

  public static final int tt_splash_brush_mask_title = 0x7f0e0307;

  public static final int tt_splash_click_bar_text = 0x7f0e0308;

  public static final int tt_splash_default_click_shake = 0x7f0e0309;

  public static final int tt_splash_rock_desc = 0x7f0e030a;

  public static final int tt_splash_rock_text = 0x7f0e030b;

  public static final int tt_splash_rock_top = 0x7f0e030c;

  public static final int tt_splash_rock_top_text = 0x7f0e030d;

  public static final int tt_splash_skip_tv_text = 0x7f0e030e;

  public static final int tt_splash_wriggle_text = 0x7f0e030f;

  public static final int tt_splash_wriggle_top_text = 0x7f0e0310;

  public static final int tt_splash_wriggle_top_text_style_17 = 0x7f0e0311;

  public static final int tt_text_privacy_app_version = 0x7f0e0312;

  public static final int tt_text_privacy_development = 0x7f0e0313;

  public static final int tt_tip = 0x7f0e0314;

  public static final int tt_unlike = 0x7f0e0315;

  /**
   * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB differ only by suffix; Java
   * field names are exact and case-sensitive, so these are three fields, with values 0x0316,
   * 0x0317 and 0x0318.
   */
  public static final int tt_video_bytesize = 0x7f0e0316;

  public static final int tt_video_bytesize_M = 0x7f0e0317;

  public static final int tt_video_bytesize_MB = 0x7f0e0318;

  public static final int tt_video_continue_play = 0x7f0e0319;

  public static final int tt_video_dial_phone = 0x7f0e031a;

  public static final int tt_video_dial_replay = 0x7f0e031b;

  public static final int tt_video_download_apk = 0x7f0e031c;

  public static final int tt_video_mobile_go_detail = 0x7f0e031d;

  public static final int tt_video_retry_des_txt = 0x7f0e031e;

  public static final int tt_video_without_wifi_tips = 0x7f0e031f;

  public static final int tt_web_title_default = 0x7f0e0320;

  public static final int tt_will_play = 0x7f0e0321;

  /**
   * Sits between the tt_ and voice_ runs at 0x0322 because 've' sorts before 'vi' and 'vo'.
   */
  public static final int vegetable_market = 0x7f0e0322;

  public static final int vip_change_day_price_desc = 0x7f0e0323;

  /**
   * First of 36 voice_ entries, 0x0324 to 0x0347 (0x0347 - 0x0324 + 1 = 0x24 = 36); names such as
   * voice_robot and tip names such as voice_privacy_tips are interleaved here purely by alphabet.
   */
  public static final int voice_alien = 0x7f0e0324;

  public static final int voice_backwards = 0x7f0e0325;

  public static final int voice_bathroom = 0x7f0e0326;

  public static final int voice_bee = 0x7f0e0327;

  public static final int voice_cave = 0x7f0e0328;

  public static final int voice_chorus = 0x7f0e0329;

  public static final int voice_death = 0x7f0e032a;

  public static final int voice_drunk = 0x7f0e032b;

  public static final int voice_fan = 0x7f0e032c;

  public static final int voice_fast = 0x7f0e032d;

  public static final int voice_float_permission_tip_first = 0x7f0e032e;

  public static final int voice_helium = 0x7f0e032f;

  public static final int voice_hexafloride = 0x7f0e0330;

  public static final int voice_kid = 0x7f0e0331;

  public static final int voice_lowbattery = 0x7f0e0332;

  public static final int voice_monster = 0x7f0e0333;

  public static final int voice_murf = 0x7f0e0334;

  public static final int voice_normal = 0x7f0e0335;

  public static final int voice_oldradio = 0x7f0e0336;

  public static final int voice_privacy_tips = 0x7f0e0337;

  public static final int voice_quirrel = 0x7f0e0338;

  public static final int voice_record_permission_tip_first = 0x7f0e0339;

  public static final int voice_record_permission_tip_for_page = 0x7f0e033a;

  public static final int voice_red_package_coupons_price = 0x7f0e033b;

  public static final int voice_red_package_coupons_send_desc = 0x7f0e033c;

  public static final int voice_robot = 0x7f0e033d;

  public static final int voice_space = 0x7f0e033e;

  public static final int voice_string_voice_record_time_format = 0x7f0e033f;

  public static final int voice_telephone = 0x7f0e0340;

  public static final int voice_underwater = 0x7f0e0341;

  public static final int voice_vip_bottom_coupons_desc = 0x7f0e0342;

  public static final int voice_vip_common_update_super_tips = 0x7f0e0343;

  public static final int voice_webview_network_retry_btn_text = 0x7f0e0344;

  public static final int voice_webview_network_text = 0x7f0e0345;

  public static final int voice_webview_no_network_tips = 0x7f0e0346;

  public static final int voice_wolf = 0x7f0e0347;

  /**
   * Last and highest constant, 0x7f0e0348, which is 2131623936 + 840 = 2131624776 in decimal.
   */
  public static final int yes = 0x7f0e0348;
}
