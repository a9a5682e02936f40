/*
 * Clear button for the user info edit screen; it empties the content field through the activity's
 * accessor and records the click for analytics.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.UpdateUserInfoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateUserInfoClearListener implements View.OnClickListener {
    public final UpdateUserInfoActivity activity;

    public UpdateUserInfoClearListener(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override @SensorsDataInstrumented
    public void onClick(View view) {
        // Setting empty text also fires any text watchers attached to the field.
        UpdateUserInfoActivity.accessContentEdit(activity).setText("");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
