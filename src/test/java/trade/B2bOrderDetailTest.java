/*
 * Drives the B2B order detail screen in Robolectric against the StubServer store, checking what
 * the page shows and what each button writes back. Each test opens the detail in one of two ways:
 * by tapping a row of the order list, or by building its route with an order_id string and a
 * sale_type_key int. An action is checked by polling the store with TradeTestSupport.await until
 * the order's orderStatus changes (7 after receipt, 4 after a cancel) or until the next activity
 * is current. The order helper reads the store live, so edits made before navigation shape what
 * the page loads.
 */
package trade;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity;
import com.hikvision.b2b.order.list.B2BOrderActivity;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import lottery.dialog.LotteryDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The B2B order detail, opened from a row of the order list or by its route: the order's number and items, confirming receipt, cancelling, paying. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2bOrderDetailTest {
    private final Screen screen = new Screen();
    /**
     * Set in setUp from TradeTestSupport.prepare; used as the context for starting intents and for
     * router navigation.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Runs before prepare, so each test's routes start from the reset router.
        Screen.resetRouter();
        app = TradeTestSupport.prepare();
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /**
     * Scans b2bOrders linearly and returns the stored JsonObject itself, so a test can edit it in
     * place (as with payType below) and can read server-side updates after an action. An unknown
     * id fails the test with an AssertionError instead of returning null.
     */
    private JsonObject order(int id) {
        for (JsonElement e : StubServer.store().list("b2bOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    @Test
    public void theShippedOrderShowsItsItemsAndItsReceiptIsConfirmed() throws Exception {
        // only the shipped order stands, so its row is the one tapped
        JsonArray orders = StubServer.store().list("b2bOrders");
        // Walks backwards so a removal never shifts the indices still to visit. With ids 1, 2, 3
        // it removes index 1 and then index 0, leaving only id 3.
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).getAsJsonObject().get("id").getAsInt() != 3) orders.remove(i);
        }
        screen.start(new Intent(app, B2BOrderActivity.class));
        TradeTestSupport.await(() -> screen.text().contains("B2B2026120100003"));

        // The row prints the number after a colon and a space, while the detail below prints it
        // with no space.
        screen.tap("订单编号： B2B2026120100003");
        // Both conditions are needed: the activity becomes current before its order has loaded, so
        // the item name marks the end of loading.
        TradeTestSupport.await(() -> screen.current() instanceof B2BOrderDetailActivity
                && screen.text().contains("门禁一体机"));

        assertTrue(screen.current().toString(), screen.current() instanceof B2BOrderDetailActivity);
        String shown = screen.text();
        assertTrue(shown, shown.contains("订单编号：B2B2026120100003"));
        assertTrue(shown, shown.contains("门禁一体机"));
        assertTrue(shown, shown.contains("交换机 8口"));
        assertTrue(shown, shown.contains("创建时间：2026-12-01 10:03:00") && shown.contains("订单产品：星辰产品"));

        screen.tap("确认收货");
        // The check polls the store, not the screen, because status 7 is what the server records
        // once receipt is confirmed.
        TradeTestSupport.await(() -> order(3).get("orderStatus").getAsInt() == 7);

        assertEquals(7, order(3).get("orderStatus").getAsInt());
    }

    @Test
    public void confirmingACashOrdersReceiptOffersItsLotteryChance() throws Exception {
        // Set before navigation so the detail loads order 3 with payType 8, the value the confirm
        // page submits for a cash payment.
        order(3).addProperty("payType", 8);
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "3").withInt("sale_type_key", 0).navigation(app);
        // Runs the main looper so the routed activity is created before the wait reads its text.
        screen.idle();
        TradeTestSupport.await(() -> screen.text().contains("确认收货"));

        screen.tap("确认收货");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("tv_open");
        });
        assertEquals(7, order(3).get("orderStatus").getAsInt());
        // one prompt, not one per registered observer (time for a second chance answer to arrive)
        for (int i = 0; i < 10; i++) { Thread.sleep(100); screen.idle(); }
        // Counts the LotteryDialogFragment instances in the detail's own fragment manager after
        // the pause.
        assertEquals(1, ((B2BOrderDetailActivity) screen.current()).getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof LotteryDialogFragment).count());
        screen.tap("tv_open");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        // Only the url's ending is compared, so the rest of the page address may change without
        // failing the test.
        assertTrue(screen.current().getIntent().getStringExtra("url").endsWith("9001"));
    }

    @Test
    public void cancellingTheUnpaidOrderByItsRouteSendsTheReason() throws Exception {
        // the extras the order list sends
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "1").withInt("sale_type_key", 0).navigation(app);
        screen.idle();
        TradeTestSupport.await(() -> screen.text().contains("网络摄像机 4MP"));
        assertTrue(screen.text(), screen.text().contains("订单编号：B2B2026120100001"));

        // The cancel tap opens a dialog; the reason goes into its editText, and tvConfirm sends
        // it.
        screen.tap("取消订单");
        screen.type("editText", "ordered twice");
        screen.tap("tvConfirm");
        // Status 4 is what the store holds once the cancel request is applied; cancelReason keeps
        // the typed text.
        TradeTestSupport.await(() -> order(1).get("orderStatus").getAsInt() == 4);

        assertEquals(4, order(1).get("orderStatus").getAsInt());
        assertEquals("ordered twice", order(1).get("cancelReason").getAsString());
    }

    @Test
    public void payNowOnTheUnpaidOrderOpensItsCashier() throws Exception {
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "1").withInt("sale_type_key", 0).navigation(app);
        screen.idle();
        TradeTestSupport.await(() -> screen.text().contains("立即支付"));

        screen.tap("立即支付");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PayActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PayActivity);
        // The cashier is rendered as HTML through loadDataWithBaseURL, so the order number and the
        // amount due are read from the shadow WebView's last loaded data.
        String page = shadowOf(((PayActivity) screen.current()).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("订单 B2B2026120100001") && page.contains("应付 ¥598.0"));
    }

    @Test
    public void theContactButtonReadsAndOpensTheServiceChat() throws Exception {
        com.dalsabex.cpp.KeyStoreUtils.INSTANCE.setApplication(app);
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "1").withInt("sale_type_key", 0).navigation(app);
        screen.idle();
        TradeTestSupport.await(() -> screen.text().contains("立即支付"));

        screen.tap("联系客服");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
    }

    @Test
    public void anUnpaidOrderWithoutParcelsOrPaymentsOffersNeitherList() throws Exception {
        ARouter.getInstance().build("/b2b/B2BOrderDetailActivity")
                .withString("order_id", "1").withInt("sale_type_key", 0).navigation(app);
        screen.idle();
        // Waits for an item name so that the page has rendered the order before the absence of
        // both entries is checked.
        TradeTestSupport.await(() -> screen.text().contains("网络摄像机 4MP"));
        // the parcels and trade-record lists would open on nothing (and close the app)
        assertFalse(screen.text(), screen.shows("查看物流") || screen.shows("交易记录"));
    }
}
