/*
 * Maps drawable resource names to the integer IDs the Android platform uses for them, as public
 * static final int fields, so other code can name a drawable by field instead of by raw number.
 * The class has no methods and no instance state; callers read the fields directly, and the only
 * code that runs is the static initializer at the end, which assigns navi_setting. Every value
 * shares the prefix 0x7f08 and the values rise strictly in declaration order, from a_01 at
 * 0x7f080076 to the last field at 0x7f08077e, matching the string order of the field names. Every
 * field except navi_setting is a compile-time constant, so callers copy its value into their own
 * bytecode at build time.
 */
package com.dalsabex.push;

/**
 * Marked final, so it cannot be subclassed; with no constructor written, Java supplies a public
 * no-argument one, though no instance is needed because every member is static. Each value lies
 * between 0x7f080076 (2131230838) and 0x7f08077e (2131232638), below Integer.MAX_VALUE, so all IDs
 * are positive and compare correctly as signed ints.
 */
public final class R$drawable {

    /**
     * Opens a contiguous run of thirty IDs, a_01 through a_30, from 0x7f080076 to 0x7f080093 with
     * no gaps: 0x76 + 29 = 0x93, so as the values stand a_01 + (n - 1) equals a_n for n from 1 to
     * 30. In the Android resource ID layout the top byte 0x7f marks the app package, the next byte
     * 0x08 the resource type, and the low 16 bits the entry, here 0x0076, or 118.
     */
    public final static int a_01 =
            0x7f080076;

    /**
     * Exactly one above a_01. Because this is a compile-time constant, a class that reads a_02
     * stores the number 0x7f080077 in its own bytecode, so changing the literal here does not
     * reach that class until it is recompiled as well.
     */
    public final static int a_02 =
            0x7f080077;

    public final static int a_03 =
            0x7f080078;

    public final static int a_04 =
            0x7f080079;

    public final static int a_05 =
            0x7f08007a;

    public final static int a_06 =
            0x7f08007b;

    public final static int a_07 =
            0x7f08007c;

    public final static int a_08 =
            0x7f08007d;

    public final static int a_09 =
            0x7f08007e;

    public final static int a_10 =
            0x7f08007f;

    public final static int a_11 =
            0x7f080080;

    public final static int a_12 =
            0x7f080081;

    public final static int a_13 =
            0x7f080082;

    public final static int a_14 =
            0x7f080083;

    public final static int a_15 =
            0x7f080084;

    public final static int a_16 =
            0x7f080085;

    public final static int a_17 =
            0x7f080086;

    public final static int a_18 =
            0x7f080087;

    public final static int a_19 =
            0x7f080088;

    public final static int a_20 =
            0x7f080089;

    public final static int a_21 =
            0x7f08008a;

    public final static int a_22 =
            0x7f08008b;

    public final static int a_23 =
            0x7f08008c;

    public final static int a_24 =
            0x7f08008d;

    public final static int a_25 =
            0x7f08008e;

    public final static int a_26 =
            0x7f08008f;

    public final static int a_27 =
            0x7f080090;

    public final static int a_28 =
            0x7f080091;

    public final static int a_29 =
            0x7f080092;

    /**
     * Ends the a_ run at 0x7f080093; the next ID, 0x7f080094, goes to abc_ab_share_pack_mtrl_alpha
     * because "a_" sorts before "ab", the underscore (0x5F) being below 'b' (0x62).
     */
    public final static int a_30 =
            0x7f080093;

    /**
     * Begins the abc_ block, which runs from 0x7f080094 to abc_vector_test at 0x7f0800e9 but is
     * not contiguous throughout, so stepping one ID up from a name here does not reliably land on
     * the next field.
     */
    public final static int abc_ab_share_pack_mtrl_alpha =
            0x7f080094;

    public final static int abc_action_bar_item_background_material =
            0x7f080095;

    public final static int abc_btn_borderless_material =
            0x7f080096;

    public final static int abc_btn_check_material =
            0x7f080097;

    /**
     * Two above abc_btn_check_material rather than one (0x7f080099 versus 0x7f080097); 0x7f080098
     * belongs to no field in this class, so each drawable must be read from its own field and
     * never derived from a neighbour.
     */
    public final static int abc_btn_check_to_on_mtrl_000 =
            0x7f080099;

    public final static int abc_btn_check_to_on_mtrl_015 =
            0x7f08009a;

    public final static int abc_btn_colored_material =
            0x7f08009b;

    public final static int abc_btn_default_mtrl_shape =
            0x7f08009c;

    public final static int abc_btn_radio_material =
            0x7f08009d;

    /**
     * Shows the same two-step pattern as the check pair above: abc_btn_radio_material is
     * 0x7f08009d and this field is 0x7f08009f.
     */
    public final static int abc_btn_radio_to_on_mtrl_000 =
            0x7f08009f;

    public final static int abc_btn_radio_to_on_mtrl_015 =
            0x7f0800a0;

    /**
     * The suffixes 00001 and 00012 are compared as text, and these two IDs are consecutive
     * (0x7f0800a1 and 0x7f0800a2) even though the suffixes differ by eleven; the distance between
     * IDs bears no relation to the numbers in the names.
     */
    public final static int abc_btn_switch_to_on_mtrl_00001 =
            0x7f0800a1;

    public final static int abc_btn_switch_to_on_mtrl_00012 =
            0x7f0800a2;

    public final static int abc_cab_background_internal_bg =
            0x7f0800a3;

    public final static int abc_cab_background_top_material =
            0x7f0800a4;

    public final static int abc_cab_background_top_mtrl_alpha =
            0x7f0800a5;

    public final static int abc_control_background_material =
            0x7f0800a6;

    public final static int abc_dialog_material_background =
            0x7f0800a7;

    public final static int abc_edit_text_material =
            0x7f0800a8;

    public final static int abc_ic_ab_back_material =
            0x7f0800a9;

    public final static int abc_ic_arrow_drop_right_black_24dp =
            0x7f0800aa;

    public final static int abc_ic_clear_material =
            0x7f0800ab;

    public final static int abc_ic_commit_search_api_mtrl_alpha =
            0x7f0800ac;

    public final static int abc_ic_go_search_api_material =
            0x7f0800ad;

    public final static int abc_ic_menu_copy_mtrl_am_alpha =
            0x7f0800ae;

    public final static int abc_ic_menu_cut_mtrl_alpha =
            0x7f0800af;

    public final static int abc_ic_menu_overflow_material =
            0x7f0800b0;

    public final static int abc_ic_menu_paste_mtrl_am_alpha =
            0x7f0800b1;

    public final static int abc_ic_menu_selectall_mtrl_alpha =
            0x7f0800b2;

    public final static int abc_ic_menu_share_mtrl_alpha =
            0x7f0800b3;

    public final static int abc_ic_search_api_material =
            0x7f0800b4;

    /**
     * Six consecutive IDs, 0x7f0800b5 to 0x7f0800ba: the three black sizes 16dp, 36dp and 48dp
     * come first, then the three half_black sizes, because "black" sorts before "half" and "16"
     * before "36" before "48".
     */
    public final static int abc_ic_star_black_16dp =
            0x7f0800b5;

    public final static int abc_ic_star_black_36dp =
            0x7f0800b6;

    public final static int abc_ic_star_black_48dp =
            0x7f0800b7;

    public final static int abc_ic_star_half_black_16dp =
            0x7f0800b8;

    public final static int abc_ic_star_half_black_36dp =
            0x7f0800b9;

    public final static int abc_ic_star_half_black_48dp =
            0x7f0800ba;

    public final static int abc_ic_voice_search_api_material =
            0x7f0800bb;

    public final static int abc_item_background_holo_dark =
            0x7f0800bc;

    public final static int abc_item_background_holo_light =
            0x7f0800bd;

    public final static int abc_list_divider_material =
            0x7f0800be;

    public final static int abc_list_divider_mtrl_alpha =
            0x7f0800bf;

    public final static int abc_list_focused_holo =
            0x7f0800c0;

    public final static int abc_list_longpressed_holo =
            0x7f0800c1;

    public final static int abc_list_pressed_holo_dark =
            0x7f0800c2;

    public final static int abc_list_pressed_holo_light =
            0x7f0800c3;

    public final static int abc_list_selector_background_transition_holo_dark =
            0x7f0800c4;

    public final static int abc_list_selector_background_transition_holo_light =
            0x7f0800c5;

    public final static int abc_list_selector_disabled_holo_dark =
            0x7f0800c6;

    public final static int abc_list_selector_disabled_holo_light =
            0x7f0800c7;

    public final static int abc_list_selector_holo_dark =
            0x7f0800c8;

    public final static int abc_list_selector_holo_light =
            0x7f0800c9;

    public final static int abc_menu_hardkey_panel_mtrl_mult =
            0x7f0800ca;

    public final static int abc_popup_background_mtrl_mult =
            0x7f0800cb;

    public final static int abc_ratingbar_indicator_material =
            0x7f0800cc;

    public final static int abc_ratingbar_material =
            0x7f0800cd;

    public final static int abc_ratingbar_small_material =
            0x7f0800ce;

    public final static int abc_scrubber_control_off_mtrl_alpha =
            0x7f0800cf;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 =
            0x7f0800d0;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 =
            0x7f0800d1;

    public final static int abc_scrubber_primary_mtrl_alpha =
            0x7f0800d2;

    public final static int abc_scrubber_track_mtrl_alpha =
            0x7f0800d3;

    public final static int abc_seekbar_thumb_material =
            0x7f0800d4;

    public final static int abc_seekbar_tick_mark_material =
            0x7f0800d5;

    public final static int abc_seekbar_track_material =
            0x7f0800d6;

    public final static int abc_spinner_mtrl_am_alpha =
            0x7f0800d7;

    public final static int abc_spinner_textfield_background_material =
            0x7f0800d8;

    public final static int abc_switch_thumb_material =
            0x7f0800d9;

    public final static int abc_switch_track_mtrl_alpha =
            0x7f0800da;

    public final static int abc_tab_indicator_material =
            0x7f0800db;

    public final static int abc_tab_indicator_mtrl_alpha =
            0x7f0800dc;

    public final static int abc_text_cursor_material =
            0x7f0800dd;

    /**
     * The six text_select_handle IDs are consecutive, 0x7f0800de to 0x7f0800e3, ordered left,
     * middle, right, with the dark entry of each pair one below its light entry because 'd' sorts
     * before 'l'.
     */
    public final static int abc_text_select_handle_left_mtrl_dark =
            0x7f0800de;

    public final static int abc_text_select_handle_left_mtrl_light =
            0x7f0800df;

    public final static int abc_text_select_handle_middle_mtrl_dark =
            0x7f0800e0;

    public final static int abc_text_select_handle_middle_mtrl_light =
            0x7f0800e1;

    public final static int abc_text_select_handle_right_mtrl_dark =
            0x7f0800e2;

    public final static int abc_text_select_handle_right_mtrl_light =
            0x7f0800e3;

    public final static int abc_textfield_activated_mtrl_alpha =
            0x7f0800e4;

    public final static int abc_textfield_default_mtrl_alpha =
            0x7f0800e5;

    public final static int abc_textfield_search_activated_mtrl_alpha =
            0x7f0800e6;

    public final static int abc_textfield_search_default_mtrl_alpha =
            0x7f0800e7;

    public final static int abc_textfield_search_material =
            0x7f0800e8;

    /**
     * Closes the abc_ block at 0x7f0800e9; the next field, add_upload_image, is 0x7f08010c, a step
     * of 0x23 (35), so the two blocks cannot be treated as one numeric range.
     */
    public final static int abc_vector_test =
            0x7f0800e9;

    public final static int add_upload_image =
            0x7f08010c;

    /**
     * These five IDs are contiguous, 0x7f08010e to 0x7f080112; the left and right entries each
     * come as an _able and _enable pair, and because "able" sorts before "enable" the _able entry
     * has the lower ID in both pairs (left 0x10f and 0x110, right 0x111 and 0x112).
     */
    public final static int amount_add_subtract =
            0x7f08010e;

    public final static int amount_add_subtract_left_able =
            0x7f08010f;

    public final static int amount_add_subtract_left_enable =
            0x7f080110;

    public final static int amount_add_subtract_right_able =
            0x7f080111;

    public final static int amount_add_subtract_right_enable =
            0x7f080112;

    public final static int arrow_right =
            0x7f08011b;

    public final static int arrow_right_light =
            0x7f08011c;

    /**
     * The two avd_ IDs are consecutive, 0x7f08012c and 0x7f08012d, with hide before show in string
     * order.
     */
    public final static int avd_hide_password =
            0x7f08012c;

    public final static int avd_show_password =
            0x7f08012d;

    public final static int back =
            0x7f080147;

    public final static int baseui_remove_photo =
            0x7f08014f;

    public final static int baseui_shape_add_photo_video =
            0x7f080150;

    public final static int bg_transtion =
            0x7f080154;

    public final static int bottom_radius_12_bg =
            0x7f08015e;

    /**
     * Starts the btn_bg_white_ group, twelve consecutive IDs from 0x7f080163 to 0x7f08016e; within
     * each radius variant the suffixes _normal, _pressed and _selector fall in that order, so for
     * bradius_8 they are 0x163, 0x164 and 0x165.
     */
    public final static int btn_bg_white_bradius_8_normal =
            0x7f080163;

    public final static int btn_bg_white_bradius_8_pressed =
            0x7f080164;

    public final static int btn_bg_white_bradius_8_selector =
            0x7f080165;

    public final static int btn_bg_white_lbradius_8_normal =
            0x7f080166;

    public final static int btn_bg_white_lbradius_8_pressed =
            0x7f080167;

    public final static int btn_bg_white_lbradius_8_selector =
            0x7f080168;

    /**
     * The plain btn_bg_white_normal and _pressed (0x7f080169 and 0x7f08016a) sit between the
     * lbradius and rbradius trios, and btn_bg_white_selector comes last at 0x7f08016e, since 'n'
     * and 'p' sort before 'r' and 's'; grouping these by variant has to go by name, not by ID
     * range.
     */
    public final static int btn_bg_white_normal =
            0x7f080169;

    public final static int btn_bg_white_pressed =
            0x7f08016a;

    public final static int btn_bg_white_rbradius_8_normal =
            0x7f08016b;

    public final static int btn_bg_white_rbradius_8_pressed =
            0x7f08016c;

    public final static int btn_bg_white_rbradius_8_selector =
            0x7f08016d;

    public final static int btn_bg_white_selector =
            0x7f08016e;

    public final static int btn_main_bg_selector =
            0x7f080176;

    public final static int center_back_black =
            0x7f080186;

    public final static int check_box_selector =
            0x7f080189;

    public final static int check_box_selector_15x15 =
            0x7f08018a;

    /**
     * The two check_box_ fields (0x7f080189 and 0x7f08018a) come before the checkbox_ fields
     * (0x7f08018b and 0x7f08018c) because '_' sorts before 'b'; the two spellings are distinct
     * identifiers with distinct IDs, and a caller must use the exact one.
     */
    public final static int checkbox_bg_normal_15x15 =
            0x7f08018b;

    public final static int checkbox_bg_select_15x15 =
            0x7f08018c;

    /**
     * The two chrysanthemum_ IDs are consecutive, 0x7f080190 and 0x7f080191, with anim before
     * loading in string order.
     */
    public final static int chrysanthemum_anim =
            0x7f080190;

    public final static int chrysanthemum_loading =
            0x7f080191;

    public final static int circle_stroke_0_5_eee =
            0x7f080193;

    public final static int close_update_dialog_img =
            0x7f080195;

    public final static int color_cursor =
            0x7f080199;

    /**
     * Opens the common_ group of twenty-one consecutive IDs, 0x7f08019c to 0x7f0801b0 (0x1b0 -
     * 0x19c + 1 = 21), which runs in string order through the black, divider, gray, red and white
     * names.
     */
    public final static int common_black_translute_btn_bg_normal =
            0x7f08019c;

    public final static int common_black_translute_btn_bg_pressed =
            0x7f08019d;

    public final static int common_black_translute_btn_bg_selector =
            0x7f08019e;

    public final static int common_divider_hor_gray_2 =
            0x7f08019f;

    public final static int common_gray_btn_pressed_white_stroke_red_selector =
            0x7f0801a0;

    /**
     * In the red button quartet, _disable (0x7f0801a1) comes before _normal, _pressed and
     * _selector because 'd' sorts first. The same four suffixes appear again for
     * common_red_radius_2_btn_bg_ at 0x7f0801a7 through 0x7f0801aa, six IDs higher.
     */
    public final static int common_red_btn_bg_disable =
            0x7f0801a1;

    public final static int common_red_btn_bg_normal =
            0x7f0801a2;

    public final static int common_red_btn_bg_pressed =
            0x7f0801a3;

    public final static int common_red_btn_bg_selector =
            0x7f0801a4;

    public final static int common_red_button_bg =
            0x7f0801a5;

    public final static int common_red_button_bg_small =
            0x7f0801a6;

    public final static int common_red_radius_2_btn_bg_disable =
            0x7f0801a7;

    public final static int common_red_radius_2_btn_bg_normal =
            0x7f0801a8;

    public final static int common_red_radius_2_btn_bg_pressed =
            0x7f0801a9;

    public final static int common_red_radius_2_btn_bg_selector =
            0x7f0801aa;

    public final static int common_white_btn_bg_no_stroke_normal =
            0x7f0801ab;

    public final static int common_white_btn_bg_no_stroke_pressed =
            0x7f0801ac;

    public final static int common_white_btn_bg_no_stroke_selector =
            0x7f0801ad;

    public final static int common_white_btn_bg_normal =
            0x7f0801ae;

    public final static int common_white_btn_bg_pressed =
            0x7f0801af;

    public final static int common_white_btn_bg_selector =
            0x7f0801b0;

    public final static int default_emergency_image =
            0x7f0801c0;

    public final static int default_empty_status =
            0x7f0801c1;

    public final static int default_image_icon =
            0x7f0801c2;

    /**
     * Lies at 0x7f0801c5, after default_image_icon (0x7f0801c2) and before delete (0x7f0801c6),
     * because "defaut" sorts after "default", with 't' following 'l' at the sixth character.
     */
    public final static int defaut_head =
            0x7f0801c5;

    public final static int delete =
            0x7f0801c6;

    /**
     * The six design_ IDs are consecutive, 0x7f0801cb to 0x7f0801d0, and include
     * design_ic_visibility and design_ic_visibility_off as adjacent entries one apart.
     */
    public final static int design_bottom_navigation_item_background =
            0x7f0801cb;

    public final static int design_fab_background =
            0x7f0801cc;

    public final static int design_ic_visibility =
            0x7f0801cd;

    public final static int design_ic_visibility_off =
            0x7f0801ce;

    public final static int design_password_eye =
            0x7f0801cf;

    public final static int design_snackbar_background =
            0x7f0801d0;

    public final static int dialog_left_btn_bg_white_selector =
            0x7f0801d3;

    public final static int dialog_list_corner_item_bg =
            0x7f0801d5;

    /**
     * The dialog_ fields are spread out, not contiguous: 0x7f0801d3, 0x7f0801d5, 0x7f0801d8,
     * 0x7f0801d9 and 0x7f0801da; only this field and dialog_loading_img sit side by side in the
     * run that ends with the right-button selector.
     */
    public final static int dialog_loading =
            0x7f0801d8;

    public final static int dialog_loading_img =
            0x7f0801d9;

    public final static int dialog_right_btn_bg_white_selector =
            0x7f0801da;

    public final static int edit_clean =
            0x7f0801de;

    public final static int evaluate_star_checked =
            0x7f0801e3;

    public final static int evaluate_star_unchecked =
            0x7f0801e4;

    public final static int failed_upload_image =
            0x7f0801e7;

    public final static int filter_param_selector =
            0x7f080203;

    public final static int hik_dialog_shadow_bg =
            0x7f080224;

    public final static int hik_logo =
            0x7f08022e;

    public final static int hik_shop =
            0x7f08022f;

    public final static int hik_switch_button_selector =
            0x7f080230;

    /**
     * The arrow_down pair is consecutive, 0x7f080244 and 0x7f080245, with check before uncheck in
     * string order.
     */
    public final static int ic_arrow_down_check =
            0x7f080244;

    public final static int ic_arrow_down_uncheck =
            0x7f080245;

    public final static int ic_feedback_failure =
            0x7f08024f;

    public final static int ic_feedback_success =
            0x7f080250;

    /**
     * The three ic_mtrl_chip_ IDs are consecutive, 0x7f08025a to 0x7f08025c, in the string order
     * checked_black, checked_circle, close_circle.
     */
    public final static int ic_mtrl_chip_checked_black =
            0x7f08025a;

    public final static int ic_mtrl_chip_checked_circle =
            0x7f08025b;

    public final static int ic_mtrl_chip_close_circle =
            0x7f08025c;

    public final static int icon_alert_orange =
            0x7f080276;

    public final static int icon_app_logo =
            0x7f080277;

    public final static int icon_cancle_collection =
            0x7f08027b;

    public final static int icon_checked =
            0x7f08027d;

    public final static int icon_copy_url_collection =
            0x7f080282;

    public final static int icon_dialog_close =
            0x7f080284;

    public final static int icon_edit_collection =
            0x7f080285;

    public final static int icon_menu_download =
            0x7f08029a;

    public final static int icon_my_authorization =
            0x7f08029e;

    public final static int icon_my_ugc =
            0x7f08029f;

    public final static int icon_order_light_background =
            0x7f0802a5;

    public final static int icon_qq_collection =
            0x7f0802ae;

    public final static int icon_qq_zone_collection =
            0x7f0802af;

    public final static int icon_save_collection =
            0x7f0802b0;

    public final static int icon_ugc_label =
            0x7f0802b4;

    public final static int icon_unchecked =
            0x7f0802b5;

    public final static int icon_wechat_collection =
            0x7f0802b6;

    public final static int icon_wechat_moments_collection =
            0x7f0802b7;

    public final static int image_close =
            0x7f0802bd;

    public final static int image_download =
            0x7f0802c3;

    public final static int image_placeholder_187x138 =
            0x7f0802c4;

    public final static int image_placeholder_279x210 =
            0x7f0802c5;

    /**
     * Opens the img_ block, which spans 0x190 (400) IDs, from 0x7f0802c9 up to 0x7f080459, with
     * many uneven steps; one example is img_list_default at 0x7f080369 followed by img_lottery at
     * 0x7f0803b7, a jump of 0x4e (78).
     */
    public final static int img_a_thumb_normal =
            0x7f0802c9;

    public final static int img_a_thumb_press =
            0x7f0802ca;

    public final static int img_appointment =
            0x7f0802d1;

    public final static int img_back =
            0x7f0802e1;

    public final static int img_back_36x60 =
            0x7f0802e3;

    public final static int img_back_black =
            0x7f0802e5;

    public final static int img_check =
            0x7f0802f8;

    public final static int img_chrysanthemum_progress =
            0x7f0802f9;

    public final static int img_close_64x64 =
            0x7f0802ff;

    public final static int img_close_ccffffff =
            0x7f080300;

    public final static int img_comment_list_empty =
            0x7f080307;

    public final static int img_default_avatar =
            0x7f080315;

    public final static int img_default_empty =
            0x7f080316;

    public final static int img_default_error =
            0x7f080317;

    public final static int img_default_play_bg =
            0x7f080318;

    public final static int img_delete_gray =
            0x7f08031c;

    public final static int img_delete_white =
            0x7f080320;

    public final static int img_deposit_message_icon =
            0x7f080326;

    public final static int img_detail_empty_default =
            0x7f080327;

    public final static int img_disable =
            0x7f080328;

    public final static int img_down_black =
            0x7f08032b;

    public final static int img_exchange =
            0x7f080337;

    public final static int img_filter_normal =
            0x7f080343;

    public final static int img_filter_press =
            0x7f080344;

    public final static int img_group_purchase_message_icon =
            0x7f08034c;

    public final static int img_integral =
            0x7f08035d;

    public final static int img_leave_word =
            0x7f080366;

    public final static int img_list_default =
            0x7f080369;

    public final static int img_lottery =
            0x7f0803b7;

    public final static int img_message =
            0x7f0803bc;

    public final static int img_message_administrator =
            0x7f0803bd;

    public final static int img_message_default =
            0x7f0803bf;

    public final static int img_message_icon =
            0x7f0803c0;

    public final static int img_mine =
            0x7f0803c2;

    public final static int img_notice =
            0x7f0803d3;

    public final static int img_order_address =
            0x7f0803d5;

    public final static int img_order_line =
            0x7f0803d6;

    public final static int img_oval =
            0x7f0803e2;

    public final static int img_post_discuss =
            0x7f0803ee;

    public final static int img_post_fans =
            0x7f0803ef;

    public final static int img_post_issue =
            0x7f0803f0;

    public final static int img_post_message =
            0x7f0803f4;

    public final static int img_post_message_circle =
            0x7f0803f5;

    public final static int img_post_praise =
            0x7f0803f6;

    /**
     * The four img_praise_ IDs are consecutive, 0x7f0803fb to 0x7f0803fe. Normal sorts before
     * pressed, and 54x54 before 72x72 as text, which gives normal_54x54, normal_72x72,
     * pressed_54x54 and pressed_72x72 in that order.
     */
    public final static int img_praise_normal_54x54 =
            0x7f0803fb;

    public final static int img_praise_normal_72x72 =
            0x7f0803fc;

    public final static int img_praise_pressed_54x54 =
            0x7f0803fd;

    public final static int img_praise_pressed_72x72 =
            0x7f0803fe;

    public final static int img_promotion_code =
            0x7f080403;

    public final static int img_qq =
            0x7f080408;

    public final static int img_qq_zone =
            0x7f080409;

    public final static int img_reward_task =
            0x7f080416;

    public final static int img_search =
            0x7f08041b;

    public final static int img_seckill =
            0x7f08041d;

    public final static int img_select_bottom =
            0x7f08041e;

    public final static int img_trading_assist =
            0x7f080448;

    public final static int img_uncheck =
            0x7f08044a;

    public final static int img_unselect_bottom =
            0x7f08044b;

    public final static int img_voucher_gray =
            0x7f08044e;

    public final static int img_voucher_invalidate =
            0x7f080451;

    public final static int img_voucher_red =
            0x7f080452;

    public final static int img_voucher_used =
            0x7f080455;

    public final static int img_we_chat =
            0x7f080458;

    public final static int img_we_chat_moments =
            0x7f080459;

    /**
     * Starts the jz_ block of forty-eight consecutive IDs, 0x7f080472 to 0x7f0804a1 (0x4a1 - 0x472
     * + 1 = 0x30), the longest gap-free stretch under one prefix in this class.
     */
    public final static int jz_add_volume =
            0x7f080472;

    public final static int jz_back_normal =
            0x7f080473;

    public final static int jz_back_pressed =
            0x7f080474;

    public final static int jz_back_tiny_normal =
            0x7f080475;

    public final static int jz_back_tiny_pressed =
            0x7f080476;

    public final static int jz_backward_icon =
            0x7f080477;

    /**
     * String order puts jz_battery_level_100 (0x7f080479) right after _10 (0x7f080478) and before
     * _30 (0x7f08047a), so these IDs follow the text of the suffix rather than its number: 10,
     * 100, 30, 50, 70, 90. Adding one to this ID therefore gives _100, not _30.
     */
    public final static int jz_battery_level_10 =
            0x7f080478;

    public final static int jz_battery_level_100 =
            0x7f080479;

    public final static int jz_battery_level_30 =
            0x7f08047a;

    public final static int jz_battery_level_50 =
            0x7f08047b;

    public final static int jz_battery_level_70 =
            0x7f08047c;

    public final static int jz_battery_level_90 =
            0x7f08047d;

    public final static int jz_bottom_bg =
            0x7f08047e;

    public final static int jz_bottom_progress =
            0x7f08047f;

    public final static int jz_bottom_seek_progress =
            0x7f080480;

    public final static int jz_bottom_seek_thumb =
            0x7f080481;

    public final static int jz_brightness_video =
            0x7f080482;

    public final static int jz_clarity_popwindow_bg =
            0x7f080483;

    public final static int jz_click_back_selector =
            0x7f080484;

    public final static int jz_click_back_tiny_selector =
            0x7f080485;

    public final static int jz_click_pause_selector =
            0x7f080486;

    public final static int jz_click_play_selector =
            0x7f080487;

    public final static int jz_click_replay_selector =
            0x7f080488;

    public final static int jz_click_share_selector =
            0x7f080489;

    public final static int jz_close_volume =
            0x7f08048a;

    public final static int jz_dialog_progress =
            0x7f08048b;

    public final static int jz_dialog_progress_bg =
            0x7f08048c;

    public final static int jz_enlarge =
            0x7f08048d;

    public final static int jz_forward_icon =
            0x7f08048e;

    public final static int jz_loading =
            0x7f08048f;

    public final static int jz_loading_bg =
            0x7f080490;

    public final static int jz_pause_normal =
            0x7f080491;

    public final static int jz_pause_pressed =
            0x7f080492;

    public final static int jz_play_normal =
            0x7f080493;

    public final static int jz_play_pressed =
            0x7f080494;

    public final static int jz_play_selector =
            0x7f080495;

    public final static int jz_restart_normal =
            0x7f080496;

    public final static int jz_restart_pressed =
            0x7f080497;

    public final static int jz_seek_thumb_normal =
            0x7f080498;

    public final static int jz_seek_thumb_pressed =
            0x7f080499;

    public final static int jz_share_normal =
            0x7f08049a;

    public final static int jz_share_pressed =
            0x7f08049b;

    public final static int jz_shrink =
            0x7f08049c;

    public final static int jz_sound_disable =
            0x7f08049d;

    public final static int jz_sound_enable =
            0x7f08049e;

    public final static int jz_title_bg =
            0x7f08049f;

    public final static int jz_volume_icon =
            0x7f0804a0;

    public final static int jz_volume_progress_bg =
            0x7f0804a1;

    /**
     * Sits at 0x7f0804a2, between the last jz_ ID (0x7f0804a1) and l_00000 (0x7f0804a3), so the
     * jz_ run, this field and the l_ run form one unbroken stretch of seventy-four IDs from
     * 0x7f080472 to 0x7f0804bb.
     */
    public final static int ksw_md_thumb =
            0x7f0804a2;

    /**
     * Opens the l_ run of twenty-five contiguous IDs, 0x7f0804a3 through 0x7f0804bb (0xa3 + 24 =
     * 0xbb). The zero-padded five-digit suffixes keep string order equal to numeric order, so as
     * the values stand l_00000 + i equals the field whose suffix is i, for i from 0 to 24.
     */
    public final static int l_00000 =
            0x7f0804a3;

    public final static int l_00001 =
            0x7f0804a4;

    public final static int l_00002 =
            0x7f0804a5;

    public final static int l_00003 =
            0x7f0804a6;

    public final static int l_00004 =
            0x7f0804a7;

    public final static int l_00005 =
            0x7f0804a8;

    public final static int l_00006 =
            0x7f0804a9;

    public final static int l_00007 =
            0x7f0804aa;

    public final static int l_00008 =
            0x7f0804ab;

    public final static int l_00009 =
            0x7f0804ac;

    public final static int l_00010 =
            0x7f0804ad;

    public final static int l_00011 =
            0x7f0804ae;

    public final static int l_00012 =
            0x7f0804af;

    public final static int l_00013 =
            0x7f0804b0;

    public final static int l_00014 =
            0x7f0804b1;

    public final static int l_00015 =
            0x7f0804b2;

    public final static int l_00016 =
            0x7f0804b3;

    public final static int l_00017 =
            0x7f0804b4;

    public final static int l_00018 =
            0x7f0804b5;

    public final static int l_00019 =
            0x7f0804b6;

    public final static int l_00020 =
            0x7f0804b7;

    public final static int l_00021 =
            0x7f0804b8;

    public final static int l_00022 =
            0x7f0804b9;

    public final static int l_00023 =
            0x7f0804ba;

    /**
     * Ends the l_ run at 0x7f0804bb; the next field, live_play_anim, is 0x7f0804c5, ten higher, so
     * offsets from l_00000 beyond 24 reach no l_ field.
     */
    public final static int l_00024 =
            0x7f0804bb;

    public final static int live_play_anim =
            0x7f0804c5;

    public final static int load_failed =
            0x7f0804c6;

    public final static int loading_bg =
            0x7f0804c8;

    public final static int loading_progressbar =
            0x7f0804c9;

    /**
     * The three login_rules_ IDs are consecutive: checked at 0x7f0804d8, selector at 0x7f0804d9
     * and unchecked at 0x7f0804da, because 's' sorts between 'c' and 'u'. login_success follows
     * directly at 0x7f0804db.
     */
    public final static int login_rules_checked =
            0x7f0804d8;

    public final static int login_rules_selector =
            0x7f0804d9;

    public final static int login_rules_unchecked =
            0x7f0804da;

    public final static int login_success =
            0x7f0804db;

    public final static int logistics_transport_status =
            0x7f0804de;

    public final static int loot_all_148x148 =
            0x7f0804e0;

    public final static int menu_share =
            0x7f0804fa;

    public final static int message_black =
            0x7f0804fb;

    public final static int message_empty_img =
            0x7f0804fc;

    /**
     * At 0x7f080511 this is 21 above message_empty_img (0x7f0804fc), another point where
     * neighbouring names are far apart in value.
     */
    public final static int more =
            0x7f080511;

    public final static int mtrl_snackbar_background =
            0x7f080514;

    public final static int mtrl_tabs_default_indicator =
            0x7f080515;

    public final static int my_service_more =
            0x7f080516;

    /**
     * A blank final with no initializer, so unlike every other field here it is not a compile-time
     * constant: callers read it from this class at run time rather than copying it at build time,
     * and it cannot serve as a switch case label or annotation value. Reading it, unlike reading
     * the constant fields, triggers initialization of this class, and Java requires the field to
     * be assigned exactly once, which the static block at the end does.
     */
    public final static int navi_setting;

    /**
     * 0x7f080518 is one above the 0x7f080517 that the static block gives navi_setting, which is
     * itself one above my_service_more (0x7f080516). The value assigned later still keeps the
     * ascending order, since "navi_" sorts before "navig", the underscore (0x5F) being below 'g'
     * (0x67).
     */
    public final static int navigation_empty_icon =
            0x7f080518;

    public final static int network_error_status =
            0x7f080519;

    public final static int nothing_message_status =
            0x7f08051c;

    /**
     * Eleven consecutive IDs run from here through notification_tile_bg (0x7f08051f to
     * 0x7f080529), and notify_panel_notification_icon_bg continues directly at 0x7f08052a because
     * "notification" sorts before "notify", with 'i' before 'y' at the sixth character.
     */
    public final static int notification_action_background =
            0x7f08051f;

    public final static int notification_bg =
            0x7f080520;

    public final static int notification_bg_low =
            0x7f080521;

    public final static int notification_bg_low_normal =
            0x7f080522;

    public final static int notification_bg_low_pressed =
            0x7f080523;

    public final static int notification_bg_normal =
            0x7f080524;

    public final static int notification_bg_normal_pressed =
            0x7f080525;

    public final static int notification_icon_background =
            0x7f080526;

    public final static int notification_template_icon_bg =
            0x7f080527;

    public final static int notification_template_icon_low_bg =
            0x7f080528;

    public final static int notification_tile_bg =
            0x7f080529;

    public final static int notify_panel_notification_icon_bg =
            0x7f08052a;

    /**
     * Seven contiguous IDs, p_00000 through p_00006, at 0x7f080532 to 0x7f080538. The next field,
     * page_loading_anim, is 0x7f08053c, four above p_00006, so arithmetic from p_00000 holds only
     * for offsets 0 to 6.
     */
    public final static int p_00000 =
            0x7f080532;

    public final static int p_00001 =
            0x7f080533;

    public final static int p_00002 =
            0x7f080534;

    public final static int p_00003 =
            0x7f080535;

    public final static int p_00004 =
            0x7f080536;

    public final static int p_00005 =
            0x7f080537;

    public final static int p_00006 =
            0x7f080538;

    public final static int page_loading_anim =
            0x7f08053c;

    public final static int page_loading_shape =
            0x7f08053d;

    public final static int pb_cccccc_f0f0f0 =
            0x7f080541;

    public final static int pb_h_bg =
            0x7f080542;

    public final static int portrait_loading =
            0x7f08054f;

    public final static int poster_share =
            0x7f080550;

    /**
     * product_default is 0x7f080557 and the next field, product_placeholder_148x148, is
     * 0x7f08056b, twenty higher; the three product_ fields share a prefix but not a contiguous
     * range.
     */
    public final static int product_default =
            0x7f080557;

    public final static int product_placeholder_148x148 =
            0x7f08056b;

    public final static int product_seat =
            0x7f08056d;

    public final static int progress_horizontal_drawable =
            0x7f080577;

    public final static int ptr_rotate_arrow =
            0x7f080583;

    public final static int push_icon_dis_default =
            0x7f080586;

    /**
     * Opens the r111_ run of twenty-five contiguous IDs, 0x7f08058c to 0x7f0805a4 (0x58c + 24 =
     * 0x5a4); in decimal, r111_00000 is 2131232140 and r111_00024 is 2131232164, which helps when
     * an ID turns up as a plain number in a log.
     */
    public final static int r111_00000 =
            0x7f08058c;

    public final static int r111_00001 =
            0x7f08058d;

    public final static int r111_00002 =
            0x7f08058e;

    public final static int r111_00003 =
            0x7f08058f;

    public final static int r111_00004 =
            0x7f080590;

    public final static int r111_00005 =
            0x7f080591;

    public final static int r111_00006 =
            0x7f080592;

    public final static int r111_00007 =
            0x7f080593;

    public final static int r111_00008 =
            0x7f080594;

    public final static int r111_00009 =
            0x7f080595;

    public final static int r111_00010 =
            0x7f080596;

    public final static int r111_00011 =
            0x7f080597;

    public final static int r111_00012 =
            0x7f080598;

    public final static int r111_00013 =
            0x7f080599;

    public final static int r111_00014 =
            0x7f08059a;

    public final static int r111_00015 =
            0x7f08059b;

    public final static int r111_00016 =
            0x7f08059c;

    public final static int r111_00017 =
            0x7f08059d;

    public final static int r111_00018 =
            0x7f08059e;

    public final static int r111_00019 =
            0x7f08059f;

    public final static int r111_00020 =
            0x7f0805a0;

    public final static int r111_00021 =
            0x7f0805a1;

    public final static int r111_00022 =
            0x7f0805a2;

    public final static int r111_00023 =
            0x7f0805a3;

    /**
     * Ends the r111_ run; the next field, rating, is 0x7f0805a7, three above, so offsets past 24
     * from r111_00000 reach no r111_ field.
     */
    public final static int r111_00024 =
            0x7f0805a4;

    public final static int rating =
            0x7f0805a7;

    public final static int rect_30f35660_radius_2 =
            0x7f0805aa;

    public final static int rect_52000000_radius_2 =
            0x7f0805ab;

    public final static int rect_99f6f6f6_radius_2 =
            0x7f0805ac;

    public final static int rect_c8c8c8_corner_4 =
            0x7f0805ad;

    public final static int rect_d72732_radius_14 =
            0x7f0805ae;

    public final static int rect_d72732_radius_20 =
            0x7f0805af;

    public final static int rect_eeeeee_radius_2 =
            0x7f0805b1;

    public final static int rect_eeeeee_radius_4 =
            0x7f0805b2;

    public final static int rect_f02c38_radius_16 =
            0x7f0805b3;

    public final static int rect_f02c38_radius_20 =
            0x7f0805b4;

    public final static int rect_f2f2f2_radiu_lb_10 =
            0x7f0805b5;

    public final static int rect_f2f2f2_radiu_rb_10 =
            0x7f0805b6;

    public final static int rect_f2f2f2_stroke_eaeaea_0_5_radius_20 =
            0x7f0805b8;

    public final static int rect_f5f5f5_radius_6 =
            0x7f0805ba;

    public final static int rect_f6f6f6_radius_2 =
            0x7f0805bb;

    public final static int rect_f6f6f6_radius_2_selector =
            0x7f0805bc;

    public final static int rect_f9f9f9_radius_4 =
            0x7f0805bd;

    public final static int rect_fafafa_radius_2 =
            0x7f0805bf;

    public final static int rect_fafafa_radius_6 =
            0x7f0805c0;

    public final static int rect_fafafa_radius_6_selector =
            0x7f0805c1;

    public final static int rect_fff_stroke_f02c38_r_2 =
            0x7f0805c3;

    public final static int rect_fff_stroke_f02c38_radius_2 =
            0x7f0805c4;

    /**
     * The four gradient rect_ IDs are consecutive, 0x7f0805c6 to 0x7f0805c9. The pair whose colour
     * part starts with 66 comes first because '6' sorts before 'f', and within each pair radius_14
     * comes before radius_20.
     */
    public final static int rect_gradient_66ff5518_66f02c38_radius_14 =
            0x7f0805c6;

    public final static int rect_gradient_66ff5518_66f02c38_radius_20 =
            0x7f0805c7;

    public final static int rect_gradient_ff5518_f02c38_radius_14 =
            0x7f0805c8;

    public final static int rect_gradient_ff5518_f02c38_radius_20 =
            0x7f0805c9;

    public final static int rect_gray_555454_radius_2 =
            0x7f0805ca;

    public final static int rect_stroke_f02c38 =
            0x7f0805cb;

    /**
     * Each of these two shapes has a _selector twin exactly one ID higher, radius_16 at 0x7f0805d2
     * with 0x7f0805d3 and radius_20 at 0x7f0805d4 with 0x7f0805d5, because a name sorts
     * immediately before its own extension when no other name falls between them.
     */
    public final static int rect_truslute_stroke_0_5_f02c38_radius_16 =
            0x7f0805d2;

    public final static int rect_truslute_stroke_0_5_f02c38_radius_16_selector =
            0x7f0805d3;

    public final static int rect_truslute_stroke_0_5_f02c38_radius_20 =
            0x7f0805d4;

    public final static int rect_truslute_stroke_0_5_f02c38_radius_20_selector =
            0x7f0805d5;

    public final static int rect_white_corner_8 =
            0x7f0805d6;

    public final static int rect_white_radius_lb_10 =
            0x7f0805d7;

    public final static int rect_white_radius_rb_10 =
            0x7f0805d8;

    public final static int rect_white_stroke_eaeaea_0_5_radius_20 =
            0x7f0805d9;

    public final static int rect_white_stroke_eaeaea_0_5_radius_20_selector =
            0x7f0805da;

    public final static int red_switch_button_selector =
            0x7f0805e2;

    public final static int refresh_anim =
            0x7f0805e8;

    public final static int retry_bg =
            0x7f0805f4;

    public final static int right_jt =
            0x7f0805f5;

    public final static int sample_footer_loading =
            0x7f0805f8;

    public final static int sample_footer_loading_progress =
            0x7f0805f9;

    public final static int scan_black =
            0x7f0805fb;

    public final static int search_product_indicator_bg =
            0x7f080606;

    public final static int search_result_empty =
            0x7f080608;

    public final static int seckill_progressbar =
            0x7f080609;

    public final static int selector_checked =
            0x7f08060f;

    public final static int service_add =
            0x7f080616;

    public final static int service_remove =
            0x7f08061c;

    public final static int setting_failure_promty_logo =
            0x7f080620;

    public final static int setting_success_promty_logo =
            0x7f080621;

    /**
     * Opens the shape_ block at 0x7f080627, which reaches shape_white_v_divider_8 at 0x7f0806de,
     * 0xb7 (183) IDs further on, with frequent skips, so no offset arithmetic applies across it.
     */
    public final static int shape_000000_r_15 =
            0x7f080627;

    public final static int shape_66cccccc_radius_15_stroke =
            0x7f08062a;

    public final static int shape_80000000_corner_4 =
            0x7f08062b;

    public final static int shape_99000000_corner_10 =
            0x7f08062c;

    public final static int shape_999999_raduis_15 =
            0x7f08062d;

    public final static int shape_add_aubtract =
            0x7f08062e;

    public final static int shape_b452b2_radius_15 =
            0x7f08062f;

    public final static int shape_btn_gradient =
            0x7f080635;

    public final static int shape_btn_gradient_corner_19 =
            0x7f080636;

    public final static int shape_btn_gray =
            0x7f080637;

    public final static int shape_btn_orange_selector =
            0x7f080638;

    public final static int shape_btn_red_disable =
            0x7f080639;

    public final static int shape_cccccc_corner_2 =
            0x7f08063a;

    public final static int shape_cccccc_fillet_ract =
            0x7f08063b;

    public final static int shape_cccccc_radius_5 =
            0x7f08063d;

    public final static int shape_chrysanthemum_anim_rotate =
            0x7f08063e;

    public final static int shape_circle_f02c38 =
            0x7f080642;

    public final static int shape_d72732_corner_2 =
            0x7f08064b;

    public final static int shape_e5e5ea_corner_15 =
            0x7f080652;

    public final static int shape_e6f3fd_radius_15 =
            0x7f080653;

    public final static int shape_edit_text =
            0x7f080655;

    public final static int shape_f02c38_corner_15 =
            0x7f080659;

    public final static int shape_f02c38_corner_2 =
            0x7f08065a;

    public final static int shape_f0f0f0_radius_5 =
            0x7f08065c;

    public final static int shape_f0f0f0_rect_corner_12 =
            0x7f08065d;

    public final static int shape_f2f2f2_radius_4 =
            0x7f08065e;

    public final static int shape_f46b74_corner_2 =
            0x7f08065f;

    public final static int shape_f6f6f6_radius_15 =
            0x7f080660;

    public final static int shape_f6f6f6_rect =
            0x7f080661;

    public final static int shape_feedef_radius_15 =
            0x7f080665;

    public final static int shape_ff7b0c_corner_2 =
            0x7f08066b;

    public final static int shape_fff6e0_radius_15 =
            0x7f08066c;

    public final static int shape_ffffff_corner_12 =
            0x7f08066d;

    public final static int shape_gray_btn =
            0x7f080674;

    public final static int shape_gray_switch =
            0x7f080675;

    public final static int shape_green_switch =
            0x7f080676;

    public final static int shape_half_top_white_r_15 =
            0x7f080678;

    /**
     * The two step fields are consecutive, 0x7f080679 and 0x7f08067a, with _1 before _2.
     */
    public final static int shape_home_fragment_background_step_1 =
            0x7f080679;

    public final static int shape_home_fragment_background_step_2 =
            0x7f08067a;

    public final static int shape_hot_news_background =
            0x7f08067d;

    /**
     * Five consecutive IDs, 0x7f08068a to 0x7f08068e, in the string order amaze, first, hot, new,
     * push; the order of IDs carries no meaning beyond that alphabetical sort.
     */
    public final static int shape_product_sale_amaze =
            0x7f08068a;

    public final static int shape_product_sale_first =
            0x7f08068b;

    public final static int shape_product_sale_hot =
            0x7f08068c;

    public final static int shape_product_sale_new =
            0x7f08068d;

    public final static int shape_product_sale_push =
            0x7f08068e;

    public final static int shape_radius_66f02c38_rect_stroke =
            0x7f080693;

    public final static int shape_radius_f02c38_fill =
            0x7f080695;

    public final static int shape_radius_f02c38_r =
            0x7f080696;

    public final static int shape_radius_f02c38_rect_2 =
            0x7f080698;

    public final static int shape_rect_14f02c38_radius_4 =
            0x7f08069d;

    public final static int shape_rect_17_f6f6f6 =
            0x7f08069e;

    public final static int shape_rect_d61723_radius_9 =
            0x7f08069f;

    public final static int shape_rect_f02c38_radius_2_bg_19f0c38 =
            0x7f0806a1;

    public final static int shape_rect_f9f9f9_radius_2 =
            0x7f0806a2;

    public final static int shape_rect_f9f9f9_radius_4 =
            0x7f0806a3;

    public final static int shape_rect_gradient_red_radius_10 =
            0x7f0806a5;

    public final static int shape_rect_gray_ccc =
            0x7f0806a8;

    public final static int shape_rect_gray_light =
            0x7f0806a9;

    public final static int shape_rect_gray_radius_10 =
            0x7f0806aa;

    public final static int shape_rect_gray_translute_radius_13 =
            0x7f0806ac;

    public final static int shape_rect_list_corner_normal =
            0x7f0806af;

    public final static int shape_rect_list_corner_pressed =
            0x7f0806b0;

    public final static int shape_rect_white =
            0x7f0806b6;

    public final static int shape_rect_white_4 =
            0x7f0806b7;

    public final static int shape_red_fillet_ract =
            0x7f0806bb;

    public final static int shape_red_rim =
            0x7f0806bd;

    public final static int shape_seckill_count_down =
            0x7f0806c4;

    public final static int shape_seckill_count_down_tip =
            0x7f0806c5;

    public final static int shape_toast_default_background =
            0x7f0806cb;

    public final static int shape_triangle =
            0x7f0806cd;

    public final static int shape_white_border_3 =
            0x7f0806d1;

    public final static int shape_white_gray_gradient =
            0x7f0806d4;

    public final static int shape_white_h_divider_8 =
            0x7f0806d5;

    public final static int shape_white_radius_10 =
            0x7f0806d7;

    public final static int shape_white_radius_5 =
            0x7f0806d9;

    public final static int shape_white_v_divider_8 =
            0x7f0806de;

    public final static int share_ic_collected =
            0x7f0806e0;

    public final static int share_icon_app_logo =
            0x7f0806e1;

    public final static int shopping_cart_empty =
            0x7f0806e4;

    public final static int sold_out_148x148 =
            0x7f0806e9;

    public final static int svg_share =
            0x7f0806f2;

    public final static int switch_button_selector =
            0x7f0806f3;

    public final static int take_from_album =
            0x7f0806f8;

    public final static int take_from_camera =
            0x7f0806f9;

    public final static int test_app_logo =
            0x7f0806fd;

    /**
     * tool_4500 (0x7f080701) comes before tool_4500s (0x7f080702) because a string sorts before
     * any longer string that starts with it; the tool_ group is not contiguous, though
     * tool_knowledge through tool_video form an unbroken run from 0x7f080709 to 0x7f08070e.
     */
    public final static int tool_4500 =
            0x7f080701;

    public final static int tool_4500s =
            0x7f080702;

    public final static int tool_calculator =
            0x7f080703;

    public final static int tool_camera =
            0x7f080704;

    public final static int tool_class =
            0x7f080705;

    public final static int tool_ezviz =
            0x7f080707;

    public final static int tool_knowledge =
            0x7f080709;

    public final static int tool_list =
            0x7f08070a;

    public final static int tool_map =
            0x7f08070b;

    public final static int tool_new =
            0x7f08070c;

    public final static int tool_question =
            0x7f08070d;

    public final static int tool_video =
            0x7f08070e;

    /**
     * Follows tool_video directly (0x7f08070e, then 0x7f08070f) because "tool_" sorts before
     * "toolt", the underscore (0x5F) being below 't' (0x74); the dark and light frames are
     * consecutive, as elsewhere.
     */
    public final static int tooltip_frame_dark =
            0x7f08070f;

    public final static int tooltip_frame_light =
            0x7f080710;

    public final static int ugc_add_photo_video =
            0x7f08071a;

    public final static int ugc_ic_enlarge =
            0x7f08072c;

    public final static int ugc_play_small =
            0x7f080741;

    public final static int ugc_send_comments_selector =
            0x7f080756;

    public final static int verify_code_box_bg =
            0x7f08076b;

    /**
     * The highest ID in the class, 0x7f08077e (2131232638), which closes the range of values that
     * the fields above span.
     */
    public final static int yunshangredianhot =
            0x7f08077e;

    static {
        // Runs once, when this class is initialized, and only reading navi_setting triggers that,
        // since the constant fields are inlined into callers. Code outside the class therefore
        // sees 0x7f080517 (2131232023) and never the default 0. Deleting this assignment, or
        // adding a second one, is a compile error for a blank final field.
        navi_setting =
                0x7f080517;
    }
}
