/*
 * Checks clearing the cache from the settings page. It writes a real file under the app's cache
 * directory and opens the page through SettingsSupport. It then checks the size shown, that
 * cancelling keeps the file, that confirming deletes it, and that the shown size is recomputed
 * afterwards. A second case checks that a larger cache is shown with its unit letter.
 */
package support;

import android.app.Application;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.MineSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Clearing the cache from the settings page: the page shows the cache's size, asks first, and shows the size left. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsCacheTest {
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

    @Test
    public void theCachedFilesGoAfterConfirming() throws Exception {
        // The file sits in a subfolder, so clearing must also remove nested files, not only
        // top-level ones.
        File cached = new File(app.getCacheDir(), "images/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes. Only a non-zero size matters here, so that the shown text differs
            // from "0.00K".
            out.write(new byte[4096]);
        }
        MineSettingActivity settings = SettingsSupport.openSettings(screen);
        String size = ((TextView) settings.findViewById(R.id.clean_cache)).getText().toString();
        // The shown text is the failure message, so a wrong size reports what the page displayed.
        assertFalse(size, size.isEmpty() || "0.00K".equals(size));

        screen.tap("rlClean");
        assertTrue(screen.text(), screen.text().contains("是否清除缓存?"));
        // Cancelling must close the dialog and leave the file in place.
        screen.tap("取消");
        assertNull(screen.dialog());
        assertTrue(cached.exists());

        screen.tap("rlClean");
        // Confirming closes the dialog and deletes the file synchronously, because the checks
        // follow with no wait.
        screen.tap("确定");
        assertNull(screen.dialog());
        assertFalse(cached.exists());
        // the page shows the size left, not the one before
        assertEquals("0.00K", ((TextView) settings.findViewById(R.id.clean_cache)).getText().toString());
    }

    @Test
    public void theCacheSizeNamesItsUnit() throws Exception {
        File cached = new File(app.getCacheDir(), "images/cached.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 3 * 1024 * 1024 = 3145728 bytes, exactly three binary megabytes, so the page is
            // expected to show "3.00M" with two decimals.
            out.write(new byte[3 * 1024 * 1024]);
        }
        MineSettingActivity settings = SettingsSupport.openSettings(screen);
        assertEquals("3.00M", ((TextView) settings.findViewById(R.id.clean_cache)).getText().toString());
    }
}
