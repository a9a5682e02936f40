package trade;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.b2b.activity.PayActivity;
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity;
import com.hikvision.security.support.mall.orderdetail.product.ProductOrderDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying an unpaid package or product order from its detail page: the pay page shows the order's cashier; back from it, the detail shows the order as the server holds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackageOrderPayTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        TradeTestSupport.prepare();
        // the image loader as the app sets it up
        AppInitializer.INSTANCE.registerEventObservers();
    }

    /** Opens the unpaid order as the order list's row does, pays it, and checks the cashier the pay page shows. */
    private Activity payFromDetail(String orderNum, String orderType, String amount, Class<?> detail) throws Exception {
        TradeTestSupport.onlyOrder(orderNum, orderType, "2", Double.parseDouble(amount));
        TradeTestSupport.openOrder(screen, orderNum, orderType, "待付款");
        Activity detailPage = screen.current();
        assertTrue(screen.text(), detail.isInstance(detailPage));
        assertTrue(screen.text(), screen.text().contains("订单编号：" + orderNum));
        assertTrue(screen.text(), screen.text().contains("¥" + amount));

        screen.tap("立即支付");
        TradeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PayActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof PayActivity);
        String page = screen.current().getIntent().getStringExtra("payInfo");
        assertTrue(page, page.contains("订单 " + orderNum));
        assertTrue(page, page.contains("未支付"));
        WebView web = findWebView(screen.current().getWindow().getDecorView());
        assertEquals(page, shadowOf(web).getLastLoadDataWithBaseURL().data);
        return detailPage;
    }

    @Test
    public void payingAPackageOrderOpensItsCashier() throws Exception {
        payFromDetail("TZ500001", "1", "2599.00", ProjectOrderDetailActivity.class);
    }

    @Test
    public void aProductOrderIsPaidAndBackFromTheCashierItsDetailReloads() throws Exception {
        Activity detail = payFromDetail("SP500001", "2", "899.00", ProductOrderDetailActivity.class);
        Activity pay = screen.current();
        // paid at the cashier (the pay stand-in leaves orders unpaid: the test's own call)
        StubServer.store().list("tradeOrders").get(0).getAsJsonObject().addProperty("orderStatus", "3");
        screen.tap("img_back");
        assertTrue(pay.isFinishing());
        // the detail gets the cashier's return as Android hands it back, and asks the server again
        assertEquals(detail, screen.current());
        TextView status = detail.findViewById(R.id.tvOrderStatus);
        TradeTestSupport.await(() -> "待发货".equals(status.getText().toString()));
        assertEquals("待发货", status.getText().toString());
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
