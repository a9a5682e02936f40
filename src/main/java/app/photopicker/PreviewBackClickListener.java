/*
 * Click handler that closes the preview activity and then records the click for analytics.
 */
package app.photopicker;

import android.view.View;

import com.hikvision.security.support.takephoto.PreviewSelectPicActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PreviewBackClickListener implements View.OnClickListener {

    public final PreviewSelectPicActivity activity;

    public PreviewBackClickListener(PreviewSelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Unlike the confirm handler, this posts no events, so leaving this way reports no chosen
        // paths.
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
