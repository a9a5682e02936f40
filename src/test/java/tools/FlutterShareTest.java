package tools;

import android.app.Application;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import app.activity.ActivityStack;
import app.flutter.boost.FlutterBoostInitializer;
import harness.Screen;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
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
        ActivityStack.getInstance().stack.clear();
        Application app = SettingsSupport.start();
        FlutterBoostInitializer.INSTANCE.init(app);
        screen.start(BoostFlutterActivity.withNewEngine().url("postDetail").build(app));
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
        FlutterBoost.instance().engineProvider().getDartExecutor().handleMessageFromDart("hik_native",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("share", args)), reply -> { });
        ShadowLooper.idleMainLooper();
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
