package trade;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.mall.order.OrderNavigator;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A product order's detail page (OrderNavigator.startOrderDetail): its state, and confirming receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductOrderDetailTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", "SP200001");
        order.addProperty("orderType", "2");
        order.addProperty("orderStatus", "6");
        order.addProperty("orderRemark", "");
        order.addProperty("actualAmount", 199.0);
        order.addProperty("freightAmount", 0.0);
        order.addProperty("gmtCreate", "2026-01-02 10:00:00");
        JsonArray orders = StubServer.store().list("tradeOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if ("SP200001".equals(orders.get(i).getAsJsonObject().get("orderNum").getAsString())) orders.remove(i);
        }
        orders.add(order);
    }

    private JsonObject order() {
        for (com.google.gson.JsonElement e : StubServer.store().list("tradeOrders")) {
            if ("SP200001".equals(e.getAsJsonObject().get("orderNum").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** The order list's row opens the detail through the navigator, from the screen on top. */
    private void openDetail() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNavigator.INSTANCE.startOrderDetail(list, "SP200001", "2");
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProductOrderDetailActivity);
    }

    private String status() {
        return ((TextView) screen.current().findViewById(R.id.tvOrderStatus)).getText().toString();
    }

    @Test
    public void confirmingReceiptAsksFirstThenAsksForAnEvaluation() throws Exception {
        openDetail();
        TradeTestSupport.await(() -> "待收货".equals(status()));
        assertEquals("待收货", status());
        assertTrue(screen.text(), screen.text().contains("订单编号：SP200001"));
        assertTrue(screen.text().contains("¥199.00"));

        screen.tap("确认收货");
        assertTrue(screen.text(), screen.text().contains("确认收货？"));
        assertEquals("6", order().get("orderStatus").getAsString());
        screen.tap("确定");
        TradeTestSupport.await(() -> "待评价".equals(status()));
        assertEquals("7", order().get("orderStatus").getAsString());
        assertEquals("待评价", status());
        assertTrue(screen.text(), screen.text().contains("去评价"));
    }
}
