/*
 * Click listener that finishes the voucher activity it holds and then reports the click to the
 * analytics auto-track helper.
 */
package voucher.ui;

import android.view.View;

import com.hikvision.b2b.voucher.MineVoucherActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CloseActivityClickListener implements View.OnClickListener {

    public final MineVoucherActivity activity;

    public CloseActivityClickListener(MineVoucherActivity activity) {this.activity = activity;}

    @Override @SensorsDataInstrumented public void onClick(View v) {
        //关闭当前页面
        activity.finish();
        // Tracking runs after finish and still reports the clicked view.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
