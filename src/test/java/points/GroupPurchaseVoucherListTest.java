/*
 * Checks the group purchase voucher list and where its rows lead, against one voucher order that
 * setUp seeds into the stub store. That order has id 1, status 0 and purchase 11. openVoucher
 * opens the list by router path, lays out its lists until a row with the given title appears,
 * clicks that row's item view and waits for the order page. One test adds a second order with
 * status 1 and a B2B order id and follows it to the B2B order detail. The orders collection is
 * snapshotted before each test and restored after it.
 */
package points;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity;
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity;
import com.hikvision.grouppurchase.ui.GroupPurchaseVoucherListActivity;
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Group purchase vouchers (/grouppurchase/GroupPurchaseVoucherListActivity, from the mine page's tools): a joined purchase's voucher opens its order, whose row opens the purchase; a grouped one's order opens its B2B order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupPurchaseVoucherListTest {
    private final Screen screen = new Screen();
    /**
     * Snapshot of the orders collection. Each test adds at least one order to it, which tearDown
     * removes again by restoring.
     */
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
        kept = PointsTestSupport.keep("groupPurchaseOrders");
        // Status 0 and the string purchase id "11" make a joined voucher that is not yet grouped.
        // Its title is the text the list row is found by.
        JsonObject order = new JsonObject();
        order.addProperty("id", 1);
        order.addProperty("sid", "GP20261201001");
        order.addProperty("status", 0);
        order.addProperty("groupPurchaseId", "11");
        order.addProperty("pic", "");
        order.addProperty("title", "摄像机拼团");
        order.addProperty("purchaseNum", 1);
        order.addProperty("price", 189.0);
        order.addProperty("receiptsPrice", 189.0);
        order.addProperty("addressId", "7");
        order.addProperty("gmtCreate", 1765000000000L);
        StubServer.store().list("groupPurchaseOrders").add(order);
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    /**
     * Same visible-only, depth-first exact-text search as on the home tab: the first match in
     * child order wins, and hidden subtrees are skipped.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Forces each RecyclerView, nested ones included, to an unspecified measure and 1080x1920
     * bounds so its rows are created.
     */
    private static void layOut(View view) {
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Opens the vouchers as the mine page's tool does, and the voucher of the given title. */
    private void openVoucher(String title) throws InterruptedException {
        PointsTestSupport.open(screen, "/grouppurchase/GroupPurchaseVoucherListActivity");
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseVoucherListActivity);
        // The decor is read once; the waits keep laying it out because rows appear only after the
        // list data arrives.
        View decor = screen.current().getWindow().getDecorView();
        PointsTestSupport.await(screen, () -> {
            layOut(decor);
            return find(decor, title) != null;
        });
        View row = find(decor, title);
        assertTrue(screen.text(), row != null);

        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        PointsTestSupport.await(screen, () -> screen.current() instanceof GroupPurchaseOrderActivity);
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseOrderActivity);
    }

    @Test
    public void theInviteButtonOpensTheShareSheet() throws Exception {
        PointsTestSupport.open(screen, "/grouppurchase/GroupPurchaseVoucherListActivity");
        View decor = screen.current().getWindow().getDecorView();
        PointsTestSupport.await(screen, () -> {
            layOut(decor);
            return find(decor, "摄像机拼团") != null;
        });
        View row = find(decor, "摄像机拼团");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The invite control sits inside the row, so it is looked up from the item view rather
        // than the whole screen.
        row.findViewById(com.hikvision.grouppurchase.R.id.tvInvite).performClick();
        screen.idle();
        // The latest dialog must be the share dialog and must be showing, not just created.
        assertTrue(screen.text(), org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.dalsabex.share.ShareDialog);
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theVoucherIsListedAndOpensItsOrder() throws Exception {
        openVoucher("摄像机拼团");
        // The order page receives the voucher record's id 1 as group_purchase_id, not the purchase
        // id 11, along with its status 0.
        assertEquals(1, screen.current().getIntent().getIntExtra("group_purchase_id", -1));
        assertEquals(0, screen.current().getIntent().getIntExtra("group_purchase_status", -1));

        // the order's purchase row opens the purchase
        PointsTestSupport.await(screen, () -> screen.text().contains("GP20261201001"));
        // layoutOrderAction is the order's purchase row; it must open the detail with the order's
        // groupPurchaseId 11 as a long.
        screen.tap("layoutOrderAction");
        PointsTestSupport.await(screen, () -> screen.current() instanceof GroupPurchaseDetailActivity);
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseDetailActivity);
        assertEquals(11L, screen.current().getIntent().getLongExtra("id", 0));
    }

    @Test
    public void aGroupedVouchersOrderOpensItsB2bOrder() throws Exception {
        // Deep-copies the seeded order so the edits below leave the first voucher unchanged.
        JsonObject grouped = StubServer.store().list("groupPurchaseOrders").get(0).getAsJsonObject().deepCopy();
        grouped.addProperty("id", 2);
        grouped.addProperty("status", 1);
        grouped.addProperty("groupPurchaseId", "12");
        grouped.addProperty("title", "录像机拼团");
        // orderId and orderSid link this grouped voucher to a B2B order, and its order page is
        // expected to show that sid.
        grouped.addProperty("orderId", 1);
        grouped.addProperty("orderSid", "B2B2026120100001");
        StubServer.store().list("groupPurchaseOrders").add(grouped);
        openVoucher("录像机拼团");
        PointsTestSupport.await(screen, () -> screen.text().contains("B2B2026120100001"));

        screen.tap("layoutAssociation");
        PointsTestSupport.await(screen, () -> screen.current() instanceof B2BOrderDetailActivity);
        assertTrue(screen.text(), screen.current() instanceof B2BOrderDetailActivity);
        // The numeric orderId 1 reaches the B2B order page as the string extra "1".
        assertEquals("1", screen.current().getIntent().getStringExtra("order_id"));
    }
}
