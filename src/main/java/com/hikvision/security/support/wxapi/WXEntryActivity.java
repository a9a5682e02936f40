/*
 * Receives WeChat SDK callbacks. onCreate hands the launching intent to the shared API object so
 * that it calls onReq or onResp on this activity. onResp closes the activity and turns an auth
 * result into either a toast or a UserToken event.
 */
package com.hikvision.security.support.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.share.WXApiHolder;
import app.fingerprint.data.UserToken;

import org.greenrobot.eventbus.EventBus;

import app.ui.callbacks.toast.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXApiHolder.getInstance().getApi(this).handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        System.out.println("devlog  baseReq  result:" + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        System.out.println("devlog  baseResp  result:" + baseResp.toString());
        // finish only schedules closing, so the switch below still runs. Codes other than the
        // three listed do nothing.
        finish();
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.show("用户拒绝授权");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.show("用户取消授权");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Assumes the success response comes from a SendAuth login request; the
                // authorization code is posted on the default EventBus for subscribers waiting on
                // the token.
                String code = ((SendAuth.Resp) baseResp).code;
                EventBus.getDefault().post(new UserToken(code));
                break;
        }
    }
}
