/*
 * Checks that the cloud home's discover tab shows FoundFragment with its search bar and the text
 * "flutter page: UGCHomePage" on screen. AccountTestSupport.start and stop bracket each test, and
 * the shared ActivityStack is cleared before and after so activities from other tests do not
 * remain. found() scans the home's fragment manager for the FoundFragment once its tab has been
 * shown.
 */
package home;

import android.content.Intent;

import androidx.fragment.app.Fragment;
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
import app.found.ui.FoundFragment;
import harness.Screen;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The cloud home's discover tab (FoundFragment): the search bar over the Flutter "UGCHomePage", open to everyone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiscoverTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        ActivityStack.getInstance().stack.clear();
    }

    @After
    public void tearDown() {
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.stop();
    }

    /** The discover page of the home, once its tab has been shown. */
    static FoundFragment found(HomeYunActivity home) {
        // Returns null if the tab's fragment has not been added to the manager yet.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FoundFragment) return (FoundFragment) fragment;
        }
        return null;
    }

    @Test
    public void theDiscoverTabShowsTheUgcPage() {
        HomeYunActivity home = (HomeYunActivity) screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
        screen.tap("发现");
        // Tapping the tab selects page index 2 of the home's ViewPager.
        assertEquals(2, ((ViewPager) home.findViewById(com.hikvision.security.support.R.id.vpHome)).getCurrentItem());
        // The page content arrives later, so waitFor polls the screen text, with a label for the
        // failure message.
        waitFor(screen, "discover page", () -> screen.text().contains("flutter page: UGCHomePage"));
        FoundFragment found = found(home);
        assertNotNull(found);
        assertTrue(found.requireView().findViewById(com.hikvision.security.support.R.id.searchBar).isShown());
        // Showing the tab starts no new activity: the home stays in front.
        assertTrue(screen.current() instanceof HomeYunActivity);
    }
}
