package b2b;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.hikvision.b2b.order.list.B2BOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import lottery.dialog.LotteryDialogFragment;
import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;

/** A received order that carries a lottery: confirming receipt in the B2B order list offers the draw, which opens the wheel page of that lottery. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LotteryChanceTest {
    private final Screen screen = new Screen();
    private Application app;
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
        saved = StubServer.store().list("b2bOrders").deepCopy();
    }

    @After
    public void tearDown() {
        JsonArray orders = StubServer.store().list("b2bOrders");
        while (orders.size() > 0) orders.remove(0);
        orders.addAll(saved);
    }

    private boolean dialogShown() {
        return screen.current() instanceof FragmentActivity && ((FragmentActivity) screen.current())
                .getSupportFragmentManager().findFragmentByTag(LotteryDialogFragment.class.getName()) != null;
    }

    @Test
    public void confirmingReceiptOffersTheDrawOfTheOrder() throws Exception {
        // only the shipped order (its lottery is 9001) stands, so its row is on screen
        JsonArray orders = StubServer.store().list("b2bOrders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            if (orders.get(i).getAsJsonObject().get("id").getAsInt() != 3) orders.remove(i);
        }
        screen.start(new Intent(app, B2BOrderActivity.class));
        B2bTestSupport.awaitShown(screen, "B2B2026120100003");

        screen.tap("确认收货");
        B2bTestSupport.await(() -> {
            screen.idle();
            return dialogShown();
        });
        assertTrue(screen.text(), dialogShown());

        screen.tap("tv_open");
        B2bTestSupport.await(() -> {
            screen.idle();
            return !(screen.current() instanceof B2BOrderActivity);
        });
        String url = screen.current().getIntent().getStringExtra("url");
        assertTrue(screen.current() + " " + url, url != null && url.endsWith("9001"));
        assertTrue(screen.current().getClass().getName(), screen.current().getClass().getSimpleName().equals("HikWebActivity"));
    }
}
