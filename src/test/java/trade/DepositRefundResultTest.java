/*
 * Seeds the stub deposit as a refund already sent and sent back with operateStatus 3, then opens
 * its detail page directly by intent. From there it follows the resubmit path: the detail's button
 * leads to the refund result page, and that page's confirm button opens the refund application,
 * filled from the stored refund.
 */
package trade;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.hikvision.security.support.deposit.depositdetail.DepositDetailActivity;
import com.hikvision.security.support.deposit.refund.RefundApplicationActivity;
import com.hikvision.security.support.deposit.refund.result.RefundResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;

/** A refund sent back for another try: the deposit's detail opens the refund result page, whose button reopens the application as it was sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepositRefundResultTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TradeTestSupport.prepare();
        // deposit() reads the store on each call, so all these edits land on the one object the
        // detail page will load.
        deposit().addProperty("refundId", "TKBZ200001");
        deposit().addProperty("userName", "Old name");
        deposit().addProperty("cartNum", "6222000011112222");
        deposit().addProperty("openBank", "Agricultural Bank");
        deposit().addProperty("bankCode", "103");
        deposit().addProperty("remark", "first try");
        // Status 3 is the state whose detail offers 重新申请注销退款, the label the test waits for.
        deposit().addProperty("operateStatus", 3);
    }

    private JsonObject deposit() {
        return StubServer.store().object("tradeDeposit");
    }

    @Test
    public void theResultPageReopensTheApplication() throws Exception {
        // the deposit's detail page, as the record list opens it
        Intent intent = new Intent(app, DepositDetailActivity.class);
        // Sets by hand the orderId extra that the record list would pass.
        intent.putExtra("orderId", "BZ200001");
        screen.start(intent);
        // The label shows only once the detail has loaded with status 3.
        TradeTestSupport.await(() -> screen.text().contains("重新申请注销退款"));
        screen.tap("btnRefund");
        assertTrue(screen.text(), screen.current() instanceof RefundResultActivity);
        assertTrue(screen.text(), screen.text().contains("VIP注销及退款申请提交成功"));

        // The result page's confirm button carries the user on to the application form.
        screen.tap("btn_confirm");
        // The form fills from the stored refund after it opens, so the wait holds until the old
        // name appears.
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof RefundApplicationActivity && screen.text().contains("Old name");
        });
        assertTrue(screen.text(), screen.current() instanceof RefundApplicationActivity);
        assertTrue(screen.text(), screen.text().contains("Agricultural Bank"));
    }
}
