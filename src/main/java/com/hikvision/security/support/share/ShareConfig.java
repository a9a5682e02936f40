/*
 * Holds the WeChat and QQ app credentials passed to their SDKs and the pixel sizes WXController
 * scales share thumbnails to.
 */
package com.hikvision.security.support.share;

public class ShareConfig {

    //微信开发者证书
    public static String APP_ID_WX = "YOUR_WX_APP_ID";

    //qq开发者证书

    public static final String APP_ID_QQ = "YOUR_QQ_APP_ID";
    public static final String APP_KEY_QQ= "YOUR_QQ_APP_KEY";

    public static final int THUMB_SIZE = 150;
    public static final int THUMB_WIDTH_SIZE = 160;
    public static final int THUMB_HEIGHT_SIZE = 115;


}
