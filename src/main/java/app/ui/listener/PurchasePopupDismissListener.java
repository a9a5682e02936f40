/*
 * When the purchase channel popup closes, the activity's background alpha is set back to 1, which
 * is fully opaque, undoing any dimming applied while it was open.
 */
package app.ui.listener;

import android.widget.PopupWindow;

import com.hikvision.security.support.ui.PurchaseChannelActivity;

public class PurchasePopupDismissListener implements PopupWindow.OnDismissListener {

    public final PurchaseChannelActivity activity;

    public PurchasePopupDismissListener(PurchaseChannelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // Return opacity
        activity.setBackgroundAlpha(1f);
    }

}
