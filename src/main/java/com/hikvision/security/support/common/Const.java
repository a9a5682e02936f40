/*
 * Holds the app's shared constants: the string keys under which Intent and Bundle extras are
 * written and read, integer flags and request codes, codec and resolution labels, and four enums
 * that map names to string codes. None of it holds behaviour. Redirect writes its extras under
 * these keys, so a screen must read with the same constant or the extra comes back missing.
 */
package com.hikvision.security.support.common;

public class Const {
    /**
     * webapp报文体key
     */
    public static final String BUNDLE_KEY_RESID = "resid";
    /**
     * Redirect packs these keys into the Bundle it sends to HikCordovaWebApp: url, title, data and
     * postData as strings, methodPost and isHeader as booleans.
     */
    public static final String BUNDLE_KEY_TITLE = "title";
    public static final String BUNDLE_KEY_URL = "url";
    public static final String BUNDLE_KEY_METHOD_POST = "methodPost";
    public static final String BUNDLE_KEY_POST_DATA = "postData";
    public static final String BUNDLE_KEY_DATA = "data";
    public static final String BUNDLE_KEY_ISHEADER = "isHeader";
    public static final String BUNDLE_KEY_ISBROWSEIMG = "isBrowseImg";
    public static final String BUNDLE_KEY_WEBVIEW_FLAG = "flag";
    public static final String BUNDLE_KEY_WEBAPP_REDIRECT = "redirect";
    public static final String BUNDLE_KEY_WEBAPP_PACKAGE = "package";

    public static final String BUNDLE_KEY_ADD_DEVICE_INFO = "add_device_info";

    public static final String DEVICE_INFO = "deviceinfo";

    public static final String DVR = "DVR";
    public static final String IPC = "IPC";
    public static final int MAX_CONTRAST_COUNT = 9;
    public static final String KEY_USER_INFO_JSON = "user_info_json";

    // 采购状态
    public static final int PURCHASED = 1;
    /**
     * Purchase state is a plain int: 1 for purchased, 0 for not, so any other value matches
     * neither.
     */
    public static final int UNPURCHASED = 0;

    public static final String INTENT_EXTRA_JSON_DATA = "json_data";
    /**
     * Unlike the constants around them, these three are not final, so any code can reassign them
     * at runtime and later readers see the new value.
     */
    public static String SITEID = "YOUR_SITE_ID";
    public static String SDKKEY = "YOUR_SDK_KEY";
    public static String DESCRIPTOR = "";

    // 采购产品分类，父子类型
    public static final String INTENT_EXTRA_PRODTOPTYPE = "prodTopType";
    public static final String INTENT_EXTRA_PRODSUBTYPE = "prodSubType";

    // 采购产品详情prodMode
    public static final String INTENT_EXTRA_PRODMODE = "prodMode";

    public static final int BRANCH_COMP = 3;

    public static final String INTENT_EXTRA_SCENE = "scene";
    public static final String INTENT_EXTRA_SCENETYPEID = "sceneTypeId";

    public final static String H_264 = "H.264";
    public final static String H_265 = "H.265";
    public final static String Smart_H_264 = "Smart H.264";
    public final static String NTSC = "NTSC";
    public final static String PAL = "PAL";
    /**
     * Each resolution label puts the pixel size in parentheses after the name, e.g. _2MP_1 reads
     * 2MP/1080P(1920x1080); comparing a string against one must match it exactly, spaces and case
     * included.
     */
    public final static String _WD1 = "WD1(960x576)";
    public final static String _2Pot4MP = "2.4MP(1536x1536)";
    public final static String _2MP_2 = "2MP/UXGA(1600x1200)";
    public final static String _1Pot6MP = "1.6MP(1280x1280)";
    public final static String _8MP_1 = "4K/8MP(4096x2160)";
    public final static String _8MP_2 = "8MP(3840x2160)";
    public final static String _6MP = "6MP(3072x2048)";
    public final static String _5MP = "5MP(2560x1920)";

    public final static String _1Pot5MP = "1.5MP(2048x768)";
    public final static String _1Pot3MP = "1.3MP(1280x960)";
    public final static String _1MP_2 = "1MP(1024x1024)";
    public final static String _0Pot_5 = "0.5MP(720x720)";
    public final static String _12MP = "12MP(4000x3000)";
    public final static String _4MP_1 = "4MP(2048x2048)";
    public final static String _4MP_2 = "4MP(2560x1440)";
    public final static String _3MP = "3MP/QXGA(2048x1536)";
    public final static String _1MP_1 = "1MP/720P(1280x720)";
    public final static String _2MP_1 = "2MP/1080P(1920x1080)";
    public final static String _DCIF = "DCIF(528x384)";
    public final static String _4CIF = "4CIF(704x576)";
    public final static String _2CIF = "2CIF(704x288)";
    public final static String _CIF = "CIF(352x288)";
    public final static String _QCIF = "QCIF(176x144)";
    public final static String _VGA = "VGA(640x480)";

    public static final int HIKPROD = 1;
    public static final int EZVIZPROD = 2;

    /**
     * HIKPROD and HIK_SCHEME both equal 1 and the EZVIZ pair both equal 2, so a bare int cannot
     * tell a product source from a scheme source; EZVIZ_SHOP below is 1 as well.
     */
    public static final int HIK_SCHEME = 1;
    public static final int EZVIZ_SCHEME = 2;

    public static final String MEETING_CALL_KEY_CONTACTS_LIST = "KEY_CONTACTS_LIST";

    public static final int SHOW_PRICE_YES = 1;// 显示价格
    public static final int SHOW_PRICE_NO = 0;// 不显示价格
    public static final int SHOW_PRICE_MAINTENANCE = 2;// 维护中

    public static final int EZVIZ_SHOP = 1;
    public static final int RESELLER = 2; //分享商

    public static final int TAKING_ENGINEERING = 4;

    /**
     * Request codes for startActivityForResult, as passed to Redirect.startLoginForResult; they
     * differ (1000 and 3), so onActivityResult can tell which screen answered.
     */
    public static final int REQUEST_CODE_MINE_TO_LOGIN = 1000;// MINE跳转登录页面
    public static final int REQUEST_ADD_DEVICE = 3;

    public static final int URL_TYPE_INNER = 1;
    public static final int URL_TYPE_OUTER = 2;

    /**
     * Same text as INTENT_EXTRA_SCENE, so an extra written under either name is read back by the
     * other.
     */
    public static final String KEY_SCENE = "scene";

    public static final String KEY_COLLECT_TYPE = "collect_type";

    /**
     * Lower-case image file extensions without a dot, read through the public field s, e.g. JPEG.s
     * is "jpeg".
     */
    public enum Suffix {
        PNG("png"), JPG("jpg"), JPEG("jpeg");

        public String s;

        private Suffix(String s) {
            this.s = s;
        }
    }

    public enum CollectType {
        PRD("1"), SCHEME("2"), SCHEME_NEW("3");

        private String type;

        CollectType(String type) {
            this.type = type;
        }

        public String code() {
            return this.type;
        }
    }

    /**
     * 搜索结果类型
     */
    public static enum SearchResutType {
        /**
         * Codes are strings "1" to "6" in the public field code, so compare them with equals, not
         * ==.
         */
        PRD("1"), SCHEME("2"), TECHARTICLE("3"), PURCHASE("4"), SEARCHBRANCH("5"), SCHEME_NEW("6");

        public String code;

        SearchResutType(String code) {
            this.code = code;
        }
    }

    /**
     * 热门搜索关键字类型
     */
    public static enum HotKeyType {
        /**
         * Codes are not shared across enums: PURCHASE is "3" here but "4" in SearchResutType, and
         * ALL is "100", so a code only has meaning together with its enum.
         */
        ALL("100"), PRD("1"), PURCHASE("3");

        private String type;

        HotKeyType(String type) {
            this.type = type;
        }

        public String code() {
            return this.type;
        }
    }

    // 广播Action 登陆过期
    public static final String BROADCAST_ACTION_AUTHFAILED = "com.hikvision.security.support.intent.action.AUTH_FAILED";

    // 文件名：初始化的sql语句
    public static final String DB_DATA_NAME = "init.db";
}
