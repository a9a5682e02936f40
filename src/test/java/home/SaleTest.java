/*
 * Opens the sale page directly and checks that its two tabs switch both the content and the tab
 * colours. Each wait relays out the window before reading the screen text. This is needed because
 * the lists fill in after the page starts. The pager is then moved back by code, as a swipe would
 * move it, to check that the tab mark follows the page and not only the tab taps.
 */
package home;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.hikhome.b2b.sale.SaleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sale page (SaleActivity): the draw tab lists the lucky wheels, the seckill tab the seckills; a swipe moves the tab mark too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaleTest {
    /**
     * Text colour of the selected tab, as an opaque ARGB int to compare with getCurrentTextColor.
     */
    private static final int RED = 0xFFF02C38;
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HomeTestSupport.prepare();
    }

    private void awaitText(String text) throws Exception {
        HomeTestSupport.await(() -> {
            // Relays out on every poll, so rows added since the last pass are in the text being
            // checked.
            HomeTestSupport.layOut(screen.current().getWindow().getDecorView());
            return screen.text().contains(text);
        });
        assertTrue(text + "\n" + screen.text(), screen.text().contains(text));
    }

    private int colour(String id) {
        return ((TextView) screen.find(id)).getCurrentTextColor();
    }

    @Test
    public void drawAndSeckillTabs() throws Exception {
        screen.start(new Intent(app, SaleActivity.class));
        awaitText("积分大转盘");
        assertEquals(RED, colour("tv_draw"));

        screen.tap("秒杀");
        awaitText("网络摄像机限时秒杀");
        ViewPager pager = (ViewPager) screen.find("viewPager");
        // The tap must also move the pager to its second page, index 1.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(RED, colour("tv_secKill"));

        // Swiping back to the first page selects the draw tab.
        pager.setCurrentItem(0);
        // Lets the pager's page-change callbacks run before the colours are read.
        screen.idle();
        assertEquals(RED, colour("tv_draw"));
        // The unselected tab turns back to opaque white.
        assertEquals(0xFFFFFFFF, colour("tv_secKill"));
    }
}
