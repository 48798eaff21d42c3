/*
 * Names the drawable resources of an Android app and gives each the int ID the platform uses to
 * find it at runtime. Code elsewhere passes a constant such as R$drawable.tt_close_btn to a
 * resource lookup instead of naming a file. Every constant is a public static final int in the
 * 0x7f07xxxx block, and the values rise strictly from the first line of the class body to the
 * last. There are no methods, instance fields or mutable state, so no call order applies. The one
 * rule is that each number must match the entry the packaged resource table holds under that name.
 */
package com.zalnono.module.ad;

/**
 * The class is final and declares only constants, so it cannot be subclassed and has nothing to
 * set up beyond the implicit default constructor. Callers reach its members statically as
 * R$drawable.name. The dollar sign is a legal Java identifier character, so the class name is used
 * exactly as written.
 */
public final class R$drawable {
    /**
     * An Android resource ID packs three fields: the top byte is the package (0x7f), the next byte
     * is the resource type, and the low 16 bits are the entry index. For this line, 0x7f0701fa
     * splits into package 0x7f, type 0x07 and entry 0x01fa, which is 506. As a decimal int the
     * whole value is 2131165184 + 506 = 2131165690. The top byte is below 0x80, so every value in
     * this class is a positive int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f0701fa;
    /**
     * With the line above, this begins a run of 86 constants, ending at abc_vector_test, whose
     * entries step by exactly one from 0x01fa to 0x024f. Inside such a run a constant's value is
     * the one above it plus one, but that holds only within the run, not across the whole class.
     */
    public static final int abc_action_bar_item_background_material = 0x7f0701fb;
    public static final int abc_btn_borderless_material = 0x7f0701fc;
    public static final int abc_btn_check_material = 0x7f0701fd;
    public static final int abc_btn_check_material_anim = 0x7f0701fe;
    /**
     * Numeric suffixes such as _000 and _015 are part of the identifier, not parameters.
     * abc_btn_check_to_on_mtrl_000 and its _015 neighbour are separate constants with separate
     * entries, 0x01ff and 0x0200, so a caller must name each one rather than build its ID from the
     * suffix digits.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f0701ff;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070200;
    public static final int abc_btn_colored_material = 0x7f070201;
    public static final int abc_btn_default_mtrl_shape = 0x7f070202;
    public static final int abc_btn_radio_material = 0x7f070203;
    public static final int abc_btn_radio_material_anim = 0x7f070204;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070205;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070206;
    /**
     * Each value is a compile-time constant, so javac copies it into any class that reads it, and
     * it can serve as a case label in a switch. A switch over several of these constants compiles
     * because no two share a value. If a number here changes and those readers are not recompiled,
     * they keep the old number.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070207;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070208;
    public static final int abc_cab_background_internal_bg = 0x7f070209;
    public static final int abc_cab_background_top_material = 0x7f07020a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07020b;
    public static final int abc_control_background_material = 0x7f07020c;
    public static final int abc_dialog_material_background = 0x7f07020d;
    public static final int abc_edit_text_material = 0x7f07020e;
    public static final int abc_ic_ab_back_material = 0x7f07020f;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070210;
    public static final int abc_ic_clear_material = 0x7f070211;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070212;
    /**
     * Within the abc_ run, a constant's position equals its entry minus 0x01fa. This line holds
     * 0x0213, which is 0x19 or 25 above the first value, and it sits 25 constants below
     * abc_ab_share_pack_mtrl_alpha.
     */
    public static final int abc_ic_go_search_api_material = 0x7f070213;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070214;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070215;
    public static final int abc_ic_menu_overflow_material = 0x7f070216;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070217;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070218;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070219;
    public static final int abc_ic_search_api_material = 0x7f07021a;
    public static final int abc_ic_star_black_16dp = 0x7f07021b;
    public static final int abc_ic_star_black_36dp = 0x7f07021c;
    public static final int abc_ic_star_black_48dp = 0x7f07021d;
    public static final int abc_ic_star_half_black_16dp = 0x7f07021e;
    public static final int abc_ic_star_half_black_36dp = 0x7f07021f;
    public static final int abc_ic_star_half_black_48dp = 0x7f070220;
    public static final int abc_ic_voice_search_api_material = 0x7f070221;
    public static final int abc_item_background_holo_dark = 0x7f070222;
    public static final int abc_item_background_holo_light = 0x7f070223;
    public static final int abc_list_divider_material = 0x7f070224;
    public static final int abc_list_divider_mtrl_alpha = 0x7f070225;
    public static final int abc_list_focused_holo = 0x7f070226;
    /**
     * This value, 0x0227, lies directly between 0x0226 above and 0x0228 below. A new constant
     * placed between two such neighbours cannot keep both their values and the strict rise,
     * because no free int lies between them.
     */
    public static final int abc_list_longpressed_holo = 0x7f070227;
    public static final int abc_list_pressed_holo_dark = 0x7f070228;
    public static final int abc_list_pressed_holo_light = 0x7f070229;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f07022a;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f07022b;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f07022c;
    public static final int abc_list_selector_disabled_holo_light = 0x7f07022d;
    public static final int abc_list_selector_holo_dark = 0x7f07022e;
    public static final int abc_list_selector_holo_light = 0x7f07022f;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070230;
    public static final int abc_popup_background_mtrl_mult = 0x7f070231;
    public static final int abc_ratingbar_indicator_material = 0x7f070232;
    public static final int abc_ratingbar_material = 0x7f070233;
    public static final int abc_ratingbar_small_material = 0x7f070234;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070235;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070236;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070237;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070238;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070239;
    public static final int abc_seekbar_thumb_material = 0x7f07023a;
    public static final int abc_seekbar_tick_mark_material = 0x7f07023b;
    public static final int abc_seekbar_track_material = 0x7f07023c;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f07023d;
    public static final int abc_spinner_textfield_background_material = 0x7f07023e;
    public static final int abc_switch_thumb_material = 0x7f07023f;
    public static final int abc_switch_track_mtrl_alpha = 0x7f070240;
    public static final int abc_tab_indicator_material = 0x7f070241;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f070242;
    public static final int abc_text_cursor_material = 0x7f070243;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070244;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f070245;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070246;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070247;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070248;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070249;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f07024a;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f07024b;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07024c;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07024d;
    public static final int abc_textfield_search_material = 0x7f07024e;
    /**
     * Last of the abc_ run: entry 0x024f is 591.
     */
    public static final int abc_vector_test = 0x7f07024f;
    /**
     * Here the entry index jumps from 0x024f to 0x0451, a step of 0x0202 or 514, so adjacent
     * constants in this class are not always one apart. One drawable's ID cannot be computed by
     * adding an offset to another's, since a jump like this makes the sum land on a value no
     * constant here holds.
     */
    public static final int bg_round_blue = 0x7f070451;
    public static final int bg_round_white = 0x7f070452;
    /**
     * A smaller jump, from 0x0452 to 0x0455, a step of 3. From here the btn_ names run one apart
     * through 0x045c on the btn_radio_on_to_off_mtrl_animation line.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070455;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070456;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070457;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070458;
    public static final int btn_radio_off_mtrl = 0x7f070459;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07045a;
    public static final int btn_radio_on_mtrl = 0x7f07045b;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07045c;
    /**
     * The two gdt_ constants take 0x0469 and 0x046a, which are 13 and 14 above the last btn_
     * value, 0x045c. Both differ from every other value in the class, so each can be told apart by
     * value alone, for example as separate switch cases.
     */
    public static final int gdt_ic_express_pause = 0x7f070469;
    public static final int gdt_ic_express_play = 0x7f07046a;
    /**
     * The ksad_ group starts here after a step of 0x4a (74). It is the largest group in the class:
     * 245 constants from 0x04b4 to ksad_web_tip_bar_close_button at 0x05a8, each exactly one above
     * the one before. Subtracting 0x04b4 from an entry therefore gives the constant's position in
     * the group, with this line at 0 and the last at 244.
     */
    public static final int ksad_ad_dislike_bottom = 0x7f0704b4;
    public static final int ksad_ad_dislike_gray = 0x7f0704b5;
    public static final int ksad_ad_hand = 0x7f0704b6;
    public static final int ksad_ad_icon = 0x7f0704b7;
    public static final int ksad_ad_live_end = 0x7f0704b8;
    public static final int ksad_api_default_app_icon = 0x7f0704b9;
    public static final int ksad_arrow_left = 0x7f0704ba;
    public static final int ksad_author_circle = 0x7f0704bb;
    public static final int ksad_author_icon_bg = 0x7f0704bc;
    public static final int ksad_button_bg = 0x7f0704bd;
    public static final int ksad_click_wave_bg = 0x7f0704be;
    public static final int ksad_close_bg = 0x7f0704bf;
    public static final int ksad_compliance_view_bg = 0x7f0704c0;
    public static final int ksad_compliance_white_bg = 0x7f0704c1;
    public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0704c2;
    public static final int ksad_coupon_dialog_bg = 0x7f0704c3;
    public static final int ksad_default_app_icon = 0x7f0704c4;
    public static final int ksad_download_progress_mask_bg = 0x7f0704c5;
    public static final int ksad_draw_bottom_bg = 0x7f0704c6;
    public static final int ksad_draw_card_close = 0x7f0704c7;
    public static final int ksad_draw_card_white_bg = 0x7f0704c8;
    public static final int ksad_draw_concert_light_bg = 0x7f0704c9;
    public static final int ksad_draw_convert_light_press = 0x7f0704ca;
    public static final int ksad_draw_convert_light_unpress = 0x7f0704cb;
    public static final int ksad_draw_convert_normal_bg = 0x7f0704cc;
    public static final int ksad_draw_download_progress = 0x7f0704cd;
    public static final int ksad_draw_follow_arrow_down = 0x7f0704ce;
    public static final int ksad_draw_follow_btn_bg = 0x7f0704cf;
    public static final int ksad_draw_live_actionbar_shop_bg = 0x7f0704d0;
    public static final int ksad_draw_live_bottom_base_bg = 0x7f0704d1;
    public static final int ksad_draw_live_button_bg = 0x7f0704d2;
    public static final int ksad_feed_actionbar_before_bg = 0x7f0704d3;
    public static final int ksad_feed_actionbar_cover_bg = 0x7f0704d4;
    public static final int ksad_feed_actionbar_cover_normal = 0x7f0704d5;
    public static final int ksad_feed_actionbar_cover_pressed = 0x7f0704d6;
    public static final int ksad_feed_actionbar_h5_cover = 0x7f0704d7;
    public static final int ksad_feed_app_download_before_bg = 0x7f0704d8;
    public static final int ksad_feed_app_h5_before_bg = 0x7f0704d9;
    public static final int ksad_feed_biserial_bg = 0x7f0704da;
    public static final int ksad_feed_download_progress = 0x7f0704db;
    public static final int ksad_feed_download_progress_novel = 0x7f0704dc;
    public static final int ksad_feed_immerse_image_bg = 0x7f0704dd;
    public static final int ksad_feed_immerse_video_bg = 0x7f0704de;
    public static final int ksad_feed_novel_bg = 0x7f0704df;
    public static final int ksad_feed_novel_bottom_bg = 0x7f0704e0;
    public static final int ksad_feed_shake_bg = 0x7f0704e1;
    public static final int ksad_feed_webview_bg = 0x7f0704e2;
    /**
     * A worked decoding from the middle of the group: 0x7f0704e3 has entry 0x04e3, which is 1251.
     * It sits 0x04e3 - 0x04b4 = 0x2f, or 47, places after the first ksad_ constant, so it is the
     * 48th ksad_ line.
     */
    public static final int ksad_ic_arrow_right = 0x7f0704e3;
    public static final int ksad_ic_arrow_right_main_color = 0x7f0704e4;
    public static final int ksad_ic_clock = 0x7f0704e5;
    public static final int ksad_ic_clock_grey = 0x7f0704e6;
    public static final int ksad_ic_default_user_avatar = 0x7f0704e7;
    public static final int ksad_ic_fire = 0x7f0704e8;
    public static final int ksad_ic_reflux_recommend = 0x7f0704e9;
    public static final int ksad_ic_rotate_line = 0x7f0704ea;
    public static final int ksad_ic_rotate_phone = 0x7f0704eb;
    public static final int ksad_ic_shake_combo_hand = 0x7f0704ec;
    public static final int ksad_ic_shake_hand = 0x7f0704ed;
    public static final int ksad_ic_shake_phone = 0x7f0704ee;
    public static final int ksad_icon_auto_close = 0x7f0704ef;
    public static final int ksad_image_player_sweep1 = 0x7f0704f0;
    public static final int ksad_image_player_sweep2 = 0x7f0704f1;
    public static final int ksad_install_dialog_bg = 0x7f0704f2;
    public static final int ksad_install_tips_bg = 0x7f0704f3;
    public static final int ksad_install_tips_bottom_bg = 0x7f0704f4;
    public static final int ksad_install_tips_btn_install_bg = 0x7f0704f5;
    public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f0704f6;
    public static final int ksad_install_tips_ic_close = 0x7f0704f7;
    public static final int ksad_interstitial_actionbar_app_progress = 0x7f0704f8;
    public static final int ksad_interstitial_btn_bg = 0x7f0704f9;
    public static final int ksad_interstitial_btn_voice = 0x7f0704fa;
    public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f0704fb;
    public static final int ksad_interstitial_close = 0x7f0704fc;
    public static final int ksad_interstitial_intercept_dialog_bg = 0x7f0704fd;
    public static final int ksad_interstitial_left_arrow = 0x7f0704fe;
    public static final int ksad_interstitial_left_slide_bg = 0x7f0704ff;
    public static final int ksad_interstitial_mute = 0x7f070500;
    public static final int ksad_interstitial_playable_timer_bg = 0x7f070501;
    public static final int ksad_interstitial_right_arrow = 0x7f070502;
    public static final int ksad_interstitial_right_slide_bg = 0x7f070503;
    public static final int ksad_interstitial_toast_bg = 0x7f070504;
    public static final int ksad_interstitial_toast_logo = 0x7f070505;
    public static final int ksad_interstitial_unmute = 0x7f070506;
    public static final int ksad_interstitial_video_play = 0x7f070507;
    public static final int ksad_jinniu_light_sweep = 0x7f070508;
    /**
     * Names are used exactly as they appear, including repeated parts such as ksad_ksad_. Callers
     * type the identifier, not the number, so renaming a constant means changing every use site,
     * while the int value stays the same.
     */
    public static final int ksad_ksad_reward_btn_blue_bg = 0x7f070509;
    public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f07050a;
    public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f07050b;
    public static final int ksad_live_icon_corner_badge_bg = 0x7f07050c;
    public static final int ksad_live_top_back = 0x7f07050d;
    public static final int ksad_logo_bg_big_radius = 0x7f07050e;
    public static final int ksad_logo_gray = 0x7f07050f;
    public static final int ksad_logo_white = 0x7f070510;
    public static final int ksad_main_color_card_bg = 0x7f070511;
    public static final int ksad_message_toast_2_bg = 0x7f070512;
    public static final int ksad_message_toast_bg = 0x7f070513;
    public static final int ksad_native_rotate_alpha_phone = 0x7f070514;
    public static final int ksad_native_rotate_circle = 0x7f070515;
    public static final int ksad_native_rotate_line = 0x7f070516;
    public static final int ksad_native_rotate_phone = 0x7f070517;
    public static final int ksad_native_video_duration_bg = 0x7f070518;
    public static final int ksad_navi_back_selector = 0x7f070519;
    public static final int ksad_navi_close_selector = 0x7f07051a;
    public static final int ksad_navigation_back = 0x7f07051b;
    public static final int ksad_navigation_back_pressed = 0x7f07051c;
    public static final int ksad_navigation_close = 0x7f07051d;
    public static final int ksad_navigation_close_pressed = 0x7f07051e;
    public static final int ksad_notification_control_btn_bg_checked = 0x7f07051f;
    public static final int ksad_notification_control_btn_bg_unchecked = 0x7f070520;
    public static final int ksad_notification_default_icon = 0x7f070521;
    public static final int ksad_notification_install_bg = 0x7f070522;
    public static final int ksad_notification_progress = 0x7f070523;
    public static final int ksad_notification_small_icon = 0x7f070524;
    public static final int ksad_page_close = 0x7f070525;
    public static final int ksad_photo_video_play_icon_2 = 0x7f070526;
    public static final int ksad_play_again_dialog_img = 0x7f070527;
    public static final int ksad_play_again_dialog_img_bg = 0x7f070528;
    public static final int ksad_playable_pre_tips_bg = 0x7f070529;
    public static final int ksad_reward_apk_stars_divider = 0x7f07052a;
    public static final int ksad_reward_apk_tags_divider = 0x7f07052b;
    public static final int ksad_reward_call_bg = 0x7f07052c;
    public static final int ksad_reward_card_bg = 0x7f07052d;
    public static final int ksad_reward_card_close = 0x7f07052e;
    public static final int ksad_reward_card_tag_bg = 0x7f07052f;
    public static final int ksad_reward_card_tag_white_bg = 0x7f070530;
    public static final int ksad_reward_deep_task_icon_bg = 0x7f070531;
    public static final int ksad_reward_deep_task_view_bg = 0x7f070532;
    /**
     * The values are distinct ints, so they can serve as keys in an int-keyed map or set without
     * two drawables landing on the same key. Checking which drawable an int refers to is a plain
     * == comparison.
     */
    public static final int ksad_reward_follow_add = 0x7f070533;
    public static final int ksad_reward_follow_arrow_down = 0x7f070534;
    public static final int ksad_reward_gift = 0x7f070535;
    public static final int ksad_reward_install_btn_bg = 0x7f070536;
    public static final int ksad_reward_jinniu_close = 0x7f070537;
    public static final int ksad_reward_live_action_bottom_bg = 0x7f070538;
    public static final int ksad_reward_live_app_download_bg = 0x7f070539;
    public static final int ksad_reward_live_download_progress = 0x7f07053a;
    public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f07053b;
    public static final int ksad_reward_live_end_bottom_bg = 0x7f07053c;
    public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f07053d;
    public static final int ksad_reward_open_land_page_time_bg = 0x7f07053e;
    public static final int ksad_reward_order_card_coupon_divider = 0x7f07053f;
    public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f070540;
    public static final int ksad_reward_origrin_live_button_bg = 0x7f070541;
    public static final int ksad_reward_preview_bottom_bg = 0x7f070542;
    public static final int ksad_reward_preview_close = 0x7f070543;
    public static final int ksad_reward_preview_top_gift = 0x7f070544;
    public static final int ksad_reward_preview_topbar_progress = 0x7f070545;
    public static final int ksad_reward_red_right_arrow = 0x7f070546;
    public static final int ksad_reward_reflux_recommand = 0x7f070547;
    public static final int ksad_reward_reflux_title_close = 0x7f070548;
    public static final int ksad_reward_step_big_icon_forground = 0x7f070549;
    public static final int ksad_reward_step_icon_bg_unchecked = 0x7f07054a;
    public static final int ksad_reward_step_icon_checked = 0x7f07054b;
    public static final int ksad_reward_task_dialog_bg = 0x7f07054c;
    /**
     * Each value must equal the entry stored under the same name in the packaged resource table.
     * If they disagree, a lookup with this int either throws Resources.NotFoundException, when no
     * entry has that ID, or returns whichever drawable does own it. Neither case produces a
     * compile error.
     */
    public static final int ksad_sdk_logo = 0x7f07054d;
    public static final int ksad_seconed_confirm_bg = 0x7f07054e;
    public static final int ksad_seekbar_btn_slider = 0x7f07054f;
    public static final int ksad_seekbar_btn_slider_gray = 0x7f070550;
    public static final int ksad_shake_center_bg = 0x7f070551;
    public static final int ksad_shake_layout_bg = 0x7f070552;
    public static final int ksad_shake_tips_bg = 0x7f070553;
    public static final int ksad_shake_tips_icon_bg = 0x7f070554;
    public static final int ksad_skip_view_bg = 0x7f070555;
    public static final int ksad_slide_hand = 0x7f070556;
    public static final int ksad_slide_hand_bg = 0x7f070557;
    public static final int ksad_slide_square_bg_shape = 0x7f070558;
    public static final int ksad_splash_actionbar_bg = 0x7f070559;
    public static final int ksad_splash_base_arrows = 0x7f07055a;
    public static final int ksad_splash_bg_slide = 0x7f07055b;
    public static final int ksad_splash_default_bgimg = 0x7f07055c;
    public static final int ksad_splash_default_icon = 0x7f07055d;
    public static final int ksad_splash_down_highlight_arrow = 0x7f07055e;
    public static final int ksad_splash_endcard_btn_bg = 0x7f07055f;
    public static final int ksad_splash_endcard_close = 0x7f070560;
    public static final int ksad_splash_endcard_close_bg = 0x7f070561;
    public static final int ksad_splash_endcard_giftbox = 0x7f070562;
    public static final int ksad_splash_endcard_title = 0x7f070563;
    public static final int ksad_splash_float_white_bg = 0x7f070564;
    /**
     * ksad_splash_hand and the four suffixed names below it are five independent constants, 0x0565
     * through 0x0569. Nothing in this class links them, so any choice among them by suffix has to
     * happen in calling code.
     */
    public static final int ksad_splash_hand = 0x7f070565;
    public static final int ksad_splash_hand_lb = 0x7f070566;
    public static final int ksad_splash_hand_lt = 0x7f070567;
    public static final int ksad_splash_hand_rb = 0x7f070568;
    public static final int ksad_splash_hand_rt = 0x7f070569;
    public static final int ksad_splash_left_highlight_arrow = 0x7f07056a;
    public static final int ksad_splash_logo = 0x7f07056b;
    public static final int ksad_splash_logo_bg = 0x7f07056c;
    public static final int ksad_splash_mute = 0x7f07056d;
    public static final int ksad_splash_mute_pressed = 0x7f07056e;
    public static final int ksad_splash_right_highlight_arrow = 0x7f07056f;
    public static final int ksad_splash_rotate_combo_left_arrow = 0x7f070570;
    public static final int ksad_splash_rotate_combo_phone = 0x7f070571;
    public static final int ksad_splash_rotate_combo_right_arrow = 0x7f070572;
    public static final int ksad_splash_rotate_type_two = 0x7f070573;
    public static final int ksad_splash_shake_combo_border = 0x7f070574;
    public static final int ksad_splash_shake_combo_button = 0x7f070575;
    public static final int ksad_splash_side_bg = 0x7f070576;
    public static final int ksad_splash_slide_animation_hand = 0x7f070577;
    public static final int ksad_splash_slide_round_bg = 0x7f070578;
    public static final int ksad_splash_slide_round_white_bg = 0x7f070579;
    public static final int ksad_splash_slide_square_bg = 0x7f07057a;
    public static final int ksad_splash_slide_tag = 0x7f07057b;
    /**
     * Like every other entry here, this is one fixed int. Whatever the named resource contains is
     * resolved by the platform at lookup time, not encoded in the number.
     */
    public static final int ksad_splash_sound_selector = 0x7f07057c;
    public static final int ksad_splash_unmute = 0x7f07057d;
    public static final int ksad_splash_unmute_pressed = 0x7f07057e;
    public static final int ksad_splash_up_highlight_arrow = 0x7f07057f;
    public static final int ksad_splash_vplus_close = 0x7f070580;
    public static final int ksad_split_mini_video_close_btn = 0x7f070581;
    public static final int ksad_star_checked = 0x7f070582;
    public static final int ksad_star_half = 0x7f070583;
    public static final int ksad_star_unchecked = 0x7f070584;
    public static final int ksad_tips_card_bg = 0x7f070585;
    public static final int ksad_toast_corner_bg = 0x7f070586;
    public static final int ksad_toast_text = 0x7f070587;
    public static final int ksad_video_actionbar_app_progress = 0x7f070588;
    public static final int ksad_video_actionbar_cover_bg = 0x7f070589;
    public static final int ksad_video_actionbar_cover_normal = 0x7f07058a;
    public static final int ksad_video_actionbar_cover_pressed = 0x7f07058b;
    public static final int ksad_video_actionbar_h5_bg = 0x7f07058c;
    /**
     * The digits 12, 16 and 20 in these three names do not feed into the values, which are 0x058d,
     * 0x058e and 0x058f. A caller cannot turn the number 16 into the matching ID by arithmetic.
     */
    public static final int ksad_video_app_12_bg = 0x7f07058d;
    public static final int ksad_video_app_16_bg = 0x7f07058e;
    public static final int ksad_video_app_20_bg = 0x7f07058f;
    public static final int ksad_video_btn_bg = 0x7f070590;
    public static final int ksad_video_closedialog_bg = 0x7f070591;
    public static final int ksad_video_install_bg = 0x7f070592;
    public static final int ksad_video_play_165 = 0x7f070593;
    public static final int ksad_video_play_176 = 0x7f070594;
    public static final int ksad_video_player_back_btn = 0x7f070595;
    public static final int ksad_video_player_exit_fullscreen_btn = 0x7f070596;
    public static final int ksad_video_player_fullscreen_btn = 0x7f070597;
    public static final int ksad_video_player_pause_btn = 0x7f070598;
    public static final int ksad_video_player_pause_center = 0x7f070599;
    public static final int ksad_video_player_play_btn = 0x7f07059a;
    public static final int ksad_video_progress = 0x7f07059b;
    public static final int ksad_video_progress_normal = 0x7f07059c;
    public static final int ksad_video_reward_deep_task_icon = 0x7f07059d;
    public static final int ksad_video_reward_icon = 0x7f07059e;
    public static final int ksad_video_skip_icon = 0x7f07059f;
    public static final int ksad_video_sound_close = 0x7f0705a0;
    public static final int ksad_video_sound_open = 0x7f0705a1;
    public static final int ksad_video_sound_selector = 0x7f0705a2;
    public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0705a3;
    public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0705a4;
    public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0705a5;
    public static final int ksad_web_reward_task_img = 0x7f0705a6;
    public static final int ksad_web_reward_task_text_bg = 0x7f0705a7;
    /**
     * Last ksad_ value: entry 0x05a8, which is 1448.
     */
    public static final int ksad_web_tip_bar_close_button = 0x7f0705a8;
    /**
     * The live_ constants continue straight on from 0x05a8 with 0x05a9 and 0x05aa. The step across
     * this group boundary is one even though the name prefix changes, so prefix changes and value
     * jumps are independent of each other.
     */
    public static final int live_loading_anim = 0x7f0705a9;
    public static final int live_loading_background = 0x7f0705aa;
    /**
     * The next jump is from 0x05aa to 0x05b8, a step of 14. The notification_ and notify_ names
     * then run one apart for 12 constants, 0x05b8 through 0x05c3.
     */
    public static final int notification_action_background = 0x7f0705b8;
    public static final int notification_bg = 0x7f0705b9;
    public static final int notification_bg_low = 0x7f0705ba;
    public static final int notification_bg_low_normal = 0x7f0705bb;
    public static final int notification_bg_low_pressed = 0x7f0705bc;
    public static final int notification_bg_normal = 0x7f0705bd;
    public static final int notification_bg_normal_pressed = 0x7f0705be;
    public static final int notification_icon_background = 0x7f0705bf;
    public static final int notification_template_icon_bg = 0x7f0705c0;
    public static final int notification_template_icon_low_bg = 0x7f0705c1;
    public static final int notification_tile_bg = 0x7f0705c2;
    public static final int notify_panel_notification_icon_bg = 0x7f0705c3;
    /**
     * The step from 0x05c3 to 0x064f is 0x8c, or 140. The two tooltip_ values, 0x064f and 0x0650,
     * then lead straight into the tt_ group at 0x0651 without a break.
     */
    public static final int tooltip_frame_dark = 0x7f07064f;
    public static final int tooltip_frame_light = 0x7f070650;
    /**
     * The tt_ group holds 146 constants, from 0x0651 to tt_wriggle_union_white at 0x06e4. The
     * entries span 148 values but skip 0x067f and 0x0686, so a constant's offset from 0x0651
     * matches its position in the group only down to tt_forward_video.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 0x7f070651;
    public static final int tt_ad_logo = 0x7f070652;
    public static final int tt_ad_logo_backup = 0x7f070653;
    public static final int tt_ad_logo_new = 0x7f070654;
    public static final int tt_ad_logo_small = 0x7f070655;
    public static final int tt_ad_skip_btn_bg = 0x7f070656;
    public static final int tt_adapter_baidu_logo = 0x7f070657;
    public static final int tt_adapter_gdt_logo = 0x7f070658;
    public static final int tt_adapter_ks_logo = 0x7f070659;
    public static final int tt_adl_action_bg = 0x7f07065a;
    public static final int tt_adl_action_new_bg = 0x7f07065b;
    public static final int tt_adl_download_progress_bar_horizontal = 0x7f07065c;
    public static final int tt_adl_download_progress_bar_horizontal_new = 0x7f07065d;
    public static final int tt_adl_install_action_bg = 0x7f07065e;
    public static final int tt_app_detail_back_btn = 0x7f07065f;
    public static final int tt_app_detail_black = 0x7f070660;
    public static final int tt_app_detail_info = 0x7f070661;
    public static final int tt_appdownloader_action_bg = 0x7f070662;
    public static final int tt_appdownloader_action_new_bg = 0x7f070663;
    public static final int tt_appdownloader_ad_detail_download_progress = 0x7f070664;
    public static final int tt_appdownloader_detail_download_success_bg = 0x7f070665;
    public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f070666;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f070667;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f070668;
    public static final int tt_arrow_down = 0x7f070669;
    public static final int tt_arrow_left = 0x7f07066a;
    public static final int tt_arrow_right = 0x7f07066b;
    public static final int tt_arrow_up = 0x7f07066c;
    public static final int tt_back_video = 0x7f07066d;
    public static final int tt_blue_hand = 0x7f07066e;
    public static final int tt_browser_progress_style = 0x7f07066f;
    public static final int tt_close_btn = 0x7f070670;
    public static final int tt_close_move_details_normal = 0x7f070671;
    public static final int tt_copy_privacy_url_btn = 0x7f070672;
    public static final int tt_coupon_bg = 0x7f070673;
    public static final int tt_dislike_icon = 0x7f070674;
    public static final int tt_dislike_icon2 = 0x7f070675;
    public static final int tt_dislike_icon_inter_night = 0x7f070676;
    public static final int tt_dislike_icon_night = 0x7f070677;
    public static final int tt_download_btn_bg = 0x7f070678;
    public static final int tt_download_dialog_btn_bg = 0x7f070679;
    public static final int tt_ecomm_page_backup_img = 0x7f07067a;
    public static final int tt_ecomm_page_btn_bg = 0x7f07067b;
    public static final int tt_ecomm_page_line = 0x7f07067c;
    public static final int tt_enlarge_video = 0x7f07067d;
    public static final int tt_forward_video = 0x7f07067e;
    /**
     * A one-value skip: tt_forward_video is 0x067e and this line is 0x0680, so no constant in this
     * class holds 0x7f07067f. For example, this line is at position 46 in the tt_ group, and
     * 0x0651 + 46 + 1 = 0x0680.
     */
    public static final int tt_ic_back_light = 0x7f070680;
    public static final int tt_ic_top_again_bg = 0x7f070681;
    public static final int tt_ic_top_arrow_right = 0x7f070682;
    public static final int tt_icon_live_video = 0x7f070683;
    public static final int tt_im_fs_handle = 0x7f070684;
    public static final int tt_im_fs_tip = 0x7f070685;
    /**
     * A second skip, from 0x0685 to 0x0687. From this line down, a tt_ constant's entry is 0x0651
     * plus its position in the group plus 2. This line is at position 52, so 0x0651 + 54 = 0x0687.
     */
    public static final int tt_live_ad_loading_btn_status = 0x7f070687;
    public static final int tt_live_ad_status_icon = 0x7f070688;
    public static final int tt_live_avatar_bg = 0x7f070689;
    public static final int tt_live_feed_status_icon = 0x7f07068a;
    public static final int tt_live_icon_red = 0x7f07068b;
    public static final int tt_live_loading = 0x7f07068c;
    public static final int tt_live_video_loading_progress = 0x7f07068d;
    public static final int tt_lu_backup_img = 0x7f07068e;
    public static final int tt_mute = 0x7f07068f;
    public static final int tt_new_pause_video = 0x7f070690;
    public static final int tt_new_play_video = 0x7f070691;
    public static final int tt_normalscreen_loading = 0x7f070692;
    public static final int tt_open_app_detail_download_btn_bg = 0x7f070693;
    public static final int tt_open_app_detail_list_item = 0x7f070694;
    public static final int tt_play_movebar_textpage = 0x7f070695;
    public static final int tt_playable_btn_bk = 0x7f070696;
    public static final int tt_playable_game_icon = 0x7f070697;
    public static final int tt_ratingbar_empty_star2 = 0x7f070698;
    public static final int tt_ratingbar_full_star2 = 0x7f070699;
    public static final int tt_refreshing_video_textpage = 0x7f07069a;
    public static final int tt_refreshing_video_textpage_normal = 0x7f07069b;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f07069c;
    public static final int tt_retain_gift = 0x7f07069d;
    public static final int tt_reward_again_gift = 0x7f07069e;
    /**
     * Worked decimal value: 0x7f07069f is 2131165184 + 0x069f (1695) = 2131166879, the form such
     * an ID takes when printed as a plain int with Integer.toString. Its position is 76, and
     * 0x0651 + 76 + 2 = 0x069f matches the rule stated above.
     */
    public static final int tt_reward_auth_gold_icon = 0x7f07069f;
    public static final int tt_reward_box_time_bg = 0x7f0706a0;
    public static final int tt_reward_browse_multi_icon = 0x7f0706a1;
    public static final int tt_reward_chest_box = 0x7f0706a2;
    public static final int tt_reward_chest_btn_bg = 0x7f0706a3;
    public static final int tt_reward_chest_gift2 = 0x7f0706a4;
    public static final int tt_reward_chest_gift_open2 = 0x7f0706a5;
    public static final int tt_reward_chest_tip = 0x7f0706a6;
    public static final int tt_reward_coin = 0x7f0706a7;
    public static final int tt_reward_dislike_icon = 0x7f0706a8;
    public static final int tt_reward_full_feedback = 0x7f0706a9;
    public static final int tt_reward_full_mute = 0x7f0706aa;
    public static final int tt_reward_full_unmute = 0x7f0706ab;
    public static final int tt_right_arrow = 0x7f0706ac;
    public static final int tt_saas_close = 0x7f0706ad;
    public static final int tt_shadow_fullscreen_top = 0x7f0706ae;
    public static final int tt_shop_page_red_bag = 0x7f0706af;
    public static final int tt_shop_page_return = 0x7f0706b0;
    public static final int tt_shrink_fullscreen = 0x7f0706b1;
    public static final int tt_shrink_video = 0x7f0706b2;
    public static final int tt_skip_btn = 0x7f0706b3;
    public static final int tt_splash_ad_backup_bg = 0x7f0706b4;
    public static final int tt_splash_ad_backup_btn_bg = 0x7f0706b5;
    public static final int tt_splash_arrow = 0x7f0706b6;
    public static final int tt_splash_card_btn_bg = 0x7f0706b7;
    public static final int tt_splash_card_close = 0x7f0706b8;
    public static final int tt_splash_card_feedback_bg = 0x7f0706b9;
    public static final int tt_splash_card_shake = 0x7f0706ba;
    public static final int tt_splash_click_bar_go = 0x7f0706bb;
    public static final int tt_splash_hand = 0x7f0706bc;
    public static final int tt_splash_hand2 = 0x7f0706bd;
    public static final int tt_splash_hand3 = 0x7f0706be;
    public static final int tt_splash_mute = 0x7f0706bf;
    public static final int tt_splash_rock = 0x7f0706c0;
    public static final int tt_splash_shake_hand = 0x7f0706c1;
    public static final int tt_splash_slide_right_bg = 0x7f0706c2;
    public static final int tt_splash_slide_right_circle = 0x7f0706c3;
    public static final int tt_splash_slide_up_10 = 0x7f0706c4;
    public static final int tt_splash_slide_up_arrow = 0x7f0706c5;
    public static final int tt_splash_slide_up_bg = 0x7f0706c6;
    public static final int tt_splash_slide_up_circle = 0x7f0706c7;
    public static final int tt_splash_slide_up_finger = 0x7f0706c8;
    public static final int tt_splash_twist = 0x7f0706c9;
    public static final int tt_splash_unlock_btn_bg = 0x7f0706ca;
    public static final int tt_splash_unlock_icon_empty = 0x7f0706cb;
    public static final int tt_splash_unlock_image_arrow = 0x7f0706cc;
    public static final int tt_splash_unlock_image_go = 0x7f0706cd;
    public static final int tt_splash_unmute = 0x7f0706ce;
    public static final int tt_star = 0x7f0706cf;
    public static final int tt_star_empty_bg = 0x7f0706d0;
    public static final int tt_star_full_bg = 0x7f0706d1;
    public static final int tt_star_thick = 0x7f0706d2;
    public static final int tt_stop_movebar_textpage = 0x7f0706d3;
    public static final int tt_suggestion_logo = 0x7f0706d4;
    public static final int tt_tooltip_people = 0x7f0706d5;
    public static final int tt_ugen_back = 0x7f0706d6;
    public static final int tt_ugen_close = 0x7f0706d7;
    public static final int tt_ugen_logo = 0x7f0706d8;
    public static final int tt_ugen_muted = 0x7f0706d9;
    public static final int tt_ugen_rating_star = 0x7f0706da;
    public static final int tt_ugen_unmuted = 0x7f0706db;
    public static final int tt_unmute = 0x7f0706dc;
    public static final int tt_user = 0x7f0706dd;
    public static final int tt_video_close_drawable = 0x7f0706de;
    public static final int tt_video_loading_progress_bar = 0x7f0706df;
    public static final int tt_white_hand = 0x7f0706e0;
    public static final int tt_white_righterbackicon_titlebar = 0x7f0706e1;
    public static final int tt_white_slide_up = 0x7f0706e2;
    public static final int tt_wriggle_union = 0x7f0706e3;
    public static final int tt_wriggle_union_white = 0x7f0706e4;
    /**
     * The ttdownloader_ group starts at 0x06e5, directly after 0x06e4, and runs 11 constants, one
     * apart, to 0x06ef on the last line of the class.
     */
    public static final int ttdownloader_bg_appinfo_btn = 0x7f0706e5;
    public static final int ttdownloader_bg_appinfo_dialog = 0x7f0706e6;
    public static final int ttdownloader_bg_button_blue_corner = 0x7f0706e7;
    public static final int ttdownloader_bg_kllk_btn1 = 0x7f0706e8;
    public static final int ttdownloader_bg_kllk_btn2 = 0x7f0706e9;
    public static final int ttdownloader_bg_transparent = 0x7f0706ea;
    public static final int ttdownloader_bg_white_corner = 0x7f0706eb;
    public static final int ttdownloader_dash_line = 0x7f0706ec;
    public static final int ttdownloader_icon_back_arrow = 0x7f0706ed;
    public static final int ttdownloader_icon_download = 0x7f0706ee;
    /**
     * Highest value in the class: 0x7f0706ef, entry 1775, decimal 2131166959. Every constant
     * therefore lies between 2131165690 and 2131166959, and (id >>> 16) == 0x7f07 holds for each.
     * The 16-bit entry field reaches up to 0xffff, so these entries are far from spilling into the
     * type byte.
     */
    public static final int ttdownloader_icon_yes = 0x7f0706ef;
}
