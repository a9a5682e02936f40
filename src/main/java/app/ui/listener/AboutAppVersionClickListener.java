package app.ui.listener;

import android.view.View;

import com.hikvision.security.support.ui.AboutAppActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.ui.callbacks.toast.ToastUtils;

/**
 * Tapping the version shows a countdown from the third tap and opens developer settings on the
 * sixth.
 */
public class AboutAppVersionClickListener implements View.OnClickListener {

    public final AboutAppActivity activity;

    public AboutAppVersionClickListener(AboutAppActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(final View v) {
        // The check happens before the increment, so the dialog opens on the tap where the count
        // is already 5, the sixth tap.
        if (AboutAppActivity.getClickCount(activity) == 5) {
            AboutAppActivity.openDevelopDialog(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (AboutAppActivity.getClickCount(activity) >= 3) {
            // With count 3 the toast says 2 more taps, and with count 4 it says 1.
            ToastUtils.show("再点击" + (5 - AboutAppActivity.getClickCount(activity)) + "次打开开发者设置");
        }

        AboutAppActivity.incrementClickCount(activity);

        // The handler is created lazily and kept for later taps.
        if (AboutAppActivity.getHandler(activity) == null) {
            AboutAppActivity.setHandler(activity, new AboutAppActivity.WeakHandler(activity));
        }

        // Each tap replaces the pending message, so the count presumably resets only after 1500 ms
        // pass without another tap.
        AboutAppActivity.getHandler(activity).removeMessages(0);
        AboutAppActivity.getHandler(activity).sendEmptyMessageDelayed(0, 1500);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
