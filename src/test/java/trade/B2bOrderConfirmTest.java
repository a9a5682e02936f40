package trade;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.activity.SubmitOrderSuccessActivity;
import com.hikvision.security.support.b2b.confirmorder.ui.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.ARouterKt;
import app.init.AppInitializer;
import harness.Screen;
import kotlin.Pair;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming a B2B cart (/home/ConfirmOrderActivity, as the cart opens it): the items and total, then the submitted order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class B2bOrderConfirmTest {
    private final Screen screen = new Screen();
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        // the router and the image loader as the app sets them up
        Screen.resetRouter();
        TradeTestSupport.prepare();
        AppInitializer.INSTANCE.registerEventObservers();
        saved = StubServer.store().list("b2bOrders").deepCopy();
    }

    @After
    public void tearDown() {
        JsonArray orders = StubServer.store().list("b2bOrders");
        while (orders.size() > 0) orders.remove(0);
        orders.addAll(saved);
    }

    @Test
    public void submittingTheConfirmedCartCreatesAnUnpaidOrder() throws Exception {
        ARouterKt.navigateWithExtras("/home/ConfirmOrderActivity",
                new Pair<>("skuIds", "501,502"), new Pair<>("shopId", 1), new Pair<>("cartItemType", 0));
        // the router starts the page once its interceptors have run on their own threads
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ConfirmOrderActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof ConfirmOrderActivity);
        TradeTestSupport.await(() -> screen.text().contains("Test dealer shop"));

        assertTrue(screen.text(), screen.text().contains("¥1497.00"));
        assertTrue(screen.text(), screen.text().contains("Test buyer"));

        screen.type("et_message", "deliver in the morning");
        int before = StubServer.store().list("b2bOrders").size();
        // the success page comes next; it is looked at as the started intent
        screen.find("btn_submit_order").performClick();
        TradeTestSupport.await(() -> StubServer.store().list("b2bOrders").size() > before);

        JsonArray orders = StubServer.store().list("b2bOrders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("deliver in the morning", order.get("orderRemark").getAsString());
        assertEquals(7, order.get("addressId").getAsInt());
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals(3, order.get("totalNum").getAsInt());

        TradeTestSupport.await(() -> shadowOf(screen.current()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(SubmitOrderSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("sid").getAsString(), next.getStringExtra("orderNum"));
    }
}
