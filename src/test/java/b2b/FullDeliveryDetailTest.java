package b2b;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** A reward task under way, opened from the promotions page's 满送 tab: its target, progress and rules as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullDeliveryDetailTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void aTaskOfTheRewardTabShowsItsProgress() throws Exception {
        ARouter.getInstance().build("/b2b/PromoteTopActivity").navigation(app);
        screen.idle();
        screen.tap("满送");
        String shown = B2bTestSupport.awaitShown(screen, "年终满送");
        assertTrue(shown, shown.contains("年终满送"));

        screen.tap("年终满送");
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof BrisaRelDetailActivity;
        });
        shown = B2bTestSupport.awaitShown(screen, "目标金额：¥30000.00");
        assertTrue(shown, screen.current() instanceof BrisaRelDetailActivity);
        assertTrue(shown, shown.contains("目标金额：¥30000.00"));
        assertTrue(shown, shown.contains("总体进度：40.0%"));
        assertTrue(shown, shown.contains("活动期间采购满额即可领取对应阶梯奖励"));
    }
}
