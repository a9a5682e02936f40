/*
 * Covers the company invoice on a product order's confirm page and the form's tax number check.
 * Two tests start the confirm page through ProductConfirmLauncher from a bare activity. They wait
 * until the product has loaded and submit is enabled, then tap Invoice to reveal the invoice row.
 * One reaches the form with a real down-and-up touch dispatched through the window. The other
 * sends an up event to the row, checks the request code, then fills in a company and confirms the
 * new order on the server carries it. The last two tests open the form directly through
 * OrderNavigator with an amount of 899.0 and check which tax numbers enable Save.
 */
package trade;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.buy.invoiceinfo.InvoiceInfoFillActivity;
import com.hikvision.security.support.productorder.ProductConfirmOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import d.n.t.a.product.ProductConfirmLauncher;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A company invoice for a product order: the confirm page's invoice row opens the invoice form, its answer goes with the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderInvoiceTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /**
     * Every invoice label holds its own editor with the shared id tv_label_editor, so the label id
     * is resolved first and the editor inside it second; focus is taken before the text is set, as
     * a user typing would.
     */
    private static void typeWithFocus(Activity page, int label, String text) {
        EditText field = page.findViewById(label).findViewById(R.id.tv_label_editor);
        field.requestFocus();
        field.setText(text);
    }

    @Test
    public void aTapOnTheInvoiceRowOpensTheForm() throws Exception {
        // The bare activity is only the context the confirm page is started from.
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        ProductConfirmLauncher.INSTANCE.openConfirmOrder(cart, 2, null, "102", null);
        screen.idle();
        Activity confirm = screen.current();
        // Nothing is touched until the product name shows and submit is enabled, so the page has
        // finished loading.
        TradeTestSupport.await(() -> screen.text().contains("Network video recorder") && screen.find("btnSubmit").isEnabled());
        // Tapping the text Invoice turns on the switch that makes the invoice row visible.
        screen.tap("Invoice");
        // a finger down and up on the row, through the page as a tap comes
        View page = screen.frame();
        int[] at = new int[2];
        // getLocationInWindow gives the row's top-left corner in window coordinates; 5 pixels in
        // from it lands the touch inside the row when dispatched from the window's root.
        confirm.findViewById(R.id.invoiceWidget).getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5f, at[1] + 5f, 0));
        // Up 50 ms after down at the same point, so the pair reads as a tap rather than a move.
        page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 5f, at[1] + 5f, 0));
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof InvoiceInfoFillActivity);
    }

    @Test
    public void theCompanyInvoiceFilledInIsSentWithTheOrder() throws Exception {
        Activity cart = Robolectric.buildActivity(Activity.class).setup().get();
        ProductConfirmLauncher.INSTANCE.openConfirmOrder(cart, 2, null, "102", null);
        screen.idle();
        Activity confirm = screen.current();
        assertTrue(screen.text(), confirm instanceof ProductConfirmOrderActivity);
        TradeTestSupport.await(() -> screen.text().contains("Network video recorder") && screen.find("btnSubmit").isEnabled());

        // the invoice switch, named, shows the invoice row, hidden while no invoice is asked for; a tap on it opens the form
        assertFalse(screen.text(), confirm.findViewById(R.id.invoiceWidget).isShown());
        screen.tap("Invoice");
        View invoiceRow = confirm.findViewById(R.id.invoiceWidget);
        assertEquals(View.VISIBLE, invoiceRow.getVisibility());
        long now = SystemClock.uptimeMillis();
        // Only an up event, at (1,1) in the row's own coordinates; the next assertion shows this
        // alone starts the form.
        invoiceRow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1f, 1f, 0));
        // peek leaves the started intent queued, so screen.idle() below can still bring up the
        // form.
        ShadowActivity.IntentForResult asked = shadowOf(confirm).peekNextStartedActivityForResult();
        // The form is started for a result under request code 1001; that code is how its answer
        // finds its way back to the confirm page.
        assertEquals(1001, asked.requestCode);
        screen.idle();
        Activity form = screen.current();
        assertTrue(screen.text(), form instanceof InvoiceInfoFillActivity);
        // The form shows the order amount handed over by the confirm page.
        assertTrue(screen.text(), screen.text().contains("¥899.00"));
        // the two kinds of invoice are named
        assertTrue(screen.text(), screen.shows("Company") && screen.shows("Personal"));

        // Save stays disabled until a company name and an acceptable tax number are both filled
        // in.
        assertFalse(screen.find("btnSave").isEnabled());
        typeWithFocus(form, R.id.companyNameLabel, "Test dealer Ltd");
        // a tax number of 15 or 18 letters and digits
        typeWithFocus(form, R.id.companyTaxNoLabel, "91330100ABCDE12");
        assertTrue(screen.find("btnSave").isEnabled());
        screen.tap("btnSave");
        // Save finishes the form straight away, so no waiting is needed before checking.
        assertTrue(form.isFinishing());

        // the confirm page gets the form's answer as Android hands it back
        assertEquals(confirm, screen.current());
        assertTrue(((android.widget.TextView) invoiceRow.findViewById(R.id.tvTitle)).getText().toString().contains("Test dealer Ltd"));

        // Counting orders first lets the wait notice the new one whatever the fixtures already
        // hold.
        int before = StubServer.store().list("tradeOrders").size();
        confirm.findViewById(R.id.btnSubmit).performClick();
        TradeTestSupport.await(() -> StubServer.store().list("tradeOrders").size() > before);
        JsonArray orders = StubServer.store().list("tradeOrders");
        JsonObject invoice = orders.get(orders.size() - 1).getAsJsonObject().getAsJsonObject("invoiceInfoVO");
        assertEquals("Test dealer Ltd", invoice.get("enterpriseName").getAsString());
        assertEquals("91330100ABCDE12", invoice.get("identificationNumber").getAsString());
        // A company invoice goes out with type 2.
        assertEquals(2, invoice.get("type").getAsInt());
    }
    @Test
    public void aTaxNumberOfNeither15Nor18CharactersCannotBeSaved() throws Exception {
        androidx.fragment.app.FragmentActivity confirm = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        app.mall.order.OrderNavigator.INSTANCE.startInvoiceInfoFill(confirm, 899.0);
        screen.idle();
        Activity form = screen.current();
        assertTrue(screen.text(), form instanceof InvoiceInfoFillActivity);
        typeWithFocus(form, R.id.companyNameLabel, "Test dealer Ltd");
        // 16 characters, neither 15 nor 18, keep Save disabled; the 18-character number after it
        // enables it.
        typeWithFocus(form, R.id.companyTaxNoLabel, "91330100ABCDE123");
        assertFalse(screen.find("btnSave").isEnabled());
        typeWithFocus(form, R.id.companyTaxNoLabel, "91330100ABCDE12345");
        assertTrue(screen.find("btnSave").isEnabled());
    }

    @Test
    public void switchingBackToCompanyKeepsAWrongTaxNumberFromBeingSaved() throws Exception {
        androidx.fragment.app.FragmentActivity confirm = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        app.mall.order.OrderNavigator.INSTANCE.startInvoiceInfoFill(confirm, 899.0);
        screen.idle();
        Activity form = screen.current();
        typeWithFocus(form, R.id.companyNameLabel, "Test dealer Ltd");
        typeWithFocus(form, R.id.companyTaxNoLabel, "91330100ABCDE123");
        // Going to Personal and back must check the 16-character tax number again, so Save stays
        // disabled.
        screen.tap("radioPersonal");
        screen.tap("radioCompany");
        assertFalse(screen.find("btnSave").isEnabled());
    }
}
