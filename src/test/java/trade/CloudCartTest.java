/*
 * Drives the cloud-mall cart screen against the StubServer tradeCart store. It covers deleting in
 * manage mode, raising a quantity and checking out, select-all totals, opening a row's product,
 * and loading the cart page by page. openCart opens the route and waits for the seeded rows to
 * render. Most asserts read the totals bar (tvTotalMoney, btnBuy) after a tap, while store changes
 * are read through row, which returns the live entry, or null once it is deleted. awaitScreen
 * advances the main looper's clock on each poll as well as idling it.
 */
package trade;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.product.detail.ProductDetailYunActivity;
import com.hikvision.security.support.mall.shoppingcart.merchant.CartActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cloud-mall cart (/home/YUN_CartActivity, as the product page's cart button opens it): rows removed in manage mode, a row's quantity raised and checked out, a row opening its product. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudCartTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up (the rows load product pictures)
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /**
     * Returns null rather than failing when no entry has the id, which is how the deletion test
     * sees that row 101 is gone.
     */
    private JsonObject row(int id) {
        for (JsonElement e : StubServer.store().list("tradeCart")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    /** Lets the list lay out its rows (the recommendations follow the last cart row) until the condition holds. */
    private void awaitScreen(java.util.function.BooleanSupplier condition) throws InterruptedException {
        TradeTestSupport.await(() -> {
            // idleFor moves the clock forward 20 ms per poll, so tasks posted with a delay also
            // run; idle alone would run only tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.idle();
            return condition.getAsBoolean();
        });
    }

    private void openCart() throws Exception {
        TradeTestSupport.open(screen, "/home/YUN_CartActivity");
        assertTrue(screen.text(), screen.current() instanceof CartActivity);
        // Waits for both names, so the checks below run only after the rows have laid out.
        awaitScreen(() -> screen.text().contains("Network video recorder") && screen.text().contains("PoE switch"));
        assertTrue(screen.text(), screen.text().contains("Dome camera"));
        assertTrue(screen.text(), screen.text().contains("¥199.00"));
    }

    @Test
    public void removingACheckedRowInManageModeDeletesItFromTheCart() throws Exception {
        openCart();

        screen.tap("管理");
        screen.tap("itemCb");
        // The delete button counts the checked rows, so one checked row reads 删除（1）.
        assertEquals("删除（1）", ((TextView) screen.find("tvDelete")).getText().toString());
        screen.tap("tvDelete");
        assertTrue(screen.text(), screen.text().contains("确认将这1件商品删除？"));
        screen.tap("Confirm");

        awaitScreen(() -> row(101) == null && !screen.text().contains("Dome camera"));
        assertNull(row(101));
        // The seed holds two rows (select-all counts 2), so exactly one remains.
        assertEquals(1, StubServer.store().list("tradeCart").size());
        assertFalse(screen.text(), screen.text().contains("Dome camera"));
        assertTrue(screen.text(), screen.text().contains("Network video recorder"));
    }

    @Test
    public void aRaisedQuantityIsStoredAndCheckedOut() throws Exception {
        openCart();

        screen.tap("itemCb");
        // One checked row priced ¥199.00 with quantity 2 totals ¥398.00.
        assertEquals("¥398.00", ((TextView) screen.find("tvTotalMoney")).getText().toString());
        // the stepper has room for its + to be tapped
        assertTrue(screen.text(), screen.find("tvAdd").getWidth() > 0);
        screen.tap("tvAdd");
        // Polls the store, because the new quantity is sent to the server before the test can read
        // it.
        awaitScreen(() -> row(101).get("quantity").getAsInt() == 3);
        assertEquals(3, row(101).get("quantity").getAsInt());
        // The same row at quantity 3: 3 × 199.00 = 597.00.
        assertEquals("¥597.00", ((TextView) screen.find("tvTotalMoney")).getText().toString());
        assertEquals("结算（1）", ((TextView) screen.find("btnBuy")).getText().toString());

        screen.tap("btnBuy");
        assertTrue(screen.text(), screen.current() instanceof ProductConfirmOrderActivity);
        awaitScreen(() -> screen.text().contains("Test buyer") && screen.text().contains("Dome camera"));
        assertTrue(screen.text(), screen.text().contains("×3"));
        // Only the checked row is passed on, so the other row's product must not appear on the
        // confirm page.
        assertFalse(screen.text(), screen.text().contains("Network video recorder"));
    }

    @Test
    public void selectAllTotalsEveryRowAndUnselectingClearsTheTotal() throws Exception {
        openCart();
        screen.tap("cbBuyAll");
        // With both rows checked, 398.00 from the first row plus the other row's total gives
        // 1297.00.
        assertEquals("¥1297.00", ((TextView) screen.find("tvTotalMoney")).getText().toString());
        assertEquals("结算（2）", ((TextView) screen.find("btnBuy")).getText().toString());
        screen.tap("cbBuyAll");
        assertEquals("¥0.00", ((TextView) screen.find("tvTotalMoney")).getText().toString());
        // With nothing checked, the total is zero and the button drops its count.
        assertEquals("结算", ((TextView) screen.find("btnBuy")).getText().toString());
    }

    @Test
    public void aRowOpensItsProduct() throws Exception {
        openCart();
        screen.tap("Dome camera");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductDetailYunActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof ProductDetailYunActivity);
        // the row's item (itemId), as an item id
        assertEquals("5001", screen.current().getIntent().getStringExtra("ids"));
        assertEquals("1", screen.current().getIntent().getStringExtra("type"));
    }

    @Test
    public void scrollingDownLoadsEveryPageOfTheCartInTurn() throws Exception {
        com.google.gson.JsonArray cart = StubServer.store().list("tradeCart");
        int seeded = cart.size();
        // Sixty copies of row 101, with ids and cartIds 1000 to 1059 so they clash with no seeded
        // entry; deepCopy keeps row 101 itself unchanged.
        for (int i = 0; i < 60; i++) {
            JsonObject copy = row(101).deepCopy();
            copy.addProperty("id", 1000 + i);
            copy.addProperty("cartId", 1000 + i);
            cart.add(copy);
        }
        TradeTestSupport.open(screen, "/home/YUN_CartActivity");
        CartActivity page = (CartActivity) screen.current();
        // Waits until at least 20 products have loaded before any scrolling starts.
        awaitScreen(() -> page.getPresenter().getProductList2().size() >= 20);
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.hikvision.security.support.R.id.cartList);
        awaitScreen(() -> {
            // Each poll scrolls to the last item, which can trigger the next page, and stops once
            // the presenter reports that the cart has ended.
            list.scrollToPosition(page.getAdapter().getItemCount() - 1);
            return page.getPresenter().getProductEnded();
        });
        // The seeded rows plus 60 copies must each be loaded exactly once across all pages.
        assertEquals(seeded + 60, page.getPresenter().getProductList2().size());
    }
}
