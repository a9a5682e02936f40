/*
 * Reacts to marker drags on the Baidu map of the maintenance point picker. Only the end of a drag
 * does anything: it shows a short toast with the marker's final position, while the start and move
 * callbacks are left empty.
 */
package app.ui.listener;

import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.hikvision.security.support.ui.MaintenancePointSelectActivity;

/**
 * Tells the user where a dragged marker was dropped.
 */
public class MarkerDragListener implements BaiduMap.OnMarkerDragListener {

    public final MaintenancePointSelectActivity activity;

    public MarkerDragListener(MaintenancePointSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The text gives latitude first, then longitude, separated by a comma and a space.
        Toast.makeText(activity, "拖拽结束，新位置：" + marker.getPosition().latitude + ", "
                + marker.getPosition().longitude, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }
}
