/*
 * Opens the detail of a reward task under way (task 801) with ARouter and waits until the server's
 * order number is shown. The first test checks the title, amount, progress, rule text and order on
 * screen. The second test checks the countdown text. Both tests only read server data, so nothing
 * is kept or restored.
 */
package points;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A reward task under way (/home/SelriRioDetailGoingActivity, opened with the task id): its progress, rules and counted orders as the server holds them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardTaskGoingTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
    }

    @Test
    public void showsTheTasksProgressRulesAndOrders() throws Exception {
        // Same steps as PointsTestSupport.open, written out: build the route, add the int extra,
        // navigate with the application context, then idle the screen.
        ARouter.getInstance().build("/home/SelriRioDetailGoingActivity").withInt("taskId", 801).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        PointsTestSupport.await(screen, () -> screen.text().contains("B2B202612020001"));

        String shown = screen.text();
        assertTrue(shown, screen.current() instanceof SelriRioDetailGoingActivity);
        assertTrue(shown, shown.contains("满送活动"));
        assertTrue(shown, shown.contains("¥12000.00"));
        // Progress text: one tier reached out of three.
        assertTrue(shown, shown.contains("1/3"));
        assertTrue(shown, shown.contains("活动期间采购满额即可领取对应阶梯奖励"));
        assertTrue(shown, shown.contains("B2B202612020001"));
        // the rules' rows hold their text alone, no empty-list notice under each
        assertFalse(shown, shown.contains("No data"));
    }

    @Test
    public void showsTheTimeLeftOfTheTask() throws Exception {
        ARouter.getInstance().build("/home/SelriRioDetailGoingActivity").withInt("taskId", 801).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        // The check below accepts exactly ten days, or ten days less a few seconds (09天23小时59分
        // plus any seconds), because the countdown may tick between loading and checking. For
        // example, 863998 s left shows as 09天23小时59分58秒. The pattern requires the countdown to
        // stand between quote marks in the screen text.
        PointsTestSupport.await(screen, () -> screen.text().contains("B2B202612020001"));

        // task 801 has 864000 s (ten days) left
        assertTrue(screen.text(), screen.text().matches("(?s).*\"(10天00小时00分00秒|09天23小时59分\\d\\d秒)\".*"));
    }
}
