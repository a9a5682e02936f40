/*
 * Shows a payment result page and switches it between success and failure. onCreate sets up the
 * layout and back button, then parsePayIntent reads the "result_code" and "result_type" extras. A
 * type of 1 shows success straight away. Any other type shows failure and passes the intent to the
 * WeChat SDK, whose onResp callback redraws the page from the response's errCode. showPayResult
 * sets the header title and texts for either outcome. onNewIntent hands later intents to the API
 * object created in parsePayIntent.
 */
package com.hikvision.security.support.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.callbacks.toast.ToastUtils;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    /**
     * -1001 stays as the value when the launching intent has no "result_code" extra.
     */
    public int resultCode = -1001;  //返回结果码
    public int resultType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);

        AppHeaderBar header_bar = (AppHeaderBar) findViewById(R.id.common_header_bar);

        // Back closes the activity first, then reports the click to the analytics helper.
        header_bar.setBackListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        parsePayIntent();
    }

    public final void parsePayIntent(){
        Intent intent = getIntent();
        if(intent !=null){
            resultCode = intent.getIntExtra("result_code",-1001);
            resultType = intent.getIntExtra("result_type",-1);
            // Example: result_type 1 shows success with no SDK call; a missing extra gives -1, so
            // the page shows failure and the SDK handles the intent.
            if(resultType==1 ){
                showPayResult(true);
            }else{
                // Failure is drawn first so the page has content until onResp replaces it.
                showPayResult(false);
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                wxApi.handleIntent(getIntent(), this);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent means later getIntent calls see this one rather than the launch
        // intent.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        ToastUtils.show("resultCode:" + resp.errCode+"; 支付结果："+(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)+"; errString:"+resp.errStr);
        // Only errCode 0 counts as paid; every other code shows the failure texts.
        if(resp.errCode == 0){
            showPayResult(true);
        }else{
            showPayResult(false);
        }
    }

    public final void showPayResult(boolean success){
        AppHeaderBar header_bar = (AppHeaderBar) findViewById(R.id.common_header_bar);

        TextView payResult = (TextView)findViewById(R.id.txt_pay_result);
        TextView payMsg = (TextView)findViewById(R.id.txt_pay_msg);
        TextView prompt = findViewById(R.id.tv_prompt);
        // The prompt text is the same for both outcomes, so it is set before the branch.
        prompt.setText("温馨提示：若您对于会员VIP有疑问或者希望进行退款，可以申请退款，但不建议您重复进行操作");
        if(success){
            header_bar.setTitle("缴纳成功");
            payResult.setText("恭喜您成为示例商城VIP会员");
            payMsg.setText("您已经拥有会员资格，对应权益可以查看会员权益说明");
        }else{
            header_bar.setTitle("缴纳失败");
            payResult.setText("VIP缴纳失败");
            payMsg.setText("缴纳失败，请重试");
        }
        // The check button is hidden whichever result is shown.
        findViewById(R.id.btn_check).setVisibility(View.GONE);

    }
}
