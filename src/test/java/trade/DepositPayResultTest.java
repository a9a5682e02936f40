package trade;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hikvision.security.support.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.deposit.DepositNavigator;
import harness.Screen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The deposit's pay result page (S/wxapi WXPayEntryActivity): paid as the deposit page reports it, unpaid as WeChat's callback opens it without a payment. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepositPayResultTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        app = TradeTestSupport.prepare();
        // Pages an earlier test started and never opened are not this test's.
        while (shadowOf(app).getNextStartedActivity() != null) { }
    }

    @Test
    public void paidAndUnpaidResultsSayWhatHappened() throws Exception {
        // a paid deposit: the deposit page opens the result through the navigator
        Activity member = Robolectric.buildActivity(Activity.class).setup().get();
        DepositNavigator.INSTANCE.openWxPayResult(member, 0, 1);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof WXPayEntryActivity);
        assertTrue(screen.text(), screen.text().contains("缴纳成功"));
        assertFalse(screen.text(), screen.text().contains("VIP缴纳失败"));

        // WeChat's callback with no payment in it: nothing was paid
        screen.start(new Intent(app, WXPayEntryActivity.class));
        assertTrue(screen.text(), screen.text().contains("VIP缴纳失败"));
        assertTrue(screen.text(), screen.text().contains("缴纳失败，请重试"));
    }
}
