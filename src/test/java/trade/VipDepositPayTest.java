/*
 * Pays a VIP deposit from the member page against the stub server and checks what the pay sheet
 * shows and what the server records. setUp resets the router, runs TradeTestSupport.prepare for
 * the app context, ARouter, base URL and logged-out account, and registers the event observers. It
 * then strips the deposit's orderId and empties the recorded deposit payments, so each test starts
 * with no order and no payment. openSheet is the shared path: it opens the member page, picks the
 * grade, taps pay and returns the popup. Each test then works on that popup.
 */
package trade;

import android.app.Application;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.deposit.memberindex.MemberIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a VIP deposit from the member page: the chosen grade's order is made, the pay sheet shows its amount, the pay stand-in leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VipDepositPayTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own Screen.
     */
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        // The router is reset before prepare, which calls ARouter.init with this test's
        // Application.
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // prepare sets AppInitializer.initFlag but does not register the event observers, so this
        // test registers them itself after prepare.
        AppInitializer.INSTANCE.registerEventObservers();
        // The last test asserts that the deposit has no orderId after an unpaid attempt, so a
        // value left from an earlier run would make that check fail.
        deposit().remove("orderId");
        // Emptied so that the last test's count of 1 counts only the payment it made.
        clear(StubServer.store().list("tradeDepositPays"));
    }

    /**
     * Removes from the front until nothing is left; the array is emptied in place.
     */
    private static void clear(JsonArray list) {
        while (list.size() > 0) list.remove(0);
    }

    /**
     * The stub server's deposit record, looked up again on each call.
     */
    private JsonObject deposit() {
        return StubServer.store().object("tradeDeposit");
    }

    /**
     * TradeTestSupport.await returns quietly after 200 tries of 50 ms, about 10 s, even if its
     * condition never held. That is why the sheet is checked again before it is returned.
     */
    private PopupWindow openSheet() throws Exception {
        TradeTestSupport.open(screen, "/home/MemberIndexActivity");
        assertTrue(screen.current() instanceof MemberIndexActivity);
        TradeTestSupport.await(() -> screen.text().contains("Gold VIP"));

        // The grade is chosen before the pay button is tapped; the last test expects this grade's
        // amount on the sheet.
        screen.tap("Gold VIP");
        screen.tap("btnPay");
        TradeTestSupport.await(() -> {
            // The Application shadow reports the most recently shown popup, which should be the
            // pay sheet.
            PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return sheet != null && sheet.isShowing();
        });
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet != null && sheet.isShowing());
        return sheet;
    }

    @Test
    public void thePaySheetShowsWhichWayIsChosen() throws Exception {
        PopupWindow sheet = openSheet();
        android.widget.ImageView alipay = sheet.getContentView().findViewById(R.id.iv_alipay);
        android.widget.ImageView wechat = sheet.getContentView().findViewById(R.id.iv_wechat);
        wechat.performClick();
        assertTrue(wechat.isSelected());
        assertTrue("no pay way shows", alipay.getDrawable() != null && wechat.getDrawable() != null);
        // getCurrent gives the drawable for the view's present state, so different constant states
        // mean the selected and unselected ways show different images.
        org.junit.Assert.assertNotSame(alipay.getDrawable().getCurrent().getConstantState(),
                wechat.getDrawable().getCurrent().getConstantState());
        sheet.dismiss();
    }

    @Test
    public void thePaySheetsCloseButtonShowsAndClosesIt() throws Exception {
        PopupWindow sheet = openSheet();
        android.widget.ImageView close = sheet.getContentView().findViewById(R.id.ivClose);
        assertTrue("the close button shows nothing", close.getDrawable() != null);
        assertEquals("Confirm", ((TextView) sheet.getContentView().findViewById(R.id.bt_ensure)).getText().toString());
        close.performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void theChosenGradeGoesToThePaySheetAndStaysUnpaid() throws Exception {
        PopupWindow sheet = openSheet();
        // The amount is shown as the currency sign followed by a decimal such as 5000.0.
        assertEquals("¥5000.0", ((TextView) sheet.getContentView().findViewById(R.id.tv_amount)).getText().toString());

        // Alipay is the chosen way; the stand-in's cashier answers "left unpaid"
        sheet.getContentView().findViewById(R.id.bt_ensure).performClick();
        JsonArray pays = StubServer.store().list("tradeDepositPays");
        // Waits until the stub server has recorded a pay call; it gives up after the roughly 10 s
        // limit of await.
        TradeTestSupport.await(() -> pays.size() > 0);
        assertEquals(1, pays.size());
        // The order id is expected to start with BZ, and the transaction type is expected as the
        // string "1".
        assertTrue(pays.get(0).getAsJsonObject().get("orderId").getAsString().startsWith("BZ"));
        assertEquals("1", pays.get(0).getAsJsonObject().get("transactionType").getAsString());
        assertFalse(sheet.isShowing());
        // The 300 ms pause and idle give any late navigation time to happen before the test checks
        // that the member page is still on top.
        Thread.sleep(300);
        screen.idle();
        // nothing was paid: no result page, the member page stays
        assertTrue(screen.text(), screen.current() instanceof MemberIndexActivity);
        assertFalse(deposit().has("orderId"));
    }
}
