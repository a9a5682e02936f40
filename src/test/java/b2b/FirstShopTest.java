/*
 * Opens the first-level shop page by its ARouter path after B2bTestSupport.prepare. awaitShown
 * then waits until the shop name and a product row appear, and the test also checks the brand
 * products heading.
 */
package b2b;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.firstshop.FirstShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** The first-level dealer's shop (/b2b/FirstShopActivity, a home tile opens it): its name and its brand products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FirstShopTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void showsTheShopAndItsBrandProducts() throws Exception {
        // Navigates with the application as context; screen.idle lets the started activity come up
        // before it is checked.
        ARouter.getInstance().build("/b2b/FirstShopActivity").navigation(app);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof FirstShopActivity);

        // awaitShown lays out the page's RecyclerViews on each round, so product rows can bind in
        // a Robolectric window that never lays itself out.
        String shown = B2bTestSupport.awaitShown(screen, "示例安防一级店", "网络摄像机 2MP");
        assertTrue(shown, shown.contains("示例安防一级店"));
        assertTrue(shown, shown.contains("品牌商品"));
        assertTrue(shown, shown.contains("网络摄像机 2MP"));
    }
}
