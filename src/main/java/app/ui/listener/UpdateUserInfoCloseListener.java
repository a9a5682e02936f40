/*
 * Close button for the user info edit screen. It finishes the activity and records the click for
 * analytics; unlike the save handler, it passes no text back.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.UpdateUserInfoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateUserInfoCloseListener implements View.OnClickListener {
    public final UpdateUserInfoActivity activity;

    public UpdateUserInfoCloseListener(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override @SensorsDataInstrumented
    public void onClick(View view) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
