/*
 * Shows the message and notice screen. onCreate inflates the layout, then initViews sets the fixed
 * title, makes the back arrow finish the activity and report the click to the analytics helper,
 * and places a SeckillFragment in the container. The layout must be set before initViews, because
 * every findViewById there depends on it.
 */
package com.hikvision.security.support.b2b.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.main.module.core.b2b.fragment.SeckillFragment;

public class MessageCenterActivity extends NewBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);

        initViews();
    }

    public final void initViews() {

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("消息公告");
        findViewById(R.id.img_back).setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The fragment is added only when the container does not already hold a restored instance.
        if (getSupportFragmentManager().findFragmentById(com.mobile.auth.R.id.container) == null) {
            SeckillFragment fragment = new SeckillFragment();
            // The container id is taken from the com.mobile.auth R class rather than the imported
            // R.
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(com.mobile.auth.R.id.container, fragment);
            fragmentTransaction.commit();
        }

    }
}
