package trade;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.mall.order.OrderNavigator;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Cancelling an unpaid package order from its detail page, with a reason chosen in the reason sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageOrderCancelTest {
    private final Screen screen = new Screen();
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
        JsonArray orders = StubServer.store().list("tradeOrders");
        saved = orders.deepCopy();
        while (orders.size() > 0) orders.remove(0);
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", "TZ400001");
        order.addProperty("orderType", "1");
        order.addProperty("orderStatus", "2");
        order.addProperty("orderRemark", "");
        order.addProperty("actualAmount", 2599.0);
        order.addProperty("freightAmount", 0.0);
        order.addProperty("gmtCreate", "2026-01-02 10:00:00");
        order.add("productList", new JsonArray());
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
            if ("TZ400001".equals(e.getAsJsonObject().get("orderNum").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private String status() {
        return ((TextView) screen.current().findViewById(R.id.tvOrderStatus)).getText().toString();
    }

    @Test
    public void theChosenReasonIsSentAndTheOrderShowsCancelled() throws Exception {
        // the order list's row opens the detail through the navigator
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNavigator.INSTANCE.startOrderDetail(list, "TZ400001", "1");
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProjectOrderDetailActivity);
        TradeTestSupport.await(() -> "待付款".equals(status()));
        assertEquals("待付款", status());

        screen.tap("取消订单");
        assertTrue(screen.text(), screen.dialog() != null);
        screen.tap("No longer wanted");
        screen.tap("btnConfirm");
        TradeTestSupport.await(() -> "4".equals(order().get("orderStatus").getAsString()));
        assertEquals("No longer wanted", order().get("reasonRemark").getAsString());

        TradeTestSupport.await(() -> "已取消".equals(status()));
        assertEquals("已取消", status());
        assertTrue(screen.text(), screen.text().contains("No longer wanted"));
    }
}
