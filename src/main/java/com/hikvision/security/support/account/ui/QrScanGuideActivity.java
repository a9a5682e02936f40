/*
 * Shows a guide page with a fixed web address, an agreement checkbox and a scan button. Tapping
 * scan asks for camera permission, and the scanner opens and the page finishes only when every
 * requested permission is granted. The static helpers let the separate listener classes read
 * scanFlag and refill the address text.
 */
package com.hikvision.security.support.account.ui;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.permission.PermissionMessages;
import app.support.nav.Navigator;
import core.feature.support.account.ui.callback.SkipGuideCheckListener;
import core.feature.support.account.ui.callback.MallUrlCopyClickListener;
import core.feature.support.account.ui.callback.QrGuideBackListener;

@Route(name = "二维码扫描引导页", path = "/account/qr_scan_guide")
public class QrScanGuideActivity extends NewBaseActivity {
    public TextView mallUrlView;
    public CheckBox agreeCheckBox;

    /**
     * This is not assigned in this class, so it stays 0 unless other code sets it.
     */
    public int scanFlag;

    public static int getScanFlag(QrScanGuideActivity activity) {
        return activity.scanFlag;
    }

    public static void refreshMallUrl(QrScanGuideActivity activity) {
        activity.showMallUrl();
    }

    public final void showMallUrl() {
        mallUrlView.setText("https://mall.example");
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_to_scan:{
                    // If the permission is denied, nothing happens and the guide stays open. The
                    // callback must return a value, so it returns null.
                    PermissionMessages.Companion.getInstance().requestPermissions(this,new String[]{Manifest.permission.CAMERA}, (allGranted, deniedPermissions) -> {
                        if(allGranted){
                            Navigator.openScan(this);
                            finish();
                        }
                        return null;
                    });
                break;
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan_guide);
        initViews();
    }

    public final void initViews() {
        AppHeaderBar appHeaderBar = findViewById(R.id.app_header);
        appHeaderBar.setTitle("星桥商城网页版");
        appHeaderBar.setBackListener(new QrGuideBackListener(this));

        // The checkbox and address listeners get this activity, and the address view must be
        // assigned before showMallUrl runs. Calling refreshMallUrl before initViews would hit a
        // null view.
        agreeCheckBox = findViewById(R.id.checkbox_agree);
        agreeCheckBox.setOnCheckedChangeListener(new SkipGuideCheckListener(this));

        mallUrlView = findViewById(R.id.tv_mall_url);
        mallUrlView.setOnClickListener(new MallUrlCopyClickListener(this));
        showMallUrl();
    }
}
