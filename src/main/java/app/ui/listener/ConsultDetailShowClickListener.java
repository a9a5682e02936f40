/*
 * Click listener that makes the consult detail comment overlay visible, then reports the click to
 * the analytics tracking helper.
 */
package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.ConsultDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConsultDetailShowClickListener implements View.OnClickListener {

    public final ConsultDetailActivity activity;

    public ConsultDetailShowClickListener(ConsultDetailActivity activity) {

        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // This only shows the overlay; it does not hide or focus anything.
        ConsultDetailActivity.getCommentOverlay(activity).setVisibility(View.VISIBLE);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
