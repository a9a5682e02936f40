package trade;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.activity.PayActivity;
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
import static org.robolectric.Shadows.shadowOf;

/** Paying an unpaid package order from its detail page: the pay page shows the order's cashier. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageOrderPayTest {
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
        order.addProperty("orderNum", "TZ500001");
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

    private String status() {
        return ((TextView) screen.current().findViewById(R.id.tvOrderStatus)).getText().toString();
    }

    @Test
    public void payingOpensTheCashierOfTheOrder() throws Exception {
        // the order list's row opens a package order ("1") through the navigator
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNavigator.INSTANCE.startOrderDetail(list, "TZ500001", "1");
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProjectOrderDetailActivity);
        TradeTestSupport.await(() -> "待付款".equals(status()));
        assertEquals("待付款", status());
        assertTrue(screen.text(), screen.text().contains("订单编号：TZ500001"));
        assertTrue(screen.text(), screen.text().contains("¥2599.00"));

        screen.tap("立即支付");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PayActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PayActivity);
        String page = screen.current().getIntent().getStringExtra("payInfo");
        assertTrue(page, page.contains("订单 TZ500001"));
        assertTrue(page, page.contains("未支付"));
        WebView web = findWebView(screen.current().getWindow().getDecorView());
        assertEquals(page, shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
