/*
 * Exercises the B2B order list screen against the StubServer b2bOrders store: cancelling an unpaid
 * order with a reason, confirming receipt of a shipped one, and a lottery prompt after returning
 * from the cashier. Tests start B2BOrderActivity directly and wait until an order number appears.
 * Each action is then checked in the store by polling orderStatus (4 cancelled, 7 received), and
 * on screen by the row's status text or by a dialog fragment.
 */
package trade;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import android.app.Activity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.hikvision.b2b.order.list.B2BOrderActivity;
import com.hikvision.security.support.b2b.activity.PayActivity;
import lottery.dialog.LotteryDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The B2B order list (opened from the mine page): the orders of the first tab, cancelling one, confirming receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2bOrderListTest {
    private final Screen screen = new Screen();
    /**
     * Set in setUp; used as the context of the intents that start the list.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        // the router and the image loader as the app sets them up
        Screen.resetRouter();
        app = TradeTestSupport.prepare();
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /**
     * Returns the live stored object, so reads after an action see the server's update; an unknown
     * id fails the test.
     */
    private JsonObject order(int id) {
        for (JsonElement e : StubServer.store().list("b2bOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no order " + id);
    }

    private void openList() throws Exception {
        screen.start(new Intent(app, B2BOrderActivity.class));
        // Order 1's number marks that the first page of the list has loaded.
        TradeTestSupport.await(() -> screen.text().contains("B2B2026120100001"));
    }

    @Test
    public void cancellingAnUnpaidOrderSendsTheReason() throws Exception {
        openList();
        // Confirms an unpaid row is on screen before its cancel button is tapped.
        assertTrue(screen.text(), screen.text().contains("待支付"));

        // the unpaid order is the first with a cancel button; the reason is asked for first
        screen.tap("取消订单");
        screen.type("editText", "ordered twice");
        screen.tap("tvConfirm");
        // Polls the store, since the status changes only once the cancel request reaches the
        // server.
        TradeTestSupport.await(() -> order(1).get("orderStatus").getAsInt() == 4);

        assertEquals(4, order(1).get("orderStatus").getAsInt());
        assertEquals("ordered twice", order(1).get("cancelReason").getAsString());
        // the list shows the order cancelled
        TradeTestSupport.await(() -> "已撤单".contentEquals(((TextView) screen.find("tvOrderStatus")).getText()));
        assertEquals("已撤单", ((TextView) screen.find("tvOrderStatus")).getText().toString());
    }

    @Test
    public void confirmingReceiptOfAShippedOrder() throws Exception {
        // only the shipped order stands, so its row is on screen
        JsonArray orders = StubServer.store().list("b2bOrders");
        // Backwards removal keeps the remaining indices valid, so exactly the entries other than
        // id 3 go.
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).getAsJsonObject().get("id").getAsInt() != 3) orders.remove(i);
        }
        screen.start(new Intent(app, B2BOrderActivity.class));
        TradeTestSupport.await(() -> screen.text().contains("B2B2026120100003"));

        screen.tap("确认收货");
        TradeTestSupport.await(() -> order(3).get("orderStatus").getAsInt() == 7);

        assertEquals(7, order(3).get("orderStatus").getAsInt());
    }

    @Test
    public void backFromTheCashierOfAPaidOrderItsLotteryChanceShows() throws Exception {
        openList();
        // Kept because screen.current moves to the cashier next; the lottery dialog is looked for
        // on this list activity.
        Activity list = screen.current();
        screen.tap("立即支付");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PayActivity;
        });
        Activity pay = screen.current();
        // paid at the cashier (the pay stand-in leaves orders unpaid: the test's own call), in a lottery
        order(1).addProperty("orderStatus", 3);
        order(1).addProperty("lotteryId", 9002);
        // Going back finishes PayActivity and returns to the list.
        screen.tap("img_back");
        assertTrue(pay.isFinishing());
        // The fragment is looked up with its class name as the tag; a different tag would leave
        // this wait unmet.
        TradeTestSupport.await(() -> ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag(LotteryDialogFragment.class.getName()) != null);

        DialogFragment lottery = (DialogFragment) ((FragmentActivity) list).getSupportFragmentManager()
                .findFragmentByTag(LotteryDialogFragment.class.getName());
        assertTrue(lottery.getDialog().isShowing());
        // The argument is stored as a long, so the store's 9002 is compared as 9002L.
        assertEquals(9002L, lottery.getArguments().getLong("lotteryId"));
    }
}
