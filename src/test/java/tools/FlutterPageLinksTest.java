/*
 * Checks three navigation calls a Flutter "mine" page makes on the native channel. Each test
 * invokes one method through `SettingsSupport.callNative`. It then polls, idling the screen each
 * time, until the expected activity is current. After that it checks what that activity received:
 * the web page's loaded address, or the scanner's start-for-result request.
 */
package tools;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.webkit.WebView;

import com.dalsabex.zxing.CaptureActivity;
import com.hikvision.b2b.servicemanage.ServiceManageActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import app.activity.ActivityStack;
import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Flutter page's links on the "hik_native" channel: "openHikWeb" opens the app's web page at the
 * address it names, "openScan" opens the scanner for its result and "mineMoretools" the service management.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlutterPageLinksTest {
    private final Screen screen = new Screen();
    /**
     * The application returned when the Flutter page opens; used to grant permissions and reach
     * system services.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = SettingsSupport.openFlutterPage(screen, "mine");
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
        ActivityStack.getInstance().stack.clear();
    }

    @Test
    public void aWebLinkOpensInTheAppsWebPage() throws Exception {
        Map<String, Object> args = new HashMap<>();
        args.put("url", "www.example.test/news/3");
        args.put("title", "News");
        SettingsSupport.callNative("openHikWeb", args, reply -> { });
        // The screen is idled inside the check because the new activity only becomes current once
        // the queued work runs.
        SettingsSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        WebView webView = screen.current().findViewById(R.id.webView);
        assertEquals("http://www.example.test/news/3", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void theMoreToolsOpenTheServiceManagement() throws Exception {
        // This test signs in before asking for the service management.
        SettingsSupport.signIn("13800000001");
        // This method takes no arguments, so null is passed.
        SettingsSupport.callNative("mineMoretools", null, reply -> { });
        SettingsSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ServiceManageActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof ServiceManageActivity);
    }

    @Test
    public void theScanOpensTheScannerForItsResult() throws Exception {
        // The Flutter page is kept before the call, because the start-for-result request is
        // recorded on it, not on the scanner.
        Activity page = screen.current();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The phone is on silent: the scanner then plays no beep.
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        SettingsSupport.callNative("openScan", null, reply -> { });
        SettingsSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof CaptureActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof CaptureActivity);
        // Request code 2 and the `CaptureActivity` component are what the page asked for.
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(2, asked.requestCode);
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
    }
}
