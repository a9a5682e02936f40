/*
 * When the maintenance point popup is dismissed, the arrow image turns from 180 back to 0 degrees
 * and the overlay view is hidden.
 */
package app.ui.listener;

import android.view.View;
import android.widget.PopupWindow;

import com.hikvision.security.support.ui.MaintenancePointActivity;

public class MaintenancePointDismissListener implements PopupWindow.OnDismissListener {

    public final MaintenancePointActivity activity;

    public MaintenancePointDismissListener(MaintenancePointActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // rotateArrow runs first; the overlay is then removed from the layout with GONE.
        activity.rotateArrow(activity.img_arrow, 180f, 0f);
        // HIDE overlay view
        activity.view_overlay.setVisibility(View.GONE);
    }
}
