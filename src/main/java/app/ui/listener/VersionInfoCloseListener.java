/*
 * Close button for the version info screen that finishes the activity and then records the click
 * for analytics.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.VersionInfoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VersionInfoCloseListener implements View.OnClickListener {
    public final VersionInfoActivity activity;

    public VersionInfoCloseListener(VersionInfoActivity activity) {
        this.activity = activity;
    }

    @Override @SensorsDataInstrumented
    public void onClick(View view) {
        // Finish only schedules the close, so the view remains usable by the tracking call after
        // it.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
