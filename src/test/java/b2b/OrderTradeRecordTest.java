/*
 * Walks from order 3's detail to its trade record list, then to one record's detail. It taps by
 * visible text and waits for each page's marker text before asserting on it.
 */
package b2b;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.order.record.TradeRecordDetailActivity;
import com.hikvision.b2b.order.record.TradeRecordListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** The trade records of a B2B order: from the order detail to the list of its payments, then one payment's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderTradeRecordTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The Application from prepare() is what the router navigation below starts from.
        app = B2bTestSupport.prepare();
    }

    @Test
    public void theOrdersPaymentOpensFromTheDetail() throws Exception {
        // the extras the order list sends
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "3").withInt("sale_type_key", 0).navigation(app);
        String shown = B2bTestSupport.awaitShown(screen, "门禁一体机");
        assertTrue(shown, shown.contains("订单编号：B2B2026120100003"));

        // Tapped by its label text, not by a view id.
        screen.tap("交易记录");
        shown = B2bTestSupport.awaitShown(screen, "交易类型 • 支付");
        assertTrue(shown, screen.current() instanceof TradeRecordListActivity);
        // The amount is expected with a non-ASCII minus character, so a plain hyphen in the shown
        // text would fail the check.
        assertTrue(shown, shown.contains("﹣1697.00"));

        // The text that marked the list is also the row that gets tapped, which opens that
        // payment's detail.
        screen.tap("交易类型 • 支付");
        shown = B2bTestSupport.awaitShown(screen, "T2026120200031");
        assertTrue(shown, screen.current() instanceof TradeRecordDetailActivity);
        assertTrue(shown, shown.contains("T2026120200031"));
        assertTrue(shown, shown.contains("网银支付"));
    }
}
