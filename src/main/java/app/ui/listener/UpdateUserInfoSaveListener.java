/*
 * Save button for the user info edit screen. It hides the soft keyboard, returns the field's
 * current text to the caller under the key "result" with RESULT_OK, finishes the activity and
 * records the click for analytics.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.hikvision.security.support.ui.UpdateUserInfoActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateUserInfoSaveListener implements View.OnClickListener {
    public final UpdateUserInfoActivity activity;

    public UpdateUserInfoSaveListener(UpdateUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override @SensorsDataInstrumented
    public void onClick(View view) {
        UpdateUserInfoActivity.accessHideSoftKeyboard(activity);
        Intent intent = new Intent();
        intent.putExtra("result", UpdateUserInfoActivity.accessContentEdit(activity).getText().toString());
        // The result is set before finish so that the caller receives it.
        activity.setResult(UpdateUserInfoActivity.RESULT_OK, intent);
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
