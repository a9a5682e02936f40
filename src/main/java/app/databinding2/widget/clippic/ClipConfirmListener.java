/*
 * Confirm-button handler bound to a ClipPhotoActivity upload task and its dialog. It dismisses the
 * dialog, finishes the task's activity, then reports the click to the analytics auto-track helper.
 */
package app.databinding2.widget.clippic;

import android.view.View;

import app.dialog.ConfirmDialog;

import com.hikvision.security.support.widget.clippic.ClipPhotoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ClipConfirmListener implements View.OnClickListener {

    public final ClipPhotoActivity.UploadPhotoTask owner;
    public final ConfirmDialog dialog;

    public ClipConfirmListener(ClipPhotoActivity.UploadPhotoTask owner, ConfirmDialog dialog){
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        dialog.dismiss();
        // The activity is reached through the task's activity field, so that field must be set
        // before this click can arrive.
        owner.activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
