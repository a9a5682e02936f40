/*
 * Forwards a tap on a cell of an exchange record's nested gift grid to the record adapter's item
 * listener. It passes the outer row position captured at bind time instead of the cell index, then
 * reports the list click to the analytics helper.
 */
package integral.ui.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 子列表item点击监听
 **/

public class ListItemClickListener implements AdapterView.OnItemClickListener {

    public final ExchangeRecordAdapter adapter;
    public final int position;

    public ListItemClickListener(ExchangeRecordAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(adapter.getItemClickListener()!=null){
            // The cell index i is dropped, so the listener learns which record was tapped but not
            // which gift.
            adapter.getItemClickListener().onItemClick(view,position);
        }
        SensorsDataAutoTrackHelper.trackListView(adapterView, view, i);
    }

}
