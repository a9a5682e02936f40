/*
 * Shows the result after an exchange. It reads orderId and consumeNum from the intent extras,
 * writes a colored message with the consumed points into successText, and offers a link to the
 * order detail. initViews must run before showConsumeResult, because the latter writes into
 * successText. The record link starts ExchangeRecordDetailActivity with the stored orderId, and
 * back finishes the activity.
 */
package com.hikvision.security.support.b2b.integralmall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dalsabex.base.mvc.NewBaseActivity;
import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.aop.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExchangeSuccessActivity extends NewBaseActivity implements View.OnClickListener {

    public TextView successText;
    public int orderId;
    public AppHeaderBar headerBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_success);
        initViews();
        showConsumeResult();
    }

    /**
     * 成功兑换之后返回的消耗
     */
    public final void showConsumeResult() {

        Bundle data = getIntent().getExtras();
        // Without extras nothing is shown and orderId stays 0, which is then what the detail link
        // sends. A missing key inside the extras also reads as 0.
        if (data != null) {
            orderId = data.getInt("orderId");
            int consumeNum = data.getInt("consumeNum");
            StringBuffer buffer = new StringBuffer();
            // The message starts with consumeNum, followed by fixed text. Two spans then color the
            // parts before and after a position found with indexOf.
            buffer.append(consumeNum)
                    .append("\u79ef\u5206\u5151\u6362\u6210\u529f");
            SpannableString sp = new SpannableString(buffer.toString());
            sp.setSpan(new ForegroundColorSpan(
                    Color.parseColor("")), 0,
                    buffer.indexOf(""),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sp.setSpan(new ForegroundColorSpan(
                    Color.parseColor("")),
                    buffer.indexOf("") + 1,
                    buffer.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            successText.setText(sp);
        }

    }

    public final void initViews() {
        headerBar = findViewById(R.id.app_header);
        headerBar.setTitle("");
        View checkView = findViewById(R.id.tv_exchange_record);
        checkView.setOnClickListener(this);
        successText = findViewById(R.id.tv_success);
        // The activity handles both the record link and back, and onClick separates them by view
        // id.
        headerBar.setBackListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange_record:
                Intent detailIntent = new Intent(this, ExchangeRecordDetailActivity.class);
                detailIntent.putExtra("orderId", orderId);
                startActivity(detailIntent);
                break;
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
        // Tracking runs after the switch for every click, including ids that fall to default.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
