/*
 * Forwards a view click to an ActionCallback together with the position fixed at construction,
 * then reports the click to the Sensors Data auto-track helper. Because position is final, each
 * position needs its own listener.
 */
package app.ui.click;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public final class ActionListener implements View.OnClickListener {

    public final ActionCallback callback;
    public final int position;

    public ActionListener(ActionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The callback runs first, so an exception it throws skips the tracking call.
        ActionListener.this.callback.onItemClick(ActionListener.this.position, v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface ActionCallback {
        void onItemClick(int position, View view);
    }
}
