package ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.ui.SplashActivity;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import harness.Screen;
import stubs.server.StubServer;

/**
 * A link opened on the phone reaches the splash (from the manifest's link filter, or as its new
 * intent); the link SDK hands its parameters to the app's router, which opens the post page
 * (Flutter) it names.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /** A link tapped on the phone (a browser's VIEW intent) resolves through the manifest to the splash, which opens the post. */
    @Test
    public void aPostLinkIntentResolvesToTheSplashAndOpensThePostPage() {
        Screen screen = new Screen();
        screen.launch();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("applink://open?page=postDetails&id=78"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

        screen.start(link);
        assertTrue(screen.text(), screen.current() instanceof BoostFlutterActivity);
        assertEquals("postDetail", ((BoostFlutterActivity) screen.current()).getContainerUrl());
        assertEquals("78", String.valueOf(((BoostFlutterActivity) screen.current()).getContainerUrlParams().get("id")));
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
