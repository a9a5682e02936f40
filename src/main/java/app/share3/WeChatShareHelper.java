/*
 * Builds and sends WeChat webpage shares from a ShareContent, using an API created and registered
 * at construction. shareWebpage reads a local thumbnail synchronously and falls back to the app
 * logo. shareWebpageAsync downloads the thumbnail through ThumbnailLoader on an io thread.
 * WeChatSendConsumer then sends on the main thread, and ShareErrorConsumer logs failures. Both
 * paths end in buildRequest.
 */
package app.share3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.BitmapSaver;

import com.hikvision.aop.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeChatShareHelper {
    public Context context;
    public IWXAPI api;
    public ShareContent shareInfo;

    public WeChatShareHelper(Context context, ShareContent shareContent) {
        this.context = context;
        shareInfo = shareContent;
        initApi();
    }

    public static SendMessageToWX.Req createRequest(WeChatShareHelper weChatShareHelper, byte[] thumbData, boolean timeline) {
        return weChatShareHelper.buildRequest(thumbData, timeline);
    }

    public static ShareContent getShareInfo(WeChatShareHelper weChatShareHelper) {
        return weChatShareHelper.shareInfo;
    }

    public static IWXAPI apiOf(WeChatShareHelper weChatShareHelper) {
        return weChatShareHelper.api;
    }

    public void initApi() {
        api = WXAPIFactory.createWXAPI(context, ShareConfig.WX_APP_ID);
        api.registerApp(ShareConfig.WX_APP_ID);
    }

    public IWXAPI getApi() {
        return api;
    }

    @SuppressLint("CheckResult")
    public void shareWebpageAsync(boolean timeline) {
        // subscribeOn runs the download on the io scheduler wherever it sits in the chain.
        // observeOn moves the bytes to the main thread for sending. The returned disposable is
        // dropped, so lint is suppressed.
        Observable.create(new ThumbnailLoader(this)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new WeChatSendConsumer(this, timeline), new ShareErrorConsumer(this));
    }

    public void shareWebpage(boolean timeline) {
        Bitmap decodeFile = BitmapFactory.decodeFile(shareInfo.getThumbPath());
        // decodeFile returns null for a missing or undecodable file, and in that case the bundled
        // app logo is used instead.
        SendMessageToWX.Req buildRequest = buildRequest(decodeFile == null ? BitmapSaver.toByteArray(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app_logo), 32) : BitmapSaver.toByteArray(decodeFile, 32), timeline);
        this.api.sendReq(buildRequest);
    }

    public final SendMessageToWX.Req buildRequest(byte[] thumbData, boolean timeline) {
        WXWebpageObject wXWebpageObject = new WXWebpageObject();
        wXWebpageObject.webpageUrl = shareInfo.getWebpageUrl();
        WXMediaMessage wXMediaMessage = new WXMediaMessage(wXWebpageObject);
        wXMediaMessage.title = shareInfo.getTitle();
        wXMediaMessage.description = shareInfo.getDescription();
        wXMediaMessage.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = makeTransaction("webpage");
        req.message = wXMediaMessage;
        // 1 and 0 are the SDK's timeline and session scene values, so true posts to Moments and
        // false to a chat.
        req.scene = timeline ? 1 : 0;
        return req;
    }

    /**
     * Appends the current time in milliseconds to the prefix: "webpage" at 12345 ms gives
     * "webpage12345", and a null prefix gives "12345".
     */
    public final String makeTransaction(String str) {
        if (str == null) {
            return String.valueOf(System.currentTimeMillis());
        }
        return str + System.currentTimeMillis();
    }


}
