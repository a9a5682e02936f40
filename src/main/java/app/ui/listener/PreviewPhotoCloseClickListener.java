/*
 * Close-button handler of the photo preview. It sets RESULT_OK before finish so the result is sent
 * to the launching activity, then reports the click to the analytics tracking helper. setResult
 * must come before finish for the result to be sent.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.hikvision.security.support.ui.PreviewPhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PreviewPhotoCloseClickListener implements View.OnClickListener {

    public final PreviewPhotoActivity activity;

    public PreviewPhotoCloseClickListener(PreviewPhotoActivity activity) {

        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
