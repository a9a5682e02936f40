package trade;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.mall.orderlist.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cloud-mall order list (/home/OrderListActivity): an unpaid order cancelled with a reason or paid, a shipped one received. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudOrderListTest {
    private final Screen screen = new Screen();
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up (the rows load product pictures)
        AppInitializer.INSTANCE.registerEventObservers();
        order = TradeTestSupport.onlyOrder("SP300001", "2", "2", 398.0);
        JsonArray products = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("itemId", "5001");
        row.addProperty("productId", "3001");
        row.addProperty("productName", "Dome camera");
        row.addProperty("productImage", "");
        row.addProperty("quantity", 2);
        row.addProperty("productPrice", 199.0);
        products.add(row);
        order.add("productList", products);
    }

    /** The order list as its route opens it, once the order's row shows. */
    private void openList() throws InterruptedException {
        TradeTestSupport.open(screen, "/home/OrderListActivity");
        assertTrue(screen.text(), screen.current() instanceof OrderListActivity);
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("订单编号：SP300001");
        });
    }

    @Test
    public void cancellingAnUnpaidOrderSendsTheChosenReason() throws Exception {
        openList();
        assertTrue(screen.text(), screen.text().contains("待付款"));
        assertTrue(screen.text(), screen.text().contains("共2件，合计：¥398.00"));

        screen.tap("取消订单");
        assertTrue(screen.text(), screen.dialog() != null);
        // the first reason is ticked; the user picks the third
        screen.tap("Ordered by mistake");
        screen.tap("btnConfirm");
        TradeTestSupport.await(() -> "4".equals(order.get("orderStatus").getAsString()));

        assertEquals("4", order.get("orderStatus").getAsString());
        assertEquals("Ordered by mistake", order.get("reasonRemark").getAsString());
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("已取消");
        });
        assertTrue(screen.text(), screen.text().contains("已取消"));
    }

    @Test
    public void confirmingReceiptOfAShippedOrderAsksFirst() throws Exception {
        order.addProperty("orderStatus", "6");
        openList();
        screen.tap("确认收货");
        assertTrue(screen.text(), screen.text().contains("确认收货？"));
        assertEquals("6", order.get("orderStatus").getAsString());
        screen.tap("确定");
        TradeTestSupport.await(() -> "7".equals(order.get("orderStatus").getAsString()));
        assertEquals("7", order.get("orderStatus").getAsString());
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("去评价");
        });
        // the row now offers the review
        assertTrue(screen.text(), screen.text().contains("去评价"));
    }

    @Test
    public void payingAnUnpaidRowOpensTheCashierOfItsOrder() throws Exception {
        openList();
        screen.tap("立即支付");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PayActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PayActivity);
        String page = screen.current().getIntent().getStringExtra("payInfo");
        assertTrue(page, page.contains("订单 SP300001"));
        assertTrue(page, page.contains("未支付"));
    }
}
