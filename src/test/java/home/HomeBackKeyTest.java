/*
 * Opens the cloud home, moves the pager to page 1 by tapping its tab, then sends a back key and
 * checks that the pager returns to page 0 while the home stays open. The activity stack is cleared
 * before and after each test, so activities from other tests do not stay in it.
 */
package home;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.hikhome.main.HomeYunActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import app.activity.ActivityStack;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The cloud home's tabs (HomeTabListener, HomePageChangeListener, HomeActivity.onKeyDown): back on another tab returns to the first one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeBackKeyTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        // Starts each test with no activities left from earlier tests.
        ActivityStack.getInstance().stack.clear();
    }

    @After
    public void tearDown() {
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.stop();
    }

    @Test
    public void backOnTheCategoryTabReturnsToTheFirstTab() {
        HomeYunActivity home = (HomeYunActivity) screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        ViewPager pages = home.findViewById(com.hikvision.security.support.R.id.vpHome);
        screen.tap("分类");
        // The category tab is page 1 of the pager.
        assertEquals(1, pages.getCurrentItem());

        // Only a key-down is sent; idling afterward lets any work the key handler posted run
        // before the page is read.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.idle();
        assertEquals(0, pages.getCurrentItem());
        // The home not finishing shows that the back key was used for the tab change and did not
        // close the page.
        assertFalse(home.isFinishing());
    }
}
