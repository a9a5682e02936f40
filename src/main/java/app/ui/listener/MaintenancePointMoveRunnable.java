/*
 * Runnable that animates the point screen's map to a stored status update when it is executed.
 */
package app.ui.listener;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.hikvision.security.support.ui.MaintenancePointActivity;

public class MaintenancePointMoveRunnable implements Runnable {

    public final MaintenancePointActivity activity;
    public final MapStatusUpdate mapStatusUpdate;

    public MaintenancePointMoveRunnable(MaintenancePointActivity activity, MapStatusUpdate mapStatusUpdate) {
        this.activity = activity;
        this.mapStatusUpdate = mapStatusUpdate;
    }

    @Override
    public void run() {
        // Reads the activity's baiduMap field when it runs; the update itself is fixed at
        // construction.
        this.activity.baiduMap.animateMapStatus(this.mapStatusUpdate);
    }
}
