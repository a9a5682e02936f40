/*
 * Click handler for a sort option row. It makes the tapped SortParam the only selected option,
 * refreshes the list, tells the adapter's sort listener, and records the click for analytics.
 */
package app.ui.adapter;

import android.view.View;

import com.hikvision.security.support.bean.SortParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SortClickListener implements View.OnClickListener {

    public final SortParamAdapter adapter;
    public final SortParam param;

    public SortClickListener(SortParamAdapter adapter, SortParam param) {
        this.adapter = adapter;
        this.param = param;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Tapping the option already chosen leaves the selection as it is, but the list still
        // redraws and the listener is still notified.
        if (!SortParamAdapter.getSelectedParams(adapter).contains(param)) {
            SortParamAdapter.getSelectedParams(adapter).clear();
            SortParamAdapter.getSelectedParams(adapter).add(param);
        }
        adapter.notifyDataSetChanged();
        if (SortParamAdapter.getListener(adapter) != null) {
            SortParamAdapter.getListener(adapter).onSortSelected(param);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
