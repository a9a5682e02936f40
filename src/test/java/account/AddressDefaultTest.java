/*
 * Seeds a second, non-default address 502 and logs in, then opens the address list and taps that
 * row's default mark. The test waits until the store shows 502 as default and 501 as not, then
 * waits for the adapter to reload with the new default at row 1. It then checks that the delete
 * button follows the default: hidden on the new default and visible on the old one. tearDown
 * removes every stored address except 501 and sets 501 back to default, so the next test starts
 * from the seeded state.
 */
package account;

import android.app.Activity;
import android.view.View;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Making another delivery address the default (/address/MineMerchantAddressActivity): the row's
 * default mark is sent, and the list loads again with the new default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressDefaultTest {
    private final Screen screen = new Screen();

    /**
     * Returns the stored address with this id, or null if none matches. Callers chain on the
     * result, so a missing id fails with a NullPointerException.
     */
    private static JsonObject stored(int id) {
        for (JsonElement e : StubServer.store().list("merchantAddresses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    @Before
    public void setUp() {
        // The address is added after start and before logIn, so the list fetched after login
        // already holds both addresses.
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
        stored(501).addProperty("isDefault", 1);
        AccountTestSupport.stop();
    }

    @Test
    public void theTappedMarkMakesTheAddressTheDefault() {
        ARouter.getInstance().build("/address/MineMerchantAddressActivity").navigation();
        waitFor(screen, "address list", () -> screen.current() instanceof MineMerchantAddressActivity);
        Activity list = screen.current();
        RecyclerView rv = list.findViewById(R.id.addressList);
        CommonAddressAdapter rows = (CommonAddressAdapter) rv.getAdapter();
        waitFor(screen, "both addresses shown", () -> screen.text().contains("江苏省南京市鼓楼区宁海路街道北京西路8号"));
        // Row 1 is expected to be 502, the non-default address, so its delete button shows before
        // the change.
        View second = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_delete).getVisibility());

        second.findViewById(R.id.img_default_address).performClick();
        // Idles so the click's request goes out before the store is polled.
        screen.idle();
        waitFor(screen, "default changed on the server", () -> stored(502).get("isDefault").getAsInt() == 1);
        assertEquals(0, stored(501).get("isDefault").getAsInt());
        // The order stays 501 then 502, so after the reload the default has moved to row 1.
        waitFor(screen, "list loaded again", () -> rows.items.size() == 2 && rows.items.get(1).isDefaultAddress());
        assertFalse(rows.items.get(0).isDefaultAddress());
        // Idles so the rows are rebound before their views are read. The holders are looked up
        // again because the earlier ones may have been rebound.
        screen.idle();
        // The new default has no delete; the old one now has.
        View first = rv.findViewHolderForAdapterPosition(0).itemView;
        second = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, second.findViewById(R.id.tv_delete).getVisibility());
        assertTrue(first.findViewById(R.id.tv_delete).getVisibility() == View.VISIBLE);
    }
}
