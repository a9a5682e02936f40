/*
 * Click handler that closes the channel distribution screen by finishing its activity, then
 * records the click for analytics.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ChannelDistActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChannelDistCloseListener implements View.OnClickListener {
    public final ChannelDistActivity activity;

    public ChannelDistCloseListener(ChannelDistActivity activity) {
        this.activity = activity;
    }

    @Override @SensorsDataInstrumented
    public void onClick(View view) {
        // Finish only schedules the close, so the view is still usable by the tracking call that
        // follows.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
