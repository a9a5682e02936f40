/*
 * Seeds one product order and opens its detail page along the order list's path, then checks one
 * feature per test. Confirming receipt moves the order to the next state, buying again fails once
 * the server no longer holds the order, a carrier is shown and dialled, a finished order hides its
 * buttons, the order number is copied, and a company invoice is printed. Each test adds fields to
 * the seeded order before opening it, and those fields are what the page reads.
 */
package trade;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A product order's detail page (OrderNavigator.startOrderDetail): its state, confirming receipt, buying again what is no longer sold, calling the carrier, copying its number, the invoice asked for with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductOrderDetailTest {
    private final Screen screen = new Screen();
    private JsonObject order;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // The seed has status "6" and amount 199.0; the receipt test adds a row whose 2 × 99.5
        // matches that amount.
        order = TradeTestSupport.onlyOrder("SP200001", "2", "6", 199.0);
    }

    @Test
    public void confirmingReceiptAsksFirstThenAsksForAnEvaluation() throws Exception {
        // The row goes into the seed's own product list, so the detail has exactly one row to lay
        // out.
        order.getAsJsonArray("productList").add(com.google.gson.JsonParser.parseString(
                "{\"itemId\":1,\"productName\":\"4MP dome camera\",\"itemTitle\":\"\",\"itemSubTitle\":\"\",\"quantity\":2,\"productPrice\":99.5}"));
        TradeTestSupport.openOrder(screen, "SP200001", "2", "待收货");
        assertTrue(screen.text(), screen.current() instanceof ProductOrderDetailActivity);
        assertTrue(screen.text(), screen.text().contains("订单编号：SP200001"));
        assertTrue(screen.text().contains("¥199.00"));
        // the empty view is kept for a failed load
        assertFalse(screen.text(), screen.shows("No data"));
        // the order's product row
        b2b.B2bTestSupport.layOut(screen.find("productList"));
        assertTrue(screen.text(), screen.text().contains("4MP dome camera") && screen.text().contains("×2"));

        screen.tap("确认收货");
        // Confirming receipt first asks in a dialog and leaves the status at "6" until the user
        // answers.
        assertTrue(screen.text(), screen.text().contains("确认收货？"));
        assertEquals("6", order.get("orderStatus").getAsString());
        screen.tap("确定");
        // After the server moves the status to "7", the page's label changes and an evaluate
        // button appears.
        TradeTestSupport.await(() -> "待评价".equals(TradeTestSupport.orderStatus(screen)));
        assertEquals("7", order.get("orderStatus").getAsString());
        assertEquals("待评价", TradeTestSupport.orderStatus(screen));
        assertTrue(screen.text(), screen.text().contains("去评价"));
    }

    @Test
    public void anOrderTheServerNoLongerSellsIsNotBoughtAgain() throws Exception {
        TradeTestSupport.openOrder(screen, "SP200001", "2", "待收货");
        // the buy-again check now answers false (the stand-in: for an order it no longer holds)
        StubServer.store().list("tradeOrders").remove(order);
        screen.tap("tvBuyBack");
        // The page shows a notice and stays put instead of opening the confirm page.
        TradeTestSupport.await(() -> screen.text().contains("商品目前已下架，无法再次下单"));
        assertTrue(screen.text(), screen.text().contains("商品目前已下架，无法再次下单"));
        assertTrue(screen.text(), screen.current() instanceof ProductOrderDetailActivity);
    }

    @Test
    public void theShippedOrdersCarrierIsShownAndCalled() throws Exception {
        JsonObject logistics = new JsonObject();
        logistics.addProperty("logisticsCompany", "顺丰速运");
        logistics.addProperty("logisticsNumber", "SF1234567");
        logistics.addProperty("contactMobile", "95338");
        order.add("orderLogisticsInfo", logistics);
        TradeTestSupport.openOrder(screen, "SP200001", "2", "待收货");
        assertTrue(screen.text(), screen.text().contains("顺丰速运"));
        assertTrue(screen.text(), screen.text().contains("物流单号：SF1234567"));

        screen.tap("btnPhone");
        // The prompt is built from the carrier name and its contact number.
        assertTrue(screen.text(), screen.text().contains("拨打顺丰速运电话95338,是否确认"));
        // (the dial screen is the system's: no screen.tap, which would follow it)
        screen.find("确认").performClick();
        Intent dial = shadowOf(screen.current()).getNextStartedActivity();
        // The intent opens the dialer with the number filled in rather than placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95338", dial.getDataString());
    }

    @Test
    public void anOrderWithoutACarrierShowsNoCallButton() throws Exception {
        TradeTestSupport.openOrder(screen, "SP200001", "2", "待收货");
        // Without orderLogisticsInfo, the call button is hidden.
        assertFalse(screen.current().findViewById(com.hikvision.security.support.R.id.btnPhone).isShown());
    }

    @Test
    public void aFinishedOrderShowsNoActionButtons() throws Exception {
        // Setting the status to "702" before opening makes the detail load the order as finished.
        order.addProperty("orderStatus", "702");
        TradeTestSupport.openOrder(screen, "SP200001", "2", "已完成");
        assertFalse(screen.current().findViewById(com.hikvision.security.support.R.id.btnFirst).isShown());
        assertFalse(screen.current().findViewById(com.hikvision.security.support.R.id.btnSecond).isShown());
    }

    @Test
    public void theOrderNumberIsCopied() throws Exception {
        TradeTestSupport.openOrder(screen, "SP200001", "2", "待收货");
        screen.tap("tvCopy");
        ClipboardManager clipboard = (ClipboardManager) screen.current().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied clip holds exactly the order number.
        assertEquals("SP200001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theCompanyInvoiceOfTheOrderIsShown() throws Exception {
        // as the confirm page sends a company invoice with the order
        JsonObject invoice = new JsonObject();
        invoice.addProperty("title", "Test dealer Ltd");
        invoice.addProperty("type", 2);
        invoice.addProperty("enterpriseName", "Test dealer Ltd");
        invoice.addProperty("identificationNumber", "91330100ABCDE12");
        order.add("invoiceInfoVO", invoice);
        TradeTestSupport.openOrder(screen, "SP200001", "2", "待收货");
        // The invoice title and taxpayer number appear on two lines within one text view.
        assertTrue(screen.text(), screen.text().contains("发票抬头：Test dealer Ltd\n纳税人识别号：91330100ABCDE12"));
    }
}
