package tools;

import android.app.Application;
import android.content.Intent;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import app.activity.ActivityStack;
import app.flutter.boost.FlutterBoostInitializer;
import harness.Screen;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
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
        ActivityStack.getInstance().stack.clear();
        app = SettingsSupport.start();
        FlutterBoostInitializer.INSTANCE.init(app);
        screen.start(BoostFlutterActivity.withNewEngine().url("mine").build(app));
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
        ActivityStack.getInstance().stack.clear();
    }

    @Test
    public void aMissingEzvizAppIsOfferedForDownloadInABrowser() {
        FlutterBoost.instance().engineProvider().getDartExecutor().handleMessageFromDart("hik_native",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("openOtherApp", Collections.singletonMap("id", 4))),
                reply -> { });
        ShadowLooper.idleMainLooper();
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
