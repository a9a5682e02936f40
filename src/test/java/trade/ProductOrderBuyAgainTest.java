/*
 * Seeds one finished product order with a single product row, opens its detail along the order
 * list's path, and taps buy-again. The first test checks that the confirm page receives the order
 * number and lists the row with its SKU text, quantity and total. The second submits that page and
 * checks that the new stored order copies the amount and product name. The row fields set in setUp
 * are the values that both the confirm page and the created order are compared against.
 */
package trade;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity;
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.init.AppInitializer;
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

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
        // The amount 398.0 equals the one row's 2 × 199.0, so the confirm page's total and the new
        // order's actualAmount both come to 398.
        JsonObject order = TradeTestSupport.onlyOrder("SP600001", "2", "702", 398.0);
        JsonArray products = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("itemId", "5001");
        row.addProperty("productId", "3001");
        row.addProperty("productName", "Dome camera");
        // the SKU's title and subtitle, as the order keeps them
        row.addProperty("itemTitle", "4MP dome camera");
        row.addProperty("itemSubTitle", "2.8 mm lens");
        row.addProperty("productImage", "");
        row.addProperty("quantity", 2);
        row.addProperty("productPrice", 199.0);
        products.add(row);
        order.add("productList", products);
    }

    @Test
    public void buyingAgainOpensTheConfirmPageWithTheOrdersProducts() throws Exception {
        // the order list's row opens the detail through the navigator
        TradeTestSupport.openOrder(screen, "SP600001", "2", "已完成");
        assertTrue(screen.text(), screen.current() instanceof ProductOrderDetailActivity);

        screen.tap("tvBuyBack");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductConfirmOrderActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof ProductConfirmOrderActivity);
        // Here the confirm page is keyed by the source order number rather than by cart row ids.
        assertEquals("SP600001", screen.current().getIntent().getStringExtra("orderNum"));
        TradeTestSupport.await(() -> {
            // the product list lays out its rows on the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.idle();
            return screen.text().contains("Test buyer") && screen.text().contains("Dome camera");
        });
        assertTrue(screen.text(), screen.text().contains("Dome camera"));
        // The SKU line joins title and subtitle with a single space.
        assertTrue(screen.text(), screen.text().contains("4MP dome camera 2.8 mm lens"));
        assertTrue(screen.text(), screen.text().contains("×2"));
        assertTrue(screen.text(), screen.text().contains("total ¥398.00"));
    }

    @Test
    public void theOrderBoughtAgainCarriesItsProductsAndAmount() throws Exception {
        // the first order took its products out of the cart
        JsonArray cart = StubServer.store().list("tradeCart");
        while (cart.size() > 0) cart.remove(0);
        TradeTestSupport.openOrder(screen, "SP600001", "2", "已完成");
        screen.tap("tvBuyBack");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductConfirmOrderActivity && screen.find("btnSubmit").isEnabled();
        });
        screen.find("btnSubmit").performClick();
        // The list is fetched once and then polled by reference, so the wait depends on the store
        // adding the new order to this same array; a size of 2 means the seed plus the new order.
        JsonArray orders = StubServer.store().list("tradeOrders");
        TradeTestSupport.await(() -> orders.size() == 2);
        JsonObject again = orders.get(1).getAsJsonObject();
        assertEquals(398.0, again.get("actualAmount").getAsDouble(), 0.001);
        assertEquals("Dome camera", again.getAsJsonArray("productList").get(0).getAsJsonObject().get("productName").getAsString());
    }
}
