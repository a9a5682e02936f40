/*
 * Seeds the same second, non-default address 502, logs in, opens the list and waits until both
 * rows are loaded. Tapping "删除" hits 502's button, because the default row has none. The test then
 * checks that the confirmation dialog appears while 502 is still stored. After "确定" it waits for
 * 502 to leave the store and for the adapter to drop to one row, which must be 501's 长江路1号.
 * tearDown removes every address except 501, leaving the seed as it was.
 */
package account;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.address.R;
import com.dalsabex.address.adapter.common.CommonAddressAdapter;
import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Iterator;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Deleting a delivery address from the list (/address/MineMerchantAddressActivity): the row's delete
 * asks first, then the address leaves the server and the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressDeleteTest {
    private final Screen screen = new Screen();

    /**
     * True if any stored address has this id; the test uses it to see whether the delete reached
     * the server.
     */
    private static boolean stored(int id) {
        for (JsonElement e : StubServer.store().list("merchantAddresses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    @Before
    public void setUp() {
        AccountTestSupport.start();
        // A second, not default, address of the seeded user.
        JsonObject second = new JsonObject();
        second.addProperty("id", 502);
        second.addProperty("accountNo", "U1001");
        second.addProperty("isDefault", 0);
        second.addProperty("contactName", "李四");
        second.addProperty("contactPhone", "13900000003");
        second.addProperty("provinceName", "江苏省");
        second.addProperty("cityName", "南京市");
        second.addProperty("areaName", "鼓楼区");
        second.addProperty("streetName", "宁海路街道");
        second.addProperty("detailedAddress", "北京西路8号");
        StubServer.store().list("merchantAddresses").add(second);
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        for (Iterator<JsonElement> it = StubServer.store().list("merchantAddresses").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("id").getAsInt() != 501) it.remove();
        }
        AccountTestSupport.stop();
    }

    @Test
    public void deletesTheAddressAfterAsking() {
        ARouter.getInstance().build("/address/MineMerchantAddressActivity").navigation();
        waitFor(screen, "address list", () -> screen.current() instanceof MineMerchantAddressActivity);
        Activity list = screen.current();
        CommonAddressAdapter rows = (CommonAddressAdapter) ((RecyclerView) list.findViewById(R.id.addressList)).getAdapter();
        waitFor(screen, "both addresses shown", () -> screen.text().contains("江苏省南京市鼓楼区宁海路街道北京西路8号"));
        // Both rows must be loaded before the tap, or there would be no "删除" on screen to find.
        assertEquals(2, rows.items.size());

        // The default address has no delete; the other one's is the one on screen.
        screen.tap("删除");
        waitFor(screen, "asked", () -> screen.dialog() != null && screen.text().contains("确认删除?"));
        // Only asking has happened so far, so the address must still be stored.
        assertTrue(stored(502));

        screen.tap("确定");
        waitFor(screen, "deleted on the server", () -> !stored(502));
        waitFor(screen, "row gone", () -> rows.items.size() == 1 && !screen.text().contains("北京西路8号"));
        assertEquals("长江路1号", rows.items.get(0).getDetailedAddress());
        // The default address is untouched on the server.
        assertTrue(stored(501));
    }
}
