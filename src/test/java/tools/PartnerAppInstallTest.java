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

import app.activity.ActivityStack;
import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Flutter page opens a partner app ("openOtherApp" on the "hik_native" channel): after the
 * external-app notice, a missing EZVIZ app is offered for download in a browser.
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
}
