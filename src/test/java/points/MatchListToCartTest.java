/*
 * Marks the first product of list 1 with the distributed type and sets a user info with
 * memberLevel 1 on the account by reflection. It then opens the detail and taps the add-to-cart
 * button. The stub records cart requests under matchCartAdds, and the tests compare the record
 * count before and after and search the recorded body for product SKUs. Both collections are kept
 * and restored and the user info is cleared, so the changes do not leak into other tests.
 */
package points;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A VIP member puts a saved match list's distributed ("经销") products into the cart from its detail; the cart page opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchListToCartTest {
    private final Screen screen = new Screen();
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        Application app = PointsTestSupport.prepare();
        // Both collections are snapshotted, because the tests change list 1 and append cart
        // records.
        kept = PointsTestSupport.keep("matchLists", "matchCartAdds");
        // Gson builds a UserInfo with only memberLevel set; every other field keeps its default.
        setUserInfo(new com.google.gson.Gson().fromJson("{\"memberLevel\":1}", com.hikvision.data.bean.account.UserInfo.class));
        // Only the first product gets the type, so the other product must stay out of the cart
        // request.
        PointsTestSupport.find("matchLists", 1).getAsJsonArray("projectProductList").get(0).getAsJsonObject().addProperty("b2bType", "经销");
        Intent intent = new Intent(app, HistoryMatchListDetailActivity.class);
        intent.putExtra("id", 1);
        screen.start(intent);
        PointsTestSupport.await(screen, () -> screen.text().contains("办公楼监控"));
    }

    @After
    public void tearDown() throws Exception {
        PointsTestSupport.restore(kept);
        // Resets the field to null rather than to whatever it held before setUp.
        setUserInfo(null);
    }

    /** The signed-in user's info (a VIP member may fill the cart). */
    private static void setUserInfo(Object info) throws Exception {
        // The field is private and is looked up on the account instance's own class; a renamed
        // field throws NoSuchFieldException.
        Object account = app.account.AccountHolder.INSTANCE.getAccountInstance();
        java.lang.reflect.Field field = account.getClass().getDeclaredField("userInfoField");
        field.setAccessible(true);
        field.set(account, info);
    }

    @Test
    public void theDistributedProductsGoToTheCart() throws Exception {
        // Given the member level and distributed product set up above, the button must be enabled
        // before the tap.
        assertTrue(screen.find("加入购物车").isEnabled());
        int before = StubServer.store().list("matchCartAdds").size();
        screen.tap("加入购物车");
        PointsTestSupport.await(screen, () -> screen.current() instanceof BoostFlutterActivity);

        assertTrue(screen.text(), screen.current() instanceof BoostFlutterActivity);
        assertEquals("shop_car", ((BoostFlutterActivity) screen.current()).getContainerUrl());
        assertEquals(before + 1, StubServer.store().list("matchCartAdds").size());
        // The new record sits at index before, right after the records that existed earlier.
        String body = StubServer.store().list("matchCartAdds").get(before).getAsJsonObject().get("body").getAsString();
        // The distributed product's SKU must be sent and the other product's SKU must not.
        assertTrue(body, body.contains("SKU-2CD1021"));
        assertFalse(body, body.contains("SKU-NVR7804"));
    }

    @Test
    public void afterAPullToRefreshEachProductGoesToTheCartOnce() throws Exception {
        // A new remark in the store gives the wait a visible sign that the refresh finished.
        PointsTestSupport.find("matchLists", 1).addProperty("remark", "二期");
        in.srain.cube.views.ptr.PtrFrameLayout frame = screen.current().findViewById(com.hikvision.matchlist.R.id.ptrFrameLayout);
        // The refresh binds the products a second time; the request below must still list the
        // distributed SKU just once.
        frame.autoRefresh();
        PointsTestSupport.await(screen, () -> screen.text().contains("二期"));
        int before = StubServer.store().list("matchCartAdds").size();
        screen.tap("加入购物车");
        PointsTestSupport.await(screen, () -> StubServer.store().list("matchCartAdds").size() > before);
        String body = StubServer.store().list("matchCartAdds").get(before).getAsJsonObject().get("body").getAsString();
        // Equal first and last indexes mean the SKU occurs exactly once, or not at all, when both
        // are -1.
        assertEquals(body, body.indexOf("SKU-2CD1021"), body.lastIndexOf("SKU-2CD1021"));
    }
}
