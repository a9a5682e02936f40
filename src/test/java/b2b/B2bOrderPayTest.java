package b2b;

import android.app.Application;
import android.content.Intent;

import com.hikvision.b2b.order.list.B2BOrderActivity;
import com.hikvision.security.support.b2b.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying a B2B order from the order list (as the web bridge and the submitted-order page start it): the cashier opens with the order's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2bOrderPayTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void payNowOpensTheCashierOfTheUnpaidOrder() throws Exception {
        screen.start(new Intent(app, B2BOrderActivity.class));
        String shown = B2bTestSupport.awaitShown(screen, "B2B2026120100001", "立即支付");
        assertTrue(shown, shown.contains("立即支付"));

        // only the unpaid order has the pay button
        screen.tap("立即支付");
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PayActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PayActivity);

        String page = shadowOf(((PayActivity) screen.current()).webView).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("订单 B2B2026120100001"));
        assertTrue(page, page.contains("应付 ¥598.0"));
    }
}
