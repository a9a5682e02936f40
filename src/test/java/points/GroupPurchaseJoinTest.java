/*
 * Runs the join flow end to end after an SMS login set up by AccountTestSupport, which setUp
 * starts and tearDown stops. The test goes from the promotions list to the detail page and then
 * the confirm page, where the default address loads first. It then adds an address from the dealer
 * address list and picks it. Finally it joins and checks that the stored order carries the new
 * address's id and that the joined order page shows it.
 */
package points;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.dalsabex.address.select.b2b.DealerAddressSelectActivity;
import com.google.gson.JsonElement;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity;
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity;
import com.hikvision.grouppurchase.ui.GroupPurchaseSubmitSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Joining a group purchase whose address may be changed (after the SMS login): 摄像机拼团 on the
 * promotions page, 立即参团, and on 成团确认 the address row opens the dealer address list, where an
 * address is added and picked; the join carries it and the joined order shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupPurchaseJoinTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void anAddressPickedOnTheConfirmPageIsTheOneJoinedWith() {
        PointsTestSupport.open(screen, "/b2b/PromoteTopActivity");
        waitFor(screen, "purchase listed", () -> {
            screen.frame();
            return screen.shows("摄像机拼团");
        });
        screen.tap("摄像机拼团");
        waitFor(screen, "detail", () -> screen.current() instanceof GroupPurchaseDetailActivity && screen.shows("立即参团"));
        screen.tap("立即参团");
        waitFor(screen, "default address", () -> screen.current() instanceof GroupPurchaseOrderActivity && screen.text().contains("王五"));
        // Keeps the confirm page so the test can check later that picking an address returns to
        // this same activity instance.
        Activity confirm = screen.current();
        assertTrue(screen.text(), screen.text().contains("成团确认"));

        // oaw is the address row's id name on the confirm page; tapping it starts the dealer
        // address list.
        screen.tap("oaw");
        assertTrue(screen.text(), screen.current() instanceof DealerAddressSelectActivity);
        AccountTestSupport.addAddressFromTheList(screen);
        // The new address is tapped by its full joined text as the list shows it.
        screen.tap("江苏省南京市玄武区玄武门街道平江路7号");
        assertEquals(confirm, screen.current());
        assertEquals("赵六", ((TextView) confirm.findViewById(R.id.tvName)).getText().toString());
        // The confirm page shows province, city, district and street joined by two spaces each.
        assertEquals("江苏省  南京市  玄武区  玄武门街道平江路7号", ((TextView) confirm.findViewById(R.id.tvAddress)).getText().toString());

        screen.tap("btnJoin");
        waitFor(screen, "joined", () -> screen.current() instanceof GroupPurchaseSubmitSuccessActivity);
        // The added address is expected second in the stored list, and its id must be the one sent
        // with the join.
        JsonElement added = StubServer.store().list("merchantAddresses").get(1).getAsJsonObject().get("id");
        assertEquals(added.getAsString(), StubServer.store().list("groupPurchaseOrders").get(0).getAsJsonObject().get("addressId").getAsString());
        screen.tap("btnOrderDetail");
        waitFor(screen, "joined order shows the address", () -> screen.text().contains("平江路7号"));
    }
}
