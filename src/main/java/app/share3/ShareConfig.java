/*
 * Holds the WeChat app id that WeChatShareHelper reads when it creates and registers its API.
 */
package app.share3;

public class ShareConfig {
    public static String WX_APP_ID = "";

}
