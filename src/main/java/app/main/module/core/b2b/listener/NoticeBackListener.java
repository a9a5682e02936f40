/*
 * Handles the back tap on the notice detail screen: the activity is finished first, then the click
 * is passed to the Sensors Data auto-tracking helper.
 */
package app.main.module.core.b2b.listener;

import android.view.View;

import com.hikvision.security.support.b2b.activity.NoticeDetailActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The notice page's back arrow.
 */
public class NoticeBackListener implements View.OnClickListener {

    public final NoticeDetailActivity activity;

    public NoticeBackListener(NoticeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
