// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk, not served by Maven Central): makes an IWXAPI that hands requests to the current open SDK (com.tencent.mm.opensdk).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new OpenSdkApi(com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(context, appId));
    }

    private static final class OpenSdkApi implements IWXAPI {
        private final com.tencent.mm.opensdk.openapi.IWXAPI api;

        OpenSdkApi(com.tencent.mm.opensdk.openapi.IWXAPI api) {
            this.api = api;
        }

        @Override
        public boolean registerApp(String appId) {
            return api.registerApp(appId);
        }

        /** Share requests go to the open SDK, which answers false while WeChat is not installed. */
        @Override
        public boolean sendReq(BaseReq req) {
            // Any request other than a share gives false in this stub, unlike the WeChat SDK,
            // which also sends other request types.
            if (!(req instanceof SendMessageToWX.Req)) {
                return false;
            }
            SendMessageToWX.Req legacy = (SendMessageToWX.Req) req;
            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req out = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
            out.transaction = legacy.transaction;
            out.scene = legacy.scene;
            out.message = convert(legacy.message);
            return api.sendReq(out);
        }

        private static com.tencent.mm.opensdk.modelmsg.WXMediaMessage convert(WXMediaMessage message) {
            if (message == null) {
                return null;
            }
            com.tencent.mm.opensdk.modelmsg.WXMediaMessage out = new com.tencent.mm.opensdk.modelmsg.WXMediaMessage();
            out.title = message.title;
            out.description = message.description;
            out.thumbData = message.thumbData;
            if (message.mediaObject instanceof WXTextObject) {
                com.tencent.mm.opensdk.modelmsg.WXTextObject text = new com.tencent.mm.opensdk.modelmsg.WXTextObject();
                text.text = ((WXTextObject) message.mediaObject).text;
                out.mediaObject = text;
            } else if (message.mediaObject instanceof WXImageObject) {
                out.mediaObject = new com.tencent.mm.opensdk.modelmsg.WXImageObject(((WXImageObject) message.mediaObject).imageData);
            } else if (message.mediaObject instanceof WXWebpageObject) {
                com.tencent.mm.opensdk.modelmsg.WXWebpageObject page = new com.tencent.mm.opensdk.modelmsg.WXWebpageObject();
                page.webpageUrl = ((WXWebpageObject) message.mediaObject).webpageUrl;
                out.mediaObject = page;
            }
            return out;
        }
    }
}
