// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk, not served by Maven Central): a text to share.
package com.tencent.mm.sdk.openapi;

public class WXTextObject implements WXMediaMessage.IMediaObject {
    public String text;
}
