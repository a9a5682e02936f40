/*
 * Opens the purchase channel page for a tapped row of the channel distribution list. It looks up
 * the row's item in the activity's adapter by position, passes that item and the activity's type
 * to the navigator, then records the list click for analytics.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.ui.ChannelDistActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.support.nav.Navigator;

public class ChannelDistItemClickListener implements AdapterView.OnItemClickListener {
    public final ChannelDistActivity activity;

    public ChannelDistItemClickListener(ChannelDistActivity activity) {
        this.activity = activity;
    }

    @Override @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ChannelDist channelDist = activity.channelAdapter.getItem(i);
        Navigator.openPurchaseChannel(activity, channelDist, activity.type);
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }
}
