/*
 * Before login, setUp takes a deep copy of the seeded address 501, and tearDown writes each copied
 * field back, undoing the edit in the store. The test taps the row by its full address text and
 * expects AddAddressActivity, opened for a result and prefilled with 王五 and the region. It changes
 * the name and the detailed address, saves, and checks the store: both edited fields change and
 * the street stays. After "确定" the form finishes, and the list must show the edited text in row 0
 * with still one row, so the edit replaced the address rather than adding one.
 */
package account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.address.R;
import com.dalsabex.address.adapter.common.CommonAddressAdapter;
import com.dalsabex.address.add.AddAddressActivity;
import com.dalsabex.address.bean.CommonAddressBean;
import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing a delivery address (/address/MineMerchantAddressActivity): a tap on the row opens the form
 * filled with it, and the changed fields are sent and listed again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressEditTest {
    private final Screen screen = new Screen();
    /**
     * Deep copy of address 501 taken in setUp, so later edits to the stored object do not change
     * it.
     */
    private JsonObject original;

    /**
     * Always looks up id 501, the one seeded address, and returns null if it is gone.
     */
    private static JsonObject stored() {
        for (JsonElement e : StubServer.store().list("merchantAddresses")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 501) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly. contentEquals
     * compares against any CharSequence, including styled text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Before
    public void setUp() {
        AccountTestSupport.start();
        original = stored().deepCopy();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        JsonObject address = stored();
        // Each original field is put back on the same stored object, replacing the edited values.
        for (Map.Entry<String, JsonElement> entry : original.entrySet()) address.add(entry.getKey(), entry.getValue());
        AccountTestSupport.stop();
    }

    @Test
    public void editsTheTappedAddress() {
        ARouter.getInstance().build("/address/MineMerchantAddressActivity").navigation();
        waitFor(screen, "address list", () -> screen.current() instanceof MineMerchantAddressActivity);
        Activity list = screen.current();
        CommonAddressAdapter rows = (CommonAddressAdapter) ((RecyclerView) list.findViewById(R.id.addressList)).getAdapter();
        waitFor(screen, "stored address shown", () -> screen.text().contains("江苏省南京市玄武区梅园新村街道长江路1号"));

        screen.tap("江苏省南京市玄武区梅园新村街道长江路1号");
        assertEquals(screen.text(), AddAddressActivity.class, screen.current().getClass());
        Activity form = screen.current();
        // Pulls the list activity's for-result starts until it reaches the one aimed at
        // AddAddressActivity, and skips any earlier ones. If there is none, request ends null and
        // the assert fails.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        while (request != null && !request.intent.getComponent().getClassName().equals(AddAddressActivity.class.getName())) {
            request = shadowOf(list).getNextStartedActivityForResult();
        }
        assertNotNull(request);
        assertEquals("王五", ((TextView) form.findViewById(R.id.etName)).getText().toString());
        // The form shows the four region levels joined by "-".
        assertEquals("江苏省-南京市-玄武区-梅园新村街道", ((TextView) form.findViewById(R.id.tvDistrict)).getText().toString());

        screen.type("etName", "王小五");
        screen.type("etAddress", "长江路2号");
        screen.tap("btnAdd");
        waitFor(screen, "saved", () -> screen.dialog() != null && screen.text().contains("保存成功"));
        assertEquals("王小五", stored().get("contactName").getAsString());
        assertEquals("长江路2号", stored().get("detailedAddress").getAsString());
        // The street was not edited, so the save must keep the stored value.
        assertEquals("梅园新村街道", stored().get("streetName").getAsString());

        screen.tap("确定");
        // The "确定" on the saved dialog closes the form.
        assertTrue(form.isFinishing());
        waitFor(screen, "edited address listed", () -> {
            for (CommonAddressBean row : rows.items) {
                if ("长江路2号".equals(row.getDetailedAddress())) return true;
            }
            return false;
        });
        RecyclerView rv = list.findViewById(R.id.addressList);
        // The adapter's items can update before the row is rebound, so this waits until row 0's
        // views show the new text.
        waitFor(screen, "edited address shown", () -> rv.findViewHolderForAdapterPosition(0) != null
                && shows(rv.findViewHolderForAdapterPosition(0).itemView, "江苏省南京市玄武区梅园新村街道长江路2号"));
        // Still one row, so the edit replaced address 501 rather than adding another.
        assertEquals(1, rows.items.size());
    }
}
