/*
 * Each instance is bound to one number TextView, so a popup can hold one listener per phone row; a
 * click dials that view's text with the popup's context, then reports the click to Sensors
 * analytics.
 */
package app.core.support.main.widget;

import android.view.View;
import android.widget.TextView;

import com.hikvision.security.support.widget.ChannelPopView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.support.nav.Navigator;

/**
 * A phone row of the channel popup: opens the dialer with its number.
 */
public class ChannelPhoneClickListener implements View.OnClickListener {

    public final ChannelPopView popView;
    public final TextView telView;

    public ChannelPhoneClickListener(ChannelPopView popView, TextView telView) {
        this.popView = popView;
        this.telView = telView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The number is read at click time, not at construction.
        Navigator.dialPhone(ChannelPopView.getViewContext(popView), telView.getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
