package d.m.e.click;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * A binding's click listener: hands the click to the binding with the id of its source, then
 * reports it.
 */
public final class TrackingClickListener implements View.OnClickListener {

    public final Callback callback;
    public final int sourceId;

    public TrackingClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        callback.onItemClick(sourceId, view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public interface Callback {
        void onItemClick(int sourceId, View callbackView);
    }
}
