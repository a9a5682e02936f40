/*
 * Settings page for one subscription type. It shows the type's icon, title and description from
 * MessageResources, and a switch bound to that type's bit in MessageState. onCreate injects the
 * type before building views, since every lookup uses it. Flipping the switch writes the state,
 * and a Placeholder event rereads it so the switch follows changes made elsewhere.
 */
package com.dalsabex.push.ui;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.dalsabex.push.R;
import com.kyleduo.switchbutton.SwitchButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import d.m.e.event.Placeholder;
import d.m.e.message.MessageResources;
import d.m.e.message.MessageState;

import org.greenrobot.eventbus.Subscribe;

@Route(name = "消息订阅设置页", path = "/message/subscribeSetting")
public class MessageSubscribeSettingActivity extends NewBaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Autowired
    public int mSubscribeType;

    public SwitchButton switchButton;
    public MessageResources categoryHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_subscribe);
        // The type must be injected before initViews reads it; a missing extra leaves it at 0.
        ARouter.getInstance().inject(this);
        initHelper();
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public final void initHelper() {
        categoryHelper = MessageResources.getInstance();
    }

    public final void initViews() {
        AppHeaderBar headerBar = findViewById(R.id.app_header);
        headerBar.setTitle("消息设置");
        headerBar.setBackListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        ImageView iconView = findViewById(R.id.iv_icon);
        iconView.setImageDrawable(categoryHelper.getIcon(mSubscribeType));
        TextView titleView = findViewById(R.id.tv_describe_title);
        titleView.setText(categoryHelper.getSubscribeTitle(mSubscribeType));
        TextView descView = findViewById(R.id.tv_describe_description);
        descView.setText(categoryHelper.getSubscribeDescription(mSubscribeType));
        switchButton = findViewById(R.id.switch_btn);
        // Checked means the type's bit is clear. The listener is attached only after this initial
        // value, so setting it does not write state.
        switchButton.setChecked(MessageState.getInstance().isBitClear(mSubscribeType));
        switchButton.setOnCheckedChangeListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Passes isChecked for this type to MessageState, which decides how it maps onto the bit.
        MessageState.getInstance().setState(mSubscribeType, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }

    @Subscribe
    public void onSubscribeStateChanged(Placeholder changed) {
        // The listener is detached while syncing so that the programmatic setChecked does not call
        // setState back.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(MessageState.getInstance().isBitClear(mSubscribeType));
        switchButton.setOnCheckedChangeListener(this);
    }
}
