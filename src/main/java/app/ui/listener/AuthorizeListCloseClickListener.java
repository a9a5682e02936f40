/*
 * Close button of the authorization list screen: it finishes the activity and records the click.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.AuthorizeListActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AuthorizeListCloseClickListener implements View.OnClickListener {

    public final AuthorizeListActivity activity;

    public AuthorizeListCloseClickListener(AuthorizeListActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // finish() only schedules the teardown, so the tracking call on the next line still runs.
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
