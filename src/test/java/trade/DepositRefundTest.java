/*
 * Covers applying for a VIP deposit refund, resubmitting one, and being refused, all against the
 * stub store's tradeDeposit object. setUp clears every refund field, so each test starts from a
 * deposit with no refund. Tests that reach the form from the detail page first raise operateStatus
 * to 1. fillForm sets the bank, name, card and remark on whichever RefundApplicationActivity is
 * current. After tapping btnSubmit, each test checks either that the store received the fields and
 * the audit progress page opened, or that nothing was stored and the form stayed.
 */
package trade;

import android.app.Activity;
import android.app.Application;

import com.google.gson.JsonObject;
import com.hikvision.security.support.bean.DepositBank;
import com.hikvision.security.support.deposit.auditprogress.AuditProgressActivity;
import com.hikvision.security.support.deposit.depositdetail.DepositDetailActivity;
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.deposit.DepositNavigator;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Refund of the VIP deposit (/deposit/refund_application): apply, then reopen and resubmit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepositRefundTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TradeTestSupport.prepare();
        // Clearing refundId matters most: several tests wait on its presence, or assert its
        // absence, to tell whether the application reached the server.
        for (String field : new String[]{"refundId", "userName", "cartNum", "openBank", "bankCode", "remark"}) {
            deposit().remove(field);
        }
        // 0 is the starting status; tests that need the detail's refund button set it to 1.
        deposit().addProperty("operateStatus", 0);
    }

    /** The deposit's detail page, as the record list opens it (DepositNavigator.openDepositDetail). */
    private void openDetail() {
        // Opens the detail by intent with the orderId extra the navigator would set, skipping the
        // record list.
        android.content.Intent intent = new android.content.Intent(app, DepositDetailActivity.class);
        intent.putExtra("orderId", "BZ200001");
        screen.start(intent);
    }

    private JsonObject deposit() {
        return StubServer.store().object("tradeDeposit");
    }

    private void fillForm(String name, String card, String remark) {
        // Casts the current page, so this must be called while the application form is on top.
        RefundApplicationActivity form = (RefundApplicationActivity) screen.current();
        // the bank comes back from the bank search page as its result
        form.showDepositBank(new DepositBank("105", "Construction Bank", "Hangzhou", "CN"));
        ((android.widget.EditText) form.findViewById(com.hikvision.security.support.R.id.label_name)
                .findViewById(com.hikvision.security.support.R.id.item_input)).setText(name);
        ((android.widget.EditText) form.findViewById(com.hikvision.security.support.R.id.label_card_number)
                .findViewById(com.hikvision.security.support.R.id.item_input)).setText(card);
        // The remark is typed through the harness by view id. The name and card inputs share the
        // item_input id, so they are found inside their label views instead.
        screen.type("input_field", remark);
    }

    @Test
    public void applicationReachesTheServerAndOpensTheAuditProgress() throws Exception {
        // A deposit that may be refunded: its detail page offers the refund.
        deposit().addProperty("operateStatus", 1);
        openDetail();
        // The refund button's label appears once the detail has loaded with status 1.
        TradeTestSupport.await(() -> screen.text().contains("退费并注销VIP"));
        screen.tap("btnRefund");
        assertTrue(screen.current() instanceof RefundApplicationActivity);

        fillForm("Test buyer", "6222000011112222", "no longer needed");
        screen.tap("btnSubmit");
        TradeTestSupport.await(() -> {
            screen.idle(); // follows the audit progress page once the answer has come
            // Both must hold: refundId shows the store took the application, and the audit page
            // shows the form moved on once the answer came.
            return deposit().has("refundId") && screen.current() instanceof AuditProgressActivity;
        });

        assertEquals("Test buyer", deposit().get("userName").getAsString());
        assertEquals("6222000011112222", deposit().get("cartNum").getAsString());
        assertEquals("Construction Bank", deposit().get("openBank").getAsString());
        assertEquals("105", deposit().get("bankCode").getAsString());
        // After submission the store holds TKBZ200001 as the refund's id.
        assertEquals("TKBZ200001", deposit().get("refundId").getAsString());
        assertTrue(screen.current() instanceof AuditProgressActivity);
    }

    @Test
    public void reopenedApplicationShowsWhatWasSentAndResubmits() throws Exception {
        // Seeds a sent refund so the reopened form has values to show.
        deposit().addProperty("refundId", "TKBZ200001");
        deposit().addProperty("userName", "Old name");
        deposit().addProperty("cartNum", "6222000011112222");
        deposit().addProperty("openBank", "Agricultural Bank");
        deposit().addProperty("bankCode", "103");
        deposit().addProperty("remark", "first try");

        // From a screen, as the record list opens it with its own context.
        openDetail();
        // openRefundApplication takes the refund id and starts the form from the current detail
        // page as its context.
        DepositNavigator.INSTANCE.openRefundApplication(screen.current(), "TKBZ200001");
        screen.idle();
        // The form loads the sent refund after it opens, so the test waits for the old name.
        TradeTestSupport.await(() -> screen.text().contains("Old name"));
        assertTrue(screen.text().contains("Agricultural Bank"));

        // Overwrites every field, so the checks below show that the resubmission replaced each
        // stored value.
        fillForm("New name", "6222000011113333", "second try");
        screen.tap("btnSubmit");
        TradeTestSupport.await(() -> {
            screen.idle(); // the resubmitted application opens the audit progress too
            return "New name".equals(deposit().get("userName").getAsString()) && screen.current() instanceof AuditProgressActivity;
        });
        assertTrue(screen.current() instanceof AuditProgressActivity);
        assertEquals("6222000011113333", deposit().get("cartNum").getAsString());
        assertEquals("second try", deposit().get("remark").getAsString());
    }

    @Test
    public void aReopenedApplicationWithoutItsBankCodeLeavesNoLoadingDialog() throws Exception {
        // The same sent refund as the test above, but with no bankCode.
        deposit().addProperty("refundId", "TKBZ200001");
        deposit().addProperty("userName", "Old name");
        deposit().addProperty("cartNum", "6222000011112222");
        deposit().addProperty("openBank", "Agricultural Bank");
        deposit().addProperty("remark", "first try");
        openDetail();
        DepositNavigator.INSTANCE.openRefundApplication(screen.current(), "TKBZ200001");
        screen.idle();
        TradeTestSupport.await(() -> screen.text().contains("Old name"));
        Activity form = screen.current();

        // Without a bank code the submit goes nowhere: the form stays current, no loading dialog
        // is left over it, and the stored name is unchanged.
        screen.tap("btnSubmit");
        assertEquals(form, screen.current());
        assertTrue(screen.text(), screen.dialog() == null);
        assertEquals("Old name", deposit().get("userName").getAsString());
    }

    @Test
    public void unknownOrderIsRefusedAndTheFormStays() throws Exception {
        openDetail();
        // BZ999999 is an order the store does not hold.
        DepositNavigator.INSTANCE.openRefundApplicationForOrder(screen.current(), "BZ999999");
        screen.idle();
        Activity form = screen.current();
        fillForm("Test buyer", "6222000011112222", "x");
        screen.tap("btnSubmit");
        // A refusal leaves nothing to wait for, so a fixed pause gives any answer time to arrive
        // before the store and the screen are checked.
        Thread.sleep(500);
        screen.idle();
        assertFalse(deposit().has("refundId"));
        assertEquals(form, screen.current());
    }
    @Test
    public void aBankPickedAfterTheTextsLetsTheApplicationGo() throws Exception {
        deposit().addProperty("operateStatus", 1);
        openDetail();
        TradeTestSupport.await(() -> screen.text().contains("退费并注销VIP"));
        screen.tap("btnRefund");
        RefundApplicationActivity form = (RefundApplicationActivity) screen.current();
        ((android.widget.EditText) form.findViewById(com.hikvision.security.support.R.id.label_name)
                .findViewById(com.hikvision.security.support.R.id.item_input)).setText("Test buyer");
        ((android.widget.EditText) form.findViewById(com.hikvision.security.support.R.id.label_card_number)
                .findViewById(com.hikvision.security.support.R.id.item_input)).setText("6222000011112222");
        screen.type("input_field", "no longer needed");
        // the bank last: the bank search page hands it back as its result
        form.findViewById(com.hikvision.security.support.R.id.label_deposit_bank)
                .findViewById(com.hikvision.security.support.R.id.iv_more).performClick();
        // The tap on the bank row's more icon starts the bank search page; that intent is read
        // back so the result can be delivered to it.
        android.content.Intent pick = org.robolectric.Shadows.shadowOf(form).getNextStartedActivity();
        // Delivering RESULT_OK with a DepositBank in the data extra is how the form receives a
        // chosen bank.
        org.robolectric.Shadows.shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                new android.content.Intent().putExtra("data", new DepositBank("105", "Construction Bank", "Hangzhou", "CN")));
        // With the texts already set, the bank picked last must complete the form and enable
        // submit.
        assertTrue(screen.find("btnSubmit").isEnabled());
        screen.tap("btnSubmit");
        TradeTestSupport.await(() -> deposit().has("refundId"));
        assertEquals("Test buyer", deposit().get("userName").getAsString());
    }

    @Test
    public void aBlankCardNumberKeepsTheApplicationUnsent() throws Exception {
        deposit().addProperty("operateStatus", 1);
        openDetail();
        TradeTestSupport.await(() -> screen.text().contains("退费并注销VIP"));
        screen.tap("btnRefund");
        // Every field but the card number is filled, so the card check alone decides the button.
        fillForm("Test buyer", "", "no longer needed");
        // the submit button stays off: a tap on it does nothing
        assertFalse(screen.find("btnSubmit").isEnabled());
        // A tap on the disabled button sends nothing, so the store still has no refundId.
        screen.tap("btnSubmit");
        assertFalse(deposit().has("refundId"));
    }
}
