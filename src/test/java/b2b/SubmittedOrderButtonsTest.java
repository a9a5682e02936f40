/*
 * Starts the submitted-order page directly, with an intent carrying the extras the confirm page
 * would send. It checks the amount shown and where each button leads. The page is reopened before
 * the second button, because the first tap leaves it for the order list.
 */
package b2b;

import android.app.Application;
import android.content.Intent;

import com.hikvision.b2b.order.detail.B2BOrderDetailActivity;
import com.hikvision.b2b.order.list.B2BOrderActivity;
import com.hikvision.security.support.b2b.activity.SubmitOrderSuccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The submitted-order page (with the extras the confirm page sends): its buttons open the order list and the order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubmittedOrderButtonsTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    private void openSubmitted() {
        Intent intent = new Intent(app, SubmitOrderSuccessActivity.class);
        // orderCount goes in as a string and is expected back unchanged after a ¥ sign, as 598.0.
        // orderId 1 is the order whose detail is checked later by its number.
        intent.putExtra("orderId", "1").putExtra("orderSid", "B2B2026120100001").putExtra("saleType", 0)
                .putExtra("orderNum", "B2B2026120100001").putExtra("orderCount", "598.0");
        screen.start(intent);
    }

    @Test
    public void theButtonsOpenTheOrderListAndTheOrder() throws Exception {
        openSubmitted();
        assertTrue(screen.text(), screen.text().contains("¥598.0"));
        screen.tap("first_button");
        // No wait here: the order list must be on top as soon as the tap returns.
        assertTrue(screen.text(), screen.current() instanceof B2BOrderActivity);

        openSubmitted();
        screen.tap("second_button");
        // The detail loads from the stub server, so its order number is awaited before the
        // page-type check.
        String shown = B2bTestSupport.awaitShown(screen, "订单编号：B2B2026120100001");
        assertTrue(screen.current().toString(), screen.current() instanceof B2BOrderDetailActivity);
        assertTrue(shown, shown.contains("订单编号：B2B2026120100001"));
    }

    @Test
    public void theBackArrowAndTheButtonsCanBeSeen() throws Exception {
        openSubmitted();
        // the layout gave these controls no picture and no text: blank tap targets
        assertNotNull(((android.widget.ImageView) screen.find("img_back")).getDrawable());
        // The button texts are expected as fixed English labels.
        assertEquals("My orders", ((android.widget.TextView) screen.find("first_button")).getText().toString());
        assertEquals("Order detail", ((android.widget.TextView) screen.find("second_button")).getText().toString());
    }
}
