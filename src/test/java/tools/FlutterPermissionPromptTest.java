/*
 * Checks the native prompt a Flutter "scan_page" shows when it reports missing permissions. The
 * test sends two permission names through `SettingsSupport.callNative`. It checks that the prompt
 * names both, clicks the settings button, and reads the intent that was started from the current
 * activity.
 */
package tools;

import android.app.Application;
import android.content.Intent;
import android.provider.Settings;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;

import app.activity.ActivityStack;
import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Flutter page that lacks permissions asks the app to explain ("request_native_permission" on
 * "hik_native"): the prompt names what is off, and "去设置" opens the app's system settings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlutterPermissionPromptTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = SettingsSupport.openFlutterPage(screen, "scan_page");
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
        ActivityStack.getInstance().stack.clear();
    }

    @Test
    public void thePromptNamesTheMissingPermissionsAndOpensTheSettings() {
        SettingsSupport.callNative("request_native_permission",
                Collections.singletonMap("permissions", Arrays.asList("CAMERA", "WRITE_EXTERNAL_STORAGE")), reply -> { });
        assertTrue(screen.text(), screen.text().contains("相机权限和存储权限未开启，请在系统设置应用权限中先开启权限"));

        screen.find("去设置").performClick();
        // Runs the work posted by the click, so the dialog is gone and the intent is recorded.
        ShadowLooper.idleMainLooper();
        assertNull(screen.dialog());
        Intent settings = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The `package:` data makes the system details page open for this app.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }
}
