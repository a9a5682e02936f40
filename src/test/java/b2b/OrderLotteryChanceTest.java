/*
 * Drives one order flow against the stub server. It opens the confirm page with cart extras,
 * submits the order, waits for the submitted-order page and its dialog, then taps the draw button
 * and checks which web page opens and with what url. The stub store's b2bOrders list is
 * deep-copied before the test and put back afterwards, since submitting can change that shared
 * store.
 */
package b2b;

import android.app.Application;

import com.google.gson.JsonArray;
import com.hikvision.security.support.b2b.activity.SubmitOrderSuccessActivity;
import com.hikvision.security.support.b2b.confirmorder.ui.ConfirmOrderActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.router.ARouterKt;
import app.server.config.ApiUrls;
import harness.Screen;
import kotlin.Pair;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The lottery-chance dialog: an order submitted while an order lottery runs offers its draw on the submitted-order page, whose open button shows the wheel page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OrderLotteryChanceTest {
    private final Screen screen = new Screen();
    /**
     * A deep copy, so the snapshot does not follow the test's own edits to the live list.
     */
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        B2bTestSupport.prepare();
        saved = StubServer.store().list("b2bOrders").deepCopy();
    }

    @After
    public void tearDown() {
        // The store's own JsonArray is emptied and refilled in place rather than replaced, so
        // anything still holding that list object sees the restored orders.
        JsonArray orders = StubServer.store().list("b2bOrders");
        while (orders.size() > 0) orders.remove(0);
        orders.addAll(saved);
    }

    @Test
    public void theSubmittedOrderOffersItsDrawAndOpensTheWheel() throws Exception {
        // as the B2B cart opens the confirm page
        ARouterKt.navigateWithExtras("/home/ConfirmOrderActivity",
                new Pair<>("skuIds", "501"), new Pair<>("shopId", 1), new Pair<>("cartItemType", 0));
        // Calls screen.idle() on every poll because the route can start the activity later. The
        // predicate ends the wait once the confirm page is on top.
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ConfirmOrderActivity;
        });
        // Waits for the shop name so the submit button is tapped only after the confirm data has
        // loaded.
        String shown = B2bTestSupport.awaitShown(screen, "Test dealer shop");
        assertTrue(shown, shown.contains("Test dealer shop"));

        screen.tap("btn_submit_order");
        B2bTestSupport.await(() -> {
            screen.idle();
            // Waits for the page and its dialog together, since the dialog can appear after the
            // page starts. If the wait runs out, the asserts below report the screen text.
            return screen.current() instanceof SubmitOrderSuccessActivity && screen.dialog() != null;
        });
        assertTrue(screen.text(), screen.current() instanceof SubmitOrderSuccessActivity);
        assertNotNull(screen.text(), screen.dialog());

        assertTrue(screen.text(), screen.shows("关闭"));
        screen.tap("去抽奖");
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        // The expected url is the lucky wheel base with 9002 appended directly, with no separator.
        // Any change in that join or that number fails the check.
        assertEquals(ApiUrls.INSTANCE.getLuckyWheelUrl() + 9002, screen.current().getIntent().getStringExtra("url"));
    }
}
