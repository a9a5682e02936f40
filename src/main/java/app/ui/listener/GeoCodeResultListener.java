/*
 * Receives forward and reverse geocoding results from the map SDK's geocoder and shows each as a
 * long toast on the point selection screen. Both callbacks treat a null result, or any error code
 * other than NO_ERROR, as not found.
 */
package app.ui.listener;

import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.hikvision.security.support.ui.MaintenancePointSelectActivity;

public class GeoCodeResultListener implements OnGetGeoCoderResultListener {

    public final MaintenancePointSelectActivity activity;

    public GeoCodeResultListener(MaintenancePointSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            // The same fixed not-found notice is shown for every kind of failure.
            Toast.makeText(this.activity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        } else {
            // %f prints six decimal places, so a latitude of 30.25 appears as 30.250000.
            String strInfo = String.format("纬度：%f 经度：%f",
                    result.getLocation().latitude, result.getLocation().longitude);
            Toast.makeText(this.activity, strInfo, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(this.activity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
        } else {
            // Shows the address text of the reverse geocoding result.
            Toast.makeText(this.activity, result.getAddress(), Toast.LENGTH_LONG).show();
        }
    }
}
