// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk, not served by Maven Central): the shared message.
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    public interface IMediaObject {
    }
}
