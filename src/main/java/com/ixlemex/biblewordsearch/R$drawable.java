package com.ixlemex.biblewordsearch;

/**
 * Constant table of drawable resource IDs for this package, one int field per drawable. Each value
 * is what Resources lookups and layout references resolve to, so code should pass these fields
 * rather than literal numbers. The class is final and holds only static constants, so it carries
 * no state and needs no instance.
 */
public final class R$drawable {
   /**
    * The IDs here are consecutive, running from 2131165190 up to 2131165416 with no gaps, in
    * alphabetical order of field name. Every value shares its upper bits with the others, and only
    * the low part counts upward by one per entry. Because each number depends on its position in
    * the sorted list, adding or removing one drawable shifts the values of every field that sorts
    * after it. For that reason no number from this table should be stored on disk, sent over the
    * network, or compared across builds; only the field name stays stable.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;
   public static final int abc_action_bar_item_background_material = 2131165191;
   public static final int abc_btn_borderless_material = 2131165192;
   public static final int abc_btn_check_material = 2131165193;
   /**
    * The numeric suffixes such as _000 and _015 name separate resources, not indexes into one
    * resource, so each suffix gets its own ID like any other field.
    */
   public static final int abc_btn_check_to_on_mtrl_000 = 2131165194;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131165195;
   public static final int abc_btn_colored_material = 2131165196;
   public static final int abc_btn_default_mtrl_shape = 2131165197;
   public static final int abc_btn_radio_material = 2131165198;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131165199;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131165200;
   /**
    * These two switch entries follow the same rule: the suffix is part of the name, and the IDs
    * are still assigned one apart in sorted order.
    */
   public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165201;
   public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165202;
   public static final int abc_cab_background_internal_bg = 2131165203;
   public static final int abc_cab_background_top_material = 2131165204;
   public static final int abc_cab_background_top_mtrl_alpha = 2131165205;
   public static final int abc_control_background_material = 2131165206;
   public static final int abc_dialog_material_background = 2131165207;
   public static final int abc_edit_text_material = 2131165208;
   public static final int abc_ic_ab_back_material = 2131165209;
   public static final int abc_ic_arrow_drop_right_black_24dp = 2131165210;
   public static final int abc_ic_clear_material = 2131165211;
   public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165212;
   public static final int abc_ic_go_search_api_material = 2131165213;
   public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165214;
   public static final int abc_ic_menu_cut_mtrl_alpha = 2131165215;
   public static final int abc_ic_menu_overflow_material = 2131165216;
   public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165217;
   public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165218;
   public static final int abc_ic_menu_share_mtrl_alpha = 2131165219;
   public static final int abc_ic_search_api_material = 2131165220;
   public static final int abc_ic_star_black_16dp = 2131165221;
   public static final int abc_ic_star_black_36dp = 2131165222;
   public static final int abc_ic_star_black_48dp = 2131165223;
   public static final int abc_ic_star_half_black_16dp = 2131165224;
   public static final int abc_ic_star_half_black_36dp = 2131165225;
   public static final int abc_ic_star_half_black_48dp = 2131165226;
   public static final int abc_ic_voice_search_api_material = 2131165227;
   public static final int abc_item_background_holo_dark = 2131165228;
   public static final int abc_item_background_holo_light = 2131165229;
   public static final int abc_list_divider_material = 2131165230;
   public static final int abc_list_divider_mtrl_alpha = 2131165231;
   public static final int abc_list_focused_holo = 2131165232;
   public static final int abc_list_longpressed_holo = 2131165233;
   public static final int abc_list_pressed_holo_dark = 2131165234;
   public static final int abc_list_pressed_holo_light = 2131165235;
   public static final int abc_list_selector_background_transition_holo_dark = 2131165236;
   public static final int abc_list_selector_background_transition_holo_light = 2131165237;
   public static final int abc_list_selector_disabled_holo_dark = 2131165238;
   public static final int abc_list_selector_disabled_holo_light = 2131165239;
   public static final int abc_list_selector_holo_dark = 2131165240;
   public static final int abc_list_selector_holo_light = 2131165241;
   public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165242;
   public static final int abc_popup_background_mtrl_mult = 2131165243;
   public static final int abc_ratingbar_indicator_material = 2131165244;
   public static final int abc_ratingbar_material = 2131165245;
   public static final int abc_ratingbar_small_material = 2131165246;
   public static final int abc_scrubber_control_off_mtrl_alpha = 2131165247;
   public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165248;
   public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165249;
   public static final int abc_scrubber_primary_mtrl_alpha = 2131165250;
   public static final int abc_scrubber_track_mtrl_alpha = 2131165251;
   public static final int abc_seekbar_thumb_material = 2131165252;
   public static final int abc_seekbar_tick_mark_material = 2131165253;
   public static final int abc_seekbar_track_material = 2131165254;
   public static final int abc_spinner_mtrl_am_alpha = 2131165255;
   public static final int abc_spinner_textfield_background_material = 2131165256;
   public static final int abc_switch_thumb_material = 2131165257;
   public static final int abc_switch_track_mtrl_alpha = 2131165258;
   public static final int abc_tab_indicator_material = 2131165259;
   public static final int abc_tab_indicator_mtrl_alpha = 2131165260;
   public static final int abc_text_cursor_material = 2131165261;
   public static final int abc_text_select_handle_left_mtrl_dark = 2131165262;
   public static final int abc_text_select_handle_left_mtrl_light = 2131165263;
   public static final int abc_text_select_handle_middle_mtrl_dark = 2131165264;
   public static final int abc_text_select_handle_middle_mtrl_light = 2131165265;
   public static final int abc_text_select_handle_right_mtrl_dark = 2131165266;
   public static final int abc_text_select_handle_right_mtrl_light = 2131165267;
   public static final int abc_textfield_activated_mtrl_alpha = 2131165268;
   public static final int abc_textfield_default_mtrl_alpha = 2131165269;
   public static final int abc_textfield_search_activated_mtrl_alpha = 2131165270;
   public static final int abc_textfield_search_default_mtrl_alpha = 2131165271;
   public static final int abc_textfield_search_material = 2131165272;
   public static final int abc_vector_test = 2131165273;
   /**
    * Fields are grouped only by alphabetical sorting, so entries from different prefixes sit next
    * to each other here with consecutive IDs. Nothing ties them together beyond their place in the
    * sort.
    */
   public static final int applovin_ic_check_mark = 2131165274;
   public static final int applovin_ic_disclosure_arrow = 2131165275;
   public static final int applovin_ic_x_mark = 2131165276;
   public static final int avd_hide_password = 2131165277;
   public static final int avd_show_password = 2131165278;
   public static final int btn_presage_mraid_close = 2131165279;
   /**
    * A field with a short name like this one is still just one drawable ID; its value is
    * 2131165280, one above the entry before it.
    */
   public static final int button = 2131165280;
   public static final int common_full_open_on_phone = 2131165281;
   public static final int common_google_signin_btn_icon_dark = 2131165282;
   public static final int common_google_signin_btn_icon_dark_focused = 2131165283;
   public static final int common_google_signin_btn_icon_dark_normal = 2131165284;
   public static final int common_google_signin_btn_icon_dark_normal_background = 2131165285;
   public static final int common_google_signin_btn_icon_disabled = 2131165286;
   public static final int common_google_signin_btn_icon_light = 2131165287;
   public static final int common_google_signin_btn_icon_light_focused = 2131165288;
   public static final int common_google_signin_btn_icon_light_normal = 2131165289;
   public static final int common_google_signin_btn_icon_light_normal_background = 2131165290;
   public static final int common_google_signin_btn_text_dark = 2131165291;
   public static final int common_google_signin_btn_text_dark_focused = 2131165292;
   public static final int common_google_signin_btn_text_dark_normal = 2131165293;
   public static final int common_google_signin_btn_text_dark_normal_background = 2131165294;
   public static final int common_google_signin_btn_text_disabled = 2131165295;
   public static final int common_google_signin_btn_text_light = 2131165296;
   public static final int common_google_signin_btn_text_light_focused = 2131165297;
   public static final int common_google_signin_btn_text_light_normal = 2131165298;
   public static final int common_google_signin_btn_text_light_normal_background = 2131165299;
   public static final int design_bottom_navigation_item_background = 2131165300;
   public static final int design_fab_background = 2131165301;
   public static final int design_ic_visibility = 2131165302;
   public static final int design_ic_visibility_off = 2131165303;
   public static final int design_password_eye = 2131165304;
   public static final int design_snackbar_background = 2131165305;
   /**
    * The app's own drawables, such as this one, found_button and not_found_button, are mixed in
    * with library drawables purely by alphabetical order; they share the same ID range and
    * numbering.
    */
   public static final int difficulty_button = 2131165306;
   public static final int found_button = 2131165307;
   public static final int googleg_disabled_color_18 = 2131165308;
   public static final int googleg_standard_color_18 = 2131165309;
   public static final int ic_more_apps_icon = 2131165310;
   public static final int ic_mtrl_chip_checked_black = 2131165311;
   public static final int ic_mtrl_chip_checked_circle = 2131165312;
   public static final int ic_mtrl_chip_close_circle = 2131165313;
   public static final int ic_no_ads_icon = 2131165314;
   public static final int ic_presage_notification_icon = 2131165315;
   public static final int listview_transparent = 2131165316;
   public static final int listview_white = 2131165317;
   public static final int logo = 2131165318;
   public static final int md_mobile_logo = 2131165319;
   public static final int mintegral_banner_close = 2131165320;
   public static final int mintegral_cm_backward = 2131165321;
   public static final int mintegral_cm_backward_disabled = 2131165322;
   public static final int mintegral_cm_backward_nor = 2131165323;
   public static final int mintegral_cm_backward_selected = 2131165324;
   public static final int mintegral_cm_end_animation = 2131165325;
   public static final int mintegral_cm_exits = 2131165326;
   public static final int mintegral_cm_exits_nor = 2131165327;
   public static final int mintegral_cm_exits_selected = 2131165328;
   public static final int mintegral_cm_forward = 2131165329;
   public static final int mintegral_cm_forward_disabled = 2131165330;
   public static final int mintegral_cm_forward_nor = 2131165331;
   public static final int mintegral_cm_forward_selected = 2131165332;
   public static final int mintegral_cm_head = 2131165333;
   public static final int mintegral_cm_highlight = 2131165334;
   public static final int mintegral_cm_progress = 2131165335;
   public static final int mintegral_cm_refresh = 2131165336;
   public static final int mintegral_cm_refresh_nor = 2131165337;
   public static final int mintegral_cm_refresh_selected = 2131165338;
   public static final int mintegral_cm_tail = 2131165339;
   public static final int mintegral_demo_star_nor = 2131165340;
   public static final int mintegral_demo_star_sel = 2131165341;
   public static final int mintegral_interstitial_close = 2131165342;
   public static final int mintegral_interstitial_over = 2131165343;
   public static final int mintegral_native_bg_loading_camera = 2131165344;
   public static final int mintegral_nativex_close = 2131165345;
   public static final int mintegral_nativex_cta_land_nor = 2131165346;
   public static final int mintegral_nativex_cta_land_pre = 2131165347;
   public static final int mintegral_nativex_cta_por_nor = 2131165348;
   public static final int mintegral_nativex_cta_por_pre = 2131165349;
   public static final int mintegral_nativex_full_land_close = 2131165350;
   public static final int mintegral_nativex_full_protial_close = 2131165351;
   public static final int mintegral_nativex_fullview_background = 2131165352;
   public static final int mintegral_nativex_pause = 2131165353;
   public static final int mintegral_nativex_play = 2131165354;
   public static final int mintegral_nativex_play_bg = 2131165355;
   public static final int mintegral_nativex_play_progress = 2131165356;
   /**
    * The numbered sound entries run from 1 to 8 and map to IDs 2131165357 through 2131165364. Code
    * that picks one by computing an offset from the first ID would break if any drawable were
    * added or removed between them, so each should be referenced by its own field.
    */
   public static final int mintegral_nativex_sound1 = 2131165357;
   public static final int mintegral_nativex_sound2 = 2131165358;
   public static final int mintegral_nativex_sound3 = 2131165359;
   public static final int mintegral_nativex_sound4 = 2131165360;
   public static final int mintegral_nativex_sound5 = 2131165361;
   public static final int mintegral_nativex_sound6 = 2131165362;
   public static final int mintegral_nativex_sound7 = 2131165363;
   public static final int mintegral_nativex_sound8 = 2131165364;
   public static final int mintegral_nativex_sound_animation = 2131165365;
   public static final int mintegral_nativex_sound_bg = 2131165366;
   public static final int mintegral_nativex_sound_close = 2131165367;
   public static final int mintegral_nativex_sound_open = 2131165368;
   public static final int mintegral_reward_activity_ad_end_land_des_rl_hot = 2131165369;
   public static final int mintegral_reward_close = 2131165370;
   public static final int mintegral_reward_end_close_shape_oval = 2131165371;
   public static final int mintegral_reward_end_land_shape = 2131165372;
   public static final int mintegral_reward_end_pager_logo = 2131165373;
   public static final int mintegral_reward_end_shape_oval = 2131165374;
   public static final int mintegral_reward_shape_end_pager = 2131165375;
   public static final int mintegral_reward_shape_progress = 2131165376;
   public static final int mintegral_reward_sound_close = 2131165377;
   public static final int mintegral_reward_sound_open = 2131165378;
   public static final int mintegral_reward_vast_end_close = 2131165379;
   public static final int mintegral_reward_vast_end_ok = 2131165380;
   public static final int mintegral_video_common_alertview_bg = 2131165381;
   public static final int mintegral_video_common_alertview_cancel_bg = 2131165382;
   public static final int mintegral_video_common_alertview_cancel_bg_nor = 2131165383;
   public static final int mintegral_video_common_alertview_cancel_bg_pressed = 2131165384;
   public static final int mintegral_video_common_alertview_confirm_bg = 2131165385;
   public static final int mintegral_video_common_alertview_confirm_bg_nor = 2131165386;
   public static final int mintegral_video_common_alertview_confirm_bg_pressed = 2131165387;
   public static final int mintegral_video_common_full_star = 2131165388;
   public static final int mintegral_video_common_full_while_star = 2131165389;
   public static final int mintegral_video_common_half_star = 2131165390;
   public static final int mtrl_snackbar_background = 2131165391;
   public static final int mtrl_tabs_default_indicator = 2131165392;
   public static final int mute_button = 2131165393;
   public static final int navigation_empty_icon = 2131165394;
   public static final int not_found_button = 2131165395;
   public static final int notification_action_background = 2131165396;
   public static final int notification_bg = 2131165397;
   public static final int notification_bg_low = 2131165398;
   public static final int notification_bg_low_normal = 2131165399;
   public static final int notification_bg_low_pressed = 2131165400;
   public static final int notification_bg_normal = 2131165401;
   public static final int notification_bg_normal_pressed = 2131165402;
   public static final int notification_icon_background = 2131165403;
   public static final int notification_template_icon_bg = 2131165404;
   public static final int notification_template_icon_low_bg = 2131165405;
   public static final int notification_tile_bg = 2131165406;
   public static final int notify_panel_notification_icon_bg = 2131165407;
   public static final int page_bg = 2131165408;
   public static final int progress_bar_loading = 2131165409;
   public static final int search = 2131165410;
   public static final int tooltip_frame_dark = 2131165411;
   public static final int tooltip_frame_light = 2131165412;
   public static final int transparent_button_selector = 2131165413;
   public static final int volume_button = 2131165414;
   public static final int white_caret = 2131165415;
   /**
    * Last entry in the table, at 2131165416. This is 226 above the first ID, 2131165190, which
    * matches 227 fields numbered one apart.
    */
   public static final int word_hilighter = 2131165416;

   /**
    * Public no-argument constructor. Every member is static, so making an instance gives access to
    * nothing extra.
    */
   public R$drawable() {
   }
}
