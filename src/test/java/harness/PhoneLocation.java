package harness;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import static org.robolectric.Shadows.shadowOf;

/** The phone's location as a user who allows it has it: GPS on, location allowed, and the fix the location stand-in reports. */
public final class PhoneLocation {
    private PhoneLocation() {
    }

    public static void fixAt(Application app, BDLocation fix) {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationClient.setTestLocation(fix);
    }
}
