/*
 * Sends share requests to WeChat through an IWXAPI registered with the WeChat app id: plain text,
 * a drawable image, or a web page built from the target URL, title and description of a
 * WXShareContent. Each method builds a WXMediaMessage and wraps it in a SendMessageToWX.Req tagged
 * with a timestamp transaction. It picks the chat or timeline scene from its boolean and calls
 * sendReq. wxWebPageWithLocal, which the share popup uses, takes its thumbnail from a local file
 * and falls back to the launcher icon.
 */
package com.hikvision.security.support.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.hikvision.common.logger.Logger;
import com.hikvision.common.util.FilenameUtils;
import com.hikvision.common.util.ImageUtils;
import com.hikvision.common.util.StorageUtils;
import app.ui.callbacks.toast.ToastUtils;
import com.hikvision.security.support.R;
import com.hikvision.security.support.common.Const;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXImageObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXTextObject;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.ByteArrayInputStream;

public class WXController {

    private Context mContext;
    private IWXAPI api;
    private WXShareContent wxShareContent;
    private static Logger LOGGER = Logger.getLogger(WXController.class);

    public WXController(Context context, WXShareContent shareContent) {
        this.mContext = context;
        wxShareContent = shareContent;
        init();
    }

    /**
     * Run by the constructor, so the API is registered with the app id before any send method is
     * called.
     */
    public void init() {
        //微信分享接口初始化
        api = WXAPIFactory.createWXAPI(mContext, ShareConfig.APP_ID_WX);
        api.registerApp(ShareConfig.APP_ID_WX);
    }

    /**
     * The parameter filed becomes the message title, desc its description and text the body.
     */
    public void wxText(String filed, String text, String desc, boolean timelineCb) {

        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.title = filed;
        msg.description = desc;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        // true selects the timeline scene and false a one-to-one chat; every send method makes the
        // same choice.
        req.scene = timelineCb ? SendMessageToWX.Req.WXSceneTimeline :
                SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    public void wxMediaWithDrawable(boolean timelineCb) {

        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), wxShareContent.getDrawable());
        WXImageObject imgObj = new WXImageObject(bmp);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        msg.title = wxShareContent.getTitle();
        msg.description = wxShareContent.getDesc();

        // The thumbnail is scaled to 150 by 150 before bmp is recycled, because a recycled bitmap
        // can no longer be scaled.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, ShareConfig.THUMB_SIZE,
                ShareConfig.THUMB_SIZE, true);
        bmp.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);  // 设置缩略图

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = timelineCb ? SendMessageToWX.Req.WXSceneTimeline :
                SendMessageToWX.Req.WXSceneSession;

        // 调用api接口发送数据到微信
        api.sendReq(req);
    }

    public void wxWebPageWithDrawable(boolean timelineCb) {
        Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), wxShareContent.getDrawable());
        // decodeResource yields null when the drawable cannot be decoded; the user then sees a
        // toast and nothing is sent.
        if (thumb == null) {
            ToastUtils.showLong(mContext, "分享的图片不能为空");
        } else {
            SendMessageToWX.Req req = createWXWebpageObject(thumb, timelineCb);
            api.sendReq(req);
        }

    }

    public void wxWebPageWithLocal(boolean timelineCb) {

        String file = wxShareContent.getImageFile();
        byte[] wxThumb = null;
        // A decodable .png is scaled to 160 by 115 and encoded, and a decodable .jpg or .jpeg goes
        // through ImageUtils.compressByQuality. Any other extension, a missing file or a failed
        // decode leaves wxThumb null. For example, photo.PNG matches case-insensitively and is
        // scaled, while photo.gif falls through to the icon.
        if (StorageUtils.fileExist(file)) {
            String type = FilenameUtils.getExtension(file);
            Bitmap localThumb = BitmapFactory.decodeFile(file);

            if (localThumb == null) {
                // The file could not be decoded; wxThumb stays null so the fallback icon is used.
            } else if (Const.Suffix.PNG.s.equalsIgnoreCase(type)) {
                Bitmap thumbBmp = Bitmap.createScaledBitmap(localThumb,
                        ShareConfig.THUMB_WIDTH_SIZE, ShareConfig.THUMB_HEIGHT_SIZE, true);
                wxThumb = Util.bmpToByteArray(thumbBmp, true);
            } else if (Const.Suffix.JPG.s.equalsIgnoreCase(type) ||
                    Const.Suffix.JPEG.s.equalsIgnoreCase(type)) {
                wxThumb = ImageUtils.compressByQuality(localThumb, 100, 32);

            }
            // The full-size bitmap is recycled only after the thumbnail bytes were made from it.
            if (localThumb != null) {
                localThumb.recycle();
            }
        }
        if (wxThumb == null) {
            // Fallback thumbnail from the launcher icon so the share still carries thumbnail data.
            Bitmap thumb = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_launcher);
            wxThumb = Util.bmpToByteArray(thumb, true);
        }
        SendMessageToWX.Req req = createWXWebpageObject(wxThumb, timelineCb);
        api.sendReq(req);
    }


    /**
     * Converts the bitmap with Util.bmpToByteArray and delegates to the byte-array version.
     */
    private SendMessageToWX.Req createWXWebpageObject(Bitmap thumb, boolean timelineCb) {
        byte[] thumbData = Util.bmpToByteArray(thumb, true);
        return createWXWebpageObject(thumbData, timelineCb);
    }

    private SendMessageToWX.Req createWXWebpageObject(byte[] thumbData, boolean timelineCb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = wxShareContent.getTargetUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = wxShareContent.getTitle();
        msg.description = wxShareContent.getDesc();
        msg.thumbData = thumbData;

        ByteArrayInputStream isBm = new ByteArrayInputStream(msg.thumbData);
        BitmapFactory.decodeStream(isBm, null, null);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = timelineCb ? SendMessageToWX.Req.WXSceneTimeline :
                SendMessageToWX.Req.WXSceneSession;
        return req;
    }

    // 构造一个唯一的req
    private String buildTransaction(final String type) {
        // The transaction is the type followed by the current time in milliseconds, so type
        // "webpage" at millis 123456 gives "webpage123456". A null type gives just the digits, and
        // two requests of one type within the same millisecond get the same value.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }

}
