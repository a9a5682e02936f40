/*
 * Reads the address from the popup's e-mail view, hands it with the popup's context to
 * Navigator.sendEmail, then reports the click to Sensors analytics.
 */
package app.core.support.main.widget;

import android.view.View;

import com.hikvision.security.support.widget.ChannelPopView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.support.nav.Navigator;

/**
 * The channel popup's e-mail row: opens a mail to the shown address.
 */
public class ChannelEmailClickListener implements View.OnClickListener {

    public final ChannelPopView popView;

    public ChannelEmailClickListener(ChannelPopView popView) {
        this.popView = popView;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Read on each click, so an address set after construction is used.
        Navigator.sendEmail(ChannelPopView.getViewContext(popView), ChannelPopView.getEmailView(popView).getText().toString());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
