/*
 * Lets a signed-in user approve a QR-code login request and shows the outcome. The auth button
 * picks one of two paths based on loginType. The first path sends the scanned message to the API
 * through an Rx call, with consumer objects handling the result or the error. The second path
 * extracts a URL from the message, appends the user's token and fetches it with OkHttp. Either
 * way, the outcome comes back through showAuthResult or showAuthMessage, which shows a toast and
 * then schedules the page to close. The static notifyAuthResult gives callback classes outside
 * this activity a way to report a result.
 */
package com.hikvision.security.support.account.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.base.common.net.http.HttpConfig;
import app.net.rx.RxSchedulers;
import app.auth.LoginRouter;
import app.ui.callbacks.toast.ToastUtils;
import app.threading.TaskDispatcher;
import app.account.AccountManager;
import com.app.auth.AuthApi;
import core.feature.support.account.ui.callback.AuthUrlCallback;
import core.feature.support.account.ui.callback.BackListener;
import core.feature.support.account.ui.callback.AuthPageCloser;
import core.feature.support.account.ui.callback.QrLoginErrorConsumer;
import core.feature.support.account.ui.callback.QrLoginResultConsumer;
import app.log.Logger;
import app.server.config.ServerManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@Route(name = "星桥商城授权登录", path = "/account/pc_login_auth")
public class PcLoginAuthActivity extends NewBaseActivity {

    @Autowired
    public String qrMessage;

    @Autowired
    public int loginType;

    public static void notifyAuthResult(PcLoginAuthActivity activity, boolean success){
        activity.showAuthResult(success);
    }

    public final void showAuthResult(boolean success) {
        showAuthMessage(success, null);
    }

    public final void showAuthMessage(boolean success, String msg) {
        int icon = R.drawable.setting_failure_promty_logo;
        // The icon starts as the failure image and becomes the success image only when no message
        // is given. So showAuthMessage(true, "x") still shows the failure icon.
        if (TextUtils.isEmpty(msg)) {
            if (success) {
                icon = R.drawable.setting_success_promty_logo;
                msg = "授权成功";
            } else {
                msg = "授权失败";
            }
        }
        ToastUtils.show(msg, icon, Toast.LENGTH_SHORT);

        // After 1000 ms, an AuthPageCloser bound to this activity is posted, so the toast is
        // visible before the page reacts.
        TaskDispatcher.postDelayed(new AuthPageCloser(this), 1000L);    
    }

    public final void initHeader() {
        AppHeaderBar appHeaderBar = findViewById(R.id.app_header);
        appHeaderBar.setTitle("星桥商城授权登录");
        appHeaderBar.setBackListener(new BackListener(this));
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.auth:{
                // A logged-out user is sent to SMS login instead, and nothing is authorized on
                // this tap.
                if(AccountManager.INSTANCE.isLoggedIn()){
                    // When loginType is 1, the message is treated as a prefixed URL. Any other
                    // value, including the default 0 when the extra is missing, uses the API call.
                    if(loginType==1){
                        authorizeByUrl(qrMessage);
                    }else{
                        authorizeByRequest(qrMessage);
                    }
                }else{
                    LoginRouter.openSmsLogin(false);
                }
                break;
            }
            case R.id.cancel:{
                finish();
                break;
            }
        }
        // Tracking runs after the switch, so every click is reported, including on views that
        // match no case.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pc_login_auth);
        // Injection must come before any click, because onClick reads qrMessage and loginType,
        // which are filled only here.
        ARouter.getInstance().inject(this);
        initHeader();
    }

    public final void authorizeByRequest(String authorizationUrl){
        showLoadingMessage("授权中");
        // The returned subscription is stored in the inherited field. QrLoginResultConsumer and
        // QrLoginErrorConsumer receive this activity to report the outcome.
        subscription = AuthApi.AuthConfig.getBase().authorizeQrLogin(authorizationUrl)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new QrLoginResultConsumer(this),new QrLoginErrorConsumer(this));

    }

    public final void authorizeByUrl(String authorizationUrl) {
        try{
            showLoadingMessage("授权中");

            Logger.tag("kestrel").print(authorizationUrl);

            authorizationUrl.split("HIK-THIRD-QRCOD-LOGIN:");

             authorizationUrl = authorizationUrl.split("HIK-THIRD-QRCOD-LOGIN:")[1];
            // The token goes only to the app's own server: a code naming another host ends as a failure.
            if (!HttpUrl.get(authorizationUrl).host().equals(HttpUrl.get(ServerManager.INSTANCE.getBaseUrl()).host())) {
                throw new IllegalArgumentException("not the app's server: " + authorizationUrl);
            }
            // This takes whatever follows "Bearer " in the header. A header without that text
            // throws here and ends as a failure.
            String token = AccountManager.INSTANCE.getAuthorizationHeader().split("Bearer ")[1];
            String url;
            if(authorizationUrl.contains("?")){
                url = authorizationUrl+"&token="+token;
            }else{
                url = authorizationUrl+"?token="+token;
            }

            // The URL logged here is the one without the token.
            Logger.tag("kestrel").log(authorizationUrl);

            // Request the authorization URL with the user's token appended
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            requestBuilder.get();
            Request request = requestBuilder.build();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.sslSocketFactory(HttpConfig.getPrimaryOption());
            clientBuilder.hostnameVerifier(HttpConfig.getSecondaryOption());
            // The call runs asynchronously. The loading dialog stays up until AuthUrlCallback,
            // which holds this activity, handles the response.
            clientBuilder.build().newCall(request).enqueue(new AuthUrlCallback(this));

        }catch (Exception e){
            e.printStackTrace();
            Logger.tag("kestrel").logError(e);
            // Any exception above, including a malformed URL that HttpUrl.get rejects, closes the
            // loading dialog and shows the failure toast.
            dismissLoadingDialog();
            showAuthResult(false);
        }

    }
}
