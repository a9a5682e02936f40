/*
 * Tests the parcel pages of order 3 in StubServer's b2bOrders. They are reached from the order
 * detail, opened through ARouter with order_id 3 and sale_type_key 0. Some tests change order 3 in
 * the store before navigating, giving its first parcel an empty logisticsItemList or setting
 * orderStatus to 5. Status 5 leads the tests through flPartLogistics to the per-parcel receipt
 * buttons. Other tests use 查看物流 to check the shipments, a parcel's products and the carrier call.
 */
package b2b;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.order.logistics.TracesLogisticsActivity;
import com.hikvision.b2b.order.logistics.TracesLogisticsProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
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
        // 门禁一体机 marks the loaded detail; the order number is then read from the same text.
        String shown = B2bTestSupport.awaitShown(screen, "门禁一体机");
        assertTrue(shown, shown.contains("订单编号：B2B2026120100003"));

        // 查看物流 opens the shipments page; the checks then read the carrier, the shipped status and
        // the parcel's item count, 共2件.
        screen.tap("查看物流");
        shown = B2bTestSupport.awaitShown(screen, "物流单号：SF1234567890");
        assertTrue(shown, screen.current() instanceof TracesLogisticsActivity);
        assertTrue(shown, shown.contains("物流公司：顺丰速运"));
        assertTrue(shown, shown.contains("已发货"));
        assertTrue(shown, shown.contains("共2件"));
        // no empty buttons stand above the parcels
        assertTrue(shown, !screen.shows("negativeButton") && !screen.shows("positiveButton"));

        // Tapping the tracking number opens that parcel's products, which are awaited by a product
        // name and a quantity.
        screen.tap("物流单号：SF1234567890");
        shown = B2bTestSupport.awaitShown(screen, "交换机 8口", "数量：2");
        assertTrue(shown, screen.current() instanceof TracesLogisticsProductActivity);
        assertTrue(shown, shown.contains("门禁一体机"));
        assertTrue(shown, shown.contains("DS-3E0108"));
    }

    @Test
    public void aParcelWithoutProductsStillShows() throws Exception {
        // Gives order 3's first parcel an empty item list; the shipments page is then expected to
        // show 共0件 for that parcel.
        for (JsonElement e : StubServer.store().list("b2bOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 3) e.getAsJsonObject().getAsJsonArray("logisticRecords")
                    .get(0).getAsJsonObject().add("logisticsItemList", new com.google.gson.JsonArray());
        }
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "3").withInt("sale_type_key", 0).navigation(app);
        B2bTestSupport.awaitShown(screen, "门禁一体机");
        screen.tap("查看物流");
        String shown = B2bTestSupport.awaitShown(screen, "物流单号：SF1234567890");
        assertTrue(shown, shown.contains("共0件"));
    }

    @Test
    public void confirmingTheCallDialsTheCarrier() throws Exception {
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "3").withInt("sale_type_key", 0).navigation(app);
        B2bTestSupport.awaitShown(screen, "门禁一体机");
        screen.tap("查看物流");
        B2bTestSupport.awaitShown(screen, "物流单号：SF1234567890");
        screen.tap("联系物流");
        B2bTestSupport.awaitShown(screen, "是否确认拨打电话");

        // The click records the dial intent in Robolectric instead of opening a dialer.
        // getNextStartedActivity returns that intent, or null when none was started, and the first
        // assert turns null into a plain mismatch rather than a crash.
        screen.find("确认").performClick();
        android.content.Intent dial = Shadows.shadowOf(screen.current()).getNextStartedActivity();
        assertEquals("tel:95338", dial == null ? null : dial.getDataString());
        assertEquals(android.content.Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void confirmingAParcelsReceiptSendsIt() throws Exception {
        JsonObject order = null;
        for (JsonElement e : StubServer.store().list("b2bOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 3) order = e.getAsJsonObject();
        }
        // Setting orderStatus 5 on order 3 makes flPartLogistics the way into the parcels, as the
        // tap below uses.
        order.addProperty("orderStatus", 5);
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "3").withInt("sale_type_key", 0).navigation(app);
        B2bTestSupport.awaitShown(screen, "门禁一体机");
        screen.tap("flPartLogistics");
        B2bTestSupport.awaitShown(screen, "物流单号：SF1234567890");

        // the row's own take button (the page's frame holds a stray one of the same id)
        ((android.view.ViewGroup) screen.find("rv")).getChildAt(0).findViewById(com.hikvision.b2b.R.id.tvTake).performClick();
        B2bTestSupport.awaitShown(screen, "是否确认收货?");
        screen.tap("确认");
        // The final copy lets the lambda read the stored order; confirming the receipt is expected
        // to move its orderStatus from 5 to 7.
        final JsonObject sent = order;
        // Idles inside the condition so the confirm request is answered and the store updated
        // before each check.
        B2bTestSupport.await(() -> {
            screen.idle();
            return sent.get("orderStatus").getAsInt() == 7;
        });
        assertEquals(7, sent.get("orderStatus").getAsInt());
    }

    @Test
    public void aParcelRowShowsItsCallAndReceiptButtons() throws Exception {
        // partly shipped: its parcels can be received one by one
        for (JsonElement e : StubServer.store().list("b2bOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 3) e.getAsJsonObject().addProperty("orderStatus", 5);
        }
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "3").withInt("sale_type_key", 0).navigation(app);
        B2bTestSupport.awaitShown(screen, "门禁一体机");
        screen.tap("flPartLogistics");
        String shown = B2bTestSupport.awaitShown(screen, "物流单号：SF1234567890");
        assertTrue(shown, shown.contains("联系物流"));

        // Tapping 确认收货 here only opens the confirmation; nothing is confirmed or sent, unlike in
        // the test above.
        screen.tap("确认收货");
        shown = B2bTestSupport.awaitShown(screen, "是否确认收货?");
        assertTrue(shown, shown.contains("是否确认收货?"));
    }
}
