package ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.ui.SplashActivity;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import harness.Screen;
import stubs.server.StubServer;

/**
 * A link opened on the phone reaches the splash as its new intent; the link SDK hands its
 * parameters to the app's router, which opens the post page (Flutter) it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** The app is open on the splash (first start done: consent given, guide passed) when a post link comes in. */
    @Test
    public void aPostLinkOpensThePostPage() throws Exception {
        Screen screen = new Screen();
        screen.launch();
        screen.tap("同意");
        ViewPager pager = (ViewPager) screen.find("vpWelcome");
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        screen.idle();
        screen.tap("tvOpenApp");
        assertTrue(screen.text(), screen.current() instanceof SplashActivity);

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("applink://open?page=postDetails&id=77"));
        ((SplashActivity) screen.current()).onNewIntent(link);
        for (int i = 0; i < 100 && !(screen.current() instanceof BoostFlutterActivity); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
        assertTrue(screen.text(), screen.current() instanceof BoostFlutterActivity);
        BoostFlutterActivity page = (BoostFlutterActivity) screen.current();
        assertEquals("postDetail", page.getContainerUrl());
        Map<String, Object> params = page.getContainerUrlParams();
        assertEquals("77", String.valueOf(params.get("id")));
        assertEquals("1", String.valueOf(params.get("postType")));
    }
}
