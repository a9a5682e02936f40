/*
 * Seeds one unpaid order, opens its detail, picks a cancel reason in the reason sheet and
 * confirms, then checks both the stored order and the page. A shared helper runs that flow for a
 * product order and for a package order, which open different detail classes. Two further tests
 * check the sheet's close icon and confirm label, and check that an order closed one day after
 * creation shows the timeout text instead of its stored reason.
 */
package trade;

import android.app.Application;

import com.google.gson.JsonObject;
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity;
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Cancelling an unpaid product or package order from its detail page, with a reason chosen in the reason sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductOrderCancelTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /** Opens the unpaid order as the order list's row does, cancels it with the reason, and checks server and page. */
    private void cancelFromDetail(String orderNum, String orderType, double amount, Class<?> detail, String reason) throws Exception {
        // The returned object is the one the server updates, so the wait below can poll its
        // orderStatus directly.
        JsonObject order = TradeTestSupport.onlyOrder(orderNum, orderType, "2", amount);
        TradeTestSupport.openOrder(screen, orderNum, orderType, "待付款");
        assertTrue(screen.text(), detail.isInstance(screen.current()));

        // The cancel button is found by its label, and a dialog must be showing before the reason
        // is tapped.
        screen.tap("取消订单");
        assertTrue(screen.text(), screen.dialog() != null);
        screen.tap(reason);
        screen.tap("btnConfirm");
        // The server sets status "4" and keeps the chosen text as reasonRemark.
        TradeTestSupport.await(() -> "4".equals(order.get("orderStatus").getAsString()));
        assertEquals(reason, order.get("reasonRemark").getAsString());

        // The page refreshes only after the server call, so its status label is polled before the
        // assertions.
        TradeTestSupport.await(() -> "已取消".equals(TradeTestSupport.orderStatus(screen)));
        assertEquals("已取消", TradeTestSupport.orderStatus(screen));
        assertTrue(screen.text(), screen.text().contains(reason));
        // a cancelled order offers nothing more to do
        assertFalse(screen.current().findViewById(com.hikvision.security.support.R.id.btnFirst).isShown());
    }

    @Test
    public void aProductOrderIsCancelledWithTheChosenReason() throws Exception {
        cancelFromDetail("SP400001", "2", 899.0, ProductOrderDetailActivity.class, "Other reason");
    }

    @Test
    public void aPackageOrderIsCancelledWithTheChosenReason() throws Exception {
        cancelFromDetail("TZ400001", "1", 2599.0, ProjectOrderDetailActivity.class, "No longer wanted");
    }
    @Test
    public void theReasonSheetShowsItsCloseAndConfirmButtons() throws Exception {
        TradeTestSupport.onlyOrder("SP400003", "2", "2", 899.0);
        TradeTestSupport.openOrder(screen, "SP400003", "2", "待付款");
        screen.tap("取消订单");
        android.app.Dialog sheet = screen.dialog();
        android.widget.ImageView close = sheet.findViewById(com.hikvision.security.support.R.id.ivClose);
        assertTrue("the close button shows nothing", close.getDrawable() != null);
        assertEquals("Confirm", ((android.widget.TextView) sheet.findViewById(com.hikvision.security.support.R.id.btnConfirm)).getText().toString());
        // Clicking the close icon must dismiss the sheet.
        close.performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void anOrderClosedADayAfterItsCreationSaysItWasNotPaidInTime() throws Exception {
        JsonObject order = TradeTestSupport.onlyOrder("SP400002", "2", "4", 899.0);
        order.addProperty("reasonRemark", "Other reason");
        // 86400000 is one day in milliseconds, the gap the test name describes; with it the detail
        // shows the timeout text in place of the stored reason.
        order.addProperty("complateTimeSeconds", 86400000L);
        TradeTestSupport.openOrder(screen, "SP400002", "2", "已取消");
        assertTrue(screen.text(), screen.text().contains("超时未支付，系统自动关闭交易"));
        assertFalse(screen.text(), screen.text().contains("Other reason"));
    }
}
