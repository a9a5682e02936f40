/*
 * Holds named int constants in a final class with no methods, so other code reads them as static
 * fields. The names are sorted as plain character strings, and the values rise down the list, so a
 * name's position in the list matches its value's position. Each field is static, final and set
 * from a constant expression, so Java compiles its value straight into any class that reads it.
 * Changing a value here therefore has no effect on such a class until that class is recompiled
 * too. The numbers leave gaps, so no id should be derived from another by adding an offset.
 */
package com.dalsabex.base.ui;

/**
 * The class is final, so it cannot be subclassed. It has only the implicit public constructor and
 * no instance state, so creating an instance gives nothing that the static fields do not already
 * give.
 */
public final class R$id {
    /**
     * This name sorts before the accessibility_custom_action_ names because the 'a' of action is
     * below the 'c' of custom. It therefore takes 2131296276, one below the first custom action.
     */
    public static final int accessibility_action_clickable_span = 2131296276;
    /**
     * The 32 accessibility_custom_action_ constants, with suffixes 0 through 31, fill the unbroken
     * run from 2131296277 to 2131296308. They follow string order, not numeric order: after _1
     * (2131296278) come _10 to _19, so _2 lands at 2131296289. The id for suffix n therefore
     * cannot be computed as 2131296277 + n. For n = 2 that sum gives 2131296279, which is the
     * value of _10.
     */
    public static final int accessibility_custom_action_0 = 2131296277;
    public static final int accessibility_custom_action_1 = 2131296278;
    public static final int accessibility_custom_action_10 = 2131296279;
    public static final int accessibility_custom_action_11 = 2131296280;
    public static final int accessibility_custom_action_12 = 2131296281;
    public static final int accessibility_custom_action_13 = 2131296282;
    public static final int accessibility_custom_action_14 = 2131296283;
    public static final int accessibility_custom_action_15 = 2131296284;
    public static final int accessibility_custom_action_16 = 2131296285;
    public static final int accessibility_custom_action_17 = 2131296286;
    public static final int accessibility_custom_action_18 = 2131296287;
    public static final int accessibility_custom_action_19 = 2131296288;
    /**
     * _2 follows _19 because the comparison stops at the first differing character, where '2' is
     * above '1', and the rest of the name is never looked at. Likewise _3 (2131296300) follows _29
     * (2131296299).
     */
    public static final int accessibility_custom_action_2 = 2131296289;
    public static final int accessibility_custom_action_20 = 2131296290;
    public static final int accessibility_custom_action_21 = 2131296291;
    public static final int accessibility_custom_action_22 = 2131296292;
    public static final int accessibility_custom_action_23 = 2131296293;
    public static final int accessibility_custom_action_24 = 2131296294;
    public static final int accessibility_custom_action_25 = 2131296295;
    public static final int accessibility_custom_action_26 = 2131296296;
    public static final int accessibility_custom_action_27 = 2131296297;
    public static final int accessibility_custom_action_28 = 2131296298;
    public static final int accessibility_custom_action_29 = 2131296299;
    public static final int accessibility_custom_action_3 = 2131296300;
    public static final int accessibility_custom_action_30 = 2131296301;
    public static final int accessibility_custom_action_31 = 2131296302;
    /**
     * No two-digit suffix begins with 4 through 9, since the highest suffix is 31. So after _31
     * (2131296302) the single-digit names _4 to _9 run consecutively from 2131296303 to
     * 2131296308.
     */
    public static final int accessibility_custom_action_4 = 2131296303;
    public static final int accessibility_custom_action_5 = 2131296304;
    public static final int accessibility_custom_action_6 = 2131296305;
    public static final int accessibility_custom_action_7 = 2131296306;
    public static final int accessibility_custom_action_8 = 2131296307;
    public static final int accessibility_custom_action_9 = 2131296308;
    /**
     * action0 skips 2131296309 and starts at 2131296310. The digit '0' (48) is below '_' (95),
     * which is why action0 comes before action_bar.
     */
    public static final int action0 = 2131296310;
    /**
     * A name that is a prefix of a longer name sorts first, so action_bar (2131296311) comes
     * before action_bar_activity_content (2131296312). The action_bar names run without a gap up
     * to action_bar_title at 2131296317.
     */
    public static final int action_bar = 2131296311;
    public static final int action_bar_activity_content = 2131296312;
    public static final int action_bar_container = 2131296313;
    public static final int action_bar_root = 2131296314;
    public static final int action_bar_spinner = 2131296315;
    public static final int action_bar_subtitle = 2131296316;
    public static final int action_bar_title = 2131296317;
    public static final int action_container = 2131296318;
    public static final int action_context_bar = 2131296319;
    public static final int action_divider = 2131296320;
    public static final int action_image = 2131296321;
    public static final int action_menu_divider = 2131296322;
    public static final int action_menu_presenter = 2131296323;
    public static final int action_mode_bar = 2131296324;
    public static final int action_mode_bar_stub = 2131296325;
    public static final int action_mode_close_button = 2131296326;
    public static final int action_text = 2131296327;
    /**
     * actions comes after the action_ names because 's' (115) is above '_' (95). The next value
     * then jumps from 2131296328 to 2131296333, a gap of five.
     */
    public static final int actions = 2131296328;
    public static final int activity_chooser_view_content = 2131296333;
    public static final int add = 2131296368;
    public static final int alertTitle = 2131296386;
    public static final int always = 2131296390;
    public static final int async = 2131296416;
    public static final int auto = 2131296432;
    public static final int back = 2131296437;
    public static final int back_tiny = 2131296439;
    /**
     * The two bar_util_ names sit side by side at 2131296442 and 2131296443, with fake_ before
     * translucent_ because 'f' is below 't'.
     */
    public static final int bar_util_fake_status_bar_view = 2131296442;
    public static final int bar_util_translucent_view = 2131296443;
    public static final int baseline = 2131296445;
    public static final int battery_level = 2131296446;
    public static final int battery_time_layout = 2131296447;
    public static final int beginning = 2131296449;
    public static final int blocking = 2131296453;
    public static final int bottom = 2131296456;
    /**
     * The value is written as a sum, but the expression is still constant, so javac folds it to
     * 2131296458 and inlines it like a literal. That puts it between bottom (2131296456) and
     * bottom_progress (2131296463), which matches its sort position because 'D' (68) is below '_'
     * (95). Its base term equals the value of blocking, but the field does not refer to blocking,
     * so changing blocking leaves this value as it is.
     */
    public static final int bottomDividerLine = 2131296453 + 5;
    public static final int bottom_progress = 2131296463;
    public static final int bottom_seek_progress = 2131296464;
    public static final int brightness_progressbar = 2131296471;
    /**
     * btnLeft, btnMiddle, btnNext and btnRight are in alphabetical order, but their values,
     * 2131296503, 2131296507, 2131296510 and 2131296521, are spaced unevenly. Adjacent names here
     * are not a fixed distance apart.
     */
    public static final int btnLeft = 2131296503;
    public static final int btnMiddle = 2131296507;
    public static final int btnNext = 2131296510;
    public static final int btnRight = 2131296521;
    public static final int buttonPanel = 2131296593;
    public static final int cancel_action = 2131296596;
    /**
     * center comes before centerBottom and centerTop because it is a prefix of both. The three
     * take 2131296621 to 2131296623 in a row.
     */
    public static final int center = 2131296621;
    public static final int centerBottom = 2131296622;
    public static final int centerTop = 2131296623;
    public static final int checkbox = 2131296642;
    public static final int chronometer = 2131296648;
    public static final int circle = 2131296649;
    public static final int clAdd = 2131296658;
    public static final int clarity = 2131296727;
    public static final int collapseActionView = 2131296745;
    /**
     * column and column_reverse are consecutive, at 2131296747 and 2131296748. The same pattern
     * appears further down for row and row_reverse.
     */
    public static final int column = 2131296747;
    public static final int column_reverse = 2131296748;
    public static final int container = 2131296767;
    public static final int content = 2131296770;
    public static final int contentPanel = 2131296771;
    public static final int content_container = 2131296772;
    public static final int coordinator = 2131296781;
    public static final int current = 2131296786;
    public static final int custom = 2131296787;
    public static final int customPanel = 2131296788;
    public static final int dataBinding = 2131296793;
    public static final int decor_content_parent = 2131296801;
    public static final int default_activity_button = 2131296802;
    public static final int design_bottom_sheet = 2131296813;
    public static final int design_menu_item_action_area = 2131296814;
    public static final int design_menu_item_action_area_stub = 2131296815;
    public static final int design_menu_item_text = 2131296816;
    public static final int design_navigation_view = 2131296817;
    public static final int dialog_button = 2131296819;
    public static final int disableHome = 2131296835;
    public static final int duration_image_tip = 2131296848;
    public static final int duration_progressbar = 2131296849;
    /**
     * editText (2131296851) comes before edit_query (2131296856) because, at the fifth character,
     * 'T' (84) is below '_' (95). Camel-case names therefore come ahead of underscore names that
     * share their prefix.
     */
    public static final int editText = 2131296851;
    public static final int edit_query = 2131296856;
    /**
     * edit_text_1 and edit_text_2 are consecutive, at 2131296857 and 2131296858. Here the numeric
     * suffixes also match the value order, because both are single digits.
     */
    public static final int edit_text_1 = 2131296857;
    public static final int edit_text_2 = 2131296858;
    public static final int empty = 2131296861;
    public static final int end = 2131296870;
    public static final int end_padder = 2131296871;
    public static final int err_img = 2131296877;
    public static final int etAmount = 2131296885;
    public static final int etInputComment = 2131296899;
    public static final int etInputCommentLarge = 2131296900;
    public static final int etMessage = 2131296903;
    public static final int etSearch = 2131296913;
    public static final int expand_activities_button = 2131296954;
    public static final int expanded_menu = 2131296955;
    public static final int fill = 2131296960;
    public static final int filled = 2131296963;
    public static final int fixed = 2131296973;
    public static final int flDetailComment = 2131296984;
    /**
     * flex_end (2131297021) comes before flex_start (2131297022) because 'e' is below 's'. The two
     * values are adjacent.
     */
    public static final int flex_end = 2131297021;
    public static final int flex_start = 2131297022;
    public static final int flutterContainer = 2131297025;
    public static final int forever = 2131297033;
    public static final int fullscreen = 2131297035;
    public static final int ghost_view = 2131297039;
    /**
     * Upper-case letters sort below '_', so glLeft and glRight (2131297043, 2131297044) come
     * before gl_left and gl_right (2131297048, 2131297049). The jump of four between the two pairs
     * is a gap in the values.
     */
    public static final int glLeft = 2131297043;
    public static final int glRight = 2131297044;
    public static final int gl_left = 2131297048;
    public static final int gl_right = 2131297049;
    public static final int glide_custom_view_target_tag = 2131297051;
    public static final int gone = 2131297054;
    public static final int group_divider = 2131297060;
    public static final int header = 2131297082;
    public static final int home = 2131297090;
    public static final int homeAsUp = 2131297091;
    public static final int icon = 2131297109;
    public static final int icon_group = 2131297110;
    public static final int ifRoom = 2131297116;
    public static final int image = 2131297123;
    public static final int imgClear = 2131297137;
    public static final int imgLeft = 2131297141;
    public static final int imgRight = 2131297149;
    public static final int imgSearch = 2131297150;
    public static final int img_back = 2131297158;
    public static final int img_menu = 2131297187;
    public static final int img_page_loading = 2131297193;
    public static final int info = 2131297225;
    public static final int invisible = 2131297232;
    public static final int italic = 2131297241;
    public static final int item_touch_helper_previous_elevation = 2131297255;
    /**
     * iv1 (2131297258) comes before ivClose (2131297288) because digits (48 to 57) are below
     * upper-case letters. The ivXxx names then continue in letter order up to ivWidget.
     */
    public static final int iv1 = 2131297258;
    public static final int ivClose = 2131297288;
    public static final int ivCondition = 2131297292;
    public static final int ivEmergency = 2131297298;
    public static final int ivEnlarge = 2131297300;
    public static final int ivIcon = 2131297312;
    public static final int ivNew = 2131297328;
    public static final int ivPlayTv = 2131297342;
    public static final int ivPlaying = 2131297343;
    public static final int ivPlusMinus = 2131297344;
    public static final int ivPrompt = 2131297350;
    public static final int ivRemove = 2131297359;
    public static final int ivRightArrow = 2131297365;
    public static final int ivStatus = 2131297387;
    public static final int ivTool = 2131297401;
    public static final int ivUpload = 2131297405;
    public static final int ivVideo = 2131297406;
    public static final int ivWidget = 2131297408;
    public static final int jz_fullscreen_id = 2131297453;
    public static final int jz_tiny_id = 2131297454;
    public static final int labeled = 2131297459;
    public static final int largeLabel = 2131297460;
    public static final int layout_bottom = 2131297469;
    public static final int layout_top = 2131297472;
    public static final int left = 2131297478;
    public static final int leftBottom = 2131297479;
    public static final int leftTop = 2131297480;
    public static final int left_right = 2131297482;
    public static final int line = 2131297484;
    /**
     * This run shows the full ordering: digits, then upper case, then lower case. line
     * (2131297484), line1 (2131297485), line3 (2131297487), lineH (2131297490), lineV (2131297496)
     * and linearLayout (2131297497) follow it exactly.
     */
    public static final int line1 = 2131297485;
    public static final int line3 = 2131297487;
    public static final int lineH = 2131297490;
    public static final int lineV = 2131297496;
    public static final int linearLayout = 2131297497;
    public static final int listMode = 2131297502;
    public static final int list_item = 2131297504;
    public static final int llComment = 2131297523;
    public static final int llLike = 2131297544;
    public static final int llRoot = 2131297563;
    public static final int llToolbar = 2131297569;
    /**
     * ll_main_header (2131297604) and ll_tap (2131297624) come after the llXxx camel-case names
     * because '_' is above the upper-case letters.
     */
    public static final int ll_main_header = 2131297604;
    public static final int ll_tap = 2131297624;
    /**
     * load_more_ names (2131297635 to 2131297637) come before loading (2131297639). After the
     * shared 'load', '_' (95) is below 'i' (105).
     */
    public static final int load_more_load_end_view = 2131297635;
    public static final int load_more_load_fail_view = 2131297636;
    public static final int load_more_loading_view = 2131297637;
    public static final int loading = 2131297639;
    public static final int loading_progress = 2131297645;
    public static final int loading_text = 2131297646;
    public static final int maskView = 2131297709;
    public static final int masked = 2131297712;
    public static final int media_actions = 2131297715;
    public static final int menu_container = 2131297719;
    public static final int message = 2131297720;
    public static final int middle = 2131297722;
    public static final int middleDivider = 2131297723;
    public static final int mini = 2131297724;
    public static final int monthView = 2131297729;
    public static final int mtrl_child_content_container = 2131297731;
    public static final int mtrl_internal_children_alpha_tag = 2131297732;
    public static final int multiply = 2131297742;
    public static final int navigation_header_container = 2131297745;
    public static final int never = 2131297749;
    public static final int none = 2131297756;
    public static final int normal = 2131297757;
    public static final int notification_background = 2131297758;
    public static final int notification_main_column = 2131297759;
    public static final int notification_main_column_container = 2131297760;
    public static final int nowrap = 2131297761;
    public static final int onAttachStateChangeListener = 2131297766;
    public static final int onDateChanged = 2131297767;
    /**
     * options1 to options3 are consecutive, from 2131297769 to 2131297771. That adjacency is a
     * property of these three values only, not a rule the class keeps.
     */
    public static final int options1 = 2131297769;
    public static final int options2 = 2131297770;
    public static final int options3 = 2131297771;
    public static final int outline = 2131297779;
    public static final int outmost_container = 2131297780;
    public static final int oval = 2131297781;
    public static final int packed = 2131297783;
    public static final int parallax = 2131297785;
    public static final int parent = 2131297793;
    public static final int parentPanel = 2131297794;
    public static final int parent_matrix = 2131297795;
    public static final int percent = 2131297803;
    public static final int pin = 2131297813;
    public static final int progressView = 2131297871;
    public static final int progress_circular = 2131297872;
    public static final int progress_horizontal = 2131297873;
    public static final int radio = 2131297906;
    public static final int rect = 2131297938;
    public static final int rectangle = 2131297939;
    public static final int recyclerView = 2131297940;
    public static final int refreshLayout = 2131297947;
    public static final int replay_text = 2131297962;
    public static final int retry_btn = 2131297964;
    public static final int retry_layout = 2131297965;
    public static final int right = 2131297975;
    public static final int rightBottom = 2131297976;
    public static final int rightDivider = 2131297977;
    public static final int rightTop = 2131297978;
    public static final int right_icon = 2131297980;
    public static final int right_side = 2131297982;
    /**
     * round (2131298054) follows right_side (2131297982), a jump of 72. Even names that sort next
     * to each other can have widely separated values.
     */
    public static final int round = 2131298054;
    public static final int row = 2131298055;
    public static final int row_reverse = 2131298056;
    public static final int rtv_msg_tip = 2131298058;
    public static final int rv_topbar = 2131298120;
    public static final int save_image_matrix = 2131298122;
    public static final int save_non_transition_alpha = 2131298123;
    public static final int save_scale_type = 2131298124;
    public static final int sbLike = 2131298125;
    public static final int screen = 2131298133;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView (2131298135 to 2131298137) come before
     * scrollable (2131298143). Upper-case 'I' and 'V' are below lower-case 'a'.
     */
    public static final int scrollIndicatorDown = 2131298135;
    public static final int scrollIndicatorUp = 2131298136;
    public static final int scrollView = 2131298137;
    public static final int scrollable = 2131298143;
    public static final int search_badge = 2131298148;
    public static final int search_bar = 2131298149;
    public static final int search_button = 2131298152;
    public static final int search_close_btn = 2131298153;
    public static final int search_edit_frame = 2131298154;
    public static final int search_go_btn = 2131298155;
    public static final int search_mag_icon = 2131298158;
    public static final int search_plate = 2131298159;
    public static final int search_src_text = 2131298161;
    public static final int search_voice_btn = 2131298163;
    public static final int sectioning_adapter_tag_key_view_viewholder = 2131298165;
    public static final int select_dialog_listview = 2131298166;
    public static final int selected = 2131298169;
    public static final int shadow = 2131298188;
    public static final int shineButton = 2131298189;
    public static final int shortcut = 2131298194;
    public static final int showCustom = 2131298195;
    public static final int showHome = 2131298196;
    public static final int showTitle = 2131298197;
    public static final int simple_fragment = 2131298203;
    public static final int smallLabel = 2131298218;
    public static final int snackbar_action = 2131298221;
    public static final int snackbar_text = 2131298222;
    public static final int space_around = 2131298226;
    public static final int space_between = 2131298227;
    public static final int space_evenly = 2131298228;
    public static final int spacer = 2131298229;
    public static final int split_action_bar = 2131298237;
    public static final int spread = 2131298238;
    public static final int spread_inside = 2131298239;
    public static final int src_atop = 2131298240;
    public static final int src_in = 2131298241;
    public static final int src_over = 2131298242;
    public static final int start = 2131298244;
    public static final int start_layout = 2131298245;
    public static final int status_bar_latest_event_content = 2131298248;
    public static final int stretch = 2131298252;
    public static final int submenuarrow = 2131298255;
    public static final int submit_area = 2131298257;
    public static final int surface_container = 2131298262;
    public static final int svMessage = 2131298263;
    public static final int tabMode = 2131298274;
    /**
     * The tag_ names form an unbroken run from 2131298279 to 2131298286, in letter order from
     * tag_accessibility_actions to tag_unhandled_key_listeners.
     */
    public static final int tag_accessibility_actions = 2131298279;
    public static final int tag_accessibility_clickable_spans = 2131298280;
    public static final int tag_accessibility_heading = 2131298281;
    public static final int tag_accessibility_pane_title = 2131298282;
    public static final int tag_screen_reader_focusable = 2131298283;
    public static final int tag_transition_group = 2131298284;
    public static final int tag_unhandled_key_event_manager = 2131298285;
    public static final int tag_unhandled_key_listeners = 2131298286;
    /**
     * After the shared prefix 'text', the order is digit, then upper case, then '_', then lower
     * case. So text2 (2131298294), the textSpacer and textWatcher names, the text_ names and
     * finally the textinput_ names (2131298306 to 2131298308) follow in that order.
     */
    public static final int text = 2131298293;
    public static final int text2 = 2131298294;
    public static final int textSpacerNoButtons = 2131298295;
    public static final int textSpacerNoTitle = 2131298296;
    public static final int textWatcher = 2131298302;
    public static final int text_check_tv = 2131298303;
    public static final int text_input_password_toggle = 2131298305;
    public static final int textinput_counter = 2131298306;
    public static final int textinput_error = 2131298307;
    public static final int textinput_helper_text = 2131298308;
    public static final int thumb = 2131298320;
    public static final int time = 2131298321;
    public static final int title = 2131298325;
    public static final int titleDividerNoCustom = 2131298326;
    public static final int title_template = 2131298332;
    public static final int toast_icon = 2131298335;
    public static final int toast_root = 2131298336;
    public static final int toast_text = 2131298337;
    public static final int top = 2131298343;
    public static final int topPanel = 2131298344;
    public static final int top_bottom = 2131298346;
    public static final int total = 2131298348;
    public static final int touch_outside = 2131298349;
    public static final int transition_current_scene = 2131298351;
    public static final int transition_layout_save = 2131298352;
    public static final int transition_position = 2131298353;
    public static final int transition_scene_layoutid_cache = 2131298354;
    public static final int transition_transform = 2131298355;
    /**
     * tv1 (2131298358) opens the tv group, and the camel-case names run through tvWord
     * (2131298882). The tv_ names then start at tv_brightness (2131298932), a jump of 50.
     */
    public static final int tv1 = 2131298358;
    public static final int tvAdd = 2131298361;
    public static final int tvAmount = 2131298378;
    public static final int tvBack = 2131298388;
    public static final int tvCancel = 2131298401;
    public static final int tvComment = 2131298423;
    public static final int tvCondition = 2131298432;
    public static final int tvConfirm = 2131298433;
    public static final int tvContent = 2131298438;
    public static final int tvLeft = 2131298555;
    public static final int tvLike = 2131298556;
    public static final int tvMessage = 2131298579;
    public static final int tvMessageTip = 2131298581;
    public static final int tvMinus = 2131298583;
    public static final int tvName = 2131298599;
    public static final int tvPlus = 2131298664;
    public static final int tvPrompt = 2131298700;
    public static final int tvRetry = 2131298736;
    public static final int tvRight = 2131298737;
    public static final int tvRoot = 2131298738;
    public static final int tvSearch = 2131298749;
    public static final int tvSend = 2131298761;
    public static final int tvSendLarge = 2131298762;
    public static final int tvStatus = 2131298787;
    public static final int tvSubTitle = 2131298800;
    public static final int tvSubtract = 2131298803;
    public static final int tvSwitcher = 2131298810;
    public static final int tvTip = 2131298826;
    public static final int tvTitle = 2131298828;
    public static final int tvTool = 2131298835;
    public static final int tvType = 2131298850;
    public static final int tvWidget = 2131298880;
    public static final int tvWord = 2131298882;
    /**
     * These tv_ names sort below each other by their lowercase letters, from tv_brightness to
     * tv_volume (2131299256). They all come after the tvXxx names because '_' is above the
     * upper-case letters.
     */
    public static final int tv_brightness = 2131298932;
    public static final int tv_cancel = 2131298935;
    public static final int tv_content = 2131298958;
    public static final int tv_current = 2131298974;
    public static final int tv_date = 2131298978;
    public static final int tv_duration = 2131298993;
    public static final int tv_empty = 2131298995;
    public static final int tv_err_msg = 2131298996;
    public static final int tv_error = 2131298997;
    public static final int tv_left = 2131299046;
    public static final int tv_loading_text = 2131299050;
    public static final int tv_menu_name = 2131299066;
    public static final int tv_prompt = 2131299146;
    public static final int tv_right = 2131299166;
    public static final int tv_submit = 2131299203;
    public static final int tv_sure = 2131299206;
    public static final int tv_tab_title = 2131299209;
    public static final int tv_title = 2131299229;
    public static final int tv_volume = 2131299256;
    public static final int uniform = 2131299269;
    public static final int unlabeled = 2131299270;
    /**
     * up (2131299271) comes before useLogo (2131299274) because 'p' is below 's'. The gap of three
     * between them is another break in the numbering.
     */
    public static final int up = 2131299271;
    public static final int useLogo = 2131299274;
    public static final int video_current_time = 2131299299;
    public static final int video_item = 2131299303;
    public static final int video_quality_wrapper_area = 2131299305;
    public static final int view = 2131299307;
    public static final int viewBottom = 2131299322;
    public static final int view_offset_helper = 2131299342;
    public static final int visible = 2131299353;
    public static final int volume_image_tip = 2131299354;
    public static final int volume_progressbar = 2131299355;
    /**
     * withText (2131299369) comes before the wrap names because 'i' is below 'r'.
     */
    public static final int withText = 2131299369;
    public static final int wrap = 2131299370;
    /**
     * wrap_content (2131299371) comes before wrap_reverse (2131299372) because 'c' is below 'r'.
     * Both come after wrap itself (2131299370), which is their shared prefix.
     */
    public static final int wrap_content = 2131299371;
    public static final int wrap_reverse = 2131299372;
}
