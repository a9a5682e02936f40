/*
 * Close button of the feedback answer screen: it finishes the activity and records the click.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.FeedbackAnswerActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FeedbackAnswerCloseClickListener implements View.OnClickListener {

    public final FeedbackAnswerActivity activity;

    public FeedbackAnswerCloseClickListener(FeedbackAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // finish() only schedules teardown, so the tracking line still runs.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
