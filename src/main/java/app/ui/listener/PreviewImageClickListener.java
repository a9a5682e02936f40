/*
 * Save-button handler of the consult image preview. It reads the path from imagePaths at
 * currentIndex when the tap happens, passes it to saveImage, then reports the click to tracking.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.PreViewConsultImageActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PreviewImageClickListener implements View.OnClickListener {

    public final PreViewConsultImageActivity activity;

    public PreviewImageClickListener(PreViewConsultImageActivity activity) {

        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.saveImage(
                activity.imagePaths.get(activity.currentIndex));
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
