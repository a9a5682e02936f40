/*
 * Drives the exchange records list and its detail page against the stub server's records. Tests
 * open the list by its router path and wait for the seeded order number. They then tap the first
 * row and check the started detail, or change a stored record first to reach another state. The
 * cancel test passes a parsed code-0 answer to ExchangeRecordCancelConsumer directly, which
 * triggers the page's reload.
 */
package points;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonObject;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordDetailActivity;
import com.hikvision.security.support.bean.BaseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.common.util.json.JsonParser;
import app.integral.exchange.ExchangeRecordCancelConsumer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My exchange records (/home/ExchangeRecordActivity): the records the server holds, a tap opens the record's detail; a shipped one is taken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeRecordTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
    }

    @Test
    public void recordsListAndOpenTheirDetail() throws Exception {
        PointsTestSupport.open(screen, "/home/ExchangeRecordActivity");
        PointsTestSupport.await(screen, () -> screen.text().contains("JF202612010001"));
        assertTrue(screen.text(), screen.text().contains("JF202612010001"));
        assertTrue(screen.text(), screen.text().contains("保温杯"));

        // The first bound child is the first record; its click starts the detail, and the start is
        // read from the activity's shadow.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) screen.find("recyclerView");
        list.getChildAt(0).performClick();
        Intent next = shadowOf(screen.current()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExchangeRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        // 501 is the first seeded record's id, passed to the detail under orderId.
        assertEquals(501, next.getIntExtra("orderId", 0));
    }

    @Test
    public void aRecordsDetailOpensAndGetsTheServersAnswer() throws Exception {
        PointsTestSupport.open(screen, "/home/ExchangeRecordActivity");
        PointsTestSupport.await(screen, () -> screen.text().contains("JF202612010001"));
        ((androidx.recyclerview.widget.RecyclerView) screen.find("recyclerView")).getChildAt(0).performClick();
        // Idling lets the detail activity be created before the wait checks its content.
        screen.idle();
        // the page compares the answer's code with a hidden (empty) string, so it shows the answer's message as its error
        PointsTestSupport.await(screen, () -> screen.current() instanceof ExchangeRecordDetailActivity && screen.shows("success"));
        assertTrue(screen.text(), screen.current() instanceof ExchangeRecordDetailActivity && !screen.current().isFinishing());
        assertTrue(screen.text(), screen.shows("success"));
    }

    @Test
    public void aReloadAfterACancelShowsTheErrorViewAgain() throws Exception {
        PointsTestSupport.open(screen, "/home/ExchangeRecordActivity");
        PointsTestSupport.await(screen, () -> screen.text().contains("JF202612010001"));
        ((androidx.recyclerview.widget.RecyclerView) screen.find("recyclerView")).getChildAt(0).performClick();
        PointsTestSupport.await(screen, () -> screen.current() instanceof ExchangeRecordDetailActivity && screen.shows("success"));
        ExchangeRecordDetailActivity detail = (ExchangeRecordDetailActivity) screen.current();

        // the server took the cancel: the page loads the detail again, whose answer shows in the error view once more
        ((android.widget.TextView) screen.find("tv_error")).setText("");
        // A code-0 answer makes the consumer treat the cancel as accepted and reload the detail.
        new ExchangeRecordCancelConsumer(detail).accept(JsonParser.parse("{\"code\":\"0\"}", BaseBean.class));
        PointsTestSupport.await(screen, () -> screen.shows("success"));
        // The same detail instance must still be open, so the cancel does not close the page.
        assertTrue(screen.text(), screen.current() == detail && !detail.isFinishing());
        assertTrue(screen.text(), screen.shows("success"));
    }

    @Test
    public void aShippedExchangeIsTakenAfterThePrompt() throws Exception {
        // Record 502 is given status 6 and its status name so that the list offers the receipt
        // action for it.
        JsonObject record = PointsTestSupport.find("pointsExchangeRecords", 502);
        record.addProperty("status", 6);
        record.addProperty("statusName", "待收货");
        PointsTestSupport.open(screen, "/home/ExchangeRecordActivity");
        PointsTestSupport.await(screen, () -> screen.text().contains("待收货"));

        screen.tap("确认收货");
        assertTrue(screen.text(), screen.text().contains("确认收货后将完成兑换，是否确认收货?"));
        // the buttons' labels are hidden (empty) strings: the right one goes on
        screen.tap("tv_right");
        // Waits for the server to store status 3, the status the record takes once receipt is
        // confirmed.
        PointsTestSupport.await(screen, () -> record.get("status").getAsInt() == 3);
        assertEquals(3, record.get("status").getAsInt());
        // No dialog is left open after the confirmation.
        assertTrue(screen.text(), screen.dialog() == null);
    }

    @Test
    public void theTitleBarAndTabsSitAboveTheRecords() {
        PointsTestSupport.open(screen, "/home/ExchangeRecordActivity");
        // A header at top 0 and tabs ending above the pager show the three stacked vertically
        // without overlap.
        assertEquals(0, screen.find("app_header").getTop());
        assertTrue(screen.text(), screen.find("tabLayout").getBottom() <= screen.find("viewPager").getTop());
    }
}
