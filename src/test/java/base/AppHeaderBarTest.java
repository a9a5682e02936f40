/*
 * Checks the shared header bar on a plain page opened with the start flag set. After setTitle, the
 * title text must sit in the bar's tv_title view, to the right of a visible back arrow. Tapping
 * that arrow makes the hosting activity finish. The start flag is saved when the test instance is
 * made and restored after each test.
 */
package base;

import android.content.Intent;
import android.view.View;

import com.dalsabex.base.ui.widget.headerbar.AppHeaderBar;
import com.hikvision.account.cancellation.CancellationEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The header bar of a page: its title and its back arrow, which closes the page it sits on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppHeaderBarTest {
    private final int flag = AppInitializer.initFlag;

    @After
    public void restoreFlag() {
        AppInitializer.initFlag = flag;
    }

    @Test
    public void backArrowClosesThePage() {
        AppInitializer.initFlag = 1;
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CancellationEntryActivity.class));

        AppHeaderBar bar = (AppHeaderBar) screen.find("headerBar");
        bar.setTitle("注销账号");
        screen.idle();
        // The title is found by its text, then its view id is turned back into a resource entry
        // name to confirm it is the bar's own title view.
        assertEquals("tv_title", idName(screen.find("注销账号")));
        assertEquals(View.VISIBLE, screen.find("img_back").getVisibility());
        // the title stands clear of the arrow
        assertTrue(screen.find("img_back").getRight() <= screen.find("注销账号").getLeft());
        assertFalse(screen.current().isFinishing());

        screen.tap("img_back");
        assertTrue(screen.current().isFinishing());
    }

    private static String idName(View view) {
        return view.getResources().getResourceEntryName(view.getId());
    }
}
