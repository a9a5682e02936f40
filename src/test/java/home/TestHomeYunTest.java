/*
 * Starts the test home page while signed in and taps its floating button. It checks that the view
 * pager moves to its last tab and that the mine page's content shows, while the home activity
 * stays current. The account stub starts and stops around each test, and login happens inside the
 * test before the page starts.
 */
package home;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.hikhome.main.TestHomeYunActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import harness.Screen;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The test home (TestHomeYunActivity, TestPageClickListener): its floating button goes to the last tab, the mine page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TestHomeYunTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void theFloatingButtonOpensTheMinePage() {
        // Logs in first because the mine page shows profile content only for a signed-in user.
        AccountTestSupport.logIn(screen);
        TestHomeYunActivity home = (TestHomeYunActivity) screen.start(
                new Intent(RuntimeEnvironment.getApplication(), TestHomeYunActivity.class));
        screen.tap("fabCall");
        ViewPager pages = home.findViewById(com.hikvision.security.support.R.id.vpHome);
        // Waits for the mine page's text, since the page change and its content may land after the
        // tap.
        waitFor(screen, "mine page", () -> screen.text().contains("个人资料"));
        // Index 3 is the fourth page, the last tab, and the tap changed pages without starting a
        // new activity.
        assertEquals(3, pages.getCurrentItem());
        assertTrue(screen.current() instanceof TestHomeYunActivity);
    }
}
