package trade;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity;
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.init.AppInitializer;
import app.mall.order.OrderNavigator;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a finished product order's products again from its detail page: the confirm page lists them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductOrderBuyAgainTest {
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
        order.addProperty("orderNum", "SP600001");
        order.addProperty("orderType", "2");
        order.addProperty("orderStatus", "702");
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

    private String status() {
        return ((TextView) screen.current().findViewById(R.id.tvOrderStatus)).getText().toString();
    }

    @Test
    public void buyingAgainOpensTheConfirmPageWithTheOrdersProducts() throws Exception {
        // the order list's row opens the detail through the navigator
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNavigator.INSTANCE.startOrderDetail(list, "SP600001", "2");
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProductOrderDetailActivity);
        TradeTestSupport.await(() -> "已完成".equals(status()));
        assertEquals("已完成", status());

        screen.tap("tvBuyBack");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductConfirmOrderActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof ProductConfirmOrderActivity);
        assertEquals("SP600001", screen.current().getIntent().getStringExtra("orderNum"));
        TradeTestSupport.await(() -> {
            // the product list lays out its rows on the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.idle();
            return screen.text().contains("Test buyer") && screen.text().contains("Dome camera");
        });
        assertTrue(screen.text(), screen.text().contains("Dome camera"));
        assertTrue(screen.text(), screen.text().contains("×2"));
        assertTrue(screen.text(), screen.text().contains("total ¥398.00"));
    }
}
