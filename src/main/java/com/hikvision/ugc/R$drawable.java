/*
 * Maps drawable names to fixed integer identifiers, in the style of an Android R class, as one
 * flat set of public static final int constants. Most constants get their value in the
 * declaration, so Java treats them as constant expressions and copies the number into any class
 * that uses them when that class is built. A second set of blank finals has no value in its
 * declaration and gets one in the static initializer at the end of the class. For those fields,
 * other classes read the current value when the code runs. Nothing else reads, computes or changes
 * these numbers, and the fields hold no state that could change.
 */
package com.hikvision.ugc;

/**
 * Final class with no instance fields. Every member but the constructor is a static int constant,
 * so an instance carries nothing and all reads go through the class name.
 */
public final class R$drawable {
    /**
     * The abc_ run starts at 2131230868, one above a_30 (2131230867), and runs through
     * abc_vector_test at 2131230953 with no gap. There are 86 names and 86 values in order, so
     * abc_ab_share_pack_mtrl_alpha + 85 equals abc_vector_test.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230868;
    public static final int abc_action_bar_item_background_material = 2131230869;
    public static final int abc_btn_borderless_material = 2131230870;
    public static final int abc_btn_check_material = 2131230871;
    public static final int abc_btn_check_material_anim = 2131230872;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230873;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230874;
    public static final int abc_btn_colored_material = 2131230875;
    public static final int abc_btn_default_mtrl_shape = 2131230876;
    public static final int abc_btn_radio_material = 2131230877;
    public static final int abc_btn_radio_material_anim = 2131230878;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230879;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230880;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230881;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230882;
    public static final int abc_cab_background_internal_bg = 2131230883;
    public static final int abc_cab_background_top_material = 2131230884;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230885;
    public static final int abc_control_background_material = 2131230886;
    public static final int abc_dialog_material_background = 2131230887;
    public static final int abc_edit_text_material = 2131230888;
    public static final int abc_ic_ab_back_material = 2131230889;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230890;
    public static final int abc_ic_clear_material = 2131230891;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230892;
    public static final int abc_ic_go_search_api_material = 2131230893;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230894;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230895;
    public static final int abc_ic_menu_overflow_material = 2131230896;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230897;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230898;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230899;
    public static final int abc_ic_search_api_material = 2131230900;
    public static final int abc_ic_star_black_16dp = 2131230901;
    public static final int abc_ic_star_black_36dp = 2131230902;
    public static final int abc_ic_star_black_48dp = 2131230903;
    public static final int abc_ic_star_half_black_16dp = 2131230904;
    public static final int abc_ic_star_half_black_36dp = 2131230905;
    public static final int abc_ic_star_half_black_48dp = 2131230906;
    public static final int abc_ic_voice_search_api_material = 2131230907;
    public static final int abc_item_background_holo_dark = 2131230908;
    public static final int abc_item_background_holo_light = 2131230909;
    public static final int abc_list_divider_material = 2131230910;
    public static final int abc_list_divider_mtrl_alpha = 2131230911;
    public static final int abc_list_focused_holo = 2131230912;
    public static final int abc_list_longpressed_holo = 2131230913;
    public static final int abc_list_pressed_holo_dark = 2131230914;
    public static final int abc_list_pressed_holo_light = 2131230915;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230916;
    public static final int abc_list_selector_background_transition_holo_light = 2131230917;
    public static final int abc_list_selector_disabled_holo_dark = 2131230918;
    public static final int abc_list_selector_disabled_holo_light = 2131230919;
    public static final int abc_list_selector_holo_dark = 2131230920;
    public static final int abc_list_selector_holo_light = 2131230921;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230922;
    public static final int abc_popup_background_mtrl_mult = 2131230923;
    public static final int abc_ratingbar_indicator_material = 2131230924;
    public static final int abc_ratingbar_material = 2131230925;
    public static final int abc_ratingbar_small_material = 2131230926;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230927;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230928;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230929;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230930;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230931;
    public static final int abc_seekbar_thumb_material = 2131230932;
    public static final int abc_seekbar_tick_mark_material = 2131230933;
    public static final int abc_seekbar_track_material = 2131230934;
    public static final int abc_spinner_mtrl_am_alpha = 2131230935;
    public static final int abc_spinner_textfield_background_material = 2131230936;
    public static final int abc_switch_thumb_material = 2131230937;
    public static final int abc_switch_track_mtrl_alpha = 2131230938;
    public static final int abc_tab_indicator_material = 2131230939;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230940;
    public static final int abc_text_cursor_material = 2131230941;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230942;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230943;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230944;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230945;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230946;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230947;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230948;
    public static final int abc_textfield_default_mtrl_alpha = 2131230949;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230950;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230951;
    public static final int abc_textfield_search_material = 2131230952;
    public static final int abc_vector_test = 2131230953;
    /**
     * The account_ run continues straight on from abc_vector_test (2131230953 + 1 = 2131230954)
     * and ends at account_wx_login, 2131230980. From abc_ab_share_pack_mtrl_alpha to here, each
     * declaration is one above the one before it.
     */
    public static final int account_app_icon = 2131230954;
    public static final int account_apply_line_selector = 2131230955;
    public static final int account_apply_step_focus = 2131230956;
    public static final int account_apply_step_icon_selector = 2131230957;
    public static final int account_apply_step_unfocus = 2131230958;
    public static final int account_dashed = 2131230959;
    public static final int account_dealer_identify = 2131230960;
    public static final int account_delete = 2131230961;
    public static final int account_fail = 2131230962;
    public static final int account_forever_block = 2131230963;
    public static final int account_frozen = 2131230964;
    public static final int account_hide_pwd = 2131230965;
    public static final int account_identify_recommend = 2131230966;
    public static final int account_identity_back = 2131230967;
    public static final int account_identity_facade = 2131230968;
    public static final int account_image = 2131230969;
    public static final int account_login_btn = 2131230970;
    public static final int account_map_location = 2131230971;
    public static final int account_other_app = 2131230972;
    public static final int account_pwd_login = 2131230973;
    public static final int account_pwd_toggle = 2131230974;
    public static final int account_quick_login = 2131230975;
    public static final int account_recovery = 2131230976;
    public static final int account_show_pwd = 2131230977;
    public static final int account_success = 2131230978;
    public static final int account_user_identify = 2131230979;
    public static final int account_wx_login = 2131230980;
    /**
     * The run breaks here: no constant in this class holds 2131230981 through 2131230987, so
     * add_upload_image jumps to 2131230988.
     */
    public static final int add_upload_image = 2131230988;
    public static final int amount_add_subtract = 2131230990;
    public static final int amount_add_subtract_left_able = 2131230991;
    public static final int amount_add_subtract_left_enable = 2131230992;
    public static final int amount_add_subtract_right_able = 2131230993;
    public static final int amount_add_subtract_right_enable = 2131230994;
    public static final int app_headerbar_back_img_white = 2131230997;
    /**
     * First of the blank finals. It has no initializer, so it is not a constant variable: users
     * read it when the code runs, and the class must be initialized first. It also can't serve as
     * a switch case label. Its value, 2131230999, is set in the static block and sits between
     * app_headerbar_back_img_white (2131230997) and arrow_right (2131231003).
     */
    public static final int app_logo_corner_white_stroke;
    public static final int arrow_right = 2131231003;
    public static final int arrow_right_light = 2131231004;
    /**
     * Value order still follows name order here: app_logo_corner_white_stroke (2131230999, set
     * later) and arrow_right/arrow_right_light (2131231003/4) come before these avd_ entries at
     * 2131231020/21.
     */
    public static final int avd_hide_password = 2131231020;
    public static final int avd_show_password = 2131231021;
    public static final int back = 2131231047;
    public static final int baseui_remove_photo = 2131231055;
    public static final int baseui_shape_add_photo_video = 2131231056;
    public static final int bg_invitation_bottom = 2131231057;
    public static final int bg_invitation_card = 2131231058;
    public static final int bg_invitation_top = 2131231059;
    public static final int bg_transtion = 2131231060;
    public static final int bottom_radius_12_bg = 2131231070;
    public static final int btn_bg_white_bradius_8_normal = 2131231075;
    public static final int btn_bg_white_bradius_8_pressed = 2131231076;
    public static final int btn_bg_white_bradius_8_selector = 2131231077;
    public static final int btn_bg_white_lbradius_8_normal = 2131231078;
    public static final int btn_bg_white_lbradius_8_pressed = 2131231079;
    public static final int btn_bg_white_lbradius_8_selector = 2131231080;
    public static final int btn_bg_white_normal = 2131231081;
    public static final int btn_bg_white_pressed = 2131231082;
    public static final int btn_bg_white_rbradius_8_normal = 2131231083;
    public static final int btn_bg_white_rbradius_8_pressed = 2131231084;
    public static final int btn_bg_white_rbradius_8_selector = 2131231085;
    public static final int btn_bg_white_selector = 2131231086;
    /**
     * The checkbox and radio entries pair a still state with a transition between states. For
     * example, btn_checkbox_checked_mtrl is 2131231088 and
     * btn_checkbox_checked_to_unchecked_mtrl_animation is 2131231089. The IDs only follow name
     * order, so no state can be derived from another by arithmetic.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231088;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231089;
    public static final int btn_checkbox_unchecked_mtrl = 2131231090;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231091;
    public static final int btn_main_bg_selector = 2131231094;
    public static final int btn_radio_off_mtrl = 2131231096;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231097;
    public static final int btn_radio_on_mtrl = 2131231098;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231099;
    public static final int center_back_black = 2131231110;
    public static final int check_box_selector = 2131231113;
    public static final int check_box_selector_15x15 = 2131231114;
    public static final int checkbox_bg_normal_15x15 = 2131231115;
    public static final int checkbox_bg_select_15x15 = 2131231116;
    public static final int chrysanthemum_anim = 2131231120;
    public static final int chrysanthemum_loading = 2131231121;
    /**
     * Blank final. It gets 2131231123 in the static block, which fits between
     * chrysanthemum_loading (2131231121) and close_update_dialog_img (2131231125).
     */
    public static final int circle_stroke_0_5_eee;
    public static final int close_update_dialog_img = 2131231125;
    public static final int color_cursor = 2131231129;
    public static final int common_black_translute_btn_bg_normal = 2131231132;
    public static final int common_black_translute_btn_bg_pressed = 2131231133;
    public static final int common_black_translute_btn_bg_selector = 2131231134;
    public static final int common_divider_hor_gray_2 = 2131231135;
    public static final int common_gray_btn_pressed_white_stroke_red_selector = 2131231136;
    public static final int common_red_btn_bg_disable = 2131231137;
    public static final int common_red_btn_bg_normal = 2131231138;
    public static final int common_red_btn_bg_pressed = 2131231139;
    public static final int common_red_btn_bg_selector = 2131231140;
    public static final int common_red_button_bg = 2131231141;
    public static final int common_red_button_bg_small = 2131231142;
    public static final int common_red_radius_2_btn_bg_disable = 2131231143;
    public static final int common_red_radius_2_btn_bg_normal = 2131231144;
    public static final int common_red_radius_2_btn_bg_pressed = 2131231145;
    public static final int common_red_radius_2_btn_bg_selector = 2131231146;
    public static final int common_white_btn_bg_no_stroke_normal = 2131231147;
    public static final int common_white_btn_bg_no_stroke_pressed = 2131231148;
    public static final int common_white_btn_bg_no_stroke_selector = 2131231149;
    public static final int common_white_btn_bg_normal = 2131231150;
    public static final int common_white_btn_bg_pressed = 2131231151;
    public static final int common_white_btn_bg_selector = 2131231152;
    public static final int default_emergency_image = 2131231168;
    public static final int default_empty_status = 2131231169;
    public static final int default_image_icon = 2131231170;
    /**
     * defaut_head is spelled as it stands here. Code must refer to that exact name, or it won't
     * build against this class.
     */
    public static final int defaut_head = 2131231173;
    public static final int delete = 2131231174;
    public static final int design_bottom_navigation_item_background = 2131231179;
    public static final int design_fab_background = 2131231180;
    public static final int design_ic_visibility = 2131231181;
    public static final int design_ic_visibility_off = 2131231182;
    public static final int design_password_eye = 2131231183;
    public static final int design_snackbar_background = 2131231184;
    public static final int dialog_left_btn_bg_white_selector = 2131231187;
    public static final int dialog_list_corner_item_bg = 2131231189;
    public static final int dialog_loading = 2131231192;
    public static final int dialog_loading_img = 2131231193;
    public static final int dialog_right_btn_bg_white_selector = 2131231194;
    public static final int edit_clean = 2131231198;
    public static final int evaluate_star_checked = 2131231203;
    public static final int evaluate_star_unchecked = 2131231204;
    public static final int failed_upload_image = 2131231207;
    public static final int filter_param_selector = 2131231235;
    public static final int fingerprint_dialog_error_to_fp = 2131231236;
    public static final int fingerprint_dialog_fp_to_error = 2131231237;
    public static final int hik_dialog_shadow_bg = 2131231268;
    public static final int hik_logo = 2131231278;
    public static final int hik_shop = 2131231279;
    public static final int hik_switch_button_selector = 2131231280;
    public static final int ic_arrow_down_check = 2131231300;
    public static final int ic_arrow_down_uncheck = 2131231301;
    public static final int ic_arrow_drop_down_white_24dp = 2131231302;
    public static final int ic_check_white_18dp = 2131231304;
    public static final int ic_empty_dracula = 2131231309;
    public static final int ic_empty_zhihu = 2131231310;
    public static final int ic_feedback_failure = 2131231311;
    public static final int ic_feedback_success = 2131231312;
    public static final int ic_gif = 2131231313;
    public static final int ic_invitation_arrow = 2131231316;
    public static final int ic_mtrl_chip_checked_black = 2131231322;
    public static final int ic_mtrl_chip_checked_circle = 2131231323;
    public static final int ic_mtrl_chip_close_circle = 2131231324;
    public static final int ic_photo_camera_white_24dp = 2131231327;
    public static final int ic_play_circle_outline_white_48dp = 2131231328;
    public static final int ic_preview_radio_off = 2131231329;
    public static final int ic_preview_radio_on = 2131231330;
    public static final int ic_rank_champion = 2131231336;
    public static final int ic_rank_runner_up = 2131231337;
    public static final int ic_rank_second_runner_up = 2131231338;
    public static final int icon_alert_orange = 2131231350;
    public static final int icon_app_logo = 2131231351;
    /**
     * The icon_*_collection names mix the two kinds of field. icon_cancle_collection (2131231355)
     * is set in the static block, while icon_checked (2131231357) just below is a constant. Only
     * the constant kind can be used where Java demands a constant expression.
     */
    public static final int icon_cancle_collection;
    public static final int icon_checked = 2131231357;
    /**
     * Blank final, set to 2131231362 in the static block, so it sits just below icon_dialog_close
     * (2131231364).
     */
    public static final int icon_copy_url_collection;
    public static final int icon_dialog_close = 2131231364;
    /**
     * Blank final, set to 2131231365 in the static block, one above icon_dialog_close.
     */
    public static final int icon_edit_collection;
    public static final int icon_menu_download = 2131231386;
    public static final int icon_my_authorization = 2131231390;
    public static final int icon_my_ugc = 2131231391;
    public static final int icon_order_light_background = 2131231397;
    public static final int icon_qq_collection = 2131231406;
    public static final int icon_qq_zone_collection = 2131231407;
    /**
     * Blank final, set to 2131231408 in the static block, one above icon_qq_zone_collection
     * (2131231407).
     */
    public static final int icon_save_collection;
    public static final int icon_ugc_label = 2131231412;
    public static final int icon_unchecked = 2131231413;
    public static final int icon_wechat_collection = 2131231414;
    public static final int icon_wechat_moments_collection = 2131231415;
    public static final int image_close = 2131231421;
    public static final int image_download = 2131231427;
    public static final int image_placeholder_187x138 = 2131231428;
    /**
     * Blank final, set to 2131231429 in the static block, one above image_placeholder_187x138
     * (2131231428).
     */
    public static final int image_placeholder_279x210;
    public static final int img_3point_menu = 2131231431;
    public static final int img_3point_white_menu = 2131231432;
    public static final int img_a_thumb_normal = 2131231433;
    public static final int img_a_thumb_press = 2131231434;
    public static final int img_add_48x48 = 2131231435;
    public static final int img_appointment = 2131231441;
    public static final int img_back = 2131231457;
    public static final int img_back_36x60 = 2131231459;
    public static final int img_back_black = 2131231461;
    public static final int img_back_white_36x60 = 2131231466;
    public static final int img_category_boundaryu_divider = 2131231475;
    /**
     * img_category_hot and img_category_new get 2131231476 and 2131231477 in the static block,
     * directly above img_category_boundaryu_divider (2131231475).
     */
    public static final int img_category_hot;
    public static final int img_category_new;
    public static final int img_check = 2131231480;
    /**
     * Blank final, set to 2131231481 in the static block, one above img_check (2131231480).
     */
    public static final int img_chrysanthemum_progress;
    public static final int img_close = 2131231485;
    public static final int img_close_64x64 = 2131231487;
    public static final int img_close_ccffffff = 2131231488;
    public static final int img_collect_selector = 2131231489;
    public static final int img_comment_54x54_disable = 2131231492;
    public static final int img_comment_54x54_normal = 2131231493;
    public static final int img_comment_list_empty = 2131231495;
    public static final int img_danmaku_close = 2131231503;
    public static final int img_danmaku_open = 2131231504;
    public static final int img_danmaku_switch_selector = 2131231505;
    /**
     * Blank final, set to 2131231509 in the static block, one below img_default_empty
     * (2131231510).
     */
    public static final int img_default_avatar;
    public static final int img_default_empty = 2131231510;
    public static final int img_default_error = 2131231511;
    /**
     * Blank final, set to 2131231512 in the static block, one above img_default_error
     * (2131231511).
     */
    public static final int img_default_play_bg;
    public static final int img_delete_gray = 2131231516;
    public static final int img_delete_tag = 2131231519;
    public static final int img_delete_white = 2131231520;
    public static final int img_deposit_message_icon = 2131231526;
    /**
     * Blank final, set to 2131231527 in the static block, one below img_disable (2131231528).
     */
    public static final int img_detail_empty_default;
    public static final int img_disable = 2131231528;
    public static final int img_down_black = 2131231531;
    public static final int img_download_48x48 = 2131231533;
    public static final int img_download_54x54 = 2131231534;
    public static final int img_download_72x72 = 2131231535;
    public static final int img_exchange = 2131231543;
    public static final int img_expand_close_33x18 = 2131231544;
    public static final int img_expand_open_33x18 = 2131231545;
    public static final int img_f02c38_tick = 2131231551;
    public static final int img_favoriate_check = 2131231552;
    public static final int img_favoriate_uncheck = 2131231553;
    public static final int img_filter_normal = 2131231555;
    public static final int img_filter_press = 2131231556;
    public static final int img_fullscreen_switch_open = 2131231558;
    public static final int img_group_purchase_message_icon = 2131231564;
    public static final int img_integral = 2131231581;
    public static final int img_leave_word = 2131231590;
    /**
     * Blank final, set to 2131231593 in the static block, one below img_live_comming_soon
     * (2131231594).
     */
    public static final int img_list_default;
    public static final int img_live_comming_soon = 2131231594;
    public static final int img_live_in_progress = 2131231595;
    /**
     * The img_live_loading_N values run up by one in the text order of their names, not in the
     * order of N. After _0 (2131231596) and _1 come _10 through _19, then _2 at 2131231608. So
     * img_live_loading_0 + 2 gives 2131231598, which is img_live_loading_10, not
     * img_live_loading_2.
     */
    public static final int img_live_loading_0 = 2131231596;
    public static final int img_live_loading_1 = 2131231597;
    public static final int img_live_loading_10 = 2131231598;
    public static final int img_live_loading_11 = 2131231599;
    public static final int img_live_loading_12 = 2131231600;
    public static final int img_live_loading_13 = 2131231601;
    public static final int img_live_loading_14 = 2131231602;
    public static final int img_live_loading_15 = 2131231603;
    public static final int img_live_loading_16 = 2131231604;
    public static final int img_live_loading_17 = 2131231605;
    public static final int img_live_loading_18 = 2131231606;
    public static final int img_live_loading_19 = 2131231607;
    /**
     * The split shows here: img_live_loading_2 is 2131231608, twelve above img_live_loading_0,
     * because _10 through _19 take the values in between.
     */
    public static final int img_live_loading_2 = 2131231608;
    public static final int img_live_loading_20 = 2131231609;
    public static final int img_live_loading_21 = 2131231610;
    public static final int img_live_loading_22 = 2131231611;
    public static final int img_live_loading_23 = 2131231612;
    public static final int img_live_loading_24 = 2131231613;
    public static final int img_live_loading_25 = 2131231614;
    public static final int img_live_loading_26 = 2131231615;
    public static final int img_live_loading_27 = 2131231616;
    public static final int img_live_loading_28 = 2131231617;
    public static final int img_live_loading_29 = 2131231618;
    public static final int img_live_loading_3 = 2131231619;
    public static final int img_live_loading_30 = 2131231620;
    public static final int img_live_loading_31 = 2131231621;
    public static final int img_live_loading_32 = 2131231622;
    public static final int img_live_loading_33 = 2131231623;
    public static final int img_live_loading_34 = 2131231624;
    public static final int img_live_loading_35 = 2131231625;
    public static final int img_live_loading_36 = 2131231626;
    public static final int img_live_loading_37 = 2131231627;
    public static final int img_live_loading_38 = 2131231628;
    public static final int img_live_loading_39 = 2131231629;
    public static final int img_live_loading_4 = 2131231630;
    public static final int img_live_loading_40 = 2131231631;
    public static final int img_live_loading_41 = 2131231632;
    public static final int img_live_loading_42 = 2131231633;
    public static final int img_live_loading_43 = 2131231634;
    public static final int img_live_loading_44 = 2131231635;
    public static final int img_live_loading_45 = 2131231636;
    public static final int img_live_loading_46 = 2131231637;
    public static final int img_live_loading_47 = 2131231638;
    public static final int img_live_loading_48 = 2131231639;
    public static final int img_live_loading_49 = 2131231640;
    public static final int img_live_loading_5 = 2131231641;
    public static final int img_live_loading_50 = 2131231642;
    public static final int img_live_loading_51 = 2131231643;
    public static final int img_live_loading_52 = 2131231644;
    public static final int img_live_loading_53 = 2131231645;
    public static final int img_live_loading_54 = 2131231646;
    public static final int img_live_loading_55 = 2131231647;
    public static final int img_live_loading_56 = 2131231648;
    public static final int img_live_loading_57 = 2131231649;
    public static final int img_live_loading_58 = 2131231650;
    public static final int img_live_loading_59 = 2131231651;
    public static final int img_live_loading_6 = 2131231652;
    public static final int img_live_loading_60 = 2131231653;
    public static final int img_live_loading_61 = 2131231654;
    public static final int img_live_loading_62 = 2131231655;
    public static final int img_live_loading_63 = 2131231656;
    public static final int img_live_loading_64 = 2131231657;
    public static final int img_live_loading_7 = 2131231658;
    public static final int img_live_loading_8 = 2131231659;
    /**
     * img_live_loading_9 is the last of the run at 2131231660, 64 above img_live_loading_0. That
     * accounts for all 65 frames, _0 through _64, one value each.
     */
    public static final int img_live_loading_9 = 2131231660;
    /**
     * img_live_praise_normal and img_live_praise_pressed get 2131231661 and 2131231662 in the
     * static block. With img_live_refresh (2131231663), img_live_status_not_start (2131231664) and
     * img_liveroom_lock (2131231665), the span from img_live_loading_0 to img_liveroom_lock has no
     * gap, though it mixes constants and blank finals.
     */
    public static final int img_live_praise_normal;
    public static final int img_live_praise_pressed;
    public static final int img_live_refresh = 2131231663;
    /**
     * Blank final, set to 2131231664 in the static block, between img_live_refresh and
     * img_liveroom_lock.
     */
    public static final int img_live_status_not_start;
    public static final int img_liveroom_lock;
    public static final int img_lottery = 2131231671;
    public static final int img_message = 2131231676;
    public static final int img_message_administrator = 2131231677;
    public static final int img_message_default = 2131231679;
    public static final int img_message_icon = 2131231680;
    public static final int img_mine = 2131231682;
    public static final int img_mine_address = 2131231683;
    public static final int img_notice = 2131231699;
    public static final int img_official_flag = 2131231700;
    public static final int img_order_address = 2131231701;
    public static final int img_order_line = 2131231702;
    public static final int img_oval = 2131231714;
    /**
     * Blank final, set to 2131231717 in the static block, after img_oval (2131231714) and before
     * img_post_discuss (2131231726).
     */
    public static final int img_pause_video;
    public static final int img_post_discuss = 2131231726;
    public static final int img_post_fans = 2131231727;
    public static final int img_post_issue = 2131231728;
    public static final int img_post_item_menu = 2131231729;
    public static final int img_post_item_menu_pressed = 2131231730;
    public static final int img_post_list_living_tag = 2131231731;
    public static final int img_post_message = 2131231732;
    public static final int img_post_message_circle = 2131231733;
    public static final int img_post_praise = 2131231734;
    public static final int img_posting_address_flag = 2131231735;
    public static final int img_posting_publish = 2131231736;
    public static final int img_posting_publish_black = 2131231737;
    /**
     * The four img_praise_* blank finals take 2131231739 through 2131231742 in the static block,
     * in the order declared here. They sit between img_posting_publish_black (2131231737) and
     * img_promotion_code (2131231747).
     */
    public static final int img_praise_normal_54x54;
    public static final int img_praise_normal_72x72;
    public static final int img_praise_pressed_54x54;
    public static final int img_praise_pressed_72x72;
    public static final int img_promotion_code = 2131231747;
    public static final int img_publish_force = 2131231748;
    public static final int img_qq = 2131231752;
    public static final int img_qq_zone = 2131231753;
    public static final int img_refresh_42x42 = 2131231757;
    public static final int img_reward_task = 2131231766;
    public static final int img_search = 2131231771;
    public static final int img_seckill = 2131231773;
    public static final int img_select_bottom = 2131231774;
    public static final int img_share_54x54 = 2131231791;
    /**
     * img_share_icon_invitation (2131231792) is one above img_share_54x54. img_start_video gets
     * 2131231798. Both are set in the static block.
     */
    public static final int img_share_icon_invitation;
    public static final int img_start_video;
    public static final int img_trading_assist = 2131231816;
    public static final int img_uncheck = 2131231818;
    public static final int img_unselect_bottom = 2131231819;
    public static final int img_user_group_default = 2131231820;
    public static final int img_video_play_normal_102x102 = 2131231821;
    public static final int img_voucher_gray = 2131231822;
    public static final int img_voucher_invalidate = 2131231825;
    public static final int img_voucher_red = 2131231826;
    public static final int img_voucher_used = 2131231829;
    public static final int img_we_chat = 2131231832;
    public static final int img_we_chat_moments = 2131231833;
    /**
     * The a_ constants run from 2131230838 to 2131230867, one each for a_01 to a_30. These are the
     * lowest values in the class. They are declared after img_we_chat_moments, but by value they
     * come before abc_ab_share_pack_mtrl_alpha (2131230868), so declaration order is not value
     * order.
     */
    public static final int a_01 = 2131230838;
    public static final int a_02 = 2131230839;
    public static final int a_03 = 2131230840;
    public static final int a_04 = 2131230841;
    public static final int a_05 = 2131230842;
    public static final int a_06 = 2131230843;
    public static final int a_07 = 2131230844;
    public static final int a_08 = 2131230845;
    public static final int a_09 = 2131230846;
    public static final int a_10 = 2131230847;
    public static final int a_11 = 2131230848;
    public static final int a_12 = 2131230849;
    public static final int a_13 = 2131230850;
    public static final int a_14 = 2131230851;
    public static final int a_15 = 2131230852;
    public static final int a_16 = 2131230853;
    public static final int a_17 = 2131230854;
    public static final int a_18 = 2131230855;
    public static final int a_19 = 2131230856;
    public static final int a_20 = 2131230857;
    public static final int a_21 = 2131230858;
    public static final int a_22 = 2131230859;
    public static final int a_23 = 2131230860;
    public static final int a_24 = 2131230861;
    public static final int a_25 = 2131230862;
    public static final int a_26 = 2131230863;
    public static final int a_27 = 2131230864;
    public static final int a_28 = 2131230865;
    public static final int a_29 = 2131230866;
    public static final int a_30 = 2131230867;
    /**
     * The l_ constants run from 2131231907 (l_00000) to 2131231931 (l_00024) with no gap. The
     * zero-padded names keep text order and number order the same, so l_00000 + 5 = 2131231912 =
     * l_00005. By value the run follows ksw_md_thumb (2131231906).
     */
    public static final int l_00000 = 2131231907;
    public static final int l_00001 = 2131231908;
    public static final int l_00002 = 2131231909;
    public static final int l_00003 = 2131231910;
    public static final int l_00004 = 2131231911;
    public static final int l_00005 = 2131231912;
    public static final int l_00006 = 2131231913;
    public static final int l_00007 = 2131231914;
    public static final int l_00008 = 2131231915;
    public static final int l_00009 = 2131231916;
    public static final int l_00010 = 2131231917;
    public static final int l_00011 = 2131231918;
    public static final int l_00012 = 2131231919;
    public static final int l_00013 = 2131231920;
    public static final int l_00014 = 2131231921;
    public static final int l_00015 = 2131231922;
    public static final int l_00016 = 2131231923;
    public static final int l_00017 = 2131231924;
    public static final int l_00018 = 2131231925;
    public static final int l_00019 = 2131231926;
    public static final int l_00020 = 2131231927;
    public static final int l_00021 = 2131231928;
    public static final int l_00022 = 2131231929;
    public static final int l_00023 = 2131231930;
    public static final int l_00024 = 2131231931;
    /**
     * The p_ constants run from 2131232050 to 2131232056 with no gap. By value they fall between
     * notify_panel_notification_icon_bg (2131232042) and page_loading_anim (2131232060), although
     * they are declared here.
     */
    public static final int p_00000 = 2131232050;
    public static final int p_00001 = 2131232051;
    public static final int p_00002 = 2131232052;
    public static final int p_00003 = 2131232053;
    public static final int p_00004 = 2131232054;
    public static final int p_00005 = 2131232055;
    public static final int p_00006 = 2131232056;
    /**
     * The r111_ constants run from 2131232140 to 2131232164, 25 values for suffixes 00000 through
     * 00024. By value they sit between qr_code_light_open_img (2131232138) and rating
     * (2131232167).
     */
    public static final int r111_00000 = 2131232140;
    public static final int r111_00001 = 2131232141;
    public static final int r111_00002 = 2131232142;
    public static final int r111_00003 = 2131232143;
    public static final int r111_00004 = 2131232144;
    public static final int r111_00005 = 2131232145;
    public static final int r111_00006 = 2131232146;
    public static final int r111_00007 = 2131232147;
    public static final int r111_00008 = 2131232148;
    public static final int r111_00009 = 2131232149;
    public static final int r111_00010 = 2131232150;
    public static final int r111_00011 = 2131232151;
    public static final int r111_00012 = 2131232152;
    public static final int r111_00013 = 2131232153;
    public static final int r111_00014 = 2131232154;
    public static final int r111_00015 = 2131232155;
    public static final int r111_00016 = 2131232156;
    public static final int r111_00017 = 2131232157;
    public static final int r111_00018 = 2131232158;
    public static final int r111_00019 = 2131232159;
    public static final int r111_00020 = 2131232160;
    public static final int r111_00021 = 2131232161;
    public static final int r111_00022 = 2131232162;
    public static final int r111_00023 = 2131232163;
    public static final int r111_00024 = 2131232164;
    /**
     * Blank final, set to 2131231858 in the static block, one below jz_back_normal (2131231859),
     * so it opens the jz_ values.
     */
    public static final int jz_add_volume;
    public static final int jz_back_normal = 2131231859;
    public static final int jz_back_pressed = 2131231860;
    public static final int jz_back_tiny_normal = 2131231861;
    public static final int jz_back_tiny_pressed = 2131231862;
    public static final int jz_backward_icon = 2131231863;
    /**
     * As with the loading frames, these IDs follow the text order of the suffix: _10 is
     * 2131231864, _100 is 2131231865, and _30 is 2131231866. The ID therefore does not grow with
     * the level number, and no level can be reached by adding to another level's ID.
     */
    public static final int jz_battery_level_10 = 2131231864;
    public static final int jz_battery_level_100 = 2131231865;
    public static final int jz_battery_level_30 = 2131231866;
    public static final int jz_battery_level_50 = 2131231867;
    public static final int jz_battery_level_70 = 2131231868;
    public static final int jz_battery_level_90 = 2131231869;
    public static final int jz_bottom_bg = 2131231870;
    public static final int jz_bottom_progress = 2131231871;
    public static final int jz_bottom_seek_progress = 2131231872;
    public static final int jz_bottom_seek_thumb = 2131231873;
    public static final int jz_brightness_video = 2131231874;
    public static final int jz_clarity_popwindow_bg = 2131231875;
    public static final int jz_click_back_selector = 2131231876;
    public static final int jz_click_back_tiny_selector = 2131231877;
    public static final int jz_click_pause_selector = 2131231878;
    public static final int jz_click_play_selector = 2131231879;
    public static final int jz_click_replay_selector = 2131231880;
    public static final int jz_click_share_selector = 2131231881;
    /**
     * Blank final, set to 2131231882 in the static block, between jz_click_share_selector
     * (2131231881) and jz_dialog_progress (2131231883).
     */
    public static final int jz_close_volume;
    public static final int jz_dialog_progress = 2131231883;
    public static final int jz_dialog_progress_bg = 2131231884;
    public static final int jz_enlarge = 2131231885;
    public static final int jz_forward_icon = 2131231886;
    public static final int jz_loading = 2131231887;
    public static final int jz_loading_bg = 2131231888;
    public static final int jz_pause_normal = 2131231889;
    public static final int jz_pause_pressed = 2131231890;
    public static final int jz_play_normal = 2131231891;
    public static final int jz_play_pressed = 2131231892;
    public static final int jz_play_selector = 2131231893;
    public static final int jz_restart_normal = 2131231894;
    public static final int jz_restart_pressed = 2131231895;
    public static final int jz_seek_thumb_normal = 2131231896;
    public static final int jz_seek_thumb_pressed = 2131231897;
    public static final int jz_share_normal = 2131231898;
    public static final int jz_share_pressed = 2131231899;
    public static final int jz_shrink = 2131231900;
    /**
     * jz_sound_disable and jz_sound_enable get 2131231901 and 2131231902 in the static block,
     * between jz_shrink (2131231900) and jz_title_bg (2131231903).
     */
    public static final int jz_sound_disable;
    public static final int jz_sound_enable;
    public static final int jz_title_bg = 2131231903;
    public static final int jz_volume_icon = 2131231904;
    public static final int jz_volume_progress_bg = 2131231905;
    /**
     * ksw_md_thumb (2131231906) is one below l_00000 (2131231907), though the two are declared far
     * apart.
     */
    public static final int ksw_md_thumb = 2131231906;
    public static final int live_play_anim = 2131231941;
    public static final int load_failed = 2131231942;
    public static final int loading_bg = 2131231944;
    public static final int loading_progressbar = 2131231945;
    public static final int login_rules_checked = 2131231960;
    public static final int login_rules_selector = 2131231961;
    public static final int login_rules_unchecked = 2131231962;
    public static final int login_success = 2131231963;
    public static final int logistics_transport_status = 2131231966;
    public static final int loot_all_148x148 = 2131231968;
    public static final int menu_share = 2131231994;
    public static final int message_black = 2131231995;
    public static final int message_empty_img = 2131231996;
    public static final int more = 2131232017;
    public static final int mtrl_snackbar_background = 2131232020;
    public static final int mtrl_tabs_default_indicator = 2131232021;
    public static final int my_service_more = 2131232022;
    public static final int navi_setting = 2131232023;
    public static final int navigation_empty_icon = 2131232024;
    public static final int network_error_status = 2131232025;
    public static final int nothing_message_status = 2131232028;
    /**
     * The notification_ and notify_ entries run from 2131232031 to 2131232042 with no gap, twelve
     * names for twelve values.
     */
    public static final int notification_action_background = 2131232031;
    public static final int notification_bg = 2131232032;
    public static final int notification_bg_low = 2131232033;
    public static final int notification_bg_low_normal = 2131232034;
    public static final int notification_bg_low_pressed = 2131232035;
    public static final int notification_bg_normal = 2131232036;
    public static final int notification_bg_normal_pressed = 2131232037;
    public static final int notification_icon_background = 2131232038;
    public static final int notification_template_icon_bg = 2131232039;
    public static final int notification_template_icon_low_bg = 2131232040;
    public static final int notification_tile_bg = 2131232041;
    public static final int notify_panel_notification_icon_bg = 2131232042;
    /**
     * page_loading_anim (2131232060) is the next value above p_00006 (2131232056) among the
     * constants here.
     */
    public static final int page_loading_anim = 2131232060;
    public static final int page_loading_shape = 2131232061;
    public static final int pb_cccccc_f0f0f0 = 2131232065;
    public static final int pb_h_bg = 2131232066;
    public static final int photo_picker_selected_shape = 2131232074;
    public static final int photo_picker_text_view_selector = 2131232075;
    public static final int portrait_loading = 2131232079;
    public static final int poster_share = 2131232080;
    public static final int product_default = 2131232087;
    /**
     * product_placeholder_148x148 and product_seat get 2131232107 and 2131232109 in the static
     * block. No constant here holds 2131232108, and product_default (2131232087) is well below
     * both.
     */
    public static final int product_placeholder_148x148;
    public static final int product_seat;
    public static final int progress_horizontal_drawable = 2131232119;
    public static final int ptr_rotate_arrow = 2131232131;
    public static final int push_icon_dis_default = 2131232134;
    public static final int qr_code_light_close_img = 2131232137;
    public static final int qr_code_light_open_img = 2131232138;
    /**
     * rating (2131232167) is the next value here after r111_00024 (2131232164).
     */
    public static final int rating = 2131232167;
    public static final int rect_30f35660_radius_2 = 2131232170;
    public static final int rect_52000000_radius_2 = 2131232171;
    public static final int rect_99f6f6f6_radius_2 = 2131232172;
    public static final int rect_c8c8c8_corner_4 = 2131232173;
    public static final int rect_d72732_radius_14 = 2131232174;
    public static final int rect_d72732_radius_20 = 2131232175;
    public static final int rect_eeeeee_radius_2 = 2131232177;
    public static final int rect_eeeeee_radius_4 = 2131232178;
    public static final int rect_f02c38_radius_16 = 2131232179;
    public static final int rect_f02c38_radius_20 = 2131232180;
    public static final int rect_f2f2f2_radiu_lb_10 = 2131232181;
    public static final int rect_f2f2f2_radiu_rb_10 = 2131232182;
    public static final int rect_f2f2f2_stroke_eaeaea_0_5_radius_20 = 2131232184;
    public static final int rect_f5f5f5_radius_6 = 2131232186;
    public static final int rect_f6f6f6_radius_2 = 2131232187;
    public static final int rect_f6f6f6_radius_2_selector = 2131232188;
    public static final int rect_f9f9f9_radius_4 = 2131232189;
    /**
     * Blank final, set to 2131232191 in the static block, between rect_f9f9f9_radius_4
     * (2131232189) and rect_fafafa_radius_6 (2131232192).
     */
    public static final int rect_fafafa_radius_2;
    public static final int rect_fafafa_radius_6 = 2131232192;
    public static final int rect_fafafa_radius_6_selector = 2131232193;
    public static final int rect_fff_stroke_f02c38_r_2 = 2131232195;
    public static final int rect_fff_stroke_f02c38_radius_2 = 2131232196;
    public static final int rect_gradient_66ff5518_66f02c38_radius_14 = 2131232198;
    public static final int rect_gradient_66ff5518_66f02c38_radius_20 = 2131232199;
    public static final int rect_gradient_ff5518_f02c38_radius_14 = 2131232200;
    public static final int rect_gradient_ff5518_f02c38_radius_20 = 2131232201;
    public static final int rect_gray_555454_radius_2 = 2131232202;
    public static final int rect_stroke_f02c38 = 2131232203;
    public static final int rect_translute_stroke_0_5_cccccc_radius_12 = 2131232207;
    public static final int rect_translute_stroke_0_5_f02c38_radius_12 = 2131232208;
    /**
     * Blank final, set to 2131232209 in the static block, filling the slot between
     * rect_translute_stroke_0_5_f02c38_radius_12 (2131232208) and
     * rect_truslute_stroke_0_5_f02c38_radius_16 (2131232210).
     */
    public static final int rect_transulte_size_8;
    /**
     * The rect_truslute_ names are spelled as they stand, and they sort after rect_translute_ and
     * rect_transulte_. That text order is the order their values follow.
     */
    public static final int rect_truslute_stroke_0_5_f02c38_radius_16 = 2131232210;
    public static final int rect_truslute_stroke_0_5_f02c38_radius_16_selector = 2131232211;
    public static final int rect_truslute_stroke_0_5_f02c38_radius_20 = 2131232212;
    public static final int rect_truslute_stroke_0_5_f02c38_radius_20_selector = 2131232213;
    public static final int rect_white_corner_8 = 2131232214;
    public static final int rect_white_radius_lb_10 = 2131232215;
    public static final int rect_white_radius_rb_10 = 2131232216;
    public static final int rect_white_stroke_eaeaea_0_5_radius_20 = 2131232217;
    public static final int rect_white_stroke_eaeaea_0_5_radius_20_selector = 2131232218;
    public static final int red_switch_button_selector = 2131232226;
    public static final int refresh_anim = 2131232232;
    public static final int retry_bg = 2131232244;
    public static final int right_jt = 2131232245;
    public static final int sample_footer_loading = 2131232248;
    public static final int sample_footer_loading_progress = 2131232249;
    public static final int scan_black = 2131232251;
    public static final int search_product_indicator_bg = 2131232262;
    public static final int search_result_empty = 2131232264;
    public static final int seckill_progressbar = 2131232265;
    public static final int selector_checked = 2131232271;
    public static final int service_add = 2131232278;
    public static final int service_remove = 2131232284;
    public static final int setting_failure_promty_logo = 2131232288;
    public static final int setting_success_promty_logo = 2131232289;
    public static final int shape_000000_r_15 = 2131232295;
    public static final int shape_66cccccc_radius_15_stroke = 2131232298;
    public static final int shape_80000000_corner_4 = 2131232299;
    public static final int shape_99000000_corner_10 = 2131232300;
    public static final int shape_999999_raduis_15 = 2131232301;
    public static final int shape_add_aubtract = 2131232302;
    public static final int shape_b452b2_radius_15 = 2131232303;
    public static final int shape_btn_gradient = 2131232309;
    public static final int shape_btn_gradient_corner_19 = 2131232310;
    public static final int shape_btn_gray = 2131232311;
    public static final int shape_btn_orange_selector = 2131232312;
    public static final int shape_btn_red_disable = 2131232313;
    public static final int shape_cccccc_corner_2 = 2131232314;
    public static final int shape_cccccc_fillet_ract = 2131232315;
    public static final int shape_cccccc_radius_5 = 2131232317;
    public static final int shape_chrysanthemum_anim_rotate = 2131232318;
    public static final int shape_circle_f02c38 = 2131232322;
    public static final int shape_d72732_corner_2 = 2131232331;
    public static final int shape_e5e5ea_corner_15 = 2131232338;
    public static final int shape_e6f3fd_radius_15 = 2131232339;
    public static final int shape_edit_text = 2131232341;
    public static final int shape_f02c38_corner_15 = 2131232345;
    public static final int shape_f02c38_corner_2 = 2131232346;
    public static final int shape_f0f0f0_radius_5 = 2131232348;
    public static final int shape_f0f0f0_rect_corner_12 = 2131232349;
    public static final int shape_f2f2f2_radius_4 = 2131232350;
    public static final int shape_f46b74_corner_2 = 2131232351;
    public static final int shape_f6f6f6_radius_15 = 2131232352;
    public static final int shape_f6f6f6_rect = 2131232353;
    public static final int shape_feedef_radius_15 = 2131232357;
    public static final int shape_ff7b0c_corner_2 = 2131232363;
    public static final int shape_fff6e0_radius_15 = 2131232364;
    public static final int shape_ffffff_corner_12 = 2131232365;
    public static final int shape_gray_btn = 2131232372;
    public static final int shape_gray_switch = 2131232373;
    public static final int shape_green_switch = 2131232374;
    public static final int shape_half_top_white_r_15 = 2131232376;
    public static final int shape_home_fragment_background_step_1 = 2131232377;
    public static final int shape_home_fragment_background_step_2 = 2131232378;
    public static final int shape_hot_news_background = 2131232381;
    public static final int shape_light_switch_checkbox_bg = 2131232384;
    public static final int shape_post_list_follow = 2131232390;
    public static final int shape_product_sale_amaze = 2131232394;
    public static final int shape_product_sale_first = 2131232395;
    public static final int shape_product_sale_hot = 2131232396;
    public static final int shape_product_sale_new = 2131232397;
    public static final int shape_product_sale_push = 2131232398;
    public static final int shape_radius_66f02c38_rect_stroke = 2131232403;
    public static final int shape_radius_f02c38_fill = 2131232405;
    public static final int shape_radius_f02c38_r = 2131232406;
    public static final int shape_radius_f02c38_rect_2 = 2131232408;
    public static final int shape_rect_14f02c38_radius_4 = 2131232413;
    public static final int shape_rect_17_f6f6f6 = 2131232414;
    public static final int shape_rect_d61723_radius_9 = 2131232415;
    public static final int shape_rect_f02c38_radius_2_bg_19f0c38 = 2131232417;
    public static final int shape_rect_f9f9f9_radius_2 = 2131232418;
    public static final int shape_rect_f9f9f9_radius_4 = 2131232419;
    public static final int shape_rect_gradient_red_radius_10 = 2131232421;
    public static final int shape_rect_gray_ccc = 2131232424;
    public static final int shape_rect_gray_light = 2131232425;
    public static final int shape_rect_gray_radius_10 = 2131232426;
    public static final int shape_rect_gray_translute_radius_13 = 2131232428;
    public static final int shape_rect_list_corner_normal = 2131232431;
    public static final int shape_rect_list_corner_pressed = 2131232432;
    public static final int shape_rect_white = 2131232438;
    public static final int shape_rect_white_4 = 2131232439;
    public static final int shape_red_fillet_ract = 2131232443;
    public static final int shape_red_rim = 2131232445;
    public static final int shape_seckill_count_down = 2131232452;
    public static final int shape_seckill_count_down_tip = 2131232453;
    public static final int shape_toast_default_background = 2131232459;
    public static final int shape_triangle = 2131232461;
    public static final int shape_white_border_3 = 2131232465;
    public static final int shape_white_gray_gradient = 2131232468;
    public static final int shape_white_h_divider_8 = 2131232469;
    public static final int shape_white_radius_10 = 2131232471;
    public static final int shape_white_radius_5 = 2131232473;
    public static final int shape_white_v_divider_8 = 2131232478;
    /**
     * Blank final, set to 2131232480 in the static block, one below share_icon_app_logo
     * (2131232481).
     */
    public static final int share_ic_collected;
    public static final int share_icon_app_logo = 2131232481;
    public static final int shopping_cart_empty = 2131232484;
    public static final int sold_out_148x148 = 2131232489;
    public static final int svg_share = 2131232498;
    public static final int switch_button_selector = 2131232499;
    /**
     * take_from_album and take_from_camera get 2131232504 and 2131232505 in the static block. Both
     * are below test_app_logo (2131232509).
     */
    public static final int take_from_album;
    public static final int take_from_camera;
    public static final int test_app_logo = 2131232509;
    public static final int tool_4500 = 2131232513;
    public static final int tool_4500s = 2131232514;
    public static final int tool_calculator = 2131232515;
    public static final int tool_camera = 2131232516;
    public static final int tool_class = 2131232517;
    public static final int tool_ezviz = 2131232519;
    public static final int tool_knowledge = 2131232521;
    public static final int tool_list = 2131232522;
    public static final int tool_map = 2131232523;
    public static final int tool_new = 2131232524;
    public static final int tool_question = 2131232525;
    public static final int tool_video = 2131232526;
    public static final int tooltip_frame_dark = 2131232527;
    public static final int tooltip_frame_light = 2131232528;
    /**
     * The ugc_ constants start at 2131232538 and go up in name order. Several members inside the
     * run are blank finals, so the run is not all constant expressions.
     */
    public static final int ugc_add_photo_video = 2131232538;
    public static final int ugc_alert_user = 2131232539;
    public static final int ugc_associate_add = 2131232540;
    public static final int ugc_associate_delete = 2131232541;
    public static final int ugc_attention = 2131232542;
    public static final int ugc_attention_each = 2131232543;
    public static final int ugc_baidu_map = 2131232544;
    public static final int ugc_black_close = 2131232545;
    /**
     * Blank final, set to 2131232546 in the static block, one below ugc_create_post_guide
     * (2131232547).
     */
    public static final int ugc_circle_stroke_red_1_white_padding_1;
    public static final int ugc_create_post_guide = 2131232547;
    public static final int ugc_create_post_guide_icon = 2131232548;
    public static final int ugc_create_post_guide_line = 2131232549;
    public static final int ugc_fire = 2131232550;
    public static final int ugc_found_post_guide_icon = 2131232551;
    public static final int ugc_found_post_guide_line = 2131232552;
    public static final int ugc_guide_know = 2131232553;
    public static final int ugc_guide_ok = 2131232554;
    public static final int ugc_i_know = 2131232555;
    public static final int ugc_ic_enlarge = 2131232556;
    public static final int ugc_ic_publish_post = 2131232557;
    public static final int ugc_ic_raise_question = 2131232558;
    public static final int ugc_ic_reply = 2131232559;
    /**
     * ugc_ic_report, ugc_ic_thumb_normal and ugc_ic_thumb_press get 2131232560 through 2131232562
     * in the static block. They close the gap between ugc_ic_reply (2131232559) and
     * ugc_img_comment_selector (2131232563).
     */
    public static final int ugc_ic_report;
    public static final int ugc_ic_thumb_normal;
    public static final int ugc_ic_thumb_press;
    public static final int ugc_img_comment_selector = 2131232563;
    public static final int ugc_img_post_item_menu_selector = 2131232564;
    public static final int ugc_img_post_publish_selector = 2131232565;
    public static final int ugc_img_praise_selector = 2131232566;
    public static final int ugc_jz_bottom_progress = 2131232567;
    public static final int ugc_jz_bottom_seek_progress = 2131232568;
    public static final int ugc_jz_bottom_seek_thumb = 2131232569;
    public static final int ugc_jz_loading = 2131232570;
    public static final int ugc_jz_video_duration_shape = 2131232571;
    public static final int ugc_jz_wifi_tips_shape = 2131232572;
    public static final int ugc_live_loading_anim = 2131232573;
    public static final int ugc_live_room_follow_button_bg = 2131232574;
    public static final int ugc_live_video_button_bg_selector = 2131232575;
    public static final int ugc_live_video_praise_selector = 2131232576;
    public static final int ugc_play_small = 2131232577;
    public static final int ugc_post_banner = 2131232578;
    public static final int ugc_post_entrance_guide = 2131232579;
    public static final int ugc_post_entrance_guide_icon = 2131232580;
    public static final int ugc_post_entrance_guide_line = 2131232581;
    public static final int ugc_post_success = 2131232582;
    public static final int ugc_post_switch_guide_icon = 2131232583;
    public static final int ugc_post_switch_guide_line = 2131232584;
    public static final int ugc_preview_gradient_bg = 2131232585;
    public static final int ugc_publish_arrow = 2131232586;
    /**
     * ugc_rect_0000_gradient_4d000000, ugc_rect_0c0c0c_radius_4 and ugc_rect_4d000000 take
     * 2131232587 through 2131232589 in the static block. The constant
     * ugc_rect_4d000000_gradient_0000 (2131232590) comes right after them.
     */
    public static final int ugc_rect_0000_gradient_4d000000;
    public static final int ugc_rect_0c0c0c_radius_4;
    public static final int ugc_rect_4d000000;
    public static final int ugc_rect_4d000000_gradient_0000 = 2131232590;
    public static final int ugc_rect_f2f2f2_radius_14 = 2131232591;
    public static final int ugc_rect_ffaf05_radiu_4 = 2131232592;
    /**
     * Blank final, set to 2131232593 in the static block, between ugc_rect_ffaf05_radiu_4
     * (2131232592) and ugc_rect_translute_stroke_white_radius_14 (2131232594).
     */
    public static final int ugc_rect_gradient_f85061_f02c38_degree_270_radius_4;
    public static final int ugc_rect_translute_stroke_white_radius_14 = 2131232594;
    public static final int ugc_rect_white_radius_14 = 2131232595;
    public static final int ugc_rect_white_radius_8 = 2131232596;
    public static final int ugc_selector_choose_category = 2131232597;
    public static final int ugc_send_comments_selector = 2131232598;
    public static final int ugc_shape_rect_17_f6f6f6 = 2131232599;
    public static final int ugc_shape_rectangle_f7f7f7 = 2131232600;
    public static final int ugc_shape_video_viewtimes_bg = 2131232601;
    public static final int ugc_sign_guide = 2131232602;
    public static final int ugc_switch_advanced = 2131232603;
    public static final int ugc_switch_guide = 2131232604;
    public static final int ugc_switch_ordinary = 2131232605;
    /**
     * Blank final, set to 2131232606 in the static block, between ugc_switch_ordinary (2131232605)
     * and ugc_vip_blue (2131232607).
     */
    public static final int ugc_take_video;
    public static final int ugc_vip_blue = 2131232607;
    public static final int ugc_vip_yello = 2131232608;
    public static final int verify_code_box_bg = 2131232619;
    /**
     * The highest value in the class, 2131232638. It is 1800 above a_01, the lowest, so every ID
     * here lies in the range 2131230838 to 2131232638.
     */
    public static final int yunshangredianhot = 2131232638;

    static {
        // Runs once, when the class is initialized, for example on the first read of any blank
        // final above. Reading only the inline constants from another class does not start it,
        // because their values are already copied into that class. Each of the 45 blank finals is
        // assigned exactly once here, in the order declared. Dropping an assignment, or repeating
        // one, stops the class from building.
        app_logo_corner_white_stroke = 2131230999;
        circle_stroke_0_5_eee = 2131231123;
        icon_cancle_collection = 2131231355;
        icon_copy_url_collection = 2131231362;
        icon_edit_collection = 2131231365;
        icon_save_collection = 2131231408;
        image_placeholder_279x210 = 2131231429;
        img_category_hot = 2131231476;
        img_category_new = 2131231477;
        img_chrysanthemum_progress = 2131231481;
        img_default_avatar = 2131231509;
        img_default_play_bg = 2131231512;
        img_detail_empty_default = 2131231527;
        img_list_default = 2131231593;
        img_live_praise_normal = 2131231661;
        img_live_praise_pressed = 2131231662;
        img_live_status_not_start = 2131231664;
        img_liveroom_lock = 2131231665;
        img_pause_video = 2131231717;
        img_praise_normal_54x54 = 2131231739;
        img_praise_normal_72x72 = 2131231740;
        img_praise_pressed_54x54 = 2131231741;
        img_praise_pressed_72x72 = 2131231742;
        img_share_icon_invitation = 2131231792;
        img_start_video = 2131231798;
        jz_add_volume = 2131231858;
        jz_close_volume = 2131231882;
        jz_sound_disable = 2131231901;
        jz_sound_enable = 2131231902;
        product_placeholder_148x148 = 2131232107;
        product_seat = 2131232109;
        rect_fafafa_radius_2 = 2131232191;
        rect_transulte_size_8 = 2131232209;
        share_ic_collected = 2131232480;
        take_from_album = 2131232504;
        take_from_camera = 2131232505;
        ugc_circle_stroke_red_1_white_padding_1 = 2131232546;
        ugc_ic_report = 2131232560;
        ugc_ic_thumb_normal = 2131232561;
        ugc_ic_thumb_press = 2131232562;
        ugc_rect_0000_gradient_4d000000 = 2131232587;
        ugc_rect_0c0c0c_radius_4 = 2131232588;
        ugc_rect_4d000000 = 2131232589;
        ugc_rect_gradient_f85061_f02c38_degree_270_radius_4 = 2131232593;
        ugc_take_video = 2131232606;
    }

    /**
     * Public no-arg constructor with an empty body. It sets nothing, since the class has no
     * instance state, and all use goes through the static fields.
     */
    public R$drawable() {
    }
}
