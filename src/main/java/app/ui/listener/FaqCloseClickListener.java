/*
 * Close button of the FAQ screen: it finishes the activity and records the click.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.FAQActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FaqCloseClickListener implements View.OnClickListener {

    public final FAQActivity activity;

    public FaqCloseClickListener(FAQActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // finish() returns at once, so tracking still runs.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
