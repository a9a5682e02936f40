/*
 * Returns the activity window to full opacity when the share popup closes, which undoes the 0.5
 * alpha set by SharePopup.show.
 */
package app.share3;

import android.widget.PopupWindow;

public class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final SharePopup popup;

    public PopupDismissListener(SharePopup sharePopup) {
        this.popup = sharePopup;
    }

    @Override
    public void onDismiss() {
        SharePopup.dimWindow(this.popup, SharePopup.getActivity(this.popup), 1.0f);

    }
}
