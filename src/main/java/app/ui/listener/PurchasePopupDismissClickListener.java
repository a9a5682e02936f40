/*
 * Button inside a popup on the purchase channel screen. It dismisses the given PopupWindow and
 * records the click.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.hikvision.security.support.ui.PurchaseChannelActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PurchasePopupDismissClickListener implements View.OnClickListener {

    public final PurchaseChannelActivity activity;
    public final PopupWindow popupWindow;

    public PurchasePopupDismissClickListener(PurchaseChannelActivity activity, final PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // PopupWindow.dismiss invokes the popup's OnDismissListener, such as
        // PurchasePopupDismissListener if one is set, which restores the background.
        popupWindow.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
