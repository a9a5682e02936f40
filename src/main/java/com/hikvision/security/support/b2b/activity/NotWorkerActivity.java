/*
 * Static screen for the installer case: it inflates its layout, sets the fixed title 安装工 and lets
 * HeaderBackListener handle the back arrow, with no other state or calls.
 */
package com.hikvision.security.support.b2b.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;

import app.business.support.main.listener.HeaderBackListener;

public class NotWorkerActivity extends NewBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_not_worker);

        findViewById(R.id.img_back).setOnClickListener(new HeaderBackListener(this));
        ((TextView)findViewById(R.id.tv_title)).setText("安装工");
    }
}
