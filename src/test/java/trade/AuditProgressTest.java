/*
 * Seeds the stub server with a refund in review that has one submitted step, opens the audit
 * progress through DepositNavigator from a plain activity, and waits until the step has loaded. It
 * then checks that the screen shows the state, the update time in minutes, each field of the step,
 * and no empty view.
 */
package trade;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.deposit.auditprogress.AuditProgressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.deposit.DepositNavigator;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The refund's audit progress (/home/AuditProgressActivity), as a sent application opens it: its state and the steps so far. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuditProgressTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        TradeTestSupport.prepare();
        JsonObject deposit = StubServer.store().object("tradeDeposit");
        JsonArray steps = StubServer.store().list("tradeRefundOperates");
        while (steps.size() > 0) steps.remove(0);
        deposit.addProperty("refundId", "TKBZ200001");
        deposit.addProperty("statusStr", "退款审核中");
        deposit.addProperty("operateStatus", 1);
        deposit.addProperty("updateDate", "2026-01-03 10:30:00");
        JsonObject step = new JsonObject();
        step.addProperty("resultstr", "提交申请");
        step.addProperty("roleStr", "申请人");
        step.addProperty("options", "moving abroad");
        step.addProperty("dataDate", "2026-01-03 10:30:00");
        steps.add(step);
    }

    @Test
    public void showsTheStateAndTheStepsOfTheRefund() throws Exception {
        // A bare Activity serves only as the context that openAuditProgress starts from.
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        DepositNavigator.INSTANCE.openAuditProgress(form, "TKBZ200001");
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof AuditProgressActivity);
        // The steps arrive after the screen opens, so the checks wait for the step's text first.
        TradeTestSupport.await(() -> screen.text().contains("提交申请"));

        String text = screen.text();
        // The update time is shown cut to minutes, with its seconds dropped.
        assertTrue(text, text.contains("提交审批：2026-01-03 10:30"));
        assertTrue(text, text.contains("退款审核中"));
        assertTrue(text, text.contains("提交申请"));
        assertTrue(text, text.contains("申请人"));
        assertTrue(text, text.contains("moving abroad"));
        // the empty view is kept for a failed load
        assertFalse(text, screen.shows("No data"));
    }
}
