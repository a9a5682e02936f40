/*
 * Shows the about screen. onCreate must run initTitleBar, initViews and bindClickListeners in that
 * order, because bindClickListeners uses views that initViews looks up. onClick sends the
 * agreement and privacy taps to a web page route with a URL and title, the phone row to the
 * dialer, and the version row to a fixed web page, and reports each click to the analytics helper.
 * The version text gets its own listener built with this activity. showDevelopDialog opens
 * DevelopActivity only when the entered text matches a fixed string, and WeakHandler sets the
 * shared clickCount back to zero.
 */
package com.hikvision.security.support.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.server.config.ApiUrls;
import app.dialog.EditTextDialog;
import app.device.AppInfo;
import app.router.ARouterKt;
import app.ui.listener.AboutAppVersionClickListener;
import app.support.nav.Navigator;

import java.lang.ref.WeakReference;

/**
 * 关于应用界面
 */
public class AboutAppActivity extends NewBaseActivity implements View.OnClickListener {

    public TextView versionText;               // 版本号文本
    public TextView agreementText;             // 注册协议文本
    public TextView privacyText;               // 隐私政策文本
    public TextView dialNumberText;            // 拨号号码文本
    public TextView copyrightText;             // 版权信息文本

    /**
     * Counts taps on the version number; WeakHandler resets it to 0 whenever it handles a message.
     */
    public int clickCount = 0;// 点击关于界面版本号的次数

    public RelativeLayout versionLayout;       // 版本说明入口布局
    public RelativeLayout infoLayout;          // 关于信息布局

    /**
     * Not assigned in this class, so onDestroy checks it for null before clearing messages.
     */
    public Handler handler;

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The IDs matched here are the ones bindClickListeners registers; the version text has its
        // own listener, so its taps never reach this switch.
        switch (view.getId()) {
            case R.id.user_href:
                // 注册协议Url
                ARouterKt.navigateWithJob("/home/HikWebActivity", it -> {
                    it.withString("url", ApiUrls.INSTANCE.getRegistrationUrl());
                    it.withString("title", "示例商城注册协议");
                    return null;
                });
                break;
            case R.id.privacy_href:
                // 隐私政策Url
                ARouterKt.navigateWithJob("/home/HikWebActivity", it -> {
                    it.withString("url", ApiUrls.INSTANCE.getPrivacyPolicyUrl());
                    it.withString("title", "示例商城隐私政策");
                    return null;
                });
                break;
            case R.id.about_dail_number:
                // 拨打电话
                Navigator.dialPhone(this, dialNumberText.getText().toString());
                break;
            case R.id.version_link:
                // 版本说明
                Postcard postcard = ARouter.getInstance().build("/home/HikWebActivity");
                postcard.withString("title", "版本说明");
                postcard.withString("url", "https://notify.example/wechat/microfrontends/static/visionState.html");
                postcard.navigation();
                break;
        }
        // Sits after the switch, so every click that reaches onClick is reported, including IDs
        // the switch does not match.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        initTitleBar();
        initViews();
        bindClickListeners();
    }

    public void doClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Drops pending messages whose what is 0 before the activity is destroyed.
        if (handler != null) {
            handler.removeMessages(0);
        }
        super.onDestroy();
    }

    /**
     * 初始化标题
     */
    public final void initTitleBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        ImageView back = (ImageView) findViewById(R.id.img_back);

        title.setText("关于示例商城");

        // Finishes the screen first, then reports the click to analytics.
        back.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

    }

    /**
     * 绑定点击事件监听器
     */
    public final void bindClickListeners() {
        dialNumberText.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        agreementText.setOnClickListener(this);
        privacyText.setOnClickListener(this);
    }

    /**
     * 初始化视图
     */
    public final void initViews() {
        versionText = (TextView) findViewById(R.id.about_app_version);
        agreementText = (TextView) findViewById(R.id.user_href);
        privacyText = (TextView) findViewById(R.id.privacy_href);
        dialNumberText = (TextView) findViewById(R.id.about_dail_number);
        versionLayout = (RelativeLayout) findViewById(R.id.version_link);
        copyrightText = (TextView) findViewById(R.id.about_copyright);
        infoLayout = (RelativeLayout) findViewById(R.id.about_info);

        // The label is the prefix joined to the version name; for example, a version name of 3.1.0
        // shows as 版本号3.1.0.
        versionText.setText("版本号" + AppInfo.getVersionName());
        copyrightText.setText("Copyright © 2021 Example Corp. All Rights Reserved");
        agreementText.setText("《示例商城注册协议》");
        privacyText.setText("《示例商城隐私政策》");
        // Taps on the version text go to this separate listener built with the activity, not to
        // onClick.
        versionText.setOnClickListener(new AboutAppVersionClickListener(this));
    }

    /**
     * 弹出开发者对话框
     */
    public final void showDevelopDialog() {
        final EditTextDialog confirmCallback = new EditTextDialog(this);
        confirmCallback.setHint("请提供授权码");
        confirmCallback.setTitle("开发者设置");
        // Hides the content area, so the dialog shows only the title and the input with its hint.
        confirmCallback.hideContent();
        confirmCallback.setSureClickListener(v -> {
                // Dismisses the dialog on every confirm, whether or not the code matches; equals
                // is called on the constant, so a null text simply fails the exact, case-sensitive
                // match.
                confirmCallback.dismiss();
                if ("DEVELOPER_AUTH_CODE_PLACEHOLDER".equals(confirmCallback.getText())) {
                    startActivity(new Intent(AboutAppActivity.this, DevelopActivity.class));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmCallback.show();
    }

    /**
     * Static nested class that holds the activity only through a WeakReference, so a queued
     * message does not keep the activity strongly referenced.
     */
    public static class WeakHandler extends Handler {

        public WeakReference<AboutAppActivity> activityRef;

        public WeakHandler(AboutAppActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message, whatever its what value, resets the tap counter to 0.
            activityRef.get().clickCount = 0;
        }
    }
}
