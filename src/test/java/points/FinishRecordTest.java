package points;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.hikvision.b2b.order.detail.B2BOrderDetailActivity;

import account.AccountTestSupport;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A reward task's finish records (/home/FinishRecordActivity, as the full-delivery detail opens it with the task id): the orders the server counts; a tapped one opens its B2B order detail with its sale type, as a logged-in user sees it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinishRecordTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void listsTheTasksFinishedOrdersAndOneOpens() throws Exception {
        ARouter.getInstance().build("/home/FinishRecordActivity").withInt("taskId", 11).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        PointsTestSupport.await(screen, () -> screen.text().contains("B2B202612020001"));

        assertTrue(screen.text(), screen.text().contains("完成记录"));
        assertTrue(screen.text(), screen.text().contains("B2B202612020001"));
        assertTrue(screen.text(), screen.text().contains("2026-12-02"));

        screen.tap("tv_finish_order_id");
        PointsTestSupport.await(screen, () -> screen.current() instanceof B2BOrderDetailActivity);
        assertTrue(screen.text(), screen.current() instanceof B2BOrderDetailActivity);
        assertEquals("7001", screen.current().getIntent().getStringExtra("order_id"));
        assertEquals(1, screen.current().getIntent().getIntExtra("sale_type_key", 0));
        // the order stands among the B2B orders (the records named one that was not there: 订单不存在)
        PointsTestSupport.await(screen, () -> screen.text().contains("网络摄像机 4MP"));
        assertTrue(screen.text(), screen.text().contains("B2B202612020001"));
    }
}
