package trade;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.mall.orderlist.OrderListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The cloud-mall order list (/home/OrderListActivity): an unpaid order cancelled with a reason, a shipped one received. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudOrderListTest {
    private final Screen screen = new Screen();
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up (the rows load product pictures)
        AppInitializer.INSTANCE.registerEventObservers();
        JsonArray orders = StubServer.store().list("tradeOrders");
        saved = orders.deepCopy();
        while (orders.size() > 0) orders.remove(0);
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", "SP300001");
        order.addProperty("orderType", "2");
        order.addProperty("orderStatus", "2");
        order.addProperty("orderRemark", "");
        order.addProperty("actualAmount", 398.0);
        order.addProperty("freightAmount", 0.0);
        order.addProperty("gmtCreate", "2026-01-02 10:00:00");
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
        orders.add(order);
    }

    @After
    public void tearDown() {
        JsonArray orders = StubServer.store().list("tradeOrders");
        while (orders.size() > 0) orders.remove(0);
        orders.addAll(saved);
    }

    private JsonObject order() {
        for (JsonElement e : StubServer.store().list("tradeOrders")) {
            if ("SP300001".equals(e.getAsJsonObject().get("orderNum").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void cancellingAnUnpaidOrderSendsTheChosenReason() throws Exception {
        TradeTestSupport.open(screen, "/home/OrderListActivity");
        assertTrue(screen.text(), screen.current() instanceof OrderListActivity);
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("订单编号：SP300001");
        });
        assertTrue(screen.text(), screen.text().contains("待付款"));
        assertTrue(screen.text(), screen.text().contains("共2件，合计：¥398.00"));

        screen.tap("取消订单");
        assertTrue(screen.text(), screen.dialog() != null);
        // the first reason is ticked; the user picks the third
        screen.tap("Ordered by mistake");
        screen.tap("btnConfirm");
        TradeTestSupport.await(() -> "4".equals(order().get("orderStatus").getAsString()));

        assertEquals("4", order().get("orderStatus").getAsString());
        assertEquals("Ordered by mistake", order().get("reasonRemark").getAsString());
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("已取消");
        });
        assertTrue(screen.text(), screen.text().contains("已取消"));
    }

    @Test
    public void confirmingReceiptOfAShippedOrderAsksFirst() throws Exception {
        order().addProperty("orderStatus", "6");
        TradeTestSupport.open(screen, "/home/OrderListActivity");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("确认收货");
        });
        screen.tap("确认收货");
        assertTrue(screen.text(), screen.text().contains("确认收货？"));
        assertEquals("6", order().get("orderStatus").getAsString());
        screen.tap("确定");
        TradeTestSupport.await(() -> "7".equals(order().get("orderStatus").getAsString()));
        assertEquals("7", order().get("orderStatus").getAsString());
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("去评价");
        });
        // the row now offers the review
        assertTrue(screen.text(), screen.text().contains("去评价"));
    }
}
