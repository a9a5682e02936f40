/*
 * Click handler for the remark field. It makes the text cursor visible on the clicked view and
 * then reports the click to analytics. It must be set only on an EditText, because the view is
 * cast without a check.
 */
package app.integral.exchange;

import android.view.View;
import android.widget.EditText;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/* 点击备注输入框后显示光标，开始输入 */
public class RemarkInputClickListener implements View.OnClickListener {
    public final ExchangeConfirmActivity activity;

    public RemarkInputClickListener(ExchangeConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        ((EditText) v).setCursorVisible(true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
