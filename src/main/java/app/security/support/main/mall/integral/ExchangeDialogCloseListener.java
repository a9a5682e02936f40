/*
 * Closes the gift detail's exchange dialog and then reports the click to the analytics helper.
 * Nothing else on the screen changes.
 */
package app.security.support.main.mall.integral;

import android.view.View;

import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ExchangeDialogCloseListener implements View.OnClickListener {
    public final GiftDetailActivity activity;

    public ExchangeDialogCloseListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only dismisses the dialog; the amount shown in it is left as it was.
        GiftDetailActivity.getExchangeDialog(activity).dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
