package base;

import android.app.Dialog;
import android.view.KeyEvent;

import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.MineSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The loading dialog of the MVP and MVVM pages (LoadingDelegate), on the settings page's update
 * check: it shows while the page waits, and back on it closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoadingDelegateTest {
    private final Screen screen = new Screen();

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    @Test
    public void backWhileThePageWaitsClosesIt() throws Exception {
        SettingsSupport.start();
        MineSettingActivity settings = SettingsSupport.openSettings(screen);

        settings.findViewById(R.id.rlUpdate).performClick(); // before the server's answer is delivered
        Dialog loading = screen.dialog();
        assertNotNull(screen.text(), loading);
        assertNotNull(loading.findViewById(R.id.img_page_loading));
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertFalse(loading.isShowing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aVolumeKeyWhileThePageWaitsLeavesItOpen() throws Exception {
        SettingsSupport.start();
        MineSettingActivity settings = SettingsSupport.openSettings(screen);

        settings.findViewById(R.id.rlUpdate).performClick(); // before the server's answer is delivered
        Dialog loading = screen.dialog();
        assertNotNull(screen.text(), loading);
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));

        assertTrue(loading.isShowing());
        assertFalse(settings.isFinishing());
    }
}
