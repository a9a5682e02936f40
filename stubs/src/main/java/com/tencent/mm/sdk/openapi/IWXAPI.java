// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk, not served by Maven Central): the API object; WXAPIFactory backs it with the current open SDK.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
