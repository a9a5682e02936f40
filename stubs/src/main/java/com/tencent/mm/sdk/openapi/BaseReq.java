// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk, not served by Maven Central): a request to WeChat.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
