/*
 * Opens order 3's detail through the router after stripping that order's parcel records in the
 * stub store. It then follows two logistics entries: the dealer's tracking page, with its steps
 * and the copy-to-clipboard icon, and the deliveries page with its products. Because setUp edits
 * the shared store, the order list is deep-copied first and restored in place after each test.
 */
package b2b;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.activity.LogisticsTrackDetailActivity;
import com.hikvision.security.support.b2b.activity.SendGoodsInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dealer's tracking and the Hik deliveries of a shipped B2B order, opened from its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderShipmentTest {
    private final Screen screen = new Screen();
    /**
     * Kept from prepare() so that routing and the clipboard lookup go through the same
     * Application.
     */
    private Application app;
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
        saved = StubServer.store().list("b2bOrders").deepCopy();
        // without parcel records the detail offers the dealer's and Hik's logistics entries
        for (JsonElement e : StubServer.store().list("b2bOrders")) {
            // Only the order with id 3 is changed. The removal has to happen before the route
            // below, or the detail would load with the records still present.
            if (e.getAsJsonObject().get("id").getAsInt() == 3) e.getAsJsonObject().remove("logisticRecords");
        }
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "3").withInt("sale_type_key", 0).navigation(app);
        // Blocks until a product name shows, so each test's first tap lands on a loaded detail.
        B2bTestSupport.awaitShown(screen, "门禁一体机");
    }

    @After
    public void tearDown() {
        // Restores the same list object, so order 3 gets its logisticRecords back for the next
        // test.
        JsonArray orders = StubServer.store().list("b2bOrders");
        while (orders.size() > 0) orders.remove(0);
        orders.addAll(saved);
    }

    @Test
    public void theDealerTrackShowsItsStepsAndCopiesItsNumber() throws Exception {
        screen.tap("flDealerLogistics");
        // Waits for both the carrier and the last step, so the intermediate steps checked below
        // have already loaded.
        String shown = B2bTestSupport.awaitShown(screen, "中通快递", "已签收，签收人：前台");
        assertTrue(shown, screen.current() instanceof LogisticsTrackDetailActivity);
        assertTrue(shown, shown.contains("ZT7788990011"));
        assertTrue(shown, shown.contains("快件已发出，发往杭州"));
        assertTrue(shown, shown.contains("2026/12/03"));

        // The icon's tap must put exactly the tracking number on the system clipboard. It is read
        // back through the Application kept in setUp.
        screen.tap("imageIcon");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZT7788990011", clipboard.getText().toString());
    }

    @Test
    public void theHikDeliveriesListTheirProducts() throws Exception {
        screen.tap("flHikLogistics");
        // Waits on a delivery number first; the page-type check comes after, so a slow start fails
        // with the screen text.
        String shown = B2bTestSupport.awaitShown(screen, "80012345");
        assertTrue(shown, screen.current() instanceof SendGoodsInfoActivity);
        assertTrue(shown, shown.contains("门禁一体机"));
    }
}
