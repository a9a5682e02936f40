/*
 * Walks a gift from its detail page through the buy-now dialog to the exchange confirmation, and
 * checks what a submit does to the stub server's points account and gift stock. setUp opens the
 * detail of gift 601 and waits until its name shows. Each test then taps buy-now and the dialog's
 * confirm button to reach the confirmation. The points, gift, record and detail collections are
 * snapshotted and restored, because submitting and the tests themselves change them.
 */
package points;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.ExchangeSuccessActivity;
import com.hikvision.security.support.b2b.integralmall.GiftDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exchanging a gift now: the gift detail's confirmation shows the gift, points and address; submitting spends the points on the server and opens the success page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExchangeConfirmTest {
    private final Screen screen = new Screen();
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        Application app = PointsTestSupport.prepare();
        kept = PointsTestSupport.keep("pointsAccount", "pointsGifts", "pointsExchangeRecords", "pointsDetail");
        Intent intent = new Intent(app, GiftDetailActivity.class);
        // 601 is the seeded gift these tests read back; the detail page takes its id from this
        // extra.
        intent.putExtra("", 601);
        screen.start(intent);
        PointsTestSupport.await(screen, () -> screen.text().contains("保温杯"));
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    @Test
    public void submittingSpendsThePointsAndOpensTheSuccessPage() throws Exception {
        screen.tap("tv_buy_now");
        screen.tap("btn_sure");
        // Waits for the confirmation's summary of one item costing 200 points.
        PointsTestSupport.await(screen, () -> screen.text().contains("共计1件,消耗200积分"));
        assertTrue(screen.text(), screen.current() instanceof ExchangeConfirmActivity);
        assertTrue(screen.text(), screen.text().contains("保温杯"));
        assertTrue(screen.text(), screen.text().contains("共计1件,消耗200积分"));
        // The balance before spending is 1200; after the submit it must be 1200 − 200 = 1000.
        assertTrue(screen.text(), screen.text().contains("1200积分"));

        // not followed: the success page colours its text with a hidden (empty) colour string
        screen.find("btn_submit").performClick();
        // The next activity starts only after the server answers the submit, so the test waits
        // until a start has been recorded.
        PointsTestSupport.awaitHere(() -> shadowOf(screen.current()).peekNextStartedActivity() != null);
        Intent next = shadowOf(screen.current()).getNextStartedActivity();
        assertNotNull(screen.text(), next);
        assertEquals(ExchangeSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(200, next.getIntExtra("consumeNum", 0));
        assertEquals(1000, stubs.server.StubServer.store().object("pointsAccount").get("integral").getAsInt());
        // The gift's stock drops by one, from the 30 that the short-points test still sees to 29.
        assertEquals(29, PointsTestSupport.find("pointsGifts", 601).get("remainNum").getAsInt());
    }

    @Test
    public void shortPointsGreyTheSubmitAndSpendNothing() throws Exception {
        // 100 points are fewer than the 200 the gift costs, so the confirmation must report the
        // shortage.
        stubs.server.StubServer.store().object("pointsAccount").addProperty("integral", 100);
        screen.tap("tv_buy_now");
        screen.tap("btn_sure");
        PointsTestSupport.await(screen, () -> screen.text().contains("积分不足"));
        assertTrue(screen.text(), screen.current() instanceof ExchangeConfirmActivity);

        screen.find("btn_submit").performClick();
        // There is no event to wait for when nothing should happen, so the test sleeps a fixed
        // half second and then drains the main looper.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // No started activity, plus an unchanged balance and stock, show the submit did nothing.
        assertEquals(null, shadowOf(screen.current()).peekNextStartedActivity());
        assertEquals(100, stubs.server.StubServer.store().object("pointsAccount").get("integral").getAsInt());
        assertEquals(30, PointsTestSupport.find("pointsGifts", 601).get("remainNum").getAsInt());
    }

    @Test
    public void withNoDefaultAddressTheConfirmationStillShowsTheGift() throws Exception {
        // The addresses join the snapshot before they are changed, so tearDown also restores their
        // default flags.
        kept.putAll(PointsTestSupport.keep("merchantAddresses"));
        for (JsonElement e : stubs.server.StubServer.store().list("merchantAddresses")) {
            e.getAsJsonObject().addProperty("isDefault", 0);
        }
        screen.tap("tv_buy_now");
        screen.tap("btn_sure");
        PointsTestSupport.await(screen, () -> screen.text().contains("共计1件,消耗200积分"));
        assertTrue(screen.text(), screen.current() instanceof ExchangeConfirmActivity);
        assertTrue(screen.text(), screen.text().contains("保温杯"));
    }

    @Test
    public void theSubmitButtonSaysWhatItDoes() {
        screen.tap("tv_buy_now");
        screen.tap("btn_sure");
        // A positive height shows the button is laid out, not only present in the view tree.
        assertTrue(screen.text(), screen.shows("确认兑换") && screen.find("btn_submit").getHeight() > 0);
    }
}
