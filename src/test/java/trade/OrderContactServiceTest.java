package trade;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.account.AccountHolder;
import app.init.AppInitializer;
import app.mall.order.OrderNavigator;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A signed-in buyer contacts service from a package order: the order's service page opens with the buyer's phone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderContactServiceTest {
    private final Screen screen = new Screen();
    private JsonArray saved;
    private String url;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        url = StubServer.start();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
        JsonArray orders = StubServer.store().list("tradeOrders");
        saved = orders.deepCopy();
        while (orders.size() > 0) orders.remove(0);
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", "TZ700001");
        order.addProperty("orderType", "1");
        order.addProperty("orderStatus", "3");
        order.addProperty("orderRemark", "");
        order.addProperty("actualAmount", 1999.0);
        order.addProperty("freightAmount", 0.0);
        order.addProperty("gmtCreate", "2026-01-02 10:00:00");
        order.addProperty("customerUrl", url + "/service?phone=%s");
        order.add("productList", new JsonArray());
        orders.add(order);
        setAccount("userInfoField", new Gson().fromJson("{\"phone\":\"13900001111\"}", UserInfo.class));
        com.hikvision.data.bean.account.TokenInfo token = new com.hikvision.data.bean.account.TokenInfo();
        token.setAccess_token("test-token");
        setAccount("tokenInfo", token);
    }

    @After
    public void tearDown() throws Exception {
        JsonArray orders = StubServer.store().list("tradeOrders");
        while (orders.size() > 0) orders.remove(0);
        orders.addAll(saved);
        setAccount("userInfoField", null);
        setAccount("tokenInfo", null);
    }

    private static void setAccount(String name, Object value) throws Exception {
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field field = account.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(account, value);
    }

    private String status() {
        return ((TextView) screen.current().findViewById(R.id.tvOrderStatus)).getText().toString();
    }

    @Test
    public void theOrdersServicePageOpensWithThePhone() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNavigator.INSTANCE.startOrderDetail(list, "TZ700001", "1");
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProjectOrderDetailActivity);
        TradeTestSupport.await(() -> "待发货".equals(status()));

        screen.tap("tvContactService");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        assertEquals(url + "/service?phone=13900001111", screen.current().getIntent().getStringExtra("url"));
    }
}
