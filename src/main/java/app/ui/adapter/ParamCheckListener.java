/*
 * Click handler that CheckParamAdapter attaches to each row. It toggles the row's Parameter in the
 * adapter's shared selection list, then refreshes the adapter so every row redraws from that list,
 * and finally reports the click to the analytics tracker.
 */
package app.ui.adapter;

import android.view.View;

import com.hikvision.security.support.bean.Parameter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ParamCheckListener implements View.OnClickListener {

    public final CheckParamAdapter adapter;
    public final Parameter param;

    public ParamCheckListener(CheckParamAdapter adapter, Parameter param) {
        this.adapter = adapter;
        this.param = param;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (CheckParamAdapter.getSelectedParams(adapter).contains(param)) {
            CheckParamAdapter.getSelectedParams(adapter).remove(param);
        } else {
            CheckParamAdapter.getSelectedParams(adapter).add(param);
        }
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
