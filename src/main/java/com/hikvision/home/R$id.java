/*
 * Holds 736 named int constants, each a public static final field, with no methods and no state
 * that changes at run time. The values follow the Android R.id style of identifier. Down the list
 * they rise strictly, from 2131296276 to 2131299372, so no two fields share a value. Fields are
 * ordered by the character codes of their names. Digits, uppercase letters, underscores and
 * lowercase letters therefore sort in that order rather than alphabetically or numerically, which
 * is why a name ending in 10 comes before one ending in 2.
 */
package com.hikvision.home;

/**
 * The class is final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * default one. Every member is static, so an instance would hold nothing. The dollar sign is a
 * legal identifier character, which makes R$id an ordinary top-level class name here.
 */
public final class R$id {
  /**
   * Each field is a constant variable because it is static, final and set from a literal. Java
   * copies that literal into every class that refers to it when that class is compiled. Changing a
   * number here without rebuilding those classes leaves them with the old number. The same
   * property lets these fields serve as case labels in a switch statement.
   */
  public static final int accessibility_action_clickable_span = 2131296276;
  
  /**
   * The 32 fields with suffixes 0 to 31 take the 32 contiguous values 2131296277 to 2131296308.
   * They are ordered by string, not by number, so the value for suffix n is not the first value
   * plus n.
   */
  public static final int accessibility_custom_action_0 = 2131296277;
  
  public static final int accessibility_custom_action_1 = 2131296278;
  
  /**
   * Suffix 10 takes 2131296279, right after suffix 1 at 2131296278. Suffixes are compared one
   * character at a time, and "10" shares its first character with "1" and is longer.
   */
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
   * Suffix 2 is 2131296289, which is 12 above suffix 0. The ten names with suffixes 10 to 19 sit
   * between suffixes 1 and 2. Indexing this block by adding a suffix to a base value gives the
   * wrong field.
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
  
  /**
   * Suffix 30 (2131296301) comes right after suffix 3 (2131296300), and suffix 31 follows at
   * 2131296302. Only then does suffix 4 appear at 2131296303.
   */
  public static final int accessibility_custom_action_30 = 2131296301;
  
  public static final int accessibility_custom_action_31 = 2131296302;
  
  public static final int accessibility_custom_action_4 = 2131296303;
  
  public static final int accessibility_custom_action_5 = 2131296304;
  
  public static final int accessibility_custom_action_6 = 2131296305;
  
  public static final int accessibility_custom_action_7 = 2131296306;
  
  public static final int accessibility_custom_action_8 = 2131296307;
  
  /**
   * Suffix 9, at 2131296308, closes the contiguous block. The next field starts at 2131296310 and
   * skips 2131296309, so values outside the block do not continue it evenly.
   */
  public static final int accessibility_custom_action_9 = 2131296308;
  
  public static final int action0 = 2131296310;
  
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
  
  public static final int actions = 2131296328;
  
  /**
   * Gaps grow here: 2131296330, then 2131296333, then 2131296359. The 736 fields spread across
   * 3097 possible values between the first and the last, so neighbouring fields cannot be found by
   * adding one to a value.
   */
  public static final int activity_add_address = 2131296330;
  
  public static final int activity_chooser_view_content = 2131296333;
  
  public static final int activity_select_area = 2131296359;
  
  public static final int add = 2131296368;
  
  /**
   * A name that is a prefix of a longer one sorts first. That is why add is 2131296368 and
   * addAddressBar is 2131296369 right after it.
   */
  public static final int addAddressBar = 2131296369;
  
  public static final int addressList = 2131296379;
  
  public static final int album_cover = 2131296383;
  
  public static final int album_media_count = 2131296384;
  
  public static final int album_name = 2131296385;
  
  public static final int alertTitle = 2131296386;
  
  public static final int always = 2131296390;
  
  public static final int appBar = 2131296401;
  
  /**
   * appHeader, appHeaderBar, appHeaer and app_header are four different values, 2131296402 to
   * 2131296405. Each must be written with its exact spelling, since the ints do not match one
   * another.
   */
  public static final int appHeader = 2131296402;
  
  public static final int appHeaderBar = 2131296403;
  
  public static final int appHeaer = 2131296404;
  
  /**
   * app_header comes after the three camel-case names. The character H (72) has a lower code than
   * the underscore (95) at the same position.
   */
  public static final int app_header = 2131296405;
  
  public static final int async = 2131296416;
  
  public static final int auto = 2131296432;
  
  /**
   * back and back_tiny (2131296437, 2131296439) are separate from btn_back, ivBack, tvBack and
   * img_back further down. None of these values are equal.
   */
  public static final int back = 2131296437;
  
  public static final int back_tiny = 2131296439;
  
  public static final int bar_util_fake_status_bar_view = 2131296442;
  
  public static final int bar_util_translucent_view = 2131296443;
  
  public static final int baseline = 2131296445;
  
  public static final int battery_level = 2131296446;
  
  public static final int battery_time_layout = 2131296447;
  
  public static final int beginning = 2131296449;
  
  public static final int big_pic = 2131296451;
  
  public static final int blocking = 2131296453;
  
  public static final int bottom = 2131296456;
  
  public static final int bottomDividerLine = 2131296458;
  
  public static final int bottom_progress = 2131296463;
  
  public static final int bottom_seek_progress = 2131296464;
  
  public static final int bottom_toolbar = 2131296466;
  
  public static final int brightness_progressbar = 2131296471;
  
  public static final int btnAdd = 2131296474;
  
  public static final int btnAddAddress = 2131296475;
  
  public static final int btnDelete = 2131296486;
  
  public static final int btnLast = 2131296502;
  
  public static final int btnLeft = 2131296503;
  
  public static final int btnLogin = 2131296504;
  
  public static final int btnMiddle = 2131296507;
  
  public static final int btnNext = 2131296510;
  
  public static final int btnRight = 2131296521;
  
  public static final int btnSave = 2131296522;
  
  /**
   * btn_back, at 2131296542, follows every btnX name. The underscore sorts after all uppercase
   * letters, so all btn_ names come after all btnX names.
   */
  public static final int btn_back = 2131296542;
  
  public static final int buttonPanel = 2131296593;
  
  public static final int button_apply = 2131296594;
  
  public static final int cancel_action = 2131296596;
  
  public static final int center = 2131296621;
  
  public static final int centerBottom = 2131296622;
  
  public static final int centerTop = 2131296623;
  
  public static final int check_view = 2131296641;
  
  public static final int checkbox = 2131296642;
  
  public static final int checked = 2131296643;
  
  public static final int chronometer = 2131296648;
  
  public static final int circle = 2131296649;
  
  /**
   * The cl names that start with an uppercase letter run from 2131296657 to 2131296719.
   */
  public static final int clAccount = 2131296657;
  
  public static final int clAdd = 2131296658;
  
  public static final int clB2B = 2131296663;
  
  public static final int clDealer = 2131296670;
  
  public static final int clForeverBlock = 2131296677;
  
  public static final int clPostDis = 2131296698;
  
  public static final int clPwd = 2131296705;
  
  public static final int clSms = 2131296713;
  
  public static final int clUser = 2131296716;
  
  public static final int clYun = 2131296719;
  
  /**
   * cl_ap, at 2131296721, falls between clYun (2131296719) and clarity (2131296727). The
   * underscore (95) sorts after Y (89) and before a (97).
   */
  public static final int cl_ap = 2131296721;
  
  public static final int cl_issue_container = 2131296722;
  
  public static final int cl_news_container = 2131296723;
  
  public static final int cl_task_container = 2131296726;
  
  public static final int clarity = 2131296727;
  
  public static final int collapseActionView = 2131296745;
  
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
  
  public static final int date_bar = 2131296794;
  
  public static final int decor_content_parent = 2131296801;
  
  public static final int default_activity_button = 2131296802;
  
  public static final int design_bottom_sheet = 2131296813;
  
  public static final int design_menu_item_action_area = 2131296814;
  
  public static final int design_menu_item_action_area_stub = 2131296815;
  
  public static final int design_menu_item_text = 2131296816;
  
  public static final int design_navigation_view = 2131296817;
  
  /**
   * The twelve dialog_ fields take the contiguous values 2131296819 to 2131296830, in name order.
   */
  public static final int dialog_button = 2131296819;
  
  public static final int dialog_content_layout = 2131296820;
  
  public static final int dialog_layerlayout = 2131296821;
  
  public static final int dialog_message = 2131296822;
  
  public static final int dialog_negative_btn = 2131296823;
  
  public static final int dialog_neutral_btn = 2131296824;
  
  public static final int dialog_neutral_btn_space = 2131296825;
  
  public static final int dialog_positive_btn = 2131296826;
  
  public static final int dialog_positive_btn_space = 2131296827;
  
  public static final int dialog_shadow = 2131296828;
  
  public static final int dialog_title = 2131296829;
  
  /**
   * dialog_toobar_layout is the last of the twelve dialog_ fields at 2131296830. The next field,
   * disableHome, is 2131296835.
   */
  public static final int dialog_toobar_layout = 2131296830;
  
  public static final int disableHome = 2131296835;
  
  public static final int duration_image_tip = 2131296848;
  
  public static final int duration_progressbar = 2131296849;
  
  public static final int editText = 2131296851;
  
  public static final int edit_query = 2131296856;
  
  public static final int edit_text_1 = 2131296857;
  
  public static final int edit_text_2 = 2131296858;
  
  public static final int empty = 2131296861;
  
  public static final int empty_view = 2131296865;
  
  public static final int empty_view_content = 2131296866;
  
  public static final int end = 2131296870;
  
  public static final int end_padder = 2131296871;
  
  public static final int err_img = 2131296877;
  
  public static final int etAccount = 2131296883;
  
  public static final int etAddress = 2131296884;
  
  public static final int etAmount = 2131296885;
  
  public static final int etCompanyName = 2131296889;
  
  public static final int etCustomerType = 2131296891;
  
  public static final int etInputComment = 2131296899;
  
  /**
   * etInputCommentLarge, at 2131296900, directly follows etInputComment at 2131296899, because the
   * shorter name is its prefix.
   */
  public static final int etInputCommentLarge = 2131296900;
  
  public static final int etMessage = 2131296903;
  
  public static final int etMobile = 2131296904;
  
  public static final int etName = 2131296905;
  
  public static final int etPhone = 2131296908;
  
  public static final int etPrimaryDealer = 2131296909;
  
  public static final int etProvince = 2131296910;
  
  public static final int etPwd = 2131296911;
  
  public static final int etSearch = 2131296913;
  
  public static final int etSms = 2131296914;
  
  public static final int etSuggest = 2131296917;
  
  public static final int exchange_order_container = 2131296950;
  
  public static final int expand_activities_button = 2131296954;
  
  public static final int expanded_menu = 2131296955;
  
  public static final int fill = 2131296960;
  
  public static final int filled = 2131296963;
  
  public static final int fingerprint_description = 2131296969;
  
  public static final int fingerprint_error = 2131296970;
  
  public static final int fingerprint_icon = 2131296971;
  
  public static final int fingerprint_subtitle = 2131296972;
  
  public static final int fixed = 2131296973;
  
  public static final int flDetailComment = 2131296984;
  
  public static final int flex_end = 2131297021;
  
  public static final int flex_start = 2131297022;
  
  public static final int flutterContainer = 2131297025;
  
  public static final int forever = 2131297033;
  
  public static final int fullscreen = 2131297035;
  
  public static final int ghost_view = 2131297039;
  
  public static final int gif = 2131297040;
  
  public static final int glLeft = 2131297043;
  
  public static final int glRight = 2131297044;
  
  public static final int gl_center = 2131297046;
  
  public static final int gl_left = 2131297048;
  
  public static final int gl_right = 2131297049;
  
  public static final int glide_custom_view_target_tag = 2131297051;
  
  public static final int gone = 2131297054;
  
  public static final int group_divider = 2131297060;
  
  public static final int group_purchase_container = 2131297061;
  
  public static final int guide_line = 2131297068;
  
  public static final int hbCertify = 2131297075;
  
  public static final int hbExit = 2131297076;
  
  public static final int header = 2131297082;
  
  public static final int headerBar = 2131297083;
  
  public static final int hint = 2131297086;
  
  /**
   * home (2131297090) and homeAsUp (2131297091) are adjacent values. They show the same
   * prefix-first rule as add and addAddressBar.
   */
  public static final int home = 2131297090;
  
  public static final int homeAsUp = 2131297091;
  
  public static final int hor_tabbar = 2131297096;
  
  public static final int icon = 2131297109;
  
  public static final int icon_group = 2131297110;
  
  public static final int ifRoom = 2131297116;
  
  public static final int image = 2131297123;
  
  public static final int image_view = 2131297129;
  
  public static final int imgClear = 2131297137;
  
  public static final int imgLeft = 2131297141;
  
  public static final int imgMore = 2131297142;
  
  public static final int imgRight = 2131297149;
  
  public static final int imgSearch = 2131297150;
  
  public static final int imgSelect = 2131297151;
  
  public static final int img_back = 2131297158;
  
  public static final int img_default_address = 2131297171;
  
  public static final int img_delete = 2131297172;
  
  public static final int img_go = 2131297177;
  
  public static final int img_location = 2131297184;
  
  public static final int img_menu = 2131297187;
  
  public static final int img_page_loading = 2131297193;
  
  public static final int img_pull = 2131297201;
  
  public static final int img_refreshing = 2131297206;
  
  public static final int indicator = 2131297223;
  
  public static final int info = 2131297225;
  
  public static final int invisible = 2131297232;
  
  public static final int italic = 2131297241;
  
  public static final int item_touch_helper_previous_elevation = 2131297255;
  
  /**
   * iv1, at 2131297258, sorts before ivAccountStatus at 2131297259. The digit 1 (49) has a lower
   * code than uppercase A (65).
   */
  public static final int iv1 = 2131297258;
  
  public static final int ivAccountStatus = 2131297259;
  
  public static final int ivAdmin = 2131297262;
  
  public static final int ivBack = 2131297272;
  
  public static final int ivClearPhone = 2131297285;
  
  public static final int ivClearPwd = 2131297286;
  
  public static final int ivClearSms = 2131297287;
  
  public static final int ivClose = 2131297288;
  
  public static final int ivCondition = 2131297292;
  
  public static final int ivDrawable = 2131297297;
  
  public static final int ivEmergency = 2131297298;
  
  public static final int ivEnlarge = 2131297300;
  
  public static final int ivExpand = 2131297301;
  
  public static final int ivIcon = 2131297312;
  
  /**
   * ivMenber is kept under this exact spelling at 2131297323. It is a separate value from tvMember
   * (2131298577) and tvMenber (2131298578) further down.
   */
  public static final int ivMenber = 2131297323;
  
  public static final int ivNew = 2131297328;
  
  public static final int ivPhoto = 2131297339;
  
  public static final int ivPic = 2131297340;
  
  public static final int ivPlayTv = 2131297342;
  
  public static final int ivPlaying = 2131297343;
  
  public static final int ivPlusMinus = 2131297344;
  
  public static final int ivPrompt = 2131297350;
  
  public static final int ivRefunding = 2131297358;
  
  public static final int ivRemove = 2131297359;
  
  public static final int ivRightArrow = 2131297365;
  
  public static final int ivRulesCheck = 2131297366;
  
  public static final int ivSelect = 2131297370;
  
  public static final int ivSetting = 2131297372;
  
  public static final int ivStatus = 2131297387;
  
  public static final int ivStep1 = 2131297388;
  
  public static final int ivStep2 = 2131297389;
  
  public static final int ivStep3 = 2131297390;
  
  public static final int ivSwitchLoginMode = 2131297392;
  
  public static final int ivToDelivery = 2131297396;
  
  public static final int ivToEvaluate = 2131297397;
  
  public static final int ivToPaid = 2131297398;
  
  public static final int ivToShip = 2131297399;
  
  public static final int ivToggle = 2131297400;
  
  public static final int ivTool = 2131297401;
  
  public static final int ivUpload = 2131297405;
  
  public static final int ivVideo = 2131297406;
  
  public static final int ivWidget = 2131297408;
  
  /**
   * iv_fast, at 2131297422, follows ivWidget at 2131297408. As with btn and cl, all underscore
   * names come after all names with an uppercase letter in that position.
   */
  public static final int iv_fast = 2131297422;
  
  public static final int iv_group_purchase_thumb = 2131297424;
  
  public static final int iv_icon = 2131297426;
  
  public static final int iv_my_header = 2131297430;
  
  public static final int iv_order_thumb = 2131297432;
  
  public static final int iv_right_arrow = 2131297440;
  
  public static final int iv_seckill_goods_thumb = 2131297445;
  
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
  
  /**
   * The run line, line1, line3, lineH, lineStep2, lineStep3, lineV goes from 2131297484 to
   * 2131297496, in code-point order. linearLayout comes after it because lowercase a sorts after
   * uppercase V.
   */
  public static final int line = 2131297484;
  
  public static final int line1 = 2131297485;
  
  public static final int line3 = 2131297487;
  
  public static final int lineH = 2131297490;
  
  public static final int lineStep2 = 2131297494;
  
  public static final int lineStep3 = 2131297495;
  
  public static final int lineV = 2131297496;
  
  public static final int linearLayout = 2131297497;
  
  public static final int linear_buttons = 2131297499;
  
  public static final int linear_icons = 2131297500;
  
  public static final int list = 2131297501;
  
  public static final int listMode = 2131297502;
  
  public static final int list_item = 2131297504;
  
  public static final int llCheck = 2131297520;
  
  public static final int llComment = 2131297523;
  
  public static final int llDialog = 2131297528;
  
  public static final int llHeader = 2131297538;
  
  public static final int llLike = 2131297544;
  
  public static final int llRoot = 2131297563;
  
  public static final int llToolbar = 2131297569;
  
  public static final int llYunCount = 2131297577;
  
  public static final int ll_header = 2131297599;
  
  public static final int ll_main_header = 2131297604;
  
  public static final int ll_tap = 2131297624;
  
  public static final int ll_value_container = 2131297628;
  
  /**
   * The three load_more_ fields take the contiguous values 2131297635 to 2131297637.
   */
  public static final int load_more_load_end_view = 2131297635;
  
  public static final int load_more_load_fail_view = 2131297636;
  
  public static final int load_more_loading_view = 2131297637;
  
  public static final int loading = 2131297639;
  
  public static final int loading_progress = 2131297645;
  
  public static final int loading_text = 2131297646;
  
  public static final int lyPwdLogin = 2131297677;
  
  public static final int lySmsLogin = 2131297682;
  
  public static final int lySwitchLoginMode = 2131297684;
  
  public static final int lyWxLogin = 2131297690;
  
  public static final int mask = 2131297708;
  
  public static final int maskView = 2131297709;
  
  public static final int masked = 2131297712;
  
  public static final int media_actions = 2131297715;
  
  public static final int media_thumbnail = 2131297717;
  
  public static final int menu_container = 2131297719;
  
  public static final int message = 2131297720;
  
  public static final int message_tv = 2131297721;
  
  public static final int middle = 2131297722;
  
  public static final int middleDivider = 2131297723;
  
  public static final int mini = 2131297724;
  
  public static final int modifyAddressBar = 2131297728;
  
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
  
  public static final int off = 2131297764;
  
  public static final int on = 2131297765;
  
  public static final int onAttachStateChangeListener = 2131297766;
  
  public static final int onDateChanged = 2131297767;
  
  public static final int options1 = 2131297769;
  
  public static final int options2 = 2131297770;
  
  public static final int options3 = 2131297771;
  
  public static final int orderEntry = 2131297772;
  
  public static final int original = 2131297776;
  
  public static final int originalLayout = 2131297777;
  
  public static final int outline = 2131297779;
  
  public static final int outmost_container = 2131297780;
  
  public static final int oval = 2131297781;
  
  public static final int packed = 2131297783;
  
  public static final int pager = 2131297784;
  
  public static final int parallax = 2131297785;
  
  public static final int parent = 2131297793;
  
  public static final int parentPanel = 2131297794;
  
  public static final int parent_matrix = 2131297795;
  
  public static final int percent = 2131297803;
  
  public static final int phoneSmsWidget = 2131297807;
  
  public static final int photoPickerHeader = 2131297809;
  
  public static final int pin = 2131297813;
  
  public static final int progressView = 2131297871;
  
  public static final int progress_circular = 2131297872;
  
  public static final int progress_horizontal = 2131297873;
  
  public static final int promotion_info_container = 2131297875;
  
  public static final int ptrFrameLayout = 2131297884;
  
  /**
   * The five ptr_classic_header_rotate_view fields are contiguous, from 2131297886 to 2131297890.
   * The shortest name comes first, and each longer name follows it by the prefix rule.
   */
  public static final int ptr_classic_header_rotate_view = 2131297886;
  
  public static final int ptr_classic_header_rotate_view_header_last_update = 2131297887;
  
  public static final int ptr_classic_header_rotate_view_header_text = 2131297888;
  
  public static final int ptr_classic_header_rotate_view_header_title = 2131297889;
  
  public static final int ptr_classic_header_rotate_view_progressbar = 2131297890;
  
  public static final int radio = 2131297906;
  
  public static final int rect = 2131297938;
  
  public static final int rectangle = 2131297939;
  
  /**
   * recyclerView and recyclerview differ only in the case of one letter. Java identifiers are
   * case-sensitive, so both exist side by side with different values, 2131297940 and 2131297945.
   * Uppercase V (86) sorts before lowercase v (118).
   */
  public static final int recyclerView = 2131297940;
  
  /**
   * A value written with the wrong case of this name still compiles, because both spellings exist.
   * It yields an int five away from the other one.
   */
  public static final int recyclerview = 2131297945;
  
  /**
   * refreshLayout (2131297947) and refresh_layout (2131297948) are adjacent but distinct values.
   * The same holds for viewPager and view_pager near the end.
   */
  public static final int refreshLayout = 2131297947;
  
  public static final int refresh_layout = 2131297948;
  
  public static final int replay_text = 2131297962;
  
  public static final int retry_btn = 2131297964;
  
  public static final int retry_layout = 2131297965;
  
  public static final int right = 2131297975;
  
  public static final int rightBottom = 2131297976;
  
  public static final int rightDivider = 2131297977;
  
  public static final int rightTop = 2131297978;
  
  public static final int right_btn = 2131297979;
  
  public static final int right_icon = 2131297980;
  
  public static final int right_side = 2131297982;
  
  public static final int rivAvatar = 2131297983;
  
  public static final int rivIssuePic = 2131297986;
  
  public static final int rlAddress = 2131297992;
  
  public static final int rl_address = 2131298018;
  
  public static final int rl_change_identity = 2131298023;
  
  public static final int rl_integral = 2131298029;
  
  public static final int root = 2131298050;
  
  public static final int round = 2131298054;
  
  public static final int row = 2131298055;
  
  public static final int row_reverse = 2131298056;
  
  public static final int rtv_msg_tip = 2131298058;
  
  public static final int rvA = 2131298060;
  
  public static final int rvBottom = 2131298062;
  
  public static final int rvC = 2131298063;
  
  public static final int rvList = 2131298079;
  
  public static final int rvP = 2131298082;
  
  public static final int rvS = 2131298094;
  
  public static final int rvTop = 2131298106;
  
  public static final int rv_topbar = 2131298120;
  
  public static final int save_image_matrix = 2131298122;
  
  public static final int save_non_transition_alpha = 2131298123;
  
  public static final int save_scale_type = 2131298124;
  
  public static final int sbLike = 2131298125;
  
  public static final int screen = 2131298133;
  
  public static final int scrollIndicatorDown = 2131298135;
  
  public static final int scrollIndicatorUp = 2131298136;
  
  public static final int scrollView = 2131298137;
  
  public static final int scrollable = 2131298143;
  
  public static final int search_badge = 2131298148;
  
  public static final int search_bar = 2131298149;
  
  /**
   * The search_ fields are not contiguous. They skip 2131298156, 2131298157, 2131298160 and
   * 2131298162, so their values cannot be counted up from search_badge.
   */
  public static final int search_button = 2131298152;
  
  public static final int search_close_btn = 2131298153;
  
  public static final int search_edit_frame = 2131298154;
  
  public static final int search_go_btn = 2131298155;
  
  public static final int search_mag_icon = 2131298158;
  
  public static final int search_plate = 2131298159;
  
  public static final int search_src_text = 2131298161;
  
  public static final int search_voice_btn = 2131298163;
  
  public static final int seckill_container = 2131298164;
  
  public static final int sectioning_adapter_tag_key_view_viewholder = 2131298165;
  
  public static final int select_dialog_listview = 2131298166;
  
  public static final int select_tag = 2131298167;
  
  public static final int selected = 2131298169;
  
  public static final int selectedAlbum = 2131298170;
  
  /**
   * The thirteen sensors_analytics_ fields take the contiguous values 2131298172 to 2131298184.
   */
  public static final int sensors_analytics_debug_mode_cancel = 2131298172;
  
  public static final int sensors_analytics_debug_mode_message = 2131298173;
  
  public static final int sensors_analytics_debug_mode_only = 2131298174;
  
  public static final int sensors_analytics_debug_mode_title = 2131298175;
  
  public static final int sensors_analytics_debug_mode_track = 2131298176;
  
  public static final int sensors_analytics_tag_view_activity = 2131298177;
  
  public static final int sensors_analytics_tag_view_fragment_name = 2131298178;
  
  /**
   * fragment_name2 sorts directly after fragment_name (2131298178, then 2131298179), because the
   * shorter name is its prefix.
   */
  public static final int sensors_analytics_tag_view_fragment_name2 = 2131298179;
  
  public static final int sensors_analytics_tag_view_id = 2131298180;
  
  public static final int sensors_analytics_tag_view_ignored = 2131298181;
  
  public static final int sensors_analytics_tag_view_onclick_timestamp = 2131298182;
  
  public static final int sensors_analytics_tag_view_properties = 2131298183;
  
  public static final int sensors_analytics_tag_view_value = 2131298184;
  
  public static final int shadow = 2131298188;
  
  public static final int shineButton = 2131298189;
  
  public static final int shortcut = 2131298194;
  
  public static final int showCustom = 2131298195;
  
  public static final int showHome = 2131298196;
  
  public static final int showTitle = 2131298197;
  
  public static final int simple_fragment = 2131298203;
  
  public static final int size = 2131298209;
  
  public static final int smallLabel = 2131298218;
  
  public static final int small_btn = 2131298219;
  
  public static final int smallicon = 2131298220;
  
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
  
  public static final int switch_btn = 2131298269;
  
  public static final int tabMode = 2131298274;
  
  /**
   * The eight tag_ fields run without gaps from 2131298279 to 2131298286.
   */
  public static final int tag_accessibility_actions = 2131298279;
  
  public static final int tag_accessibility_clickable_spans = 2131298280;
  
  public static final int tag_accessibility_heading = 2131298281;
  
  public static final int tag_accessibility_pane_title = 2131298282;
  
  public static final int tag_screen_reader_focusable = 2131298283;
  
  public static final int tag_transition_group = 2131298284;
  
  public static final int tag_unhandled_key_event_manager = 2131298285;
  
  public static final int tag_unhandled_key_listeners = 2131298286;
  
  public static final int tb_iv = 2131298289;
  
  public static final int tb_tv = 2131298290;
  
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
  
  public static final int toolbar = 2131298340;
  
  public static final int toolbarLayout = 2131298341;
  
  public static final int top = 2131298343;
  
  public static final int topPanel = 2131298344;
  
  public static final int top_bottom = 2131298346;
  
  public static final int total = 2131298348;
  
  public static final int touch_outside = 2131298349;
  
  /**
   * The five transition_ fields are contiguous, from 2131298351 to 2131298355.
   */
  public static final int transition_current_scene = 2131298351;
  
  public static final int transition_layout_save = 2131298352;
  
  public static final int transition_position = 2131298353;
  
  public static final int transition_scene_layoutid_cache = 2131298354;
  
  public static final int transition_transform = 2131298355;
  
  /**
   * tv is 2131298357 and tv1 is 2131298358. The value 2131298359 is skipped before tvAccount at
   * 2131298360.
   */
  public static final int tv = 2131298357;
  
  public static final int tv1 = 2131298358;
  
  public static final int tvAccount = 2131298360;
  
  public static final int tvAdd = 2131298361;
  
  public static final int tvAdmin = 2131298370;
  
  public static final int tvAmount = 2131298378;
  
  public static final int tvArea = 2131298380;
  
  public static final int tvBack = 2131298388;
  
  /**
   * tvCancel (2131298401) and tvCancle (2131298402) are both kept as they stand. Their values are
   * adjacent and unequal.
   */
  public static final int tvCancel = 2131298401;
  
  public static final int tvCancle = 2131298402;
  
  public static final int tvComment = 2131298423;
  
  public static final int tvCondition = 2131298432;
  
  public static final int tvConfirm = 2131298433;
  
  public static final int tvContact = 2131298436;
  
  public static final int tvContent = 2131298438;
  
  public static final int tvDay = 2131298456;
  
  public static final int tvDesc = 2131298473;
  
  public static final int tvDistrict = 2131298484;
  
  public static final int tvDistrictTitle = 2131298486;
  
  public static final int tvFileNum = 2131298504;
  
  public static final int tvFolderName = 2131298511;
  
  public static final int tvForgetPwd = 2131298513;
  
  public static final int tvHint = 2131298525;
  
  public static final int tvHour = 2131298529;
  
  public static final int tvIssue = 2131298542;
  
  public static final int tvLeft = 2131298555;
  
  public static final int tvLike = 2131298556;
  
  public static final int tvLookAround = 2131298571;
  
  public static final int tvMember = 2131298577;
  
  public static final int tvMenber = 2131298578;
  
  public static final int tvMessage = 2131298579;
  
  public static final int tvMessageContent = 2131298580;
  
  public static final int tvMessageTip = 2131298581;
  
  public static final int tvMessageTitle = 2131298582;
  
  public static final int tvMinus = 2131298583;
  
  public static final int tvMinute = 2131298584;
  
  public static final int tvMobileTitle = 2131298587;
  
  public static final int tvName = 2131298599;
  
  public static final int tvNameTitle = 2131298601;
  
  public static final int tvNotLogin = 2131298608;
  
  public static final int tvPersionCenter = 2131298661;
  
  public static final int tvPhone = 2131298663;
  
  public static final int tvPlus = 2131298664;
  
  public static final int tvPrompt = 2131298700;
  
  public static final int tvQQ = 2131298703;
  
  /**
   * tvQQZone (2131298704) follows tvQQ (2131298703) by the prefix rule.
   */
  public static final int tvQQZone = 2131298704;
  
  public static final int tvReason = 2131298710;
  
  public static final int tvRegion = 2131298728;
  
  public static final int tvRegister = 2131298729;
  
  public static final int tvRetry = 2131298736;
  
  public static final int tvRight = 2131298737;
  
  public static final int tvRoot = 2131298738;
  
  public static final int tvRules = 2131298739;
  
  public static final int tvSearch = 2131298749;
  
  public static final int tvSecond = 2131298755;
  
  public static final int tvSecondTitle = 2131298756;
  
  public static final int tvSecondYunTitle = 2131298757;
  
  public static final int tvSend = 2131298761;
  
  /**
   * tvSend, tvSendLarge and tvSendSms run from 2131298761 to 2131298763. tvSendLarge precedes
   * tvSendSms because L (76) has a lower code than S (83).
   */
  public static final int tvSendLarge = 2131298762;
  
  public static final int tvSendSms = 2131298763;
  
  public static final int tvShareCancel = 2131298769;
  
  public static final int tvShutdownTips1 = 2131298772;
  
  public static final int tvShutdownTips2 = 2131298773;
  
  public static final int tvStartTime = 2131298786;
  
  public static final int tvStatus = 2131298787;
  
  public static final int tvStep1 = 2131298794;
  
  public static final int tvStep2 = 2131298795;
  
  public static final int tvStep3 = 2131298796;
  
  public static final int tvSubTitle = 2131298800;
  
  public static final int tvSubtract = 2131298803;
  
  public static final int tvSwitchLoginMode = 2131298809;
  
  public static final int tvSwitcher = 2131298810;
  
  public static final int tvTip = 2131298826;
  
  public static final int tvTips = 2131298827;
  
  /**
   * tvTitle is 2131298828. The underscore form tv_title further down is 2131299229, 401 higher.
   */
  public static final int tvTitle = 2131298828;
  
  public static final int tvTool = 2131298835;
  
  public static final int tvType = 2131298850;
  
  public static final int tvUgcRecord = 2131298853;
  
  public static final int tvWeChat = 2131298878;
  
  public static final int tvWeChatMoments = 2131298879;
  
  public static final int tvWidget = 2131298880;
  
  public static final int tvWord = 2131298882;
  
  public static final int tvYunTitle = 2131298883;
  
  public static final int tvZan = 2131298886;
  
  /**
   * tv_address, at 2131298904, opens the tv_ block after tvZan at 2131298886. Every tv_ name sorts
   * after every tv name that has an uppercase letter at the same position.
   */
  public static final int tv_address = 2131298904;
  
  public static final int tv_appointment_info = 2131298912;
  
  public static final int tv_appointment_number = 2131298913;
  
  /**
   * The six tv_appointment_ fields take the contiguous values 2131298912 to 2131298917.
   */
  public static final int tv_appointment_number_title = 2131298914;
  
  public static final int tv_appointment_title = 2131298915;
  
  public static final int tv_appointment_type = 2131298916;
  
  public static final int tv_appointment_type_title = 2131298917;
  
  public static final int tv_brightness = 2131298932;
  
  public static final int tv_cancel = 2131298935;
  
  public static final int tv_content = 2131298958;
  
  public static final int tv_cost_integral = 2131298964;
  
  public static final int tv_cost_integral_title = 2131298965;
  
  public static final int tv_current = 2131298974;
  
  public static final int tv_date = 2131298978;
  
  public static final int tv_default = 2131298982;
  
  public static final int tv_delete = 2131298983;
  
  /**
   * The four tv_deposit_ fields take the contiguous values 2131298984 to 2131298987.
   */
  public static final int tv_deposit_approval_date = 2131298984;
  
  public static final int tv_deposit_message = 2131298985;
  
  public static final int tv_deposit_state = 2131298986;
  
  public static final int tv_deposit_title = 2131298987;
  
  public static final int tv_describe_description = 2131298989;
  
  public static final int tv_describe_title = 2131298990;
  
  public static final int tv_duration = 2131298993;
  
  public static final int tv_empty = 2131298995;
  
  public static final int tv_err_msg = 2131298996;
  
  public static final int tv_error = 2131298997;
  
  public static final int tv_exchange_info = 2131299001;
  
  public static final int tv_fast = 2131299008;
  
  public static final int tv_goods_name = 2131299025;
  
  public static final int tv_goods_price_title = 2131299026;
  
  public static final int tv_group_purchase_info = 2131299029;
  
  public static final int tv_group_purchase_title = 2131299030;
  
  public static final int tv_header_title = 2131299032;
  
  public static final int tv_integral_count = 2131299042;
  
  public static final int tv_left = 2131299046;
  
  public static final int tv_loading_text = 2131299050;
  
  /**
   * The five tv_lottery_ fields run without gaps from 2131299058 to 2131299062.
   */
  public static final int tv_lottery_gift = 2131299058;
  
  public static final int tv_lottery_gift_title = 2131299059;
  
  public static final int tv_lottery_info = 2131299060;
  
  public static final int tv_lottery_name_title = 2131299061;
  
  public static final int tv_lottery_title = 2131299062;
  
  public static final int tv_menu_name = 2131299066;
  
  public static final int tv_message_content = 2131299068;
  
  public static final int tv_message_title = 2131299070;
  
  public static final int tv_news_info = 2131299084;
  
  public static final int tv_news_title = 2131299086;
  
  public static final int tv_order_number = 2131299101;
  
  public static final int tv_order_number_title = 2131299102;
  
  public static final int tv_order_price = 2131299103;
  
  public static final int tv_order_price_title = 2131299104;
  
  public static final int tv_payout_title = 2131299119;
  
  public static final int tv_payout_value = 2131299120;
  
  public static final int tv_phone = 2131299123;
  
  /**
   * The six tv_promotion_ fields take 2131299140 to 2131299145. tv_prompt follows at 2131299146,
   * because "promp" sorts after "promo".
   */
  public static final int tv_promotion_amount = 2131299140;
  
  public static final int tv_promotion_amount_title = 2131299141;
  
  public static final int tv_promotion_deadline = 2131299142;
  
  public static final int tv_promotion_deadline_title = 2131299143;
  
  public static final int tv_promotion_message = 2131299144;
  
  public static final int tv_promotion_type = 2131299145;
  
  public static final int tv_prompt = 2131299146;
  
  public static final int tv_right = 2131299166;
  
  public static final int tv_seckill_goods_price = 2131299183;
  
  public static final int tv_seckill_info = 2131299184;
  
  public static final int tv_seckill_title = 2131299185;
  
  public static final int tv_submit = 2131299203;
  
  public static final int tv_subtitle = 2131299205;
  
  public static final int tv_sure = 2131299206;
  
  public static final int tv_tab_title = 2131299209;
  
  public static final int tv_task_deadline = 2131299216;
  
  public static final int tv_task_deadline_title = 2131299217;
  
  public static final int tv_task_message = 2131299221;
  
  public static final int tv_task_title = 2131299225;
  
  public static final int tv_task_type = 2131299226;
  
  public static final int tv_title = 2131299229;
  
  public static final int tv_total_title = 2131299234;
  
  public static final int tv_total_value = 2131299235;
  
  public static final int tv_trading_info = 2131299236;
  
  public static final int tv_trading_title = 2131299237;
  
  public static final int tv_type_sub_title = 2131299238;
  
  public static final int tv_type_title = 2131299239;
  
  public static final int tv_value = 2131299253;
  
  public static final int tv_volume = 2131299256;
  
  public static final int tv_voucher_number = 2131299261;
  
  /**
   * unchecked (2131299267) and checked (2131296643) are unrelated values. One cannot be derived
   * from the other.
   */
  public static final int unchecked = 2131299267;
  
  public static final int uniform = 2131299269;
  
  public static final int unlabeled = 2131299270;
  
  public static final int up = 2131299271;
  
  public static final int uploadView = 2131299273;
  
  public static final int useLogo = 2131299274;
  
  /**
   * vBottom, at 2131299280, sorts before video_current_time at 2131299299. Uppercase B (66) has a
   * lower code than lowercase i (105).
   */
  public static final int vBottom = 2131299280;
  
  public static final int video_current_time = 2131299299;
  
  public static final int video_duration = 2131299300;
  
  public static final int video_item = 2131299303;
  
  public static final int video_play_button = 2131299304;
  
  public static final int video_quality_wrapper_area = 2131299305;
  
  /**
   * view, viewBottom, viewPager, view_offset_helper and view_pager rise from 2131299307 to
   * 2131299343. The camel-case names come before the underscore ones.
   */
  public static final int view = 2131299307;
  
  public static final int viewBottom = 2131299322;
  
  public static final int viewPager = 2131299328;
  
  public static final int view_offset_helper = 2131299342;
  
  public static final int view_pager = 2131299343;
  
  public static final int visible = 2131299353;
  
  public static final int volume_image_tip = 2131299354;
  
  public static final int volume_progressbar = 2131299355;
  
  public static final int vp = 2131299356;
  
  public static final int withText = 2131299369;
  
  public static final int wrap = 2131299370;
  
  public static final int wrap_content = 2131299371;
  
  /**
   * This is the last and largest value, 2131299372. It is 3096 above the first field and 16184275
   * below Integer.MAX_VALUE (2147483647), so every field holds a positive int.
   */
  public static final int wrap_reverse = 2131299372;
}
