package trade;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity;
import com.hikvision.security.support.velvavo.packagedetail.PackageDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.mall.order.OrderNavigator;
import app.init.AppInitializer;
import app.event.FastClickChecker;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Buying a finished package order's package again from its detail page: the package, still on sale, opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageOrderBuyAgainTest {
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
        order.addProperty("orderNum", "TZ600001");
        order.addProperty("orderType", "1");
        order.addProperty("orderStatus", "702");
        order.addProperty("orderRemark", "");
        order.addProperty("actualAmount", 1999.0);
        order.addProperty("freightAmount", 0.0);
        order.addProperty("gmtCreate", "2026-01-02 10:00:00");
        order.add("productList", new JsonArray());
        // as the package order's creation stores it
        JsonObject pack = new JsonObject();
        pack.addProperty("packageId", "601");
        pack.addProperty("title", "门店四路套装");
        pack.addProperty("imageUrl", "");
        pack.addProperty("specsAttr", "四路 1T");
        pack.addProperty("combinePrice", 1999.0);
        pack.addProperty("packageQuantity", "1");
        order.add("orderPackageDTO", pack);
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
    public void buyingAgainOpensThePackage() throws Exception {
        // the order list's row opens a package order ("1") through the navigator
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNavigator.INSTANCE.startOrderDetail(list, "TZ600001", "1");
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProjectOrderDetailActivity);
        TradeTestSupport.await(() -> "已完成".equals(status()));
        assertTrue(screen.text(), screen.text().contains("门店四路套装"));

        FastClickChecker.lastCallTime = 0;
        screen.tap("tvBuyBack");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PackageDetailActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PackageDetailActivity);
        assertEquals(601, screen.current().getIntent().getIntExtra("id", 0));
    }
}
