/*
 * Toggles one Parameter in a ParameterAdapter's selection and passes the new state to the
 * adapter's select listener, with the row position captured at bind time. It then refreshes the
 * grid and reports the click for analytics.
 */
package app.ui.adapter;

import android.view.View;

import com.hikvision.security.support.bean.Parameter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ParamClickListener implements View.OnClickListener {

    public final ParameterAdapter adapter;
    public final Parameter parameter;
    public final int position;

    public ParamClickListener(ParameterAdapter adapter, Parameter parameter, int position) {
        this.adapter = adapter;
        this.parameter = parameter;
        this.position = position;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (ParameterAdapter.getSelectedParams(adapter).contains(parameter)) {
            ParameterAdapter.getSelectedParams(adapter).remove(parameter);
        } else {
            ParameterAdapter.getSelectedParams(adapter).add(parameter);
        }
        // The flag is read after the toggle, so it is true when this tap added the value and false
        // when it removed it.
        if (ParameterAdapter.getSelectListener(adapter) != null) {
            ParameterAdapter.getSelectListener(adapter).onParamSelected(
                    ParameterAdapter.getSelectedParams(adapter).contains(parameter), position);
        }
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
