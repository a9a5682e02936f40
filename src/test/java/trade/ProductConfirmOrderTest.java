/*
 * Drives the confirm-order page the way the cart launches it, with comma-joined row ids, and
 * checks what it shows and what it sends to the local server. The first test follows the whole
 * path: the rows and total are shown, a remark is typed, submitting creates an order in the
 * server's store, the cart is emptied, and the pay page is started with the new order's number.
 * The other tests check that submit stays disabled while the server cannot answer, that a sent
 * order's detail shows its rows, address and time, and that a signed-in user can swap the address
 * through the stored-address list.
 */
package trade;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsabex.address.select.merchant.MerchantAddressSelectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import app.account.AccountHolder;
import d.n.t.a.product.ProductConfirmLauncher;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Checking out cloud-mall cart rows (/home/ProductConfirmOrderActivity, as the cart opens it): the rows and total, then the order sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductConfirmOrderTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
    }

    @Test
    public void submittingTheCartRowsCreatesAnOrderAndOpensThePayPage() throws Exception {
        // the cart's checkout button hands on the chosen rows' ids
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        // The id list "101,102" selects two cart rows, which the later checks find as two
        // products.
        ProductConfirmLauncher.INSTANCE.openConfirmOrder(cart, 2, null, "101,102", null);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProductConfirmOrderActivity);
        TradeTestSupport.await(() -> {
            // the product list lays out its rows on the next frame
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.idle();
            return screen.text().contains("Test buyer") && screen.text().contains("Network video recorder");
        });
        assertTrue(screen.text(), screen.text().contains("Dome camera"));
        // a row's SKU with its subtitle, as the cart shows them
        assertTrue(screen.text(), screen.text().contains("4MP dome camera 2.8 mm lens"));
        assertTrue(screen.text(), screen.text().contains("×2"));
        // Three items and ¥1297.00 are the sum over both rows, and the same amount is later
        // expected as the order's actualAmount.
        assertTrue(screen.text(), screen.text().contains("3 items, total ¥1297.00"));
        assertTrue(screen.find("btnSubmit").isEnabled());

        screen.type("etMessage", "call before delivery");
        // The count is taken before the click, so the wait below ends only once a new order has
        // been stored, whatever the seed already holds.
        int before = StubServer.store().list("tradeOrders").size();
        screen.find("btnSubmit").performClick();
        TradeTestSupport.await(() -> StubServer.store().list("tradeOrders").size() > before);

        JsonArray orders = StubServer.store().list("tradeOrders");
        // The last entry in the list is read as the newly created order.
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals("call before delivery", order.get("orderRemark").getAsString());
        assertEquals(2, order.getAsJsonArray("productList").size());
        assertEquals(1297.0, order.get("actualAmount").getAsDouble(), 0.001);
        // ordered rows leave the cart
        assertEquals(0, StubServer.store().list("tradeCart").size());

        // the pay page comes next with the cashier of the new order
        TradeTestSupport.await(() -> shadowOf(screen.current()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The payInfo extra doubles as the failure message and must contain the new order's
        // number.
        assertTrue(next.getStringExtra("payInfo"), next.getStringExtra("payInfo").contains(order.get("orderNum").getAsString()));
    }

    @Test
    public void theSubmitStaysOffUntilTheServerHasAnswered() throws Exception {
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        // the stand-in answers once the store is free again
        synchronized (StubServer.store()) {
            ProductConfirmLauncher.INSTANCE.openConfirmOrder(cart, 2, null, "101", null);
            screen.idle();
            assertTrue(screen.text(), screen.current() instanceof ProductConfirmOrderActivity);
            assertFalse(screen.find("btnSubmit").isEnabled());
        }
        TradeTestSupport.await(() -> screen.find("btnSubmit").isEnabled());
        assertTrue(screen.text(), screen.text().contains("Test buyer"));
    }

    @Test
    public void theOrderSentShowsItsRowsTagAddressAndTimeInItsDetail() throws Exception {
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        ProductConfirmLauncher.INSTANCE.openConfirmOrder(cart, 2, null, "101", null);
        screen.idle();
        TradeTestSupport.await(() -> screen.text().contains("Test buyer") && screen.find("btnSubmit").isEnabled());
        screen.find("btnSubmit").performClick();
        // (after the seed's shipped order)
        TradeTestSupport.await(() -> StubServer.store().list("tradeOrders").size() > 1);
        // Index 1 is the new order because the seed holds one earlier order.
        String orderNum = StubServer.store().list("tradeOrders").get(1).getAsJsonObject().get("orderNum").getAsString();
        // (the pay page that follows is left unopened)
        TradeTestSupport.await(() -> shadowOf(screen.current()).peekNextStartedActivity() != null);
        // The started intent is taken off the queue without being opened.
        shadowOf(screen.current()).getNextStartedActivity();

        // the new order opened from the order list
        TradeTestSupport.openOrder(screen, orderNum, "2", "待付款");
        b2b.B2bTestSupport.layOut(screen.find("productList"));
        TextView tag = screen.current().findViewById(com.hikvision.aop.R.id.tv_tag);
        // The tag text is the subtitle followed directly by the title, with no separator.
        assertEquals("2.8 mm lens4MP dome camera", tag.getText().toString());
        assertTrue(screen.text(), screen.text().contains("Test buyer") && screen.text().contains("1 Test Road"));
        assertTrue(screen.text(), !screen.text().contains("创建时间：null"));
    }

    /**
     * Walks the view tree depth first and reports whether any TextView under it contains the text;
     * the test uses it to search only inside the address bar, not the whole screen.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void theAddressRowPicksAStoredAddress() throws Exception {
        // The address row opens the stored list only for a signed-in user; the state is set back
        // at the end so later tests start signed out.
        TradeTestSupport.setLoginState(LoginState.LOGIN);
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        ProductConfirmLauncher.INSTANCE.openConfirmOrder(cart, 2, null, "101,102", null);
        screen.idle();
        Activity confirm = screen.current();
        TradeTestSupport.await(() -> screen.text().contains("Test buyer"));

        // the signed-in user's tap on the address row lists the stored addresses
        screen.tap("addressBar");
        assertTrue(screen.text(), screen.current() instanceof MerchantAddressSelectActivity);
        Activity list = screen.current();
        // The list is started for a result with request code 3, which is how the picked address
        // comes back to the confirm page.
        ShadowActivity.IntentForResult request = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(3, request.requestCode);
        TradeTestSupport.await(() -> screen.text().contains("江苏省南京市玄武区梅园新村街道长江路1号"));
        // Tapping the default address row finishes the list, and the wait that follows gives the
        // confirm page time to show the picked contact.
        screen.tap("[默认地址]江苏省南京市玄武区梅园新村街道长江路1号");
        assertTrue(list.isFinishing());
        View bar = confirm.findViewById(com.hikvision.security.support.R.id.addressBar);
        TradeTestSupport.await(() -> shows(bar, "王五"));
        // The bar must show the picked contact and street and no longer show the seeded buyer.
        assertTrue(screen.text(), shows(bar, "王五") && shows(bar, "长江路1号") && !shows(bar, "Test buyer"));
        TradeTestSupport.setLoginState(LoginState.NOT_LOGIN);
    }
}
