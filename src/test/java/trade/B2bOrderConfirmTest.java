package trade;

import android.content.Intent;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.address.select.b2b.DealerAddressSelectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.b2b.order.detail.B2BOrderDetailActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.b2b.activity.SubmitOrderSuccessActivity;
import com.hikvision.security.support.b2b.confirmorder.ui.ConfirmOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import app.account.AccountHolder;
import app.router.ARouterKt;
import app.init.AppInitializer;
import harness.Screen;
import kotlin.Pair;
import stubs.server.StubServer;
import user.login.LoginState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming a B2B cart (/home/ConfirmOrderActivity, as the cart opens it): the items and total, a voucher, then the submitted order and its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class B2bOrderConfirmTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        // the router and the image loader as the app sets them up
        Screen.resetRouter();
        TradeTestSupport.prepare();
        AppInitializer.INSTANCE.registerEventObservers();
    }

    @After
    public void tearDown() throws Exception {
        // the voucher dialog keeps the picked row in a file-level field
        Field picked = Class.forName("app.order.confirm.VoucherDialogKtKt").getDeclaredField("selectedIndex");
        picked.setAccessible(true);
        picked.setInt(null, -1);
    }

    /** Opens the confirm page as the cart does, with its two items, and awaits the server's answer. */
    private void openConfirm() throws InterruptedException {
        ARouterKt.navigateWithExtras("/home/ConfirmOrderActivity",
                new Pair<>("skuIds", "501,502"), new Pair<>("shopId", 1), new Pair<>("cartItemType", 0));
        // the router starts the page once its interceptors have run on their own threads
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ConfirmOrderActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof ConfirmOrderActivity);
        TradeTestSupport.await(() -> screen.text().contains("Test dealer shop"));
        assertTrue(screen.text(), screen.text().contains("¥1497.00"));
    }

    /** Submits the order and gives back the one the server made. */
    private JsonObject submit() throws InterruptedException {
        int before = StubServer.store().list("b2bOrders").size();
        // the success page comes next; it is looked at as the started intent
        screen.find("btn_submit_order").performClick();
        TradeTestSupport.await(() -> StubServer.store().list("b2bOrders").size() > before);
        JsonArray orders = StubServer.store().list("b2bOrders");
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void submittingTheConfirmedCartCreatesAnUnpaidOrder() throws Exception {
        openConfirm();
        assertTrue(screen.text(), screen.text().contains("Test buyer"));
        // each row's amount reads ×n (the rows put the label status_num before it)
        assertTrue(screen.text(), screen.text().contains("×2") && !screen.text().contains("Status num"));
        // the header on top, the ordered items' rows on the screen, the submit button at the bottom
        screen.idle();
        RecyclerView items = (RecyclerView) screen.find("recyclerView");
        View header = screen.find("app_header"), button = screen.find("btn_submit_order");
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(screen.text(), header.getTop() == 0 && items.getChildCount() == 2 && items.getChildAt(0).getHeight() > 0
                && items.getChildAt(0).getGlobalVisibleRect(seen) && seen.top >= header.getBottom());
        assertTrue(screen.text(), button.getGlobalVisibleRect(seen) && seen.bottom == header.getRootView().getHeight());

        screen.type("et_message", "deliver in the morning");
        JsonObject order = submit();
        assertEquals("deliver in the morning", order.get("orderRemark").getAsString());
        assertEquals(7, order.get("addressId").getAsInt());
        assertEquals(2, order.get("orderStatus").getAsInt());
        assertEquals(3, order.get("totalNum").getAsInt());

        TradeTestSupport.await(() -> shadowOf(screen.current()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(SubmitOrderSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("sid").getAsString(), next.getStringExtra("orderNum"));
    }

    @Test
    public void creditPaymentIsSentAsPayType4() throws Exception {
        openConfirm();
        screen.tap("cl_pay_credit");
        assertTrue(screen.find("iv_pay_credit").isSelected());
        assertEquals(4, submit().get("payType").getAsInt());
        TradeTestSupport.await(() -> shadowOf(screen.current()).peekNextStartedActivity() != null);
    }

    @Test
    public void aBuyerWithoutCreditPaysCashUnlessHeChoosesOtherwise() throws Exception {
        StubServer.store().object("b2bConfirm").addProperty("openAccount", false);
        try {
            openConfirm();
            assertTrue(screen.find("iv_pay_money").isSelected());
            assertEquals(8, submit().get("payType").getAsInt());
            TradeTestSupport.await(() -> shadowOf(screen.current()).peekNextStartedActivity() != null);
        } finally {
            StubServer.store().object("b2bConfirm").addProperty("openAccount", true);
        }
    }

    @Test
    public void aChosenVoucherIsTakenOffTheOrder() throws Exception {
        openConfirm();
        // the user's unused vouchers that the 1497.00 reaches
        assertTrue(screen.text(), screen.text().contains("10张可用"));
        screen.tap("10张可用");
        RecyclerView rows = screen.dialog().findViewById(R.id.recyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        screen.tap("20 off");
        screen.tap("确定");
        assertTrue(screen.text(), screen.text().contains("20.0元优惠券"));
        assertTrue(screen.text(), screen.text().contains("¥1477.00"));

        // the new order alone in the list, so its pay button is the one on screen
        JsonArray orders = StubServer.store().list("b2bOrders");
        while (orders.size() > 0) orders.remove(0);
        JsonObject order = submit();
        assertEquals(1003, order.get("couponUserId").getAsInt());
        assertEquals(1477.0, order.get("orderActualReceipt").getAsDouble(), 0.001);
        for (JsonElement e : StubServer.store().list("b2bVouchers")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 1003) assertEquals(2, e.getAsJsonObject().get("status").getAsInt());
        }
        // "My orders": the order's row and its cashier ask what the order costs after the voucher (they asked 1497)
        TradeTestSupport.await(() -> { screen.idle(); return screen.current() instanceof SubmitOrderSuccessActivity; });
        screen.tap("first_button");
        TradeTestSupport.await(() -> { screen.idle(); return screen.text().contains("立即支付"); });
        assertTrue(screen.text(), screen.text().contains("1477.00"));
        screen.tap("立即支付");
        TradeTestSupport.await(() -> { screen.idle(); return screen.current() instanceof PayActivity; });
        String page = shadowOf(((PayActivity) screen.current()).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("应付 ¥1477.0"));
    }

    @Test
    public void theSubmittedOrderOpensFromTheSuccessPageByItsSaleType() throws Exception {
        // items of sale type 1 (no lottery runs), whose order the detail asks for by that type
        StubServer.store().object("b2bConfirm").addProperty("saleType", 1);
        StubServer.store().object("b2bConfirm").remove("lotteryId");
        openConfirm();
        String number = "订单编号：" + submit().get("sid").getAsString();
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof SubmitOrderSuccessActivity;
        });
        // the page says what it is
        assertEquals("Order submitted", ((TextView) screen.find("tv_title")).getText().toString());

        screen.tap("second_button");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof B2BOrderDetailActivity && screen.text().contains(number);
        });
        assertTrue(screen.text(), screen.text().contains(number));
        // with the time it was made (it read "创建时间：null")
        assertTrue(screen.text(), screen.text().contains("创建时间：" + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
        // the product row names the product as the orders of the list do
        TradeTestSupport.await(() -> screen.text().contains("网络摄像机 4MP"));
        app.binding.ProductItemBinding row = androidx.databinding.DataBindingUtil.findBinding(screen.find("网络摄像机 4MP"));
        assertEquals("网络摄像机 4MP", row.itemName.getText().toString());
    }

    @Test
    public void theAddressRowPicksADealerAddress() throws Exception {
        JsonObject address = new JsonObject();
        address.addProperty("id", 9072);
        address.addProperty("contactName", "李四");
        address.addProperty("contactPhone", "13900000072");
        address.addProperty("isDefault", 0);
        address.addProperty("provinceName", "上海市");
        address.addProperty("cityName", "上海市");
        address.addProperty("areaName", "黄浦区");
        address.addProperty("detailedAddress", "南京东路9号");
        StubServer.store().list("merchantAddresses").add(address);
        TradeTestSupport.setLoginState(LoginState.LOGIN);
        openConfirm();
        Activity confirm = screen.current();

        // the signed-in user's tap on the address row (its default address) lists the dealer's addresses
        screen.tap("Test buyer");
        assertTrue(screen.text(), screen.current() instanceof DealerAddressSelectActivity);
        Activity list = screen.current();
        ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(3, request.requestCode);
        TradeTestSupport.await(() -> screen.text().contains("上海市上海市黄浦区南京东路9号"));
        screen.tap("上海市上海市黄浦区南京东路9号");
        assertTrue(list.isFinishing());
        assertEquals("李四", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("13900000072", ((TextView) confirm.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("上海市上海市黄浦区南京东路9号", ((TextView) confirm.findViewById(R.id.tv_address)).getText().toString());
        TradeTestSupport.setLoginState(LoginState.NOT_LOGIN);
    }

    @Test
    public void theChosenPayWayStandsOut() throws Exception {
        openConfirm();
        assertEquals("提交订单", ((TextView) screen.find("btn_submit_order")).getText().toString());
        // the user taps the credit row by its label; its own picture takes the selection
        View creditRow = (View) screen.find("信用支付").getParent();
        creditRow.performClick();
        android.widget.ImageView money = (android.widget.ImageView) screen.find("iv_pay_money");
        android.widget.ImageView credit = creditRow.findViewById(R.id.iv_pay_credit);
        assertTrue(credit.isSelected() && !money.isSelected());
        assertTrue("no pay way shows", money.getDrawable() != null && credit.getDrawable() != null);
        org.junit.Assert.assertNotSame(money.getDrawable().getCurrent().getConstantState(),
                credit.getDrawable().getCurrent().getConstantState());
    }
}
