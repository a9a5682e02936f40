/*
 * Deferred map move posted by the location listener. It reaches the map through the listener's
 * activity and animates to the stored update.
 */
package app.ui.listener;

import com.baidu.mapapi.map.MapStatusUpdate;

public class MaintenancePointMapMoveRunnable implements Runnable {

    public final MaintenancePointLocationListener holder;
    public final MapStatusUpdate mapStatusUpdate;

    public MaintenancePointMapMoveRunnable(MaintenancePointLocationListener holder, MapStatusUpdate mapStatusUpdate) {
        this.holder = holder;
        this.mapStatusUpdate = mapStatusUpdate;
    }

    @Override
    public void run() {
        // The map is looked up when this runs, not when the runnable is built.
        this.holder.activity.baiduMap.animateMapStatus(this.mapStatusUpdate);
    }
}
