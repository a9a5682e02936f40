/*
 * Opens the detail of gift 601 before each test and checks its two exchange paths and its
 * controls. The exchange dialog adds the picked amount to the stub server's exchange list. Buy-now
 * instead starts the confirmation with the gift id and amount, leaving the list untouched. setUp
 * snapshots the exchange list and gifts, then waits for the gift name; tearDown restores them so
 * an entry added here does not stay for other tests.
 */
package points;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.ExchangeListActivity;
import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A points-mall gift (opened from the gift list of my points, under the key that list puts its id
 * in): its detail, the amount picked in the exchange dialog put on the exchange list, or taken
 * straight to the exchange confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GiftDetailTest {
    private final Screen screen = new Screen();
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        Application app = PointsTestSupport.prepare();
        kept = PointsTestSupport.keep("pointsExchangeList", "pointsGifts");
        Intent intent = new Intent(app, GiftDetailActivity.class);
        intent.putExtra("", 601);
        screen.start(intent);
        PointsTestSupport.await(screen, () -> screen.text().contains("保温杯"));
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    @Test
    public void twoPickedInTheDialogGoOnTheExchangeList() throws Exception {
        assertTrue(screen.text(), screen.text().contains("保温杯"));
        // The gift must be absent at the start so that its later presence comes only from this
        // test's taps.
        assertNull(PointsTestSupport.find("pointsExchangeList", 601));

        screen.tap("tv_exchange");
        assertNotNull(screen.dialog());
        // The dialog's count starts at 1; tv_exchange_two is the plus control, as the texts test
        // shows, so one tap makes it 2.
        assertEquals("1", ((android.widget.TextView) screen.find("tv_exchange_count")).getText().toString());
        screen.tap("tv_exchange_two");
        assertEquals("2", ((android.widget.TextView) screen.find("tv_exchange_count")).getText().toString());
        screen.tap("btn_sure");
        // The add is asynchronous, so the test waits for both the stored entry and the toast.
        PointsTestSupport.await(screen, () -> PointsTestSupport.find("pointsExchangeList", 601) != null
                && "已加入兑换清单".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject entry = PointsTestSupport.find("pointsExchangeList", 601);
        assertNotNull(entry);
        assertEquals(2, entry.get("count").getAsInt());
        assertEquals("已加入兑换清单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyNowOpensTheConfirmationWithTheGiftAndAmount() throws Exception {
        screen.tap("tv_buy_now");
        // The click's started activity is read from the recorded starts rather than followed.
        screen.find("btn_sure").performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The start may be recorded on the application or on the activity, depending on which
        // context launched it, so both are checked.
        if (next == null) next = shadowOf(screen.current()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExchangeConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(601, next.getIntExtra("id", 0));
        assertEquals(1, next.getIntExtra("num", 0));
        // Buy now must not put the gift on the exchange list.
        assertNull(PointsTestSupport.find("pointsExchangeList", 601));
    }

    @Test
    public void theBackArrowAndTheExchangeDialogsCloseShow() throws Exception {
        // both controls had no picture in their layouts: nothing to see or tap
        assertNotNull(((android.widget.ImageView) screen.find("img_back")).getDrawable());
        screen.tap("tv_exchange");
        assertNotNull(((android.widget.ImageView) screen.find("iv_exchange_close")).getDrawable());
    }

    @Test
    public void theExchangeButtonsAndTheDialogsStepperHaveTexts() throws Exception {
        // the layouts gave these controls no text: blank tap targets
        assertEquals("Exchange", ((android.widget.TextView) screen.find("tv_exchange")).getText().toString());
        assertEquals("Buy now", ((android.widget.TextView) screen.find("tv_buy_now")).getText().toString());
        screen.tap("tv_exchange");
        // The minus and plus labels of the dialog's count stepper.
        assertEquals("-", ((android.widget.TextView) screen.find("tv_exchange_one")).getText().toString());
        assertEquals("+", ((android.widget.TextView) screen.find("tv_exchange_two")).getText().toString());
        assertEquals("Confirm", ((android.widget.TextView) screen.find("btn_sure")).getText().toString());
    }

    @Test
    public void theExchangeListRowOpensTheList() throws Exception {
        ((android.view.View) screen.find("兑换清单").getParent()).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(screen.current()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExchangeListActivity.class.getName(), next.getComponent().getClassName());
    }
}
