/*
 * Wraps one MapStatusUpdate as a Runnable that animates the purchase channels map to it, so
 * whatever runs the Runnable decides when the animation happens.
 */
package app.ui.listener;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.hikvision.security.support.ui.PurchaseChannelsActivity;

public class MapStatusUpdateRunnable implements Runnable {

    public final PurchaseChannelsActivity activity;
    public final MapStatusUpdate mapUpdate;

    public MapStatusUpdateRunnable(PurchaseChannelsActivity activity, MapStatusUpdate mapUpdate) {
        this.activity = activity;
        this.mapUpdate = mapUpdate;
    }

    @Override
    public void run() {
        // baiduMap is read when run() executes, not when the Runnable is built.
        activity.baiduMap.animateMapStatus(mapUpdate);
    }

}
