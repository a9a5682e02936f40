/*
 * Shows a fixed instruction page: it inflates its layout, sets the title text, and gives the back
 * image an InstructionCloseClickListener built with this activity.
 */
package com.hikvision.security.support.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.hikvision.aop.R;

import app.ui.listener.InstructionCloseClickListener;

/**
 * 需求发布说明界面
 */
public class PublishInstructionActivity extends NewBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_instruction);
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("需求发布说明");
        findViewById(R.id.img_back).setOnClickListener(new InstructionCloseClickListener(this));
    }
}
