/*
 * Runnable that animates the detail screen's map to a status update prepared earlier.
 */
package app.ui.listener;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.hikvision.security.support.ui.MaintenancePointDetailActivity;

public class MaintenancePointDetailMoveRunnable implements Runnable {
    public final MaintenancePointDetailActivity activity;
    public final MapStatusUpdate mapStatusUpdate;

    public MaintenancePointDetailMoveRunnable(MaintenancePointDetailActivity activity, MapStatusUpdate mapStatusUpdate) {
        this.activity = activity;
        this.mapStatusUpdate = mapStatusUpdate;
    }

    @Override
    public void run() {
        // The update is fixed at construction, and the map is read from the activity only when
        // this runs.
        this.activity.baiduMap.animateMapStatus(this.mapStatusUpdate);
    }
}
