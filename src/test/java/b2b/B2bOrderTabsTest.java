package b2b;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.hikvision.b2b.order.list.B2BOrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The B2B order list's status tabs: a tapped tab lists only the orders of its status; the other orders (sale type 1) have their own tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class B2bOrderTabsTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    @Test
    public void theShippedTabListsTheShippedOrder() throws Exception {
        screen.start(new Intent(app, B2BOrderActivity.class));
        String shown = B2bTestSupport.awaitShown(screen, "B2B2026120100001", "B2B2026120100003");
        assertTrue(shown, shown.contains("B2B2026120100001"));

        // the tab strip stands above the pages, so its title is the first "已发货" on screen
        screen.tap("已发货");
        B2bTestSupport.await(() -> {
            screen.idle();
            B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
            return shownPage().contains("B2B2026120100003");
        });
        // the pager keeps its neighbouring pages; the page in view is the one resumed
        String page = shownPage();
        assertTrue(page, page.contains("B2B2026120100003"));
        assertTrue(page, page.contains("1697.00"));
        assertFalse(page, page.contains("B2B2026120100001"));
        assertFalse(page, page.contains("B2B2026120100002"));
    }

    @Test
    public void theOtherOrdersListTheDealersOrders() throws Exception {
        // an order of the other sale type (bought from a dealer)
        JsonObject other = StubServer.store().list("b2bOrders").get(1).getAsJsonObject().deepCopy();
        other.addProperty("id", 9);
        other.addProperty("sid", "DLR2026120100009");
        other.addProperty("saleType", 1);
        StubServer.store().list("b2bOrders").add(other);
        screen.start(new Intent(app, B2BOrderActivity.class));
        B2bTestSupport.awaitShown(screen, "B2B2026120100001");

        screen.tap("星辰订单");
        screen.tap("其他订单");
        B2bTestSupport.await(() -> {
            screen.idle();
            B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
            return shownPage().contains("DLR2026120100009");
        });
        String page = shownPage();
        assertTrue(page, page.contains("DLR2026120100009"));
        assertFalse(page, page.contains("B2B2026120100001"));
        assertTrue(screen.text(), screen.text().contains("待收货"));
    }

    /** The texts of the order page in view (of the order list shown). */
    private String shownPage() {
        StringBuilder out = new StringBuilder();
        for (Fragment f : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null && f.getView().isShown()) texts(f.getView(), out);
        }
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
