/*
 * Check-change listener that forwards each switch toggle to a wrapped listener and then reports it
 * to the Sensors Data SDK as a view click.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.dalsabex.base.ui.view.HikSwitchButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final HikSwitchButton switchButton;

    public final CompoundButton.OnCheckedChangeListener listener;

    public SwitchCheckListener(HikSwitchButton switchButton, CompoundButton.OnCheckedChangeListener listener) {
        this.switchButton = switchButton;
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The wrapped listener runs first. If it is null, this throws NullPointerException and the
        // tracking call is skipped.
        listener.onCheckedChanged(buttonView, isChecked);
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

}
