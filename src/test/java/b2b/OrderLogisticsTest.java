package b2b;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.order.logistics.TracesLogisticsActivity;
import com.hikvision.b2b.order.logistics.TracesLogisticsProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** The parcels of a shipped B2B order: from the order detail to its shipments, then the products of one parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderLogisticsTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void theShipmentsAndTheirProductsOpenFromTheDetail() throws Exception {
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "3").withInt("sale_type_key", 0).navigation(app);
        String shown = B2bTestSupport.awaitShown(screen, "门禁一体机");
        assertTrue(shown, shown.contains("订单编号：B2B2026120100003"));

        screen.tap("flPartLogistics");
        shown = B2bTestSupport.awaitShown(screen, "物流单号：SF1234567890");
        assertTrue(shown, screen.current() instanceof TracesLogisticsActivity);
        assertTrue(shown, shown.contains("物流公司：顺丰速运"));
        assertTrue(shown, shown.contains("已发货"));
        assertTrue(shown, shown.contains("共2件"));

        screen.tap("物流单号：SF1234567890");
        shown = B2bTestSupport.awaitShown(screen, "交换机 8口", "数量：2");
        assertTrue(shown, screen.current() instanceof TracesLogisticsProductActivity);
        assertTrue(shown, shown.contains("门禁一体机"));
        assertTrue(shown, shown.contains("DS-3E0108"));
    }
}
