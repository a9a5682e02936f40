/*
 * Closes the province screen: clicking the view finishes SelectAProvinceActivity, and the click is
 * then recorded with the analytics auto-track helper.
 */
package app.address.select.ui;

import android.view.View;

import com.dalsabex.address.add.b2b.SelectAProvinceActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ProvinceCloseClickListener implements View.OnClickListener {

    public final SelectAProvinceActivity activity;

    public ProvinceCloseClickListener(SelectAProvinceActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // finish() schedules the activity to close, so the tracking call on the next line still
        // runs.
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
