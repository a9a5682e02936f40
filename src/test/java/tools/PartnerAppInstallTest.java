package tools;

import android.app.Application;
import android.content.Intent;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import android.webkit.WebView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.webview.HikWebActivity;

import app.activity.ActivityStack;
import app.server.config.ApiUrls;
import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Flutter page opens a partner app ("openOtherApp" on the "hik_native" channel): after the
 * external-app notice, a missing EZVIZ app is offered for download in a browser; the service
 * projects (FSM) open in the app's web page for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PartnerAppInstallTest {
    private final Screen screen = new Screen();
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
    public void aMissingEzvizAppIsOfferedForDownloadInABrowser() {
        SettingsSupport.callNative("openOtherApp", Collections.singletonMap("id", 4), reply -> { });
        screen.idle();
        assertTrue(screen.text(), screen.text().contains("您即将跳转至外部应用，请注意阅读其隐私政策"));

        screen.tap("确定");
        assertTrue(screen.text(), screen.text().contains("您还没有安装萤石云视频,是否前往下载?"));
        screen.find("去下载").performClick();

        assertNull(screen.dialog());
        Intent chooser = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent browser = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://a.app.qq.com/o/simple.jsp?pkgname=com.videogo&g_f=991653", browser.getDataString());
    }

    @Test
    public void theSignedInUsersServiceProjectsOpenInTheWebPage() throws Exception {
        SettingsSupport.signIn("13800000001");
        SettingsSupport.callNative("openOtherApp", Collections.singletonMap("id", 3), reply -> { });
        screen.idle();
        screen.tap("确定");
        SettingsSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        WebView webView = screen.current().findViewById(R.id.webView);
        // The project page of the environment the app is on (the stand-in answers for the test one).
        assertEquals(ApiUrls.INSTANCE.getFsmUrl(), shadowOf(webView).getLastLoadedUrl());
        assertTrue(ApiUrls.INSTANCE.getFsmUrl().startsWith("https://fsm"));
    }
}
