/*
 * Walks the real launch path, from the agreement tap through the welcome pager to the splash, and
 * then logs in. It then hands the splash an applink with page=configOrder and id=1 and waits for
 * that saved list's detail. Unlike the other tests here, it starts the stub server once for the
 * class and resets the router before the app is created.
 */
package points;

import android.content.Intent;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity;
import com.hikvision.security.support.ui.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import account.AccountTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A shared match-list link (page=configOrder) reaching the open splash of a logged-in user opens that saved list's detail. */
@RunWith(RobolectricTestRunner.class)
public class MatchListDeepLinkTest {

    /** Before the Application starts: it reads the stand-in's address and inits the router (as a new process, not an earlier test's). */
    @BeforeClass
    public static void server() {
        StubServer.start();
        Screen.resetRouter();
    }

    @After
    public void tearDown() {
        // Only the account side is stopped after the test.
        AccountTestSupport.stop();
    }

    @Test
    public void aConfigOrderLinkOpensTheSavedList() throws Exception {
        Screen screen = new Screen();
        // Launch begins at the app's entry activity, so the agreement and welcome pages come
        // first.
        screen.launch();
        screen.tap("同意");
        ViewPager pager = (ViewPager) screen.find("vpWelcome");
        // Jumping to the last welcome page brings up the open-app button tapped next.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        screen.idle();
        screen.tap("tvOpenApp");
        assertTrue(screen.text(), screen.current() instanceof SplashActivity);
        SplashActivity splash = (SplashActivity) screen.current();
        AccountTestSupport.logIn(screen);

        // onNewIntent is called directly to hand the link to the running splash; the link's id=1
        // must reach the detail as its int extra.
        splash.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("applink://open?page=configOrder&id=1")));
        PointsTestSupport.await(screen, () -> screen.current() instanceof HistoryMatchListDetailActivity
                && screen.text().contains("办公楼监控"));
        assertTrue(screen.text(), screen.current() instanceof HistoryMatchListDetailActivity);
        // The id is read from the extras bundle as an int, so a string id would not match.
        assertEquals(1, screen.current().getIntent().getExtras().getInt("id"));
        assertTrue(screen.text(), screen.text().contains("办公楼监控"));
    }
}
