package account;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.address.R;
import com.dalsabex.address.select.b2b.DealerAddressSelectActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choosing the delivery address of a points exchange: the confirmation's address row opens the
 * dealer address list (DealerAddressSelectActivity), and the tapped address comes back to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DealerAddressSelectTest {
    private final Screen screen = new Screen();
    private JsonObject added;

    @Before
    public void setUp() {
        AccountTestSupport.start();
        added = new JsonObject();
        added.addProperty("id", 9071);
        added.addProperty("userName", "赵六");
        added.addProperty("mobile", "13900000071");
        added.addProperty("isDefault", 0);
        added.addProperty("provinceName", "江苏省");
        added.addProperty("cityName", "苏州市");
        added.addProperty("districtName", "姑苏区");
        added.addProperty("address", "平江路7号");
        StubServer.store().list("groupPurchaseAddresses").add(added);
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        JsonArray list = StubServer.store().list("groupPurchaseAddresses");
        list.remove(added);
        AccountTestSupport.stop();
    }

    @Test
    public void theTappedAddressGoesBackToTheExchange() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeConfirmActivity.class);
        intent.putExtra("id", 601);
        intent.putExtra("num", 1);
        Activity confirm = screen.start(intent);
        waitFor(screen, "default address shown", () -> screen.text().contains("收货人：张三"));

        screen.tap("edit_address");
        assertTrue(screen.text(), screen.current() instanceof DealerAddressSelectActivity);
        Activity list = screen.current();
        RecyclerView rows = list.findViewById(R.id.addressList);
        waitFor(screen, "addresses listed", () -> rows.getAdapter().getItemCount() >= 2 && screen.text().contains("江苏省苏州市姑苏区平江路7号"));

        screen.tap("江苏省苏州市姑苏区平江路7号");
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(confirm, screen.current());
        assertEquals("赵六", ((TextView) confirm.findViewById(com.hikvision.security.support.R.id.tv_name)).getText().toString());
        assertEquals("13900000071", ((TextView) confirm.findViewById(com.hikvision.security.support.R.id.tv_phone)).getText().toString());
        assertEquals("平江路7号", ((TextView) confirm.findViewById(com.hikvision.security.support.R.id.tv_address)).getText().toString());
    }
}
