/*
 * Confirms the preview by posting two events on the default EventBus, first the selected image
 * paths and then a finish signal, and closes the activity afterwards.
 */
package app.photopicker;

import android.view.View;

import com.hikvision.security.support.event.ImagePathEvent;
import com.hikvision.security.support.event.SelectPicFinishEvent;
import com.hikvision.security.support.takephoto.PreviewSelectPicActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class PreviewConfirmClickListener implements View.OnClickListener {

    public final PreviewSelectPicActivity activity;

    public PreviewConfirmClickListener(PreviewSelectPicActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Publish the chosen image paths, then signal that picking is done
        EventBus.getDefault().post(new ImagePathEvent(PreviewSelectPicActivity.getPreviewPaths(this.activity)));
        // This is posted second, after the paths event has already been handed to the bus.
        EventBus.getDefault().post(new SelectPicFinishEvent());
        // The activity is finished only after both posts have been made.
        this.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
