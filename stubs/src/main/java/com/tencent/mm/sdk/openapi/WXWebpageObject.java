// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk, not served by Maven Central): a web page to share.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
