/*
 * Covers the older order list and the order detail route against StubServer's b2bOrders list.
 * setUp deep-copies the list and tearDown restores it in place, because the cancel test changes an
 * order. Each test either starts the list activity and taps a row, or opens the detail directly
 * through ARouter with an order id, sid and sale type 0. The tests check opening a row, the goods
 * row's binding, the back arrow, cancelling order 1 and the title's drop-down.
 */
package b2b;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.activity.MineOrderActivity;
import com.hikvision.security.support.b2b.order.ui.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.binding.OrderItemBinding;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The older order list (MineOrderActivity) and detail (/home/OrderDetailActivity): a row opens its order, its back arrow closes it, an unpaid order is cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineOrderTest {
    private final Screen screen = new Screen();
    private Application app;
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
        saved = StubServer.store().list("b2bOrders").deepCopy();
    }

    @After
    public void tearDown() {
        JsonArray orders = StubServer.store().list("b2bOrders");
        while (orders.size() > 0) orders.remove(0);
        orders.addAll(saved);
    }

    @Test
    public void aRowOfTheListOpensItsOrder() throws Exception {
        screen.start(new Intent(app, MineOrderActivity.class));
        // Waits for both the order number and its unpaid status before tapping; 全部 is then checked
        // from the same text.
        String shown = B2bTestSupport.awaitShown(screen, "B2B2026120100001", "待支付");
        assertTrue(shown, shown.contains("全部"));

        screen.tap("view");
        // awaitShown keeps reading whichever page is current, so it picks up the detail once the
        // tap has started it.
        shown = B2bTestSupport.awaitShown(screen, "订单已生成，请支付订单", "网络摄像机 4MP");
        assertTrue(shown, screen.current() instanceof OrderDetailActivity);
        assertTrue(shown, shown.contains("订单编号：B2B2026120100001"));
    }

    @Test
    public void theDetailsGoodsRowShowsTheItemsName() throws Exception {
        // Opening the detail directly passes orderId, orderSid and saleType together; every test
        // here uses saleType 0.
        ARouter.getInstance().build("/home/OrderDetailActivity").withString("orderId", "1")
                .withString("orderSid", "B2B2026120100001").withInt("saleType", 0).navigation(app);
        B2bTestSupport.awaitShown(screen, "网络摄像机 4MP");
        androidx.recyclerview.widget.RecyclerView goods = (androidx.recyclerview.widget.RecyclerView) screen.find("goods_list");
        // Reads the first child of goods_list through its data binding, so the name comes from the
        // binding's nameView rather than from a text search.
        OrderItemBinding row = androidx.databinding.DataBindingUtil.getBinding(goods.getChildAt(0));
        assertEquals("网络摄像机 4MP", row.nameView.getText().toString());
    }

    @Test
    public void theDetailsBackArrowClosesIt() throws Exception {
        screen.start(new Intent(app, MineOrderActivity.class));
        B2bTestSupport.awaitShown(screen, "B2B2026120100001");
        screen.tap("view");
        String shown = B2bTestSupport.awaitShown(screen, "订单编号：B2B2026120100001");
        Activity detail = screen.current();
        assertTrue(shown, detail instanceof OrderDetailActivity);

        screen.tap("img_back");
        // isFinishing is checked straight after the tap with no wait, so the back arrow must
        // finish the page during the click itself.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsDetail() throws Exception {
        ARouter.getInstance().build("/home/OrderDetailActivity").withString("orderId", "1")
                .withString("orderSid", "B2B2026120100001").withInt("saleType", 0).navigation(app);
        String shown = B2bTestSupport.awaitShown(screen, "订单已生成，请支付订单", "网络摄像机 4MP");
        assertTrue(shown, screen.current() instanceof OrderDetailActivity);
        assertTrue(shown, shown.contains("订单编号：B2B2026120100001"));
        // Looks up pay_button on the unpaid order before cancelling; the result of the lookup is
        // not used.
        screen.find("pay_button");

        screen.tap("cancel_button");
        // Cancelling first asks for confirmation; tapping 确认 confirms it.
        screen.tap("确认");
        shown = B2bTestSupport.awaitShown(screen, "订单已取消，交易关闭");
        assertTrue(shown, shown.contains("订单已取消，交易关闭"));
        // Finds order 1 in the store to read the reason the cancel request recorded. If no order
        // has id 1, order stays null and the final line throws.
        JsonObject order = null;
        for (JsonElement e : StubServer.store().list("b2bOrders")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 1) order = e.getAsJsonObject();
        }
        assertEquals("手动取消订单", order.get("cancelReason").getAsString());
    }

    @Test
    public void theTitlesDropDownSwitchesToTheOtherOrders() throws Exception {
        // screen.start returns the started activity; the cast allows its popupWindow field to be
        // read.
        MineOrderActivity list = (MineOrderActivity) screen.start(new Intent(app, MineOrderActivity.class));
        B2bTestSupport.awaitShown(screen, "B2B2026120100001");
        screen.tap("星盾订单");
        // The popup's content view is laid out by hand, since it is not one of the activity's
        // views; row 1 is expected to read 其他订单.
        android.view.View rows = list.popupWindow.getContentView();
        B2bTestSupport.layOut(rows);
        android.view.View row = ((androidx.recyclerview.widget.RecyclerView) rows).getChildAt(1);
        assertEquals("其他订单", ((android.widget.TextView) ((android.view.ViewGroup) row).getChildAt(0)).getText().toString());
        row.performClick();
        screen.idle();
        // After the row's click and an idle, the title shows the entry that was chosen.
        assertEquals("其他订单", ((android.widget.TextView) screen.find("tv_title")).getText().toString());
    }
}
