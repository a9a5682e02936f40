/*
 * Runnable that applies a stored map status to the selection screen's map without animation.
 */
package app.ui.listener;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.hikvision.security.support.ui.MaintenancePointSelectActivity;

public class MaintenancePointSetStatusRunnable implements Runnable {

    public final MaintenancePointSelectActivity activity;
    public final MapStatusUpdate mapStatusUpdate;

    public MaintenancePointSetStatusRunnable(MaintenancePointSelectActivity activity, MapStatusUpdate mapStatusUpdate) {
        this.activity = activity;
        this.mapStatusUpdate = mapStatusUpdate;
    }

    @Override
    public void run() {
        // setMapStatus jumps straight to the update, unlike the animateMapStatus calls in the
        // other move runnables.
        this.activity.baiduMap.setMapStatus(this.mapStatusUpdate);
    }
}
