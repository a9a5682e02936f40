/*
 * Last step of the asynchronous WeChat share. It takes the downloaded thumbnail bytes, has the
 * helper build a webpage request for the scene chosen at construction, and sends it through the
 * helper's API on the main thread.
 */
package app.share3;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import io.reactivex.functions.Consumer;

public class WeChatSendConsumer implements Consumer<byte[]> {
    public final WeChatShareHelper shareHelper;
    public final boolean timeline;

    public WeChatSendConsumer(WeChatShareHelper weChatShareHelper, boolean timeline) {
        this.shareHelper = weChatShareHelper;
        this.timeline = timeline;
    }

    @Override
    public void accept(byte[] thumbData) throws Exception {
        SendMessageToWX.Req req = WeChatShareHelper.createRequest(this.shareHelper, thumbData, this.timeline);
        WeChatShareHelper.apiOf(this.shareHelper).sendReq(req);
    }
}
