package tools;

import android.app.Application;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.activity.ActivityStack;
import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A Flutter page shares its page on the "hik_native" channel: to WeChat without WeChat on the
 * phone the user is told to install it; to QQ the share goes to the QQ SDK (not installed either).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlutterShareTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.openFlutterPage(screen, "postDetail");
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
        ActivityStack.getInstance().stack.clear();
    }

    private void share(String type) {
        Map<String, Object> args = new HashMap<>();
        args.put("shareType", type);
        args.put("shareData", "{\"url\":\"http://www.example.test/post/7\",\"title\":\"A post\","
                + "\"desc\":\"Seen at the fair\",\"imgUrl\":\"\"}");
        SettingsSupport.callNative("share", args, reply -> { });
        screen.idle();
    }

    @Test
    public void sharingToWeChatWithoutWeChatAsksToInstallIt() {
        share("WE_CHAT");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingToQqReachesTheQqSdkQuietly() {
        share("QQ");
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
