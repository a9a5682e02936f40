/*
 * Shows a purchase-notice screen with a title and the signed-in account's phone number prefixed by
 * "+86 ". Three views get this click listener, but only the back image acts, by closing the
 * screen; taps on the other two only reach click tracking.
 */
package com.hikvision.security.support.b2b.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.account.AccountManager;

/**
 * The route path lets other modules open this screen through the router without referencing the
 * class.
 */
@Route(path = "/yun/UntieActivity")
public class UntieActivity extends NewBaseActivity implements View.OnClickListener {
    public TextView toPhone;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_untie);

        initViews();

        bindClickListeners();
    }

    public final void bindClickListeners() {
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.rl_server_phone).setOnClickListener(this);
        findViewById(R.id.rl_showphone).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override public void onClick(View v) {
        if (v.getId() == R.id.img_back){
            this.finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void initViews() {
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("采购提示");
        toPhone = (TextView) findViewById(R.id.tv_to_phone);
        // The number is read from the AccountManager singleton each time the views are built.
        toPhone.setText("+86 "+ AccountManager.INSTANCE.getPhone());
    }
}
