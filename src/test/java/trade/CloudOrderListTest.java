/*
 * Drives the cloud-mall order list through the test harness against the stub server. setUp seeds
 * one order with a single product row. openList routes to the list and polls until that order's
 * row appears. Each test then taps a button on the row and checks both the order object in the
 * stub store and the page that follows. Status changes made by the page show up in `order`, which
 * is how the cancel and receipt tests see their requests land. The mine-page tests reach the list
 * through tapMineTile instead of the route and seed their own orders first.
 */
package trade;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.data.bean.account.TokenInfo;
import com.hikvision.home.mine.view.OrderEntryWidget;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity;
import com.hikvision.security.support.mall.orderlist.OrderListActivity;
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.account.AccountHolder;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The cloud-mall order list (/home/OrderListActivity): the mine page's tiles open it at their tab, a row opens its order; an unpaid order cancelled with a reason or paid, a shipped one received, a finished one bought again (not a delisted product or package). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CloudOrderListTest {
    /**
     * All pages a test opens, taps or reads go through this harness, and JUnit builds a fresh
     * instance for each test method, so no screen state carries over between tests.
     */
    private final Screen screen = new Screen();
    /**
     * The seeded order as the stub store holds it: the page's cancel and receipt calls change its
     * orderStatus and reasonRemark, so tests assert on this object to see what reached the server.
     */
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up (the rows load product pictures)
        AppInitializer.INSTANCE.registerEventObservers();
        // Keeps the returned object so later tests can change its status before opening the list,
        // or put it back into the store.
        order = TradeTestSupport.onlyOrder("SP300001", "2", "2", 398.0);
        JsonArray products = new JsonArray();
        JsonObject row = new JsonObject();
        row.addProperty("itemId", "5001");
        row.addProperty("productId", "3001");
        row.addProperty("productName", "Dome camera");
        row.addProperty("productImage", "");
        row.addProperty("quantity", 2);
        row.addProperty("productPrice", 199.0);
        products.add(row);
        order.add("productList", products);
    }

    /** The order list as its route opens it, once the order's row shows. */
    private void openList() throws InterruptedException {
        openList("SP300001");
    }

    private void openList(String orderNum) throws InterruptedException {
        TradeTestSupport.open(screen, "/home/OrderListActivity");
        // Checks that the route landed on the list before polling, with the screen text as the
        // message so a failure shows what opened instead.
        assertTrue(screen.text(), screen.current() instanceof OrderListActivity);
        // The rows arrive after the page opens, so the wait polls. It runs pending UI work inside
        // the condition on each try, then reads the text, until the row's order-number label
        // appears.
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("订单编号：" + orderNum);
        });
    }

    @Test
    public void cancellingAnUnpaidOrderSendsTheChosenReason() throws Exception {
        openList();
        // With the seeded status the row reads 待付款. The footer multiplies the product row: 2 items
        // × 199.0 = ¥398.00.
        assertTrue(screen.text(), screen.text().contains("待付款"));
        assertTrue(screen.text(), screen.text().contains("共2件，合计：¥398.00"));

        // Cancelling asks for a reason in a dialog before anything is sent.
        screen.tap("取消订单");
        assertTrue(screen.text(), screen.dialog() != null);
        // the first reason is ticked; the user picks the third
        screen.tap("Ordered by mistake");
        screen.tap("btnConfirm");
        // Waits on the server side first: the stored status goes from 2 to 4 when the cancel
        // request arrives, and only after that does the row refresh.
        TradeTestSupport.await(() -> "4".equals(order.get("orderStatus").getAsString()));

        assertEquals("4", order.get("orderStatus").getAsString());
        assertEquals("Ordered by mistake", order.get("reasonRemark").getAsString());
        // The list reloads after the cancel, so the row's new label is polled for separately from
        // the server change.
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("已取消");
        });
        assertTrue(screen.text(), screen.text().contains("已取消"));
    }

    @Test
    public void confirmingReceiptOfAShippedOrderAsksFirst() throws Exception {
        // Status 6 is the one whose row offers 确认收货, as the tab test below also relies on.
        order.addProperty("orderStatus", "6");
        openList();
        screen.tap("确认收货");
        // The confirm dialog is showing and the store still holds 6, so nothing is sent until the
        // user agrees.
        assertTrue(screen.text(), screen.text().contains("确认收货？"));
        assertEquals("6", order.get("orderStatus").getAsString());
        screen.tap("确定");
        // Agreeing moves the stored status from 6 to 7.
        TradeTestSupport.await(() -> "7".equals(order.get("orderStatus").getAsString()));
        assertEquals("7", order.get("orderStatus").getAsString());
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("去评价");
        });
        // the row now offers the review
        assertTrue(screen.text(), screen.text().contains("去评价"));
    }

    @Test
    public void payingAnUnpaidRowOpensTheCashierOfItsOrder() throws Exception {
        openList();
        screen.tap("立即支付");
        TradeTestSupport.await(() -> {
            screen.idle();
            // Paying leaves the list for the cashier page.
            return screen.current() instanceof PayActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PayActivity);
        // The cashier gets its content in the payInfo extra; the checks tie that content to this
        // order's number and unpaid state.
        String page = screen.current().getIntent().getStringExtra("payInfo");
        assertTrue(page, page.contains("订单 SP300001"));
        assertTrue(page, page.contains("未支付"));
    }

    @Test
    public void theMinePagesTileOpensTheListAtItsTab() throws Exception {
        // Seeds a second order with status 6, whose row is expected to offer 确认收货.
        TradeTestSupport.onlyOrder("SP300002", "2", "6", 199.0);
        // Puts the unpaid setUp order into the store list as well. The final check that SP300001
        // is absent then shows the tab filters by status, rather than the store simply holding
        // nothing else.
        StubServer.store().list("tradeOrders").add(order);
        tapMineTile(R.id.ivToDelivery);
        assertTrue(screen.text(), screen.current() instanceof OrderListActivity);
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("订单编号：SP300002");
        });
        // The to-deliver tile opens the pager at index 3, the tab whose rows carry the receipt
        // button.
        assertEquals(3, ((ViewPager) screen.current().findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(screen.text(), screen.text().contains("确认收货"));
        assertFalse(screen.text(), screen.text().contains("SP300001"));
    }

    @Test
    public void theRefundingTileOpensTheRefundingTab() throws Exception {
        // Seeds an order with status 205, which the refunding tab lists under the 退款中 label.
        TradeTestSupport.onlyOrder("SP300003", "2", "205", 99.0);
        StubServer.store().list("tradeOrders").add(order);
        tapMineTile(R.id.ivRefunding);
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("订单编号：SP300003");
        });
        assertTrue(screen.text(), screen.text().contains("退款中"));
        assertFalse(screen.text(), screen.text().contains("SP300001"));
    }

    @Test
    public void buyingAFinishedRowAgainOpensTheConfirmPage() throws Exception {
        // Status 702 is a finished order, whose row offers 再来一单.
        order.addProperty("orderStatus", "702");
        openList();
        screen.tap("再来一单");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductConfirmOrderActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof ProductConfirmOrderActivity);
        // The confirm page receives the old order's number in its orderNum extra.
        assertEquals("SP300001", screen.current().getIntent().getStringExtra("orderNum"));
    }

    @Test
    public void aProductTheServerNoLongerSellsIsNotBoughtAgain() throws Exception {
        order.addProperty("orderStatus", "702");
        openList();
        // the buy-again check now answers false (the stand-in: for an order it no longer holds)
        StubServer.store().list("tradeOrders").remove(order);
        screen.tap("再来一单");
        // The refusal shows as text over the list, and the check after it confirms the page never
        // left.
        TradeTestSupport.await(() -> screen.text().contains("商品目前已下架，无法再次下单"));
        assertTrue(screen.text(), screen.text().contains("商品目前已下架，无法再次下单"));
        assertTrue(screen.text(), screen.current() instanceof OrderListActivity);
    }

    @Test
    public void aDelistedPackageIsNotBoughtAgain() throws Exception {
        // a finished package order whose package is no longer on sale
        TradeTestSupport.onlyOrder("TZ300001", "1", "702", 1999.0).addProperty("packageId", "999");
        // Waits for the package order's row by its own number rather than the setUp order's.
        openList("TZ300001");
        screen.tap("再来一单");
        // The package message differs from the product one, so this test only passes when the
        // packageId sends the buy-again check down its package path.
        TradeTestSupport.await(() -> screen.text().contains("套装目前已下架，无法再次下单"));
        assertTrue(screen.text(), screen.text().contains("套装目前已下架，无法再次下单"));
        assertTrue(screen.current() instanceof OrderListActivity);
    }

    @Test
    public void aRowOpensItsOrder() throws Exception {
        openList();
        // Tapping the row's order-number label opens that order's detail page.
        screen.tap("订单编号：SP300001");
        // The detail loads its status after opening; TradeTestSupport.orderStatus reads it off the
        // screen until it matches the list's 待付款.
        TradeTestSupport.await(() -> "待付款".equals(TradeTestSupport.orderStatus(screen)));
        assertTrue(screen.text(), screen.current() instanceof ProductOrderDetailActivity);
        assertTrue(screen.text(), screen.text().contains("¥398.00"));
    }

    /** Signed in, on the mine page's order entries: taps the tile of that id. */
    private void tapMineTile(int tile) throws Exception {
        // The token is written straight into the account's private tokenInfo field by reflection,
        // so the tiles act as they would for a signed-in user.
        TokenInfo token = new TokenInfo();
        token.setAccess_token("test-token");
        Field field = AccountHolder.INSTANCE.getAccountInstance().getClass().getDeclaredField("tokenInfo");
        field.setAccessible(true);
        field.set(AccountHolder.INSTANCE.getAccountInstance(), token);
        // A bare built activity hosts the widget in place of the mine page.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        OrderEntryWidget entries = new OrderEntryWidget(mine);
        mine.setContentView(entries);
        ((View) entries.findViewById(tile).getParent()).performClick();
        // Runs the queued work so that the page the click started is current when the caller
        // checks.
        screen.idle();
    }
}
