package trade;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import d.n.t.a.product.ProductConfirmLauncher;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checking out cloud-mall cart rows (/home/ProductConfirmOrderActivity, as the cart opens it): the rows and total, then the order sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductConfirmOrderTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
    }

    @Test
    public void submittingTheCartRowsCreatesAnOrderAndOpensThePayPage() throws Exception {
        // the cart's checkout button hands on the chosen rows' ids
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        ProductConfirmLauncher.INSTANCE.openConfirmOrder(cart, 2, null, "101,102", null);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProductConfirmOrderActivity);
        TradeTestSupport.await(() -> {
            // the product list lays out its rows on the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.idle();
            return screen.text().contains("Test buyer") && screen.text().contains("Network video recorder");
        });
        assertTrue(screen.text(), screen.text().contains("Dome camera"));
        assertTrue(screen.text(), screen.text().contains("×2"));
        assertTrue(screen.text(), screen.text().contains("3 items, total ¥1297.00"));
        assertTrue(screen.find("btnSubmit").isEnabled());

        screen.type("etMessage", "call before delivery");
        int before = StubServer.store().list("tradeOrders").size();
        screen.find("btnSubmit").performClick();
        TradeTestSupport.await(() -> StubServer.store().list("tradeOrders").size() > before);

        JsonArray orders = StubServer.store().list("tradeOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("call before delivery", order.get("orderRemark").getAsString());
        assertEquals(2, order.getAsJsonArray("productList").size());
        assertEquals(1297.0, order.get("actualAmount").getAsDouble(), 0.001);
        // ordered rows leave the cart
        assertEquals(0, StubServer.store().list("tradeCart").size());

        // the pay page comes next with the cashier of the new order
        TradeTestSupport.await(() -> shadowOf(screen.current()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("payInfo"), next.getStringExtra("payInfo").contains(order.get("orderNum").getAsString()));
    }
}
