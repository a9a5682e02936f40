/*
 * Opens the VIP member page through its route, after resetting the router and registering the
 * app's image loader, then checks what the stub deposit makes it show. With the seeded
 * tradeDeposit the page shows the paid deposit. Removing its orderId makes the page list the
 * grades from tradeVipGrades instead, and operateStatus 1 adds a refund button. Each test waits
 * for a grade name before reading the page, because the deposit and grades load after it opens.
 */
package trade;

import android.app.Application;

import com.google.gson.JsonObject;
import com.hikvision.security.support.deposit.depositrecord.DepositRecordActivity;
import com.hikvision.security.support.deposit.memberindex.MemberIndexActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The VIP member page (/home/MemberIndexActivity): the paid deposit and its grade's rules, or the grades to choose from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemberIndexTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        // the router and the image loader as the app sets them up
        Screen.resetRouter();
        TradeTestSupport.prepare();
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /**
     * Reads the stored deposit on each call; edits made before the page opens are what its load
     * returns.
     */
    private JsonObject deposit() {
        return StubServer.store().object("tradeDeposit");
    }

    @Test
    public void aPaidDepositShowsItsGradeAndAmount() throws Exception {
        TradeTestSupport.open(screen, "/home/MemberIndexActivity");
        assertTrue(screen.current() instanceof MemberIndexActivity);
        TradeTestSupport.await(() -> screen.text().contains("Gold VIP"));

        assertTrue(screen.text(), screen.text().contains("Gold VIP"));
        // The amount is shown with one decimal place, as ¥5000.0.
        assertTrue(screen.text(), screen.text().contains("¥5000.0"));
        assertEquals("缴纳", ((android.widget.TextView) screen.find("tvPayWay")).getText().toString());
        // the deposit's box leaves room for the grade under it
        assertTrue(screen.text(), screen.find("tvName").getHeight() > 0);
        // the empty view is kept for a failed load
        assertFalse(screen.text(), screen.shows("No data"));
    }

    @Test
    public void thePaidPagesRecordRowOpensTheRecords() throws Exception {
        TradeTestSupport.open(screen, "/home/MemberIndexActivity");
        TradeTestSupport.await(() -> screen.text().contains("Gold VIP"));
        ((android.view.View) screen.find("充值记录").getParent()).performClick();
        // The start may be recorded on the application or on the page, depending on which context
        // the row uses, so both are checked.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = org.robolectric.Shadows.shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(DepositRecordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRefundableDepositsButtonOpensTheRefundApplication() throws Exception {
        // Status 1 is the one whose page shows btnRefund.
        deposit().addProperty("operateStatus", 1);
        TradeTestSupport.open(screen, "/home/MemberIndexActivity");
        TradeTestSupport.await(() -> screen.text().contains("Gold VIP"));
        assertTrue(screen.text(), screen.shows("btnRefund"));
        screen.tap("btnRefund");
        assertTrue(screen.text(), screen.current() instanceof com.hikvision.security.support.deposit.refund.RefundApplicationActivity);
        // The application is handed the deposit's order id, BZ200001, in its orderId extra.
        assertEquals("BZ200001", screen.current().getIntent().getStringExtra("orderId"));
    }

    @Test
    public void withoutADepositTheGradesShow() throws Exception {
        // Without an orderId the page has no paid deposit and lists the grades instead.
        deposit().remove("orderId");
        TradeTestSupport.open(screen, "/home/MemberIndexActivity");
        TradeTestSupport.await(() -> screen.text().contains("Silver VIP"));
        assertTrue(screen.text(), screen.text().contains("Silver VIP"));
        // a grade's rules mark shows and opens its rules
        assertTrue("the rules mark shows nothing", ((android.widget.ImageView) screen.find("ivVipInfo")).getDrawable() != null);
        // Tapping the mark opens the text 规则说明 for that grade.
        screen.tap("ivVipInfo");
        assertTrue(screen.text(), screen.text().contains("VIP规则说明"));
    }

    @Test
    public void theQuestionMarkShowsTheGradesRules() throws Exception {
        // Gives only the Gold VIP grade a remark, so the dialog's text can only have come from
        // that grade.
        for (com.google.gson.JsonElement grade : StubServer.store().list("tradeVipGrades")) {
            if ("Gold VIP".equals(grade.getAsJsonObject().get("name").getAsString())) {
                grade.getAsJsonObject().addProperty("remark", "保证金可在会员到期后申请退还");
            }
        }
        TradeTestSupport.open(screen, "/home/MemberIndexActivity");
        TradeTestSupport.await(() -> screen.text().contains("Gold VIP"));
        // The question mark beside the paid grade opens its rules in a dialog.
        screen.tap("ivQuestion");
        assertTrue(screen.text(), screen.dialog() != null);
        assertTrue(screen.text(), screen.text().contains("保证金可在会员到期后申请退还"));
    }
}
