/*
 * Opens a paid deposit's detail page the way the record list does: through DepositNavigator, from
 * a plain activity. It then reads the loaded fields by view id. Both tests wait for the deposit's
 * date text before asserting, because the fields are filled after the page opens. The second test
 * first writes refund fields into the stub store's tradeDeposit object, so the loaded detail
 * carries them.
 */
package trade;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.deposit.depositdetail.DepositDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.deposit.DepositNavigator;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A paid deposit's detail page, as a row of the deposit records opens it: its grade and dates, with no empty view over them, and a sent refund's bank and card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepositDetailTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        TradeTestSupport.prepare();
    }

    @Test
    public void showsTheDepositsGradeWithoutTheEmptyView() throws Exception {
        // A bare built activity supplies the context that the navigator starts the detail from.
        Activity records = Robolectric.buildActivity(Activity.class).setup().get();
        DepositNavigator.INSTANCE.openDepositDetail(records, "BZ200001");
        // Lets the started detail page come up before it is checked.
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof DepositDetailActivity);
        // The date text appears only once the detail has loaded, so it marks when the other views
        // are filled.
        TradeTestSupport.await(() -> screen.text().contains("2026-12-31"));

        // The grade name and transaction type come from the loaded deposit; the screen text is the
        // message so a failure shows what was drawn.
        assertEquals(screen.text(), "Gold VIP", ((TextView) screen.current().findViewById(R.id.tvVipName)).getText().toString());
        assertEquals(screen.text(), "缴纳", ((TextView) screen.current().findViewById(R.id.tvTransactionTypeStr)).getText().toString());
        // The empty view must stay hidden once a deposit has loaded.
        assertFalse(screen.text(), screen.shows("No data"));
    }

    @Test
    public void aSentRefundShowsItsBankAndCard() throws Exception {
        // Edits the stored deposit before the page opens, so the detail's request returns a
        // deposit whose refund is already sent.
        JsonObject deposit = StubServer.store().object("tradeDeposit");
        deposit.addProperty("refundId", "TKBZ200001");
        deposit.addProperty("statusStr", "退款审核中");
        deposit.addProperty("openBank", "Agricultural Bank");
        deposit.addProperty("cartNum", "6222000011112222");
        Activity records = Robolectric.buildActivity(Activity.class).setup().get();
        DepositNavigator.INSTANCE.openDepositDetail(records, "BZ200001");
        screen.idle();
        TradeTestSupport.await(() -> screen.text().contains("2026-12-31"));

        assertEquals(screen.text(), "Agricultural Bank", ((TextView) screen.current().findViewById(R.id.tvOpenBank)).getText().toString());
        assertEquals(screen.text(), "6222000011112222", ((TextView) screen.current().findViewById(R.id.tvReceiptCardId)).getText().toString());
        // The status label shows the server's statusStr exactly as given.
        assertEquals(screen.text(), "退款审核中", ((TextView) screen.current().findViewById(R.id.tvRefundStatusStr)).getText().toString());
    }
}
