/*
 * Checks the exchange list screen's loading, its per-row plus button, and its error and empty
 * states against the stub server's exchange list collection. setUp snapshots that collection and
 * tearDown restores it. Two tests open the screen by its router path and wait on its text. The
 * third passes an answer parsed from a JSON string to ExchangeListSuccessConsumer, driving the
 * screen's success handling directly.
 */
package points;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.b2b.integralmall.bean.ExchangeListBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import app.common.util.json.JsonParser;
import app.integral.exchange.ExchangeListSuccessConsumer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The exchange list (/home/ExchangeListActivity): the gifts put on it, and a tap on a row's "+" adds one exchange step on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeListTest {
    private final Screen screen = new Screen();
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
        kept = PointsTestSupport.keep("pointsExchangeList");
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    @Test
    public void plusRaisesTheGiftsCountByItsStep() throws Exception {
        PointsTestSupport.open(screen, "/home/ExchangeListActivity");
        PointsTestSupport.await(screen, () -> screen.text().contains("定制笔记本"));
        assertTrue(screen.text(), screen.text().contains("定制笔记本"));

        screen.tap("tv_num_add");
        // Passes only when both the stored count of gift 603 and the count shown in that gift's
        // row read 4; the row is found as the parent of the gift name's view.
        PointsTestSupport.await(screen, () -> PointsTestSupport.find("pointsExchangeList", 603).get("count").getAsInt() == 4
                && "4".contentEquals(((TextView) ((View) screen.find("定制笔记本").getParent()).findViewById(
                com.hikvision.aop.R.id.tv_exchange_count)).getText()));
        assertEquals(4, PointsTestSupport.find("pointsExchangeList", 603).get("count").getAsInt());
        TextView count = ((View) screen.find("定制笔记本").getParent()).findViewById(com.hikvision.aop.R.id.tv_exchange_count);
        assertEquals(screen.text(), "4", count.getText().toString());
    }

    @Test
    public void aFailedLoadClosesTheLoadingDialogAndShowsTheErrorView() throws Exception {
        // an entry the stand-in can't read: it answers HTTP 500
        com.google.gson.JsonArray list = StubServer.store().list("pointsExchangeList");
        // The added null entry is what makes the load fail; restoring the snapshot in tearDown
        // removes it again.
        list.add(com.google.gson.JsonNull.INSTANCE);
        PointsTestSupport.open(screen, "/home/ExchangeListActivity");
        // The loading dialog closing is the signal that the failed request has been handled.
        PointsTestSupport.await(screen, () -> screen.dialog() == null);

        assertNull(screen.text(), screen.dialog());
        assertNotNull(screen.text(), screen.current().findViewById(com.hikvision.aop.R.id.tv_error));
    }

    @Test
    public void aSuccessWithNoGiftsAndNoInvalidListShowsTheEmptyPage() throws Exception {
        PointsTestSupport.open(screen, "/home/ExchangeListActivity");
        PointsTestSupport.await(screen, () -> screen.text().contains("定制笔记本"));
        // Waiting for a loaded gift first means the screen is ready, so the consumer's answer
        // replaces content that was already shown.
        ExchangeListActivity activity = (ExchangeListActivity) screen.current();
        // An answer with code 0, an empty valid array and no invalid field must still bring up the
        // error view as the empty page.
        new ExchangeListSuccessConsumer(activity).accept(
                JsonParser.fromJson("{\"code\":\"0\",\"data\":{\"valid\":[]}}", ExchangeListBean.class));
        assertNotNull(screen.text(), activity.findViewById(com.hikvision.aop.R.id.tv_error));
    }
}
