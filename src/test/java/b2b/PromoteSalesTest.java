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

/**
 * The promotions page of the B2B home: its seckill tab (running and upcoming, with how many follow
 * an upcoming one), its lucky wheels and its reward progress tasks, as the server lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromoteSalesTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void thePromotionTabsShowTheServersSeckillsWheelsAndTasks() throws Exception {
        ARouter.getInstance().build("/b2b/PromoteTopActivity").navigation(app);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof PromoteTopActivity);
        B2bTestSupport.await(() -> {
            String text = screen.text();
            return text.contains("网络摄像机限时秒杀") && text.contains("硬盘录像机秒杀预告")
                    && text.contains("积分大转盘") && text.contains("年终满送");
        });
        String text = screen.text();
        assertTrue(text, text.contains("网络摄像机限时秒杀"));
        assertTrue(text, text.contains("硬盘录像机秒杀预告"));
        assertTrue(text, text.contains("8人关注，限量50"));
        assertTrue(text, text.contains("积分大转盘"));
        assertTrue(text, text.contains("年终满送"));
    }
}
