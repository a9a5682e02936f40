package support;

import android.app.Application;
import android.content.Intent;
import android.view.View;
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

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * System permissions (from the settings page): each row says whether the app may use it (here the
 * system allows the app all it declares), and a row opens the app's page in the system settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingPrivacyTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    private String text(int id) {
        return ((TextView) screen.current().findViewById(id)).getText().toString();
    }

    @Test
    public void theRowsShowTheGrantsAndOpenTheSystemPage() throws Exception {
        SettingsSupport.openSettings(screen);
        screen.tap("rlSettingPrivacy");
        assertTrue(screen.text(), screen.current() instanceof SettingPrivacyActivity);
        SettingPrivacyActivity privacy = (SettingPrivacyActivity) screen.current();
        assertEquals("系统权限管理", text(R.id.tv_title));
        for (int row : new int[] {R.id.tvCamera, R.id.tvLocation, R.id.tvStorage, R.id.tvMac}) {
            assertEquals("允许访问", text(row));
        }

        // the user taps the camera row by its label
        ((View) screen.find("相机").getParent()).performClick();
        Intent system = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, system.getAction());
        assertEquals("package:" + app.getPackageName(), system.getDataString());
    }
}
