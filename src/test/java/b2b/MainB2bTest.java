/*
 * Starts the B2B module's start page through ARouter. It checks that the page hands over to
 * PromoteTopActivity, whose text shows the 秒杀, 抽奖 and 满送 tabs.
 */
package b2b;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.promotesales.ui.PromoteTopActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** The B2B module's own start page (/b2b/MainB2bActivity): it goes on to the promotions page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainB2bTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void opensThePromotionsPage() throws Exception {
        ARouter.getInstance().build("/b2b/MainB2bActivity").navigation(app);
        screen.idle();
        // The start page moves on by itself, so the check idles and waits until the promotions
        // page is current. await does not fail on timeout, hence the assertion after it.
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PromoteTopActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PromoteTopActivity);
        String shown = screen.text();
        assertTrue(shown, shown.contains("秒杀") && shown.contains("抽奖") && shown.contains("满送"));
    }
}
