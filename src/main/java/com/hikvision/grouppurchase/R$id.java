/*
 * Maps view id names to fixed int values, so Java code can name a view or an id-keyed slot instead
 * of writing a raw number. There are no methods. Every member is a static final int marked with
 * the androidx @IdRes annotation, so the class does nothing at run time except initialize. Fields
 * with an initializer are constant variables: Java copies their values into each class that reads
 * them when that class is compiled. The remaining fields are blank finals. The static block at the
 * end fills them in, once, before the first read from outside the class.
 */
package com.hikvision.grouppurchase;

import androidx.annotation.IdRes;

/**
 * Every field is static and no constructor is declared, so the implicit public constructor yields
 * an object with no state, and nothing is gained by creating one. Being final, the class cannot be
 * subclassed. Each value lies between 2131296276 and 2131299372, positive and well inside int
 * range, so none can be mistaken for 0 or for View.NO_ID (-1). The listing is sorted strictly by
 * neither name nor value, so code reading these fields cannot assume any order.
 */
public final class R$id {
    /**
     * accessibility_custom_action_0 to _31 take their values in string order rather than index
     * order. _0 is 2131296277, _1 is 2131296278, _10 is 2131296279, and _2 only comes at
     * 2131296289. Adding an index to the _0 value therefore gives the wrong field: 2131296277 + 2
     * lands on _10, not _2. To get action n, pick the field by name, for example from an array
     * built in index order. The 32 values exactly fill 2131296277 to 2131296308.
     */
    @IdRes
    public static final int accessibility_action_clickable_span = 2131296276;
    @IdRes
    public static final int accessibility_custom_action_0 = 2131296277;
    @IdRes
    public static final int accessibility_custom_action_1 = 2131296278;
    @IdRes
    public static final int accessibility_custom_action_10 = 2131296279;
    @IdRes
    public static final int accessibility_custom_action_11 = 2131296280;
    @IdRes
    public static final int accessibility_custom_action_12 = 2131296281;
    @IdRes
    public static final int accessibility_custom_action_13 = 2131296282;
    @IdRes
    public static final int accessibility_custom_action_14 = 2131296283;
    @IdRes
    public static final int accessibility_custom_action_15 = 2131296284;
    @IdRes
    public static final int accessibility_custom_action_16 = 2131296285;
    @IdRes
    public static final int accessibility_custom_action_17 = 2131296286;
    @IdRes
    public static final int accessibility_custom_action_18 = 2131296287;
    @IdRes
    public static final int accessibility_custom_action_19 = 2131296288;
    @IdRes
    public static final int accessibility_custom_action_2 = 2131296289;
    @IdRes
    public static final int accessibility_custom_action_20 = 2131296290;
    @IdRes
    public static final int accessibility_custom_action_21 = 2131296291;
    @IdRes
    public static final int accessibility_custom_action_22 = 2131296292;
    @IdRes
    public static final int accessibility_custom_action_23 = 2131296293;
    @IdRes
    public static final int accessibility_custom_action_24 = 2131296294;
    @IdRes
    public static final int accessibility_custom_action_25 = 2131296295;
    @IdRes
    public static final int accessibility_custom_action_26 = 2131296296;
    @IdRes
    public static final int accessibility_custom_action_27 = 2131296297;
    @IdRes
    public static final int accessibility_custom_action_28 = 2131296298;
    @IdRes
    public static final int accessibility_custom_action_29 = 2131296299;
    @IdRes
    public static final int accessibility_custom_action_3 = 2131296300;
    @IdRes
    public static final int accessibility_custom_action_30 = 2131296301;
    @IdRes
    public static final int accessibility_custom_action_31 = 2131296302;
    @IdRes
    public static final int accessibility_custom_action_4 = 2131296303;
    @IdRes
    public static final int accessibility_custom_action_5 = 2131296304;
    @IdRes
    public static final int accessibility_custom_action_6 = 2131296305;
    @IdRes
    public static final int accessibility_custom_action_7 = 2131296306;
    @IdRes
    public static final int accessibility_custom_action_8 = 2131296307;
    @IdRes
    public static final int accessibility_custom_action_9 = 2131296308;
    /**
     * Values are not contiguous: action0 is 2131296310 while the field before it ends at
     * 2131296308. No id in this class can be derived from a neighbour's value by arithmetic; each
     * must be read from its own field.
     */
    @IdRes
    public static final int action0 = 2131296310;
    @IdRes
    public static final int action_bar = 2131296311;
    @IdRes
    public static final int action_bar_activity_content = 2131296312;
    @IdRes
    public static final int action_bar_container = 2131296313;
    @IdRes
    public static final int action_bar_root = 2131296314;
    @IdRes
    public static final int action_bar_spinner = 2131296315;
    @IdRes
    public static final int action_bar_subtitle = 2131296316;
    @IdRes
    public static final int action_bar_title = 2131296317;
    @IdRes
    public static final int action_container = 2131296318;
    @IdRes
    public static final int action_context_bar = 2131296319;
    @IdRes
    public static final int action_divider = 2131296320;
    @IdRes
    public static final int action_image = 2131296321;
    @IdRes
    public static final int action_menu_divider = 2131296322;
    @IdRes
    public static final int action_menu_presenter = 2131296323;
    @IdRes
    public static final int action_mode_bar = 2131296324;
    @IdRes
    public static final int action_mode_bar_stub = 2131296325;
    @IdRes
    public static final int action_mode_close_button = 2131296326;
    @IdRes
    public static final int action_text = 2131296327;
    @IdRes
    public static final int actions = 2131296328;
    @IdRes
    public static final int activity_add_address = 2131296330;
    @IdRes
    public static final int activity_chooser_view_content = 2131296333;
    @IdRes
    public static final int activity_select_area = 2131296359;
    @IdRes
    public static final int add = 2131296368;
    /**
     * addAddressBar (2131296369) and modifyAddressBar (2131297728) are unrelated ids. So are
     * btnAddAddress (2131296475) and activity_add_address (2131296330), even though the names
     * share a stem.
     */
    @IdRes
    public static final int addAddressBar = 2131296369;
    @IdRes
    public static final int addressList = 2131296379;
    /**
     * Declared without a value; the static block assigns 2131296382. It is therefore not a
     * constant expression and cannot appear as a switch case label or an annotation argument.
     * Reading it from another class first triggers initialization of R$id. By value it falls
     * between addressList (2131296379) and album_cover (2131296383).
     */
    @IdRes
    public static final int ahbHeaderBar;
    @IdRes
    public static final int album_cover = 2131296383;
    @IdRes
    public static final int album_media_count = 2131296384;
    @IdRes
    public static final int album_name = 2131296385;
    @IdRes
    public static final int alertTitle = 2131296386;
    @IdRes
    public static final int always = 2131296390;
    /**
     * Blank final, set to 2131296402 by the static block. appHeader, appHeaderBar (2131296403),
     * appHeaer (2131296404) and app_header (2131296405) are four different ids. findViewById with
     * one of them never returns a view that carries another, so the exact spelling decides the
     * match.
     */
    @IdRes
    public static final int appHeader;
    @IdRes
    public static final int appHeaderBar = 2131296403;
    /**
     * appHeaer is used as it stands. It is a constant, so renaming it breaks every class that
     * names it. Classes compiled earlier keep the inlined 2131296404 until they are recompiled.
     */
    @IdRes
    public static final int appHeaer = 2131296404;
    @IdRes
    public static final int app_header = 2131296405;
    @IdRes
    public static final int async = 2131296416;
    @IdRes
    public static final int auto = 2131296432;
    /**
     * back (2131296437), btn_back (2131296542), img_back (2131297158), ivBack (2131297272) and
     * tvBack (2131298388) are five distinct ids. A lookup with one of them finds only a view
     * carrying that exact value.
     */
    @IdRes
    public static final int back = 2131296437;
    @IdRes
    public static final int back_tiny = 2131296439;
    @IdRes
    public static final int bar_util_fake_status_bar_view = 2131296442;
    @IdRes
    public static final int bar_util_translucent_view = 2131296443;
    @IdRes
    public static final int baseline = 2131296445;
    @IdRes
    public static final int battery_level = 2131296446;
    @IdRes
    public static final int battery_time_layout = 2131296447;
    @IdRes
    public static final int beginning = 2131296449;
    @IdRes
    public static final int bgView = 2131296450;
    @IdRes
    public static final int big_pic = 2131296451;
    @IdRes
    public static final int blocking = 2131296453;
    @IdRes
    public static final int bottom = 2131296456;
    @IdRes
    public static final int bottomDividerLine = 2131296458;
    @IdRes
    public static final int bottom_progress = 2131296463;
    @IdRes
    public static final int bottom_seek_progress = 2131296464;
    @IdRes
    public static final int bottom_toolbar = 2131296466;
    @IdRes
    public static final int brightness_progressbar = 2131296471;
    @IdRes
    public static final int btn = 2131296473;
    @IdRes
    public static final int btnAdd = 2131296474;
    @IdRes
    public static final int btnAddAddress = 2131296475;
    @IdRes
    public static final int btnDelete = 2131296486;
    /**
     * Gets 2131296497 from the static block. Code that dispatches on this id must use an if/else
     * comparison, because a case label needs a constant such as btnLast (2131296502).
     */
    @IdRes
    public static final int btnGroupPurchaseList;
    /**
     * btnJoin is 2131296501, set at class initialization. It sits one below btnLast (2131296502),
     * a constant, so the two kinds of field interleave in value.
     */
    @IdRes
    public static final int btnJoin;
    @IdRes
    public static final int btnLast = 2131296502;
    @IdRes
    public static final int btnLeft = 2131296503;
    @IdRes
    public static final int btnLogin = 2131296504;
    @IdRes
    public static final int btnMiddle = 2131296507;
    @IdRes
    public static final int btnNext = 2131296510;
    /**
     * Takes 2131296511 in the static block, between the constants btnNext (2131296510) and
     * btnRight (2131296521). Callers read it at run time, so changing its value here takes effect
     * without recompiling them, unlike its constant neighbours.
     */
    @IdRes
    public static final int btnOrderDetail;
    @IdRes
    public static final int btnRight = 2131296521;
    @IdRes
    public static final int btnSave = 2131296522;
    @IdRes
    public static final int btn_back = 2131296542;
    @IdRes
    public static final int buttonPanel = 2131296593;
    @IdRes
    public static final int button_apply = 2131296594;
    @IdRes
    public static final int cancel_action = 2131296596;
    @IdRes
    public static final int center = 2131296621;
    @IdRes
    public static final int centerBottom = 2131296622;
    @IdRes
    public static final int centerTop = 2131296623;
    @IdRes
    public static final int check_view = 2131296641;
    @IdRes
    public static final int checkbox = 2131296642;
    @IdRes
    public static final int checked = 2131296643;
    @IdRes
    public static final int chronometer = 2131296648;
    @IdRes
    public static final int circle = 2131296649;
    @IdRes
    public static final int clAccount = 2131296657;
    @IdRes
    public static final int clAdd = 2131296658;
    @IdRes
    public static final int clAddressContainer = 2131296660;
    @IdRes
    public static final int clDealer = 2131296670;
    @IdRes
    public static final int clFollow = 2131296676;
    @IdRes
    public static final int clForeverBlock = 2131296677;
    @IdRes
    public static final int clPostDis = 2131296698;
    @IdRes
    public static final int clPwd = 2131296705;
    @IdRes
    public static final int clSms = 2131296713;
    @IdRes
    public static final int clUser = 2131296716;
    @IdRes
    public static final int cl_ap = 2131296721;
    @IdRes
    public static final int cl_issue_container = 2131296722;
    @IdRes
    public static final int cl_news_container = 2131296723;
    @IdRes
    public static final int cl_task_container = 2131296726;
    @IdRes
    public static final int clarity = 2131296727;
    @IdRes
    public static final int collapseActionView = 2131296745;
    @IdRes
    public static final int column = 2131296747;
    @IdRes
    public static final int column_reverse = 2131296748;
    @IdRes
    public static final int container = 2131296767;
    @IdRes
    public static final int content = 2131296770;
    @IdRes
    public static final int contentPanel = 2131296771;
    @IdRes
    public static final int content_container = 2131296772;
    @IdRes
    public static final int coordinator = 2131296781;
    @IdRes
    public static final int ctvBackground = 2131296785;
    @IdRes
    public static final int current = 2131296786;
    @IdRes
    public static final int custom = 2131296787;
    @IdRes
    public static final int customPanel = 2131296788;
    @IdRes
    public static final int dataBinding = 2131296793;
    @IdRes
    public static final int date_bar = 2131296794;
    @IdRes
    public static final int decor_content_parent = 2131296801;
    @IdRes
    public static final int default_activity_button = 2131296802;
    @IdRes
    public static final int design_bottom_sheet = 2131296813;
    @IdRes
    public static final int design_menu_item_action_area = 2131296814;
    @IdRes
    public static final int design_menu_item_action_area_stub = 2131296815;
    @IdRes
    public static final int design_menu_item_text = 2131296816;
    @IdRes
    public static final int design_navigation_view = 2131296817;
    @IdRes
    public static final int dialog_button = 2131296819;
    @IdRes
    public static final int dialog_content_layout = 2131296820;
    @IdRes
    public static final int dialog_layerlayout = 2131296821;
    @IdRes
    public static final int dialog_message = 2131296822;
    @IdRes
    public static final int dialog_negative_btn = 2131296823;
    @IdRes
    public static final int dialog_neutral_btn = 2131296824;
    @IdRes
    public static final int dialog_neutral_btn_space = 2131296825;
    @IdRes
    public static final int dialog_positive_btn = 2131296826;
    @IdRes
    public static final int dialog_positive_btn_space = 2131296827;
    @IdRes
    public static final int dialog_shadow = 2131296828;
    @IdRes
    public static final int dialog_title = 2131296829;
    @IdRes
    public static final int dialog_toobar_layout = 2131296830;
    @IdRes
    public static final int disableHome = 2131296835;
    @IdRes
    public static final int divideLine = 2131296837;
    @IdRes
    public static final int duration_image_tip = 2131296848;
    @IdRes
    public static final int duration_progressbar = 2131296849;
    /**
     * Two-letter name, kept as it stands. Its value 2131296882 is assigned in the static block and
     * is one below etAccount (2131296883). Unlike etAccount, it is read through the class at run
     * time rather than copied into each caller.
     */
    @IdRes
    public static final int et;
    @IdRes
    public static final int etAccount = 2131296883;
    @IdRes
    public static final int etAddress = 2131296884;
    @IdRes
    public static final int etAmount = 2131296885;
    @IdRes
    public static final int etCompanyName = 2131296889;
    @IdRes
    public static final int etCustomerType = 2131296891;
    @IdRes
    public static final int etInputComment = 2131296899;
    @IdRes
    public static final int etInputCommentLarge = 2131296900;
    @IdRes
    public static final int etMessage = 2131296903;
    @IdRes
    public static final int etMobile = 2131296904;
    @IdRes
    public static final int etName = 2131296905;
    @IdRes
    public static final int etPhone = 2131296908;
    @IdRes
    public static final int etPrimaryDealer = 2131296909;
    @IdRes
    public static final int etProvince = 2131296910;
    @IdRes
    public static final int etPwd = 2131296911;
    @IdRes
    public static final int etSearch = 2131296913;
    @IdRes
    public static final int etSms = 2131296914;
    @IdRes
    public static final int etSuggest = 2131296917;
    /**
     * Listed after the et-prefixed fields, although its value 2131296851 is lower than any of
     * theirs; et itself is 2131296882. This is one place where the listing follows neither name
     * order nor value order.
     */
    @IdRes
    public static final int editText = 2131296851;
    @IdRes
    public static final int edit_query = 2131296856;
    @IdRes
    public static final int edit_text_1 = 2131296857;
    @IdRes
    public static final int edit_text_2 = 2131296858;
    @IdRes
    public static final int empty = 2131296861;
    @IdRes
    public static final int empty_view = 2131296865;
    @IdRes
    public static final int empty_view_content = 2131296866;
    @IdRes
    public static final int end = 2131296870;
    @IdRes
    public static final int end_padder = 2131296871;
    @IdRes
    public static final int err_img = 2131296877;
    @IdRes
    public static final int exchange_order_container = 2131296950;
    @IdRes
    public static final int expand_activities_button = 2131296954;
    @IdRes
    public static final int expanded_menu = 2131296955;
    @IdRes
    public static final int fill = 2131296960;
    @IdRes
    public static final int filled = 2131296963;
    @IdRes
    public static final int fingerprint_description = 2131296969;
    @IdRes
    public static final int fingerprint_error = 2131296970;
    @IdRes
    public static final int fingerprint_icon = 2131296971;
    @IdRes
    public static final int fingerprint_subtitle = 2131296972;
    @IdRes
    public static final int fixed = 2131296973;
    /**
     * Named flBottonBTN as it stands. Its 2131296977 comes from the static block and lies between
     * fixed (2131296973) and flDetailComment (2131296984).
     */
    @IdRes
    public static final int flBottonBTN;
    @IdRes
    public static final int flDetailComment = 2131296984;
    @IdRes
    public static final int flex_end = 2131297021;
    @IdRes
    public static final int flex_start = 2131297022;
    @IdRes
    public static final int flutterContainer = 2131297025;
    @IdRes
    public static final int forever = 2131297033;
    @IdRes
    public static final int fullscreen = 2131297035;
    @IdRes
    public static final int ghost_view = 2131297039;
    @IdRes
    public static final int gif = 2131297040;
    /**
     * glLeft and gl_left are separate ids (2131297043 vs 2131297048), as are glRight and gl_right
     * (2131297044 vs 2131297049). The camelCase and underscore spellings are not aliases, and
     * gl_center (2131297046) belongs only to the underscore set.
     */
    @IdRes
    public static final int glLeft = 2131297043;
    @IdRes
    public static final int glRight = 2131297044;
    @IdRes
    public static final int gl_center = 2131297046;
    @IdRes
    public static final int gl_left = 2131297048;
    @IdRes
    public static final int gl_right = 2131297049;
    @IdRes
    public static final int glide_custom_view_target_tag = 2131297051;
    @IdRes
    public static final int gone = 2131297054;
    @IdRes
    public static final int group_divider = 2131297060;
    @IdRes
    public static final int group_purchase_container = 2131297061;
    /**
     * guideLine (2131297063) and guide_line (2131297068) are likewise distinct ids with no link
     * between them.
     */
    @IdRes
    public static final int guideLine = 2131297063;
    @IdRes
    public static final int guide_line = 2131297068;
    @IdRes
    public static final int gvPartakePerson = 2131297071;
    @IdRes
    public static final int gvUserHeader = 2131297072;
    @IdRes
    public static final int hbCertify = 2131297075;
    @IdRes
    public static final int hbExit = 2131297076;
    @IdRes
    public static final int header = 2131297082;
    @IdRes
    public static final int headerBar = 2131297083;
    @IdRes
    public static final int hint = 2131297086;
    @IdRes
    public static final int home = 2131297090;
    @IdRes
    public static final int homeAsUp = 2131297091;
    @IdRes
    public static final int hor_tabbar = 2131297096;
    @IdRes
    public static final int icon = 2131297109;
    @IdRes
    public static final int icon_group = 2131297110;
    @IdRes
    public static final int ifRoom = 2131297116;
    @IdRes
    public static final int image = 2131297123;
    @IdRes
    public static final int image_view = 2131297129;
    @IdRes
    public static final int imgClear = 2131297137;
    @IdRes
    public static final int imgLeft = 2131297141;
    @IdRes
    public static final int imgMore = 2131297142;
    @IdRes
    public static final int imgRight = 2131297149;
    @IdRes
    public static final int imgSearch = 2131297150;
    @IdRes
    public static final int imgSelect = 2131297151;
    @IdRes
    public static final int img_back = 2131297158;
    @IdRes
    public static final int img_default_address = 2131297171;
    @IdRes
    public static final int img_delete = 2131297172;
    @IdRes
    public static final int img_go = 2131297177;
    @IdRes
    public static final int img_location = 2131297184;
    @IdRes
    public static final int img_menu = 2131297187;
    @IdRes
    public static final int img_page_loading = 2131297193;
    @IdRes
    public static final int img_pull = 2131297201;
    @IdRes
    public static final int img_refreshing = 2131297206;
    @IdRes
    public static final int info = 2131297225;
    @IdRes
    public static final int invisible = 2131297232;
    @IdRes
    public static final int italic = 2131297241;
    @IdRes
    public static final int item_touch_helper_previous_elevation = 2131297255;
    @IdRes
    public static final int iv = 2131297257;
    @IdRes
    public static final int iv1 = 2131297258;
    @IdRes
    public static final int ivAccountStatus = 2131297259;
    @IdRes
    public static final int ivAction = 2131297260;
    @IdRes
    public static final int ivAdmin = 2131297262;
    /**
     * Assigned 2131297268 in the static block, as is layoutAssociation (2131297465). rvAssociation
     * (2131298061), by contrast, is a constant. Code that handles all three can use rvAssociation
     * in a switch but must compare the other two with if/else.
     */
    @IdRes
    public static final int ivAssociation;
    @IdRes
    public static final int ivBack = 2131297272;
    @IdRes
    public static final int ivClearPhone = 2131297285;
    @IdRes
    public static final int ivClearPwd = 2131297286;
    @IdRes
    public static final int ivClearSms = 2131297287;
    @IdRes
    public static final int ivClose = 2131297288;
    @IdRes
    public static final int ivCondition = 2131297292;
    @IdRes
    public static final int ivDrawable = 2131297297;
    @IdRes
    public static final int ivEmergency = 2131297298;
    @IdRes
    public static final int ivEnlarge = 2131297300;
    @IdRes
    public static final int ivExpand = 2131297301;
    @IdRes
    public static final int ivFlag = 2131297306;
    /**
     * ivForward is 2131297307, set at initialization, immediately after the constant ivFlag
     * (2131297306).
     */
    @IdRes
    public static final int ivForward;
    @IdRes
    public static final int ivIcon = 2131297312;
    @IdRes
    public static final int ivImage = 2131297313;
    @IdRes
    public static final int ivNew = 2131297328;
    /**
     * The order-status names are all blank finals filled by the static block: ivOrderStatusIcon
     * (2131297333), layout_order_status (2131297471), tvOrderStatus (2131298633) and
     * tvOrderStatusDesc (2131298634). None of them can be a case label.
     */
    @IdRes
    public static final int ivOrderStatusIcon;
    @IdRes
    public static final int ivPhoto = 2131297339;
    @IdRes
    public static final int ivPic = 2131297340;
    @IdRes
    public static final int ivPlayTv = 2131297342;
    @IdRes
    public static final int ivPlaying = 2131297343;
    @IdRes
    public static final int ivPlusMinus = 2131297344;
    /**
     * ivProduct gets 2131297347 at initialization, and rvProduct (2131298085) does too.
     * tvProductNumber (2131298681), tvProducts (2131298689) and tvProductsNum (2131298690) are
     * constants.
     */
    @IdRes
    public static final int ivProduct;
    @IdRes
    public static final int ivPrompt = 2131297350;
    @IdRes
    public static final int ivRemove = 2131297359;
    /**
     * ivRight (2131297364) is a run-time value. ivRightArrow (2131297365) and iv_right_arrow
     * (2131297440) are separate constant ids, so the three never refer to the same view.
     */
    @IdRes
    public static final int ivRight;
    @IdRes
    public static final int ivRightArrow = 2131297365;
    @IdRes
    public static final int ivRulesCheck = 2131297366;
    @IdRes
    public static final int ivSelect = 2131297370;
    /**
     * ivSoldOut is assigned 2131297377 in the static block.
     */
    @IdRes
    public static final int ivSoldOut;
    @IdRes
    public static final int ivStatus = 2131297387;
    @IdRes
    public static final int ivStep1 = 2131297388;
    @IdRes
    public static final int ivStep2 = 2131297389;
    @IdRes
    public static final int ivStep3 = 2131297390;
    @IdRes
    public static final int ivSwitchLoginMode = 2131297392;
    @IdRes
    public static final int ivToggle = 2131297400;
    @IdRes
    public static final int ivTool = 2131297401;
    @IdRes
    public static final int ivUpload = 2131297405;
    @IdRes
    public static final int ivVideo = 2131297406;
    @IdRes
    public static final int ivWidget = 2131297408;
    @IdRes
    public static final int iv_group_purchase_thumb = 2131297424;
    @IdRes
    public static final int iv_icon = 2131297426;
    @IdRes
    public static final int iv_order_thumb = 2131297432;
    @IdRes
    public static final int iv_right_arrow = 2131297440;
    @IdRes
    public static final int iv_seckill_goods_thumb = 2131297445;
    @IdRes
    public static final int jz_fullscreen_id = 2131297453;
    @IdRes
    public static final int jz_tiny_id = 2131297454;
    @IdRes
    public static final int labeled = 2131297459;
    @IdRes
    public static final int largeLabel = 2131297460;
    @IdRes
    public static final int layoutActionMsg = 2131297464;
    /**
     * layoutAssociation (2131297465) and layoutOrderAction (2131297466) come from the static
     * block, yet layoutOrderPrice (2131297467), right after them in value, is a constant. Adjacent
     * values say nothing about how a field is declared.
     */
    @IdRes
    public static final int layoutAssociation;
    /**
     * layoutOrderAction holds 2131297466, set at class initialization.
     */
    @IdRes
    public static final int layoutOrderAction;
    @IdRes
    public static final int layoutOrderPrice = 2131297467;
    @IdRes
    public static final int layout_bottom = 2131297469;
    /**
     * layout_order_status holds 2131297471, between the constants layout_bottom (2131297469) and
     * layout_top (2131297472).
     */
    @IdRes
    public static final int layout_order_status;
    @IdRes
    public static final int layout_top = 2131297472;
    @IdRes
    public static final int left = 2131297478;
    @IdRes
    public static final int leftBottom = 2131297479;
    @IdRes
    public static final int leftTop = 2131297480;
    @IdRes
    public static final int left_right = 2131297482;
    @IdRes
    public static final int line = 2131297484;
    @IdRes
    public static final int line1 = 2131297485;
    @IdRes
    public static final int line3 = 2131297487;
    @IdRes
    public static final int lineH = 2131297490;
    @IdRes
    public static final int lineStep2 = 2131297494;
    @IdRes
    public static final int lineStep3 = 2131297495;
    @IdRes
    public static final int lineV = 2131297496;
    @IdRes
    public static final int linearLayout = 2131297497;
    @IdRes
    public static final int linear_buttons = 2131297499;
    @IdRes
    public static final int linear_icons = 2131297500;
    @IdRes
    public static final int list = 2131297501;
    @IdRes
    public static final int listMode = 2131297502;
    @IdRes
    public static final int list_item = 2131297504;
    @IdRes
    public static final int llCheck = 2131297520;
    @IdRes
    public static final int llComment = 2131297523;
    @IdRes
    public static final int llDialog = 2131297528;
    /**
     * llGroupPurchase is 2131297537, set in the static block. Other group-purchase names here,
     * such as group_purchase_container (2131297061) and iv_group_purchase_thumb (2131297424), are
     * constants.
     */
    @IdRes
    public static final int llGroupPurchase;
    @IdRes
    public static final int llLike = 2131297544;
    /**
     * llProgress is 2131297555, read at run time like progress (2131297869).
     */
    @IdRes
    public static final int llProgress;
    @IdRes
    public static final int llRoot = 2131297563;
    @IdRes
    public static final int llToolbar = 2131297569;
    @IdRes
    public static final int ll_header = 2131297599;
    @IdRes
    public static final int ll_main_header = 2131297604;
    /**
     * ll_order_info takes 2131297612 in the static block. The other ll_ fields, such as ll_header
     * (2131297599) and ll_tap (2131297624), are constants.
     */
    @IdRes
    public static final int ll_order_info;
    @IdRes
    public static final int ll_tap = 2131297624;
    @IdRes
    public static final int ll_value_container = 2131297628;
    @IdRes
    public static final int load_more_load_end_view = 2131297635;
    @IdRes
    public static final int load_more_load_fail_view = 2131297636;
    @IdRes
    public static final int load_more_loading_view = 2131297637;
    @IdRes
    public static final int loading = 2131297639;
    @IdRes
    public static final int loading_progress = 2131297645;
    @IdRes
    public static final int loading_text = 2131297646;
    /**
     * The count-down names mix both kinds of field. lyCountDown (2131297664), tvCountDownTime,
     * tvCountDownTip and the three tvColon fields are assigned at initialization. tvDay
     * (2131298456), tvHour (2131298529), tvMinute, tvMinutes and tvSecond are constants.
     */
    @IdRes
    public static final int lyCountDown;
    @IdRes
    public static final int lyPwdLogin = 2131297677;
    @IdRes
    public static final int lySmsLogin = 2131297682;
    @IdRes
    public static final int lySwitchLoginMode = 2131297684;
    @IdRes
    public static final int lyWxLogin = 2131297690;
    @IdRes
    public static final int mask = 2131297708;
    @IdRes
    public static final int maskView = 2131297709;
    @IdRes
    public static final int masked = 2131297712;
    @IdRes
    public static final int media_actions = 2131297715;
    @IdRes
    public static final int media_thumbnail = 2131297717;
    @IdRes
    public static final int menu_container = 2131297719;
    @IdRes
    public static final int message = 2131297720;
    @IdRes
    public static final int message_tv = 2131297721;
    @IdRes
    public static final int middle = 2131297722;
    @IdRes
    public static final int middleDivider = 2131297723;
    @IdRes
    public static final int mini = 2131297724;
    @IdRes
    public static final int modifyAddressBar = 2131297728;
    @IdRes
    public static final int monthView = 2131297729;
    @IdRes
    public static final int mtrl_child_content_container = 2131297731;
    @IdRes
    public static final int mtrl_internal_children_alpha_tag = 2131297732;
    @IdRes
    public static final int multiply = 2131297742;
    @IdRes
    public static final int navigation_header_container = 2131297745;
    @IdRes
    public static final int never = 2131297749;
    @IdRes
    public static final int none = 2131297756;
    @IdRes
    public static final int normal = 2131297757;
    @IdRes
    public static final int notification_background = 2131297758;
    @IdRes
    public static final int notification_main_column = 2131297759;
    @IdRes
    public static final int notification_main_column_container = 2131297760;
    @IdRes
    public static final int nowrap = 2131297761;
    /**
     * Assigned 2131297763 in the static block, between nowrap (2131297761) and off (2131297764).
     */
    @IdRes
    public static final int oaw;
    @IdRes
    public static final int off = 2131297764;
    @IdRes
    public static final int on = 2131297765;
    @IdRes
    public static final int onAttachStateChangeListener = 2131297766;
    @IdRes
    public static final int onDateChanged = 2131297767;
    @IdRes
    public static final int options1 = 2131297769;
    @IdRes
    public static final int options2 = 2131297770;
    @IdRes
    public static final int options3 = 2131297771;
    @IdRes
    public static final int original = 2131297776;
    @IdRes
    public static final int originalLayout = 2131297777;
    @IdRes
    public static final int outline = 2131297779;
    @IdRes
    public static final int outmost_container = 2131297780;
    @IdRes
    public static final int oval = 2131297781;
    @IdRes
    public static final int packed = 2131297783;
    @IdRes
    public static final int pager = 2131297784;
    @IdRes
    public static final int parallax = 2131297785;
    @IdRes
    public static final int parent = 2131297793;
    @IdRes
    public static final int parentPanel = 2131297794;
    @IdRes
    public static final int parent_matrix = 2131297795;
    @IdRes
    public static final int percent = 2131297803;
    @IdRes
    public static final int pflRefreshLayout = 2131297804;
    @IdRes
    public static final int phoneSmsWidget = 2131297807;
    @IdRes
    public static final int photoPickerHeader = 2131297809;
    @IdRes
    public static final int pin = 2131297813;
    /**
     * progress is read at run time. progressView, progress_circular and progress_horizontal follow
     * it in value (2131297871 to 2131297873) but are compile-time constants.
     */
    @IdRes
    public static final int progress;
    @IdRes
    public static final int progressView = 2131297871;
    @IdRes
    public static final int progress_circular = 2131297872;
    @IdRes
    public static final int progress_horizontal = 2131297873;
    @IdRes
    public static final int promotion_info_container = 2131297875;
    /**
     * ptrFrameLayout's 2131297884 comes from the static block. The five
     * ptr_classic_header_rotate_view ids below it are constants with consecutive values,
     * 2131297886 to 2131297890.
     */
    @IdRes
    public static final int ptrFrameLayout;
    /**
     * 下拉刷新旋转图片
     */
    @IdRes
    public static final int ptr_classic_header_rotate_view = 2131297886;
    /**
     * 下拉刷新上次更新文字
     */
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_last_update = 2131297887;
    /**
     * 下拉刷新提示文字
     */
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_text = 2131297888;
    /**
     * 下拉刷新标题文字
     */
    @IdRes
    public static final int ptr_classic_header_rotate_view_header_title = 2131297889;
    /**
     * 下拉刷新进度条
     */
    @IdRes
    public static final int ptr_classic_header_rotate_view_progressbar = 2131297890;
    @IdRes
    public static final int radio = 2131297906;
    @IdRes
    public static final int rect = 2131297938;
    @IdRes
    public static final int rectangle = 2131297939;
    /**
     * recyclerView (2131297940) and recyclerview (2131297945) differ only in letter case, but Java
     * treats them as separate fields holding separate ids.
     */
    @IdRes
    public static final int recyclerView = 2131297940;
    @IdRes
    public static final int recyclerview = 2131297945;
    /**
     * refreshLayout (2131297947), refresh_layout (2131297948) and pflRefreshLayout (2131297804)
     * are three distinct ids.
     */
    @IdRes
    public static final int refreshLayout = 2131297947;
    @IdRes
    public static final int refresh_layout = 2131297948;
    @IdRes
    public static final int replay_text = 2131297962;
    @IdRes
    public static final int retry_btn = 2131297964;
    @IdRes
    public static final int retry_layout = 2131297965;
    @IdRes
    public static final int right = 2131297975;
    @IdRes
    public static final int rightBottom = 2131297976;
    @IdRes
    public static final int rightDivider = 2131297977;
    @IdRes
    public static final int rightTop = 2131297978;
    @IdRes
    public static final int right_btn = 2131297979;
    @IdRes
    public static final int right_icon = 2131297980;
    @IdRes
    public static final int right_side = 2131297982;
    @IdRes
    public static final int rivAvatar = 2131297983;
    @IdRes
    public static final int rivIssuePic = 2131297986;
    @IdRes
    public static final int rlAddress = 2131297992;
    @IdRes
    public static final int rl_address = 2131298018;
    @IdRes
    public static final int root = 2131298050;
    @IdRes
    public static final int round = 2131298054;
    @IdRes
    public static final int row = 2131298055;
    @IdRes
    public static final int row_reverse = 2131298056;
    @IdRes
    public static final int rtv_msg_tip = 2131298058;
    /**
     * Two-letter name, kept as it stands. Its value 2131298059 is assigned in the static block,
     * one below rvA (2131298060).
     */
    @IdRes
    public static final int rv;
    @IdRes
    public static final int rvA = 2131298060;
    @IdRes
    public static final int rvAssociation = 2131298061;
    @IdRes
    public static final int rvBottom = 2131298062;
    @IdRes
    public static final int rvC = 2131298063;
    /**
     * rvList gets 2131298079 at initialization.
     */
    @IdRes
    public static final int rvList;
    @IdRes
    public static final int rvP = 2131298082;
    /**
     * rvPrice (2131298084) and rvProduct (2131298085) are consecutive. Both come from the static
     * block.
     */
    @IdRes
    public static final int rvPrice;
    /**
     * rvProduct holds 2131298085 and is read through the class, so its first read initializes
     * R$id.
     */
    @IdRes
    public static final int rvProduct;
    @IdRes
    public static final int rvS = 2131298094;
    /**
     * rvStep is 2131298103, set at run time. The tvStep fields are covered further down.
     */
    @IdRes
    public static final int rvStep;
    @IdRes
    public static final int rvTop = 2131298106;
    @IdRes
    public static final int rv_topbar = 2131298120;
    @IdRes
    public static final int save_image_matrix = 2131298122;
    @IdRes
    public static final int save_non_transition_alpha = 2131298123;
    @IdRes
    public static final int save_scale_type = 2131298124;
    @IdRes
    public static final int sbLike = 2131298125;
    @IdRes
    public static final int screen = 2131298133;
    @IdRes
    public static final int scrollIndicatorDown = 2131298135;
    @IdRes
    public static final int scrollIndicatorUp = 2131298136;
    @IdRes
    public static final int scrollView = 2131298137;
    @IdRes
    public static final int scrollable = 2131298143;
    @IdRes
    public static final int search_badge = 2131298148;
    @IdRes
    public static final int search_bar = 2131298149;
    @IdRes
    public static final int search_button = 2131298152;
    @IdRes
    public static final int search_close_btn = 2131298153;
    @IdRes
    public static final int search_edit_frame = 2131298154;
    @IdRes
    public static final int search_go_btn = 2131298155;
    @IdRes
    public static final int search_mag_icon = 2131298158;
    @IdRes
    public static final int search_plate = 2131298159;
    @IdRes
    public static final int search_src_text = 2131298161;
    @IdRes
    public static final int search_voice_btn = 2131298163;
    @IdRes
    public static final int seckill_container = 2131298164;
    @IdRes
    public static final int sectioning_adapter_tag_key_view_viewholder = 2131298165;
    @IdRes
    public static final int select_dialog_listview = 2131298166;
    @IdRes
    public static final int select_tag = 2131298167;
    @IdRes
    public static final int selected = 2131298169;
    @IdRes
    public static final int selectedAlbum = 2131298170;
    /**
     * The thirteen sensors_analytics_ ids run without a gap from 2131298172 to 2131298184, and
     * every one of them is a constant.
     */
    @IdRes
    public static final int sensors_analytics_debug_mode_cancel = 2131298172;
    @IdRes
    public static final int sensors_analytics_debug_mode_message = 2131298173;
    @IdRes
    public static final int sensors_analytics_debug_mode_only = 2131298174;
    @IdRes
    public static final int sensors_analytics_debug_mode_title = 2131298175;
    @IdRes
    public static final int sensors_analytics_debug_mode_track = 2131298176;
    @IdRes
    public static final int sensors_analytics_tag_view_activity = 2131298177;
    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name = 2131298178;
    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131298179;
    @IdRes
    public static final int sensors_analytics_tag_view_id = 2131298180;
    @IdRes
    public static final int sensors_analytics_tag_view_ignored = 2131298181;
    @IdRes
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131298182;
    @IdRes
    public static final int sensors_analytics_tag_view_properties = 2131298183;
    @IdRes
    public static final int sensors_analytics_tag_view_value = 2131298184;
    @IdRes
    public static final int shadow = 2131298188;
    @IdRes
    public static final int shineButton = 2131298189;
    @IdRes
    public static final int shortcut = 2131298194;
    @IdRes
    public static final int showCustom = 2131298195;
    @IdRes
    public static final int showHome = 2131298196;
    @IdRes
    public static final int showTitle = 2131298197;
    @IdRes
    public static final int simple_fragment = 2131298203;
    @IdRes
    public static final int size = 2131298209;
    @IdRes
    public static final int smallLabel = 2131298218;
    @IdRes
    public static final int small_btn = 2131298219;
    @IdRes
    public static final int smallicon = 2131298220;
    @IdRes
    public static final int snackbar_action = 2131298221;
    @IdRes
    public static final int snackbar_text = 2131298222;
    @IdRes
    public static final int space_around = 2131298226;
    @IdRes
    public static final int space_between = 2131298227;
    @IdRes
    public static final int space_evenly = 2131298228;
    @IdRes
    public static final int spacer = 2131298229;
    @IdRes
    public static final int split_action_bar = 2131298237;
    @IdRes
    public static final int spread = 2131298238;
    @IdRes
    public static final int spread_inside = 2131298239;
    @IdRes
    public static final int src_atop = 2131298240;
    @IdRes
    public static final int src_in = 2131298241;
    @IdRes
    public static final int src_over = 2131298242;
    @IdRes
    public static final int start = 2131298244;
    @IdRes
    public static final int start_layout = 2131298245;
    @IdRes
    public static final int status_bar_latest_event_content = 2131298248;
    /**
     * stlTabLayout takes 2131298251 in the static block, between status_bar_latest_event_content
     * (2131298248) and stretch (2131298252).
     */
    @IdRes
    public static final int stlTabLayout;
    @IdRes
    public static final int stretch = 2131298252;
    @IdRes
    public static final int submenuarrow = 2131298255;
    @IdRes
    public static final int submit_area = 2131298257;
    @IdRes
    public static final int surface_container = 2131298262;
    @IdRes
    public static final int svMessage = 2131298263;
    @IdRes
    public static final int switch_btn = 2131298269;
    @IdRes
    public static final int tabMode = 2131298274;
    /**
     * The eight tag_ ids occupy 2131298279 to 2131298286 in a row, all as constants.
     */
    @IdRes
    public static final int tag_accessibility_actions = 2131298279;
    @IdRes
    public static final int tag_accessibility_clickable_spans = 2131298280;
    @IdRes
    public static final int tag_accessibility_heading = 2131298281;
    @IdRes
    public static final int tag_accessibility_pane_title = 2131298282;
    @IdRes
    public static final int tag_screen_reader_focusable = 2131298283;
    @IdRes
    public static final int tag_transition_group = 2131298284;
    @IdRes
    public static final int tag_unhandled_key_event_manager = 2131298285;
    @IdRes
    public static final int tag_unhandled_key_listeners = 2131298286;

    @IdRes
    public static final int text = 2131298293;
    @IdRes
    public static final int text2 = 2131298294;
    @IdRes
    public static final int textSpacerNoButtons = 2131298295;
    @IdRes
    public static final int textSpacerNoTitle = 2131298296;
    @IdRes
    public static final int textWatcher = 2131298302;
    @IdRes
    public static final int text_check_tv = 2131298303;
    @IdRes
    public static final int text_input_password_toggle = 2131298305;
    @IdRes
    public static final int textinput_counter = 2131298306;
    @IdRes
    public static final int textinput_error = 2131298307;
    @IdRes
    public static final int textinput_helper_text = 2131298308;
    @IdRes
    public static final int thumb = 2131298320;
    @IdRes
    public static final int time = 2131298321;
    @IdRes
    public static final int title = 2131298325;
    @IdRes
    public static final int titleDividerNoCustom = 2131298326;
    @IdRes
    public static final int title_template = 2131298332;
    @IdRes
    public static final int tlActionMsg = 2131298333;
    @IdRes
    public static final int toast_icon = 2131298335;
    @IdRes
    public static final int toast_root = 2131298336;
    @IdRes
    public static final int toast_text = 2131298337;
    @IdRes
    public static final int top = 2131298343;
    @IdRes
    public static final int topPanel = 2131298344;
    @IdRes
    public static final int top_bottom = 2131298346;
    @IdRes
    public static final int total = 2131298348;
    @IdRes
    public static final int touch_outside = 2131298349;
    /**
     * trGroupTime is 2131298350, assigned at initialization, between touch_outside (2131298349)
     * and transition_current_scene (2131298351).
     */
    @IdRes
    public static final int trGroupTime;
    @IdRes
    public static final int transition_current_scene = 2131298351;
    @IdRes
    public static final int transition_layout_save = 2131298352;
    @IdRes
    public static final int transition_position = 2131298353;
    @IdRes
    public static final int transition_scene_layoutid_cache = 2131298354;
    @IdRes
    public static final int transition_transform = 2131298355;
    /**
     * Two-letter name, kept as it stands. Its 2131298357 comes from the static block, one below
     * the constant tv1 (2131298358).
     */
    @IdRes
    public static final int tv;
    @IdRes
    public static final int tv1 = 2131298358;
    @IdRes
    public static final int tvAccount = 2131298360;
    @IdRes
    public static final int tvAdd = 2131298361;
    /**
     * tvAddress (2131298367, run-time) and tv_address (2131298904, constant) are distinct ids.
     * Code searching with one will not find a view tagged with the other.
     */
    @IdRes
    public static final int tvAddress;
    @IdRes
    public static final int tvAdmin = 2131298370;
    @IdRes
    public static final int tvAmount = 2131298378;
    @IdRes
    public static final int tvArea = 2131298380;
    @IdRes
    public static final int tvBack = 2131298388;
    /**
     * tvCancel (2131298401) is set at initialization. tvCancle (2131298402) and tv_cancel
     * (2131298935) are constants, and the three ids are all different.
     */
    @IdRes
    public static final int tvCancel;
    /**
     * Spelled tvCancle as it stands. It is a constant one above tvCancel, and a lookup with either
     * id will not find a view that carries the other.
     */
    @IdRes
    public static final int tvCancle = 2131298402;
    /**
     * tvColonDay, tvColonHour and tvColonMinutes take the consecutive values 2131298420 to
     * 2131298422 from the static block. Each field must still be used by name, since nothing here
     * relates one to another.
     */
    @IdRes
    public static final int tvColonDay;
    @IdRes
    public static final int tvColonHour;
    @IdRes
    public static final int tvColonMinutes;
    @IdRes
    public static final int tvComment = 2131298423;
    @IdRes
    public static final int tvCondition = 2131298432;
    @IdRes
    public static final int tvConfirm = 2131298433;
    @IdRes
    public static final int tvContact = 2131298436;
    @IdRes
    public static final int tvContent = 2131298438;
    /**
     * tvCountDownTime (2131298443) and tvCountDownTip (2131298444) are consecutive run-time
     * values.
     */
    @IdRes
    public static final int tvCountDownTime;
    @IdRes
    public static final int tvCountDownTip;
    @IdRes
    public static final int tvCurrentPrice = 2131298451;
    /**
     * tvCurrentPrice (2131298451) is a constant, but tvCurrentPriceLabel, one above it at
     * 2131298452, is assigned in the static block.
     */
    @IdRes
    public static final int tvCurrentPriceLabel;
    @IdRes
    public static final int tvDay = 2131298456;
    /**
     * tvDelete is 2131298463, set at initialization. tv_delete (2131298983), btnDelete
     * (2131296486) and img_delete (2131297172) are separate constant ids.
     */
    @IdRes
    public static final int tvDelete;
    /**
     * tvDesc (2131298473) and tv_desc (2131298988) are both blank finals but hold different ids.
     */
    @IdRes
    public static final int tvDesc;
    @IdRes
    public static final int tvDistrict = 2131298484;
    @IdRes
    public static final int tvDistrictTitle = 2131298486;
    @IdRes
    public static final int tvFileNum = 2131298504;
    @IdRes
    public static final int tvFolderName = 2131298511;
    /**
     * tvFollow takes 2131298512 in the static block. clFollow (2131296676) is an unrelated
     * constant.
     */
    @IdRes
    public static final int tvFollow;
    @IdRes
    public static final int tvForgetPwd = 2131298513;
    /**
     * tvGroupPurchaseExplain (2131298518) and tvGroupPurchaseProducts (2131298519) come from the
     * static block. The next two values, tvGroupPurchaseSpecs (2131298520) and
     * tvGroupPurchaseTitle (2131298521), belong to constants.
     */
    @IdRes
    public static final int tvGroupPurchaseExplain;
    @IdRes
    public static final int tvGroupPurchaseProducts;
    @IdRes
    public static final int tvGroupPurchaseSpecs = 2131298520;
    @IdRes
    public static final int tvGroupPurchaseTitle = 2131298521;
    @IdRes
    public static final int tvHint = 2131298525;
    @IdRes
    public static final int tvHour = 2131298529;
    /**
     * tvInvite is 2131298538, read at run time.
     */
    @IdRes
    public static final int tvInvite;
    @IdRes
    public static final int tvIssue = 2131298542;
    @IdRes
    public static final int tvLeft = 2131298555;
    @IdRes
    public static final int tvLike = 2131298556;
    @IdRes
    public static final int tvLookAround = 2131298571;
    @IdRes
    public static final int tvMember = 2131298577;
    @IdRes
    public static final int tvMessage = 2131298579;
    @IdRes
    public static final int tvMessageContent = 2131298580;
    @IdRes
    public static final int tvMessageTip = 2131298581;
    @IdRes
    public static final int tvMessageTitle = 2131298582;
    @IdRes
    public static final int tvMinus = 2131298583;
    @IdRes
    public static final int tvMinute = 2131298584;
    @IdRes
    public static final int tvMinutes = 2131298585;
    /**
     * tvMobile (2131298586) is set at initialization, while tvMobileTitle (2131298587) right after
     * it is a constant.
     */
    @IdRes
    public static final int tvMobile;
    @IdRes
    public static final int tvMobileTitle = 2131298587;
    @IdRes
    public static final int tvModify = 2131298589;
    /**
     * tvMoreProducts takes 2131298594 in the static block.
     */
    @IdRes
    public static final int tvMoreProducts;
    /**
     * tvName (2131298599) is a run-time value. tvNameTitle (2131298601) is a constant.
     */
    @IdRes
    public static final int tvName;
    @IdRes
    public static final int tvNameTitle = 2131298601;
    /**
     * tvNum (2131298611) and tvNumber (2131298613) are different ids. Only tvNumber can be a case
     * label.
     */
    @IdRes
    public static final int tvNum;
    @IdRes
    public static final int tvNumber = 2131298613;
    /**
     * tvOldPrice is 2131298618, assigned at initialization.
     */
    @IdRes
    public static final int tvOldPrice;
    /**
     * tvOrderCreateTime (2131298625) comes from the static block, while tvOrderID (2131298626),
     * next in value, is a constant.
     */
    @IdRes
    public static final int tvOrderCreateTime;
    @IdRes
    public static final int tvOrderID = 2131298626;
    /**
     * tvOrderNumber (2131298630, run-time) and tv_order_number (2131299101, constant) are separate
     * ids.
     */
    @IdRes
    public static final int tvOrderNumber;
    /**
     * tvOrderStatus holds 2131298633, set at initialization.
     */
    @IdRes
    public static final int tvOrderStatus;
    /**
     * tvOrderStatusDesc holds 2131298634, one above tvOrderStatus.
     */
    @IdRes
    public static final int tvOrderStatusDesc;
    @IdRes
    public static final int tvPartakePerson = 2131298652;
    @IdRes
    public static final int tvPerson = 2131298662;
    @IdRes
    public static final int tvPhone = 2131298663;
    @IdRes
    public static final int tvPlus = 2131298664;
    /**
     * tvPrice is 2131298670, set in the static block. tv_order_price (2131299103) is a separate
     * constant id.
     */
    @IdRes
    public static final int tvPrice;
    @IdRes
    public static final int tvProductNumber = 2131298681;
    @IdRes
    public static final int tvProducts = 2131298689;
    @IdRes
    public static final int tvProductsNum = 2131298690;
    @IdRes
    public static final int tvPrompt = 2131298700;
    @IdRes
    public static final int tvQQ = 2131298703;
    @IdRes
    public static final int tvQQZone = 2131298704;
    @IdRes
    public static final int tvReason = 2131298710;
    @IdRes
    public static final int tvRecentlyTakeOrFollow = 2131298718;
    @IdRes
    public static final int tvRegion = 2131298728;
    @IdRes
    public static final int tvRegister = 2131298729;
    @IdRes
    public static final int tvRetry = 2131298736;
    @IdRes
    public static final int tvRight = 2131298737;
    @IdRes
    public static final int tvRoot = 2131298738;
    @IdRes
    public static final int tvRules = 2131298739;
    @IdRes
    public static final int tvSearch = 2131298749;
    @IdRes
    public static final int tvSecond = 2131298755;
    @IdRes
    public static final int tvSend = 2131298761;
    @IdRes
    public static final int tvSendLarge = 2131298762;
    @IdRes
    public static final int tvSendSms = 2131298763;
    @IdRes
    public static final int tvShareCancel = 2131298769;
    @IdRes
    public static final int tvShutdownTips1 = 2131298772;
    @IdRes
    public static final int tvShutdownTips2 = 2131298773;
    /**
     * tvSpec (2131298781) is a run-time value. tvSpecs (2131298784) and tvGroupPurchaseSpecs
     * (2131298520) are other, constant ids.
     */
    @IdRes
    public static final int tvSpec;
    @IdRes
    public static final int tvSpecs = 2131298784;
    @IdRes
    public static final int tvStartTime = 2131298786;
    @IdRes
    public static final int tvStatus = 2131298787;
    /**
     * The tvStep values run consecutively from 2131298793 to 2131298798 but alternate in kind.
     * tvStep is assigned at initialization, tvStep1 to tvStep3 (2131298794 to 2131298796) are
     * constants, and tvStepDesc and tvStepPrice are assigned again.
     */
    @IdRes
    public static final int tvStep;
    @IdRes
    public static final int tvStep1 = 2131298794;
    @IdRes
    public static final int tvStep2 = 2131298795;
    @IdRes
    public static final int tvStep3 = 2131298796;
    /**
     * tvStepDesc is 2131298797, from the static block.
     */
    @IdRes
    public static final int tvStepDesc;
    /**
     * tvStepPrice is 2131298798, from the static block.
     */
    @IdRes
    public static final int tvStepPrice;
    @IdRes
    public static final int tvSubTitle = 2131298800;
    @IdRes
    public static final int tvSubtract = 2131298803;
    /**
     * tvSure (2131298806) is set at initialization. tv_sure (2131299206) and tvConfirm
     * (2131298433) are distinct constants.
     */
    @IdRes
    public static final int tvSure;
    /**
     * tvSurplus is 2131298808, read through the class at run time.
     */
    @IdRes
    public static final int tvSurplus;
    @IdRes
    public static final int tvSwitchLoginMode = 2131298809;
    @IdRes
    public static final int tvSwitcher = 2131298810;
    @IdRes
    public static final int tvTakePersonNum = 2131298816;
    @IdRes
    public static final int tvTip = 2131298826;
    @IdRes
    public static final int tvTips = 2131298827;
    /**
     * tvTitle (2131298828) is assigned in the static block. tv_title (2131299229), title
     * (2131298325) and dialog_title (2131296829) are separate constant ids.
     */
    @IdRes
    public static final int tvTitle;
    @IdRes
    public static final int tvTool = 2131298835;
    @IdRes
    public static final int tvType = 2131298850;
    @IdRes
    public static final int tvUgcRecord = 2131298853;
    @IdRes
    public static final int tvWeChat = 2131298878;
    @IdRes
    public static final int tvWeChatMoments = 2131298879;
    @IdRes
    public static final int tvWidget = 2131298880;
    @IdRes
    public static final int tvWord = 2131298882;

    @IdRes
    public static final int tvZan = 2131298886;
    @IdRes
    public static final int tv_address = 2131298904;
    @IdRes
    public static final int tv_appointment_info = 2131298912;
    @IdRes
    public static final int tv_appointment_number = 2131298913;
    @IdRes
    public static final int tv_appointment_number_title = 2131298914;
    @IdRes
    public static final int tv_appointment_title = 2131298915;
    @IdRes
    public static final int tv_appointment_type = 2131298916;
    @IdRes
    public static final int tv_appointment_type_title = 2131298917;
    @IdRes
    public static final int tv_brightness = 2131298932;
    @IdRes
    public static final int tv_cancel = 2131298935;
    @IdRes
    public static final int tv_content = 2131298958;
    @IdRes
    public static final int tv_cost_integral = 2131298964;
    @IdRes
    public static final int tv_cost_integral_title = 2131298965;
    @IdRes
    public static final int tv_current = 2131298974;
    @IdRes
    public static final int tv_date = 2131298978;
    @IdRes
    public static final int tv_default = 2131298982;
    @IdRes
    public static final int tv_delete = 2131298983;
    @IdRes
    public static final int tv_deposit_approval_date = 2131298984;
    @IdRes
    public static final int tv_deposit_message = 2131298985;
    @IdRes
    public static final int tv_deposit_state = 2131298986;
    @IdRes
    public static final int tv_deposit_title = 2131298987;
    /**
     * tv_desc takes 2131298988 at initialization and is not the same id as tvDesc.
     */
    @IdRes
    public static final int tv_desc;
    @IdRes
    public static final int tv_describe_description = 2131298989;
    @IdRes
    public static final int tv_describe_title = 2131298990;
    @IdRes
    public static final int tv_duration = 2131298993;
    @IdRes
    public static final int tv_empty = 2131298995;
    @IdRes
    public static final int tv_err_msg = 2131298996;
    @IdRes
    public static final int tv_error = 2131298997;
    @IdRes
    public static final int tv_exchange_info = 2131299001;
    @IdRes
    public static final int tv_goods_name = 2131299025;
    @IdRes
    public static final int tv_goods_price_title = 2131299026;
    @IdRes
    public static final int tv_group_purchase_info = 2131299029;
    @IdRes
    public static final int tv_group_purchase_title = 2131299030;
    @IdRes
    public static final int tv_header_title = 2131299032;
    @IdRes
    public static final int tv_left = 2131299046;
    @IdRes
    public static final int tv_loading_text = 2131299050;
    @IdRes
    public static final int tv_lottery_gift = 2131299058;
    @IdRes
    public static final int tv_lottery_gift_title = 2131299059;
    @IdRes
    public static final int tv_lottery_info = 2131299060;
    @IdRes
    public static final int tv_lottery_name_title = 2131299061;
    @IdRes
    public static final int tv_lottery_title = 2131299062;
    @IdRes
    public static final int tv_menu_name = 2131299066;
    @IdRes
    public static final int tv_message_content = 2131299068;
    @IdRes
    public static final int tv_message_title = 2131299070;
    @IdRes
    public static final int tv_news_info = 2131299084;
    @IdRes
    public static final int tv_news_title = 2131299086;
    @IdRes
    public static final int tv_order_number = 2131299101;
    @IdRes
    public static final int tv_order_number_title = 2131299102;
    @IdRes
    public static final int tv_order_price = 2131299103;
    @IdRes
    public static final int tv_order_price_title = 2131299104;
    @IdRes
    public static final int tv_payout_title = 2131299119;
    @IdRes
    public static final int tv_payout_value = 2131299120;
    @IdRes
    public static final int tv_phone = 2131299123;
    @IdRes
    public static final int tv_promotion_amount = 2131299140;
    @IdRes
    public static final int tv_promotion_amount_title = 2131299141;
    @IdRes
    public static final int tv_promotion_deadline = 2131299142;
    @IdRes
    public static final int tv_promotion_deadline_title = 2131299143;
    @IdRes
    public static final int tv_promotion_message = 2131299144;
    @IdRes
    public static final int tv_promotion_type = 2131299145;
    @IdRes
    public static final int tv_prompt = 2131299146;
    @IdRes
    public static final int tv_right = 2131299166;
    @IdRes
    public static final int tv_seckill_goods_price = 2131299183;
    @IdRes
    public static final int tv_seckill_info = 2131299184;
    @IdRes
    public static final int tv_seckill_title = 2131299185;
    @IdRes
    public static final int tv_submit = 2131299203;
    /**
     * tv_submit_success gets 2131299204 in the static block, between the constants tv_submit
     * (2131299203) and tv_subtitle (2131299205).
     */
    @IdRes
    public static final int tv_submit_success;
    @IdRes
    public static final int tv_subtitle = 2131299205;
    @IdRes
    public static final int tv_sure = 2131299206;
    @IdRes
    public static final int tv_tab_title = 2131299209;
    @IdRes
    public static final int tv_task_deadline = 2131299216;
    @IdRes
    public static final int tv_task_deadline_title = 2131299217;
    @IdRes
    public static final int tv_task_message = 2131299221;
    @IdRes
    public static final int tv_task_title = 2131299225;
    @IdRes
    public static final int tv_task_type = 2131299226;
    @IdRes
    public static final int tv_title = 2131299229;
    @IdRes
    public static final int tv_total_title = 2131299234;
    @IdRes
    public static final int tv_total_value = 2131299235;
    @IdRes
    public static final int tv_trading_info = 2131299236;
    @IdRes
    public static final int tv_trading_title = 2131299237;
    @IdRes
    public static final int tv_type_sub_title = 2131299238;
    @IdRes
    public static final int tv_type_title = 2131299239;
    @IdRes
    public static final int tv_value = 2131299253;
    @IdRes
    public static final int tv_volume = 2131299256;
    @IdRes
    public static final int tv_voucher_number = 2131299261;
    @IdRes
    public static final int unchecked = 2131299267;
    @IdRes
    public static final int uniform = 2131299269;
    @IdRes
    public static final int unlabeled = 2131299270;
    @IdRes
    public static final int up = 2131299271;
    @IdRes
    public static final int uploadView = 2131299273;
    @IdRes
    public static final int useLogo = 2131299274;
    @IdRes
    public static final int vBottom = 2131299280;
    @IdRes
    public static final int video_current_time = 2131299299;
    @IdRes
    public static final int video_duration = 2131299300;
    @IdRes
    public static final int video_item = 2131299303;
    @IdRes
    public static final int video_play_button = 2131299304;
    @IdRes
    public static final int video_quality_wrapper_area = 2131299305;
    @IdRes
    public static final int view = 2131299307;
    @IdRes
    public static final int view1 = 2131299308;
    @IdRes
    public static final int view2 = 2131299314;
    /**
     * view1 (2131299308) and view2 (2131299314) are constants. view3, view4 and view5 take
     * 2131299315 to 2131299317 from the static block.
     */
    @IdRes
    public static final int view3;
    /**
     * view4 is 2131299316, assigned at initialization.
     */
    @IdRes
    public static final int view4;
    /**
     * view5 is 2131299317, assigned at initialization.
     */
    @IdRes
    public static final int view5;
    @IdRes
    public static final int viewBottom = 2131299322;
    /**
     * viewPager (2131299328), view_pager (2131299343) and vpViewPager (2131299360) are three
     * distinct ids. Only the first two are constants.
     */
    @IdRes
    public static final int viewPager = 2131299328;
    @IdRes
    public static final int view_offset_helper = 2131299342;
    @IdRes
    public static final int view_pager = 2131299343;
    @IdRes
    public static final int visible = 2131299353;
    @IdRes
    public static final int volume_image_tip = 2131299354;
    @IdRes
    public static final int volume_progressbar = 2131299355;
    /**
     * vpViewPager's 2131299360 is the highest value assigned in the static block.
     */
    @IdRes
    public static final int vpViewPager;
    @IdRes
    public static final int webView = 2131299363;
    @IdRes
    public static final int withText = 2131299369;
    @IdRes
    public static final int wrap = 2131299370;
    @IdRes
    public static final int wrap_content = 2131299371;
    @IdRes
    public static final int wrap_reverse = 2131299372;

    // Assigned at class initialization rather than as compile-time constants
    static {
        // Every assignment below is a plain int literal, so initialization cannot throw and
        // depends on no other class. Java requires each blank final above to be assigned exactly
        // once here, so deleting a line or assigning a field twice stops compilation. The lines
        // follow the declaration order, and their values rise steadily from 2131296382 to
        // 2131299360.
        ahbHeaderBar = 2131296382;
        appHeader = 2131296402;
        btnGroupPurchaseList = 2131296497;
        btnJoin = 2131296501;
        btnOrderDetail = 2131296511;
        et = 2131296882;
        flBottonBTN = 2131296977;
        ivAssociation = 2131297268;
        ivForward = 2131297307;
        ivOrderStatusIcon = 2131297333;
        ivProduct = 2131297347;
        ivRight = 2131297364;
        ivSoldOut = 2131297377;
        layoutAssociation = 2131297465;
        layoutOrderAction = 2131297466;
        layout_order_status = 2131297471;
        llGroupPurchase = 2131297537;
        llProgress = 2131297555;
        ll_order_info = 2131297612;
        lyCountDown = 2131297664;
        oaw = 2131297763;
        progress = 2131297869;
        ptrFrameLayout = 2131297884;
        rv = 2131298059;
        rvList = 2131298079;
        rvPrice = 2131298084;
        rvProduct = 2131298085;
        rvStep = 2131298103;
        stlTabLayout = 2131298251;
        trGroupTime = 2131298350;
        tv = 2131298357;
        tvAddress = 2131298367;
        tvCancel = 2131298401;
        tvColonDay = 2131298420;
        tvColonHour = 2131298421;
        tvColonMinutes = 2131298422;
        tvCountDownTime = 2131298443;
        tvCountDownTip = 2131298444;
        tvCurrentPriceLabel = 2131298452;
        tvDelete = 2131298463;
        tvDesc = 2131298473;
        tvFollow = 2131298512;
        tvGroupPurchaseExplain = 2131298518;
        tvGroupPurchaseProducts = 2131298519;
        tvInvite = 2131298538;
        tvMobile = 2131298586;
        tvMoreProducts = 2131298594;
        tvName = 2131298599;
        tvNum = 2131298611;
        tvOldPrice = 2131298618;
        tvOrderCreateTime = 2131298625;
        tvOrderNumber = 2131298630;
        tvOrderStatus = 2131298633;
        tvOrderStatusDesc = 2131298634;
        tvPrice = 2131298670;
        tvSpec = 2131298781;
        tvStep = 2131298793;
        tvStepDesc = 2131298797;
        tvStepPrice = 2131298798;
        tvSure = 2131298806;
        tvSurplus = 2131298808;
        tvTitle = 2131298828;
        tv_desc = 2131298988;
        tv_submit_success = 2131299204;
        view3 = 2131299315;
        view4 = 2131299316;
        view5 = 2131299317;
        // Last of the 68 assignments, one for each of the 68 fields declared without a value. A
        // new field declared that way needs its own line here, or the class will not compile.
        vpViewPager = 2131299360;
    }
}
