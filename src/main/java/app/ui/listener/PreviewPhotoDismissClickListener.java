/*
 * Click listener that dismisses the dialog held by the preview activity's cameraHelper and leaves
 * the preview screen open, then reports the click to the analytics tracking helper.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.PreviewPhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PreviewPhotoDismissClickListener implements View.OnClickListener {

    public final PreviewPhotoActivity activity;

    public PreviewPhotoDismissClickListener(PreviewPhotoActivity activity) {

        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.cameraHelper.dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
