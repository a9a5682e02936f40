/*
 * Handles taps in the purchase channel list. It takes the Channel at the tapped position from the
 * activity's channel adapter and passes it to selectChannel, then reports the list click, with
 * parent, view and position, to tracking.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.hikvision.security.support.bean.Channel;
import com.hikvision.security.support.ui.PurchaseChannelActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PurchaseChannelItemClickListener implements AdapterView.OnItemClickListener {

    public final PurchaseChannelActivity activity;

    public PurchaseChannelItemClickListener(PurchaseChannelActivity activity) {

        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter, so it refers to the adapter's current data.
        Channel channel = PurchaseChannelActivity.getChannelAdapter(activity).getItem(position);

        PurchaseChannelActivity.selectChannel(activity, channel);
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
