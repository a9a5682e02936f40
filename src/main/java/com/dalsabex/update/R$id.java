/*
 * Holds 423 public static final int constants and nothing else: there are no methods, no instance
 * fields and no initialiser, so nothing here computes, looks up or checks a value. Each constant
 * is a compile-time constant, so the Java compiler copies its literal into every class that names
 * it. A changed value therefore reaches other classes only after they are recompiled. Declaration
 * order follows the names sorted by character code, and the values rise strictly in that same
 * order, with gaps.
 */
package com.dalsabex.update;

/**
 * Final with no declared constructor, so the implicit public no-argument constructor exists. An
 * instance would carry no state, because every member is static.
 */
public final class R$id {
  /**
   * Lowest value in the class, 2131296276 in decimal. Every constant here shares the upper half
   * 0x7f09 and runs up to 0x7f090c2c, so no value here equals one in R$integer (0x7f0a) or
   * R$interpolator (0x7f0b). The top byte 0x7f leaves the sign bit clear, so every value is a
   * positive int.
   */
  public static final int accessibility_action_clickable_span = 0x7f090014;

  /**
   * The 32 suffixed constants, _0 to _31, fill 0x7f090015 to 0x7f090034 with no gap, but in string
   * order: _0, _1, _10 to _19, _2, _20 to _29, _3, _30, _31, then _4 to _9. So _10 is 0x7f090017
   * and _2 is 0x7f090021, which is 12 above _0. The value for suffix n cannot be got by adding n
   * to the _0 value.
   */
  public static final int accessibility_custom_action_0 = 0x7f090015;

  public static final int accessibility_custom_action_1 = 0x7f090016;

  public static final int accessibility_custom_action_10 = 0x7f090017;

  public static final int accessibility_custom_action_11 = 0x7f090018;

  public static final int accessibility_custom_action_12 = 0x7f090019;

  public static final int accessibility_custom_action_13 = 0x7f09001a;

  public static final int accessibility_custom_action_14 = 0x7f09001b;

  public static final int accessibility_custom_action_15 = 0x7f09001c;

  public static final int accessibility_custom_action_16 = 0x7f09001d;

  public static final int accessibility_custom_action_17 = 0x7f09001e;

  public static final int accessibility_custom_action_18 = 0x7f09001f;

  public static final int accessibility_custom_action_19 = 0x7f090020;

  public static final int accessibility_custom_action_2 = 0x7f090021;

  public static final int accessibility_custom_action_20 = 0x7f090022;

  public static final int accessibility_custom_action_21 = 0x7f090023;

  public static final int accessibility_custom_action_22 = 0x7f090024;

  public static final int accessibility_custom_action_23 = 0x7f090025;

  public static final int accessibility_custom_action_24 = 0x7f090026;

  public static final int accessibility_custom_action_25 = 0x7f090027;

  public static final int accessibility_custom_action_26 = 0x7f090028;

  public static final int accessibility_custom_action_27 = 0x7f090029;

  public static final int accessibility_custom_action_28 = 0x7f09002a;

  public static final int accessibility_custom_action_29 = 0x7f09002b;

  public static final int accessibility_custom_action_3 = 0x7f09002c;

  public static final int accessibility_custom_action_30 = 0x7f09002d;

  public static final int accessibility_custom_action_31 = 0x7f09002e;

  public static final int accessibility_custom_action_4 = 0x7f09002f;

  public static final int accessibility_custom_action_5 = 0x7f090030;

  public static final int accessibility_custom_action_6 = 0x7f090031;

  public static final int accessibility_custom_action_7 = 0x7f090032;

  public static final int accessibility_custom_action_8 = 0x7f090033;

  public static final int accessibility_custom_action_9 = 0x7f090034;

  /**
   * 0x7f090035 lies between accessibility_custom_action_9 and this constant but is not declared in
   * the class, so a value cannot be worked out by counting fields from the start.
   */
  public static final int action0 = 0x7f090036;

  /**
   * From action_bar through actions the 18 values run from 0x7f090037 to 0x7f090048 with no gap.
   * activity_chooser_view_content then jumps to 0x7f09004d.
   */
  public static final int action_bar = 0x7f090037;

  public static final int action_bar_activity_content = 0x7f090038;

  public static final int action_bar_container = 0x7f090039;

  public static final int action_bar_root = 0x7f09003a;

  public static final int action_bar_spinner = 0x7f09003b;

  public static final int action_bar_subtitle = 0x7f09003c;

  public static final int action_bar_title = 0x7f09003d;

  public static final int action_container = 0x7f09003e;

  public static final int action_context_bar = 0x7f09003f;

  public static final int action_divider = 0x7f090040;

  public static final int action_image = 0x7f090041;

  public static final int action_menu_divider = 0x7f090042;

  public static final int action_menu_presenter = 0x7f090043;

  public static final int action_mode_bar = 0x7f090044;

  public static final int action_mode_bar_stub = 0x7f090045;

  public static final int action_mode_close_button = 0x7f090046;

  public static final int action_text = 0x7f090047;

  public static final int actions = 0x7f090048;

  public static final int activity_chooser_view_content = 0x7f09004d;

  public static final int add = 0x7f090070;

  public static final int alertTitle = 0x7f090082;

  public static final int always = 0x7f090086;

  public static final int async = 0x7f0900a0;

  public static final int auto = 0x7f0900b0;

  public static final int back = 0x7f0900b5;

  public static final int back_tiny = 0x7f0900b7;

  public static final int bar_util_fake_status_bar_view = 0x7f0900ba;

  public static final int bar_util_translucent_view = 0x7f0900bb;

  public static final int baseline = 0x7f0900bd;

  public static final int battery_level = 0x7f0900be;

  public static final int battery_time_layout = 0x7f0900bf;

  public static final int beginning = 0x7f0900c1;

  public static final int blocking = 0x7f0900c5;

  /**
   * Shows how case affects order. bottom is 0x7f0900c8, bottomDividerLine is 0x7f0900ca and
   * bottom_progress is 0x7f0900cf. Uppercase 'D' (code 68) sorts before '_' (95), and '_' sorts
   * before the lowercase letters (97 and up), so a new name must go where its exact characters
   * place it.
   */
  public static final int bottom = 0x7f0900c8;

  public static final int bottomDividerLine = 0x7f0900ca;

  public static final int bottom_progress = 0x7f0900cf;

  public static final int bottom_seek_progress = 0x7f0900d0;

  public static final int brightness_progressbar = 0x7f0900d7;

  public static final int btnLeft = 0x7f0900f7;

  public static final int btnMiddle = 0x7f0900fb;

  public static final int btnNext = 0x7f0900fe;

  public static final int btnRight = 0x7f090109;

  public static final int buttonPanel = 0x7f090151;

  public static final int cancel_action = 0x7f090154;

  public static final int center = 0x7f09016d;

  public static final int centerBottom = 0x7f09016e;

  public static final int centerTop = 0x7f09016f;

  public static final int checkbox = 0x7f090182;

  public static final int chronometer = 0x7f090188;

  public static final int circle = 0x7f090189;

  public static final int clAdd = 0x7f090192;

  public static final int clarity = 0x7f0901d7;

  public static final int collapseActionView = 0x7f0901e9;

  public static final int column = 0x7f0901eb;

  public static final int column_reverse = 0x7f0901ec;

  /**
   * Values are pairwise distinct across the class. If two constants held the same value, a switch
   * that used both as case labels would fail to compile with a duplicate label, and the two names
   * could not be told apart at run time.
   */
  public static final int container = 0x7f0901ff;

  public static final int content = 0x7f090202;

  public static final int contentPanel = 0x7f090203;

  public static final int content_container = 0x7f090204;

  public static final int coordinator = 0x7f09020d;

  public static final int current = 0x7f090212;

  public static final int custom = 0x7f090213;

  public static final int customPanel = 0x7f090214;

  public static final int dataBinding = 0x7f090219;

  public static final int decor_content_parent = 0x7f090221;

  public static final int default_activity_button = 0x7f090222;

  public static final int design_bottom_sheet = 0x7f09022d;

  public static final int design_menu_item_action_area = 0x7f09022e;

  public static final int design_menu_item_action_area_stub = 0x7f09022f;

  public static final int design_menu_item_text = 0x7f090230;

  public static final int design_navigation_view = 0x7f090231;

  public static final int dialog_button = 0x7f090233;

  public static final int disableHome = 0x7f090243;

  public static final int duration_image_tip = 0x7f090250;

  public static final int duration_progressbar = 0x7f090251;

  public static final int editText = 0x7f090253;

  public static final int edit_query = 0x7f090258;

  public static final int edit_text_1 = 0x7f090259;

  public static final int edit_text_2 = 0x7f09025a;

  public static final int empty = 0x7f09025d;

  public static final int end = 0x7f090266;

  public static final int end_padder = 0x7f090267;

  public static final int err_img = 0x7f09026d;

  public static final int etAmount = 0x7f090275;

  public static final int etInputComment = 0x7f090283;

  public static final int etInputCommentLarge = 0x7f090284;

  public static final int etMessage = 0x7f090287;

  public static final int etSearch = 0x7f090291;

  public static final int expand_activities_button = 0x7f0902ba;

  public static final int expanded_menu = 0x7f0902bb;

  public static final int fill = 0x7f0902c0;

  public static final int filled = 0x7f0902c3;

  public static final int fixed = 0x7f0902cd;

  public static final int flDetailComment = 0x7f0902d8;

  public static final int flex_end = 0x7f0902fd;

  public static final int flex_start = 0x7f0902fe;

  public static final int flutterContainer = 0x7f090301;

  public static final int forever = 0x7f090309;

  public static final int fullscreen = 0x7f09030b;

  public static final int ghost_view = 0x7f09030f;

  public static final int glLeft = 0x7f090313;

  public static final int glRight = 0x7f090314;

  public static final int gl_left = 0x7f090318;

  public static final int gl_right = 0x7f090319;

  public static final int glide_custom_view_target_tag = 0x7f09031b;

  public static final int gone = 0x7f09031e;

  public static final int group_divider = 0x7f090324;

  public static final int header = 0x7f09033a;

  public static final int home = 0x7f090342;

  public static final int homeAsUp = 0x7f090343;

  public static final int icon = 0x7f090355;

  public static final int icon_group = 0x7f090356;

  public static final int ifRoom = 0x7f09035c;

  public static final int image = 0x7f090363;

  public static final int imgClear = 0x7f090371;

  public static final int imgLeft = 0x7f090375;

  public static final int imgRight = 0x7f09037d;

  public static final int imgSearch = 0x7f09037e;

  public static final int img_back = 0x7f090386;

  public static final int img_menu = 0x7f0903a3;

  public static final int img_page_loading = 0x7f0903a9;

  public static final int info = 0x7f0903c9;

  public static final int invisible = 0x7f0903d0;

  public static final int italic = 0x7f0903d9;

  public static final int item_touch_helper_previous_elevation = 0x7f0903e7;

  public static final int iv1 = 0x7f0903ea;

  public static final int ivClose = 0x7f090408;

  public static final int ivCondition = 0x7f09040c;

  public static final int ivEmergency = 0x7f090412;

  public static final int ivEnlarge = 0x7f090414;

  public static final int ivIcon = 0x7f090420;

  public static final int ivNew = 0x7f090430;

  public static final int ivPlayTv = 0x7f09043e;

  public static final int ivPlaying = 0x7f09043f;

  public static final int ivPlusMinus = 0x7f090440;

  public static final int ivPrompt = 0x7f090446;

  public static final int ivRemove = 0x7f09044f;

  public static final int ivRightArrow = 0x7f090455;

  public static final int ivStatus = 0x7f09046b;

  public static final int ivTool = 0x7f090479;

  public static final int ivUpload = 0x7f09047d;

  public static final int ivVideo = 0x7f09047e;

  public static final int ivWidget = 0x7f090480;

  public static final int jz_fullscreen_id = 0x7f0904ad;

  public static final int jz_tiny_id = 0x7f0904ae;

  public static final int labeled = 0x7f0904b3;

  public static final int largeLabel = 0x7f0904b4;

  public static final int layout_bottom = 0x7f0904bd;

  public static final int layout_top = 0x7f0904c0;

  public static final int left = 0x7f0904c6;

  public static final int leftBottom = 0x7f0904c7;

  public static final int leftTop = 0x7f0904c8;

  public static final int left_right = 0x7f0904ca;

  public static final int line = 0x7f0904cc;

  public static final int line1 = 0x7f0904cd;

  public static final int line3 = 0x7f0904cf;

  /**
   * Digits sort before uppercase, and uppercase sorts before lowercase. line is 0x7f0904cc, line1
   * is 0x7f0904cd, line3 is 0x7f0904cf, lineH is 0x7f0904d2, lineV is 0x7f0904d8 and linearLayout
   * is 0x7f0904d9. line3 sits two above line1, with 0x7f0904ce undeclared between them.
   */
  public static final int lineH = 0x7f0904d2;

  public static final int lineV = 0x7f0904d8;

  public static final int linearLayout = 0x7f0904d9;

  public static final int listMode = 0x7f0904de;

  public static final int list_item = 0x7f0904e0;

  public static final int llComment = 0x7f0904f3;

  public static final int llLike = 0x7f090508;

  public static final int llRoot = 0x7f09051b;

  public static final int llToolbar = 0x7f090521;

  public static final int ll_main_header = 0x7f090544;

  public static final int ll_tap = 0x7f090558;

  /**
   * '_' (95) sorts before 'i' (105). So load_more_load_end_view (0x7f090563) comes before
   * load_more_loading_view (0x7f090565), and all three load_more_ constants come before loading
   * (0x7f090567).
   */
  public static final int load_more_load_end_view = 0x7f090563;

  public static final int load_more_load_fail_view = 0x7f090564;

  public static final int load_more_loading_view = 0x7f090565;

  public static final int loading = 0x7f090567;

  public static final int loading_progress = 0x7f09056d;

  public static final int loading_text = 0x7f09056e;

  public static final int maskView = 0x7f0905ad;

  public static final int masked = 0x7f0905b0;

  public static final int media_actions = 0x7f0905b3;

  public static final int menu_container = 0x7f0905b7;

  public static final int message = 0x7f0905b8;

  public static final int middle = 0x7f0905ba;

  public static final int middleDivider = 0x7f0905bb;

  public static final int mini = 0x7f0905bc;

  public static final int monthView = 0x7f0905c1;

  public static final int mtrl_child_content_container = 0x7f0905c3;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0905c4;

  public static final int multiply = 0x7f0905ce;

  public static final int navigation_header_container = 0x7f0905d1;

  public static final int never = 0x7f0905d5;

  public static final int none = 0x7f0905dc;

  public static final int normal = 0x7f0905dd;

  public static final int notification_background = 0x7f0905de;

  public static final int notification_main_column = 0x7f0905df;

  public static final int notification_main_column_container = 0x7f0905e0;

  public static final int nowrap = 0x7f0905e1;

  public static final int onAttachStateChangeListener = 0x7f0905e6;

  public static final int onDateChanged = 0x7f0905e7;

  public static final int options1 = 0x7f0905e9;

  public static final int options2 = 0x7f0905ea;

  public static final int options3 = 0x7f0905eb;

  public static final int outline = 0x7f0905f3;

  public static final int outmost_container = 0x7f0905f4;

  public static final int oval = 0x7f0905f5;

  public static final int packed = 0x7f0905f7;

  public static final int parallax = 0x7f0905f9;

  public static final int parent = 0x7f090601;

  public static final int parentPanel = 0x7f090602;

  public static final int parent_matrix = 0x7f090603;

  public static final int percent = 0x7f09060b;

  public static final int pin = 0x7f090615;

  public static final int progressView = 0x7f09064f;

  public static final int progress_circular = 0x7f090650;

  public static final int progress_horizontal = 0x7f090651;

  public static final int radio = 0x7f090672;

  public static final int rect = 0x7f090692;

  public static final int rectangle = 0x7f090693;

  public static final int recyclerView = 0x7f090694;

  public static final int refreshLayout = 0x7f09069b;

  public static final int replay_text = 0x7f0906aa;

  public static final int retry_btn = 0x7f0906ac;

  public static final int retry_layout = 0x7f0906ad;

  public static final int right = 0x7f0906b7;

  public static final int rightBottom = 0x7f0906b8;

  public static final int rightDivider = 0x7f0906b9;

  public static final int rightTop = 0x7f0906ba;

  public static final int right_icon = 0x7f0906bc;

  public static final int right_side = 0x7f0906be;

  public static final int round = 0x7f090706;

  public static final int row = 0x7f090707;

  public static final int row_reverse = 0x7f090708;

  public static final int rtv_msg_tip = 0x7f09070a;

  public static final int rv_topbar = 0x7f090748;

  public static final int save_image_matrix = 0x7f09074a;

  public static final int save_non_transition_alpha = 0x7f09074b;

  public static final int save_scale_type = 0x7f09074c;

  public static final int sbLike = 0x7f09074d;

  public static final int screen = 0x7f090755;

  public static final int scrollIndicatorDown = 0x7f090757;

  public static final int scrollIndicatorUp = 0x7f090758;

  public static final int scrollView = 0x7f090759;

  public static final int scrollable = 0x7f09075f;

  public static final int search_badge = 0x7f090764;

  public static final int search_bar = 0x7f090765;

  public static final int search_button = 0x7f090768;

  public static final int search_close_btn = 0x7f090769;

  public static final int search_edit_frame = 0x7f09076a;

  public static final int search_go_btn = 0x7f09076b;

  public static final int search_mag_icon = 0x7f09076e;

  public static final int search_plate = 0x7f09076f;

  public static final int search_src_text = 0x7f090771;

  public static final int search_voice_btn = 0x7f090773;

  public static final int sectioning_adapter_tag_key_view_viewholder = 0x7f090775;

  public static final int select_dialog_listview = 0x7f090776;

  public static final int selected = 0x7f090779;

  public static final int shadow = 0x7f09078c;

  public static final int shineButton = 0x7f09078d;

  public static final int shortcut = 0x7f090792;

  public static final int showCustom = 0x7f090793;

  public static final int showHome = 0x7f090794;

  public static final int showTitle = 0x7f090795;

  public static final int simple_fragment = 0x7f09079b;

  public static final int smallLabel = 0x7f0907aa;

  public static final int snackbar_action = 0x7f0907ad;

  public static final int snackbar_text = 0x7f0907ae;

  public static final int space_around = 0x7f0907b2;

  public static final int space_between = 0x7f0907b3;

  public static final int space_evenly = 0x7f0907b4;

  public static final int spacer = 0x7f0907b5;

  public static final int split_action_bar = 0x7f0907bd;

  public static final int spread = 0x7f0907be;

  public static final int spread_inside = 0x7f0907bf;

  /**
   * src_atop, src_in and src_over take 0x7f0907c0 to 0x7f0907c2 with no gap, in the order of their
   * third-word initials a, i, o.
   */
  public static final int src_atop = 0x7f0907c0;

  public static final int src_in = 0x7f0907c1;

  public static final int src_over = 0x7f0907c2;

  public static final int start = 0x7f0907c4;

  public static final int start_layout = 0x7f0907c5;

  public static final int status_bar_latest_event_content = 0x7f0907c8;

  public static final int stretch = 0x7f0907cc;

  public static final int submenuarrow = 0x7f0907cf;

  public static final int submit_area = 0x7f0907d1;

  public static final int surface_container = 0x7f0907d6;

  public static final int svMessage = 0x7f0907d7;

  public static final int tabMode = 0x7f0907e2;

  /**
   * The eight tag_ constants fill 0x7f0907e7 to 0x7f0907ee with no gap between them.
   */
  public static final int tag_accessibility_actions = 0x7f0907e7;

  public static final int tag_accessibility_clickable_spans = 0x7f0907e8;

  public static final int tag_accessibility_heading = 0x7f0907e9;

  public static final int tag_accessibility_pane_title = 0x7f0907ea;

  public static final int tag_screen_reader_focusable = 0x7f0907eb;

  public static final int tag_transition_group = 0x7f0907ec;

  public static final int tag_unhandled_key_event_manager = 0x7f0907ed;

  public static final int tag_unhandled_key_listeners = 0x7f0907ee;

  /**
   * In this run the underscore forms sort between the capitalised and the all-lowercase forms.
   * text is 0x7f0907f5 and textWatcher is 0x7f0907fe; text_check_tv is 0x7f0907ff and
   * text_input_password_toggle is 0x7f090801; textinput_counter is 0x7f090802.
   */
  public static final int text = 0x7f0907f5;

  public static final int text2 = 0x7f0907f6;

  public static final int textSpacerNoButtons = 0x7f0907f7;

  public static final int textSpacerNoTitle = 0x7f0907f8;

  public static final int textWatcher = 0x7f0907fe;

  public static final int text_check_tv = 0x7f0907ff;

  public static final int text_input_password_toggle = 0x7f090801;

  public static final int textinput_counter = 0x7f090802;

  public static final int textinput_error = 0x7f090803;

  public static final int textinput_helper_text = 0x7f090804;

  public static final int thumb = 0x7f090810;

  public static final int time = 0x7f090811;

  public static final int title = 0x7f090815;

  public static final int titleDividerNoCustom = 0x7f090816;

  public static final int title_template = 0x7f09081c;

  public static final int toast_icon = 0x7f09081f;

  public static final int toast_root = 0x7f090820;

  public static final int toast_text = 0x7f090821;

  public static final int top = 0x7f090827;

  public static final int topPanel = 0x7f090828;

  public static final int top_bottom = 0x7f09082a;

  public static final int total = 0x7f09082c;

  public static final int touch_outside = 0x7f09082d;

  public static final int transition_current_scene = 0x7f09082f;

  public static final int transition_layout_save = 0x7f090830;

  public static final int transition_position = 0x7f090831;

  public static final int transition_scene_layoutid_cache = 0x7f090832;

  public static final int transition_transform = 0x7f090833;

  public static final int tv1 = 0x7f090836;

  public static final int tvAdd = 0x7f090839;

  public static final int tvAmount = 0x7f09084a;

  public static final int tvBack = 0x7f090854;

  public static final int tvCancel = 0x7f090861;

  public static final int tvComment = 0x7f090877;

  public static final int tvCondition = 0x7f090880;

  public static final int tvConfirm = 0x7f090881;

  public static final int tvContent = 0x7f090886;

  /**
   * tvContent is 0x7f090886 and this constant is 0x7f0908fb, so the 116 values from 0x7f090887 to
   * 0x7f0908fa are not declared in the class.
   */
  public static final int tvLeft = 0x7f0908fb;

  public static final int tvLike = 0x7f0908fc;

  public static final int tvMessage = 0x7f090913;

  public static final int tvMessageTip = 0x7f090915;

  public static final int tvMinus = 0x7f090917;

  public static final int tvName = 0x7f090927;

  public static final int tvPlus = 0x7f090968;

  public static final int tvPrompt = 0x7f09098c;

  public static final int tvRetry = 0x7f0909b0;

  public static final int tvRight = 0x7f0909b1;

  public static final int tvRoot = 0x7f0909b2;

  public static final int tvSearch = 0x7f0909bd;

  public static final int tvSend = 0x7f0909c9;

  public static final int tvSendLarge = 0x7f0909ca;

  public static final int tvStatus = 0x7f0909e3;

  /**
   * tvSubTitle (0x7f0909f0) comes before tvSubtract (0x7f0909f3) because uppercase 'T' (84) sorts
   * before lowercase 't' (116), even though the words differ only in case at that point.
   */
  public static final int tvSubTitle = 0x7f0909f0;

  public static final int tvSubtract = 0x7f0909f3;

  public static final int tvSwitcher = 0x7f0909fa;

  public static final int tvTip = 0x7f090a0a;

  public static final int tvTitle = 0x7f090a0c;

  public static final int tvTool = 0x7f090a13;

  public static final int tvType = 0x7f090a22;

  public static final int tvWidget = 0x7f090a40;

  public static final int tvWord = 0x7f090a42;

  /**
   * Every tv name with an uppercase letter after tv comes before every tv_ name, since '_' sorts
   * after all uppercase letters. tvWord ends the first group at 0x7f090a42, and this constant
   * starts the second group at 0x7f090a74.
   */
  public static final int tv_brightness = 0x7f090a74;

  public static final int tv_cancel = 0x7f090a77;

  public static final int tv_content = 0x7f090a8c;

  public static final int tv_current = 0x7f090a9c;

  public static final int tv_date = 0x7f090aa0;

  public static final int tv_duration = 0x7f090ab1;

  public static final int tv_empty = 0x7f090ab3;

  public static final int tv_err_msg = 0x7f090ab4;

  /**
   * tv_err_msg is 0x7f090ab4 and tv_error is 0x7f090ab5. After the shared prefix err, '_' (95)
   * sorts before 'o' (111).
   */
  public static final int tv_error = 0x7f090ab5;

  public static final int tv_left = 0x7f090ae6;

  public static final int tv_loading_text = 0x7f090aea;

  public static final int tv_menu_name = 0x7f090afa;

  public static final int tv_prompt = 0x7f090b4a;

  public static final int tv_right = 0x7f090b5e;

  public static final int tv_submit = 0x7f090b83;

  public static final int tv_sure = 0x7f090b86;

  public static final int tv_tab_title = 0x7f090b89;

  public static final int tv_title = 0x7f090b9d;

  public static final int tv_volume = 0x7f090bb8;

  public static final int uniform = 0x7f090bc5;

  public static final int unlabeled = 0x7f090bc6;

  public static final int up = 0x7f090bc7;

  public static final int useLogo = 0x7f090bca;

  public static final int video_current_time = 0x7f090be3;

  public static final int video_item = 0x7f090be7;

  public static final int video_quality_wrapper_area = 0x7f090be9;

  public static final int view = 0x7f090beb;

  public static final int viewBottom = 0x7f090bfa;

  public static final int view_offset_helper = 0x7f090c0e;

  /**
   * The three view_tree_ constants take 0x7f090c14 to 0x7f090c16 with no gap.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090c14;

  public static final int view_tree_saved_state_registry_owner = 0x7f090c15;

  public static final int view_tree_view_model_store_owner = 0x7f090c16;

  public static final int visible = 0x7f090c19;

  public static final int volume_image_tip = 0x7f090c1a;

  public static final int volume_progressbar = 0x7f090c1b;

  public static final int withText = 0x7f090c29;

  public static final int wrap = 0x7f090c2a;

  public static final int wrap_content = 0x7f090c2b;

  /**
   * Highest value in the class, 2131299372 in decimal. A name that sorts after wrap_reverse keeps
   * the ascending order only if its value is above 0x7f090c2c. A value taken from an existing gap
   * belongs at the position where its name sorts.
   */
  public static final int wrap_reverse = 0x7f090c2c;
}
