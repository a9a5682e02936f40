package support;

import android.Manifest;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.SettingPrivacyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System permissions (from the settings page): each row says whether the app may use it, a row
 * opens the app's page in the system settings, and coming back shows what the user allowed there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingPrivacyTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = SettingsSupport.start();
        for (String p : new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}) {
            allow(p, false);
        }
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    /** What the system settings hold for the app's requested permission. */
    private void allow(String permission, boolean granted) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        int i = Arrays.asList(info.requestedPermissions).indexOf(permission);
        if (info.requestedPermissionsFlags == null) info.requestedPermissionsFlags = new int[info.requestedPermissions.length];
        if (granted) info.requestedPermissionsFlags[i] |= PackageInfo.REQUESTED_PERMISSION_GRANTED;
        else info.requestedPermissionsFlags[i] &= ~PackageInfo.REQUESTED_PERMISSION_GRANTED;
    }

    private String text(int id) {
        return ((TextView) screen.current().findViewById(id)).getText().toString();
    }

    @Test
    public void aRowOpensTheSystemPageAndTheReturnShowsTheChange() throws Exception {
        SettingsSupport.openSettings(screen);
        screen.tap("rlSettingPrivacy");
        assertTrue(screen.text(), screen.current() instanceof SettingPrivacyActivity);
        SettingPrivacyActivity privacy = (SettingPrivacyActivity) screen.current();
        assertEquals("系统权限管理", text(R.id.tv_title));
        assertEquals("未允许访问", text(R.id.tvCamera));
        assertEquals("未允许访问", text(R.id.tvLocation));

        privacy.findViewById(R.id.rlCamera).performClick();
        Intent system = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + app.getPackageName(), system.getDataString());

        allow(Manifest.permission.CAMERA, true);
        assertEquals(PackageManager.PERMISSION_GRANTED,
                app.getPackageManager().checkPermission(Manifest.permission.CAMERA, app.getPackageName()));
        // The user comes back from the system page.
        new Instrumentation().callActivityOnResume(privacy);
        assertEquals("允许访问", text(R.id.tvCamera));
        assertEquals("未允许访问", text(R.id.tvLocation));
    }
}
