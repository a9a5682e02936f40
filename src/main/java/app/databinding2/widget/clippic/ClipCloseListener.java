/*
 * Click handler for a ClipPhotoActivity's close control. It finishes the activity, then reports
 * the click to the analytics auto-track helper, so the click is tracked even though the screen is
 * closing.
 */
package app.databinding2.widget.clippic;

import android.view.View;

import com.hikvision.security.support.widget.clippic.ClipPhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClipCloseListener implements View.OnClickListener {

    public final ClipPhotoActivity activity;

    public ClipCloseListener(ClipPhotoActivity activity){
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
