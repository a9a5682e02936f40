package trade;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity;
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity;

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

/** Cancelling an unpaid product or package order from its detail page, with a reason chosen in the reason sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductOrderCancelTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /** An unpaid order of the type, the only one the server holds. */
    private void unpaid(String orderNum, String orderType, double amount) {
        JsonArray orders = StubServer.store().list("tradeOrders");
        while (orders.size() > 0) orders.remove(0);
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", orderNum);
        order.addProperty("orderType", orderType);
        order.addProperty("orderStatus", "2");
        order.addProperty("orderRemark", "");
        order.addProperty("actualAmount", amount);
        order.addProperty("freightAmount", 0.0);
        order.addProperty("gmtCreate", "2026-01-02 10:00:00");
        order.add("productList", new JsonArray());
        orders.add(order);
    }

    private JsonObject order() {
        return StubServer.store().list("tradeOrders").get(0).getAsJsonObject();
    }

    private String status() {
        return ((TextView) screen.current().findViewById(R.id.tvOrderStatus)).getText().toString();
    }

    /** Opens the order as the order list's row does, cancels it with the reason, and checks server and page. */
    private void cancelFromDetail(String orderNum, String orderType, Class<?> detail, String reason) throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNavigator.INSTANCE.startOrderDetail(list, orderNum, orderType);
        screen.idle();
        assertTrue(screen.text(), detail.isInstance(screen.current()));
        TradeTestSupport.await(() -> "待付款".equals(status()));
        assertEquals("待付款", status());

        screen.tap("取消订单");
        assertTrue(screen.text(), screen.dialog() != null);
        screen.tap(reason);
        screen.tap("btnConfirm");
        TradeTestSupport.await(() -> "4".equals(order().get("orderStatus").getAsString()));
        assertEquals(reason, order().get("reasonRemark").getAsString());

        TradeTestSupport.await(() -> "已取消".equals(status()));
        assertEquals("已取消", status());
        assertTrue(screen.text(), screen.text().contains(reason));
    }

    @Test
    public void aProductOrderIsCancelledWithTheChosenReason() throws Exception {
        unpaid("SP400001", "2", 899.0);
        cancelFromDetail("SP400001", "2", ProductOrderDetailActivity.class, "Other reason");
    }

    @Test
    public void aPackageOrderIsCancelledWithTheChosenReason() throws Exception {
        unpaid("TZ400001", "1", 2599.0);
        cancelFromDetail("TZ400001", "1", ProjectOrderDetailActivity.class, "No longer wanted");
    }
}
