/*
 * Tests the user's delivery address screens after the shared support starts and logs in. The main
 * test opens the list and adds an address whose region is picked level by level. It checks the
 * stored record, and that the list reloads with two rows once the form's success dialog is
 * confirmed. Other tests cover the add form's validation order, its field hints and layout, and
 * the list's layout. Two more tests open the list or the select page from outside hosts and check
 * that a row's parts don't overlap. Teardown deletes every stored address except the seed, so each
 * test starts with one address.
 */
package account;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.FragmentActivity;
import com.hikvision.security.support.main.ui.mine.UtilityToolsBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.address.R;
import com.dalsabex.address.adapter.common.CommonAddressAdapter;
import com.dalsabex.address.bean.CommonAddressBean;
import com.dalsabex.address.add.AddAddressActivity;
import com.dalsabex.address.mine.merchant.MineMerchantAddressActivity;
import com.dalsabex.address.picker.AddressPickerActivity;
import com.dalsabex.address.select.merchant.MerchantAddressSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Iterator;

import app.state.AddressNavigator;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's delivery addresses (/address/MineMerchantAddressActivity): the stored list, and a new
 * address whose region is picked level by level (AddressPickerActivity) and sent from the add form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MerchantAddressTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        // Only the seeded address stays.
        for (Iterator<JsonElement> it = StubServer.store().list("merchantAddresses").iterator(); it.hasNext(); ) {
            // Removal goes through the iterator, which avoids a ConcurrentModificationException.
            // Any id other than 501 belongs to an address a test added.
            if (it.next().getAsJsonObject().get("id").getAsInt() != 501) it.remove();
        }
        AccountTestSupport.stop();
    }

    /**
     * Returns the first stored address whose detailedAddress equals the argument, or null if none
     * does, so a missing save shows up as a failed assertNotNull.
     */
    private static JsonObject stored(String detail) {
        for (JsonElement e : StubServer.store().list("merchantAddresses")) {
            if (detail.equals(e.getAsJsonObject().get("detailedAddress").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void addsAnAddressWithAPickedRegion() {
        ARouter.getInstance().build("/address/MineMerchantAddressActivity").navigation();
        waitFor(screen, "address list", () -> screen.current() instanceof MineMerchantAddressActivity);
        Activity list = screen.current();
        // The adapter's items are read directly, so row counts don't depend on what is drawn.
        CommonAddressAdapter rows = (CommonAddressAdapter) ((RecyclerView) list.findViewById(R.id.addressList)).getAdapter();
        // One item means the seed has loaded.
        waitFor(screen, "stored address loaded", () -> rows.items.size() == 1);
        waitFor(screen, "stored address shown", () -> screen.text().contains("江苏省南京市玄武区梅园新村街道长江路1号"));

        screen.tap("btnAddAddress");
        assertEquals(AddAddressActivity.class, screen.current().getClass());
        Activity form = screen.current();
        // Other activities started for a result may be queued first, so intents are drained until
        // the one for AddAddressActivity. A null result means the form was not started for a
        // result, and the list would never hear back from it.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        while (request != null && !request.intent.getComponent().getClassName().equals(AddAddressActivity.class.getName())) {
            request = shadowOf(list).getNextStartedActivityForResult();
        }
        assertNotNull(request);

        screen.tap("所在地区");
        assertEquals(AddressPickerActivity.class, screen.current().getClass());
        for (String level : new String[] {"江苏省", "南京市", "玄武区", "玄武门街道"}) {
            // Each level appears only after the previous tap loads it, so the test waits for the
            // quoted name before tapping it.
            waitFor(screen, level, () -> screen.text().contains("\"" + level + "\""));
            screen.tap(level);
        }
        // The header's menu ("保存").
        Activity picker = screen.current();
        screen.tap("menu_container");
        // Saving in the header finishes the picker and hands the picked levels back to the form.
        assertTrue(picker.isFinishing());
        assertEquals(form, screen.current());
        // The form joins the four picked levels with hyphens.
        assertEquals("江苏省-南京市-玄武区-玄武门街道", ((TextView) form.findViewById(R.id.tvDistrict)).getText().toString());

        ((EditText) form.findViewById(R.id.etName)).setText("赵六");
        ((EditText) form.findViewById(R.id.etMobile)).setText("13900000002");
        ((EditText) form.findViewById(R.id.etAddress)).setText("中山路100号");
        // The fields are filled with setText and the click is performed directly on the form's
        // views.
        form.findViewById(R.id.btnAdd).performClick();
        waitFor(screen, "saved", () -> screen.dialog() != null && screen.text().contains("保存成功"));
        JsonObject sent = stored("中山路100号");
        assertNotNull(sent);
        assertEquals("赵六", sent.get("contactName").getAsString());
        // The stored street code must be the one the picker supplied for the last level tapped.
        assertEquals("320102002", sent.get("streetCode").getAsString());

        screen.tap("确定");
        // Confirming the success dialog finishes the form with its result.
        assertTrue(form.isFinishing());
        // The list gets the form's result and loads again.
        waitFor(screen, "new address listed", () -> {
            for (CommonAddressBean row : rows.items) {
                if ("中山路100号".equals(row.getDetailedAddress()) && "玄武门街道".equals(row.getStreetName())) return true;
            }
            return false;
        });
        // Two rows: the seed and the new address.
        assertEquals(2, rows.items.size());
    }

    @Test
    public void theFormRefusesAnIncompleteAddress() {
        ARouter.getInstance().build("/address/MineMerchantAddressActivity").navigation();
        waitFor(screen, "address list", () -> screen.current() instanceof MineMerchantAddressActivity);
        screen.tap("btnAddAddress");
        assertEquals(AddAddressActivity.class, screen.current().getClass());
        screen.tap("btnAdd");
        // The form checks the name first; each later tap fixes one field and expects the next
        // message, giving the order name, phone, region.
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        screen.type("etName", "赵六");
        screen.type("etMobile", "1390000");
        screen.tap("btnAdd");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        screen.type("etMobile", "13900000002");
        screen.type("etAddress", "中山路100号");
        screen.tap("btnAdd");
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // Only the seed is stored, so no refused form reached the server.
        assertEquals(1, StubServer.store().list("merchantAddresses").size());
        assertEquals(AddAddressActivity.class, screen.current().getClass());
    }

    @Test
    public void theAddFormNamesEachBoxAndShowsNoBlankButton() {
        ARouter.getInstance().build("/address/MineMerchantAddressActivity").navigation();
        waitFor(screen, "address list", () -> screen.current() instanceof MineMerchantAddressActivity);
        screen.tap("btnAddAddress");
        assertEquals("收货人姓名", ((EditText) screen.find("etName")).getHint().toString());
        assertEquals("手机号", ((EditText) screen.find("etMobile")).getHint().toString());
        assertEquals("详细地址", ((EditText) screen.find("etAddress")).getHint().toString());
        // The add form must show neither the save nor the delete button.
        assertFalse(screen.text(), screen.shows("btnSave") || screen.shows("btnDelete"));
        // The header must end at or above the first field's top.
        assertTrue(place(screen.find("appHeaderBar")).bottom <= place(screen.find("etName")).top);
    }

    @Test
    public void theListHasItsHeaderOnTopAndTheAddButtonBelow() {
        ARouter.getInstance().build("/address/MineMerchantAddressActivity").navigation();
        waitFor(screen, "address list", () -> screen.current() instanceof MineMerchantAddressActivity);
        assertTrue(screen.text(), place(screen.find("appHeaderBar")).bottom <= place(screen.find("addressList")).top);
        assertTrue(screen.text(), place(screen.find("addressList")).bottom <= place(screen.find("btnAddAddress")).top);
    }

    @Test
    public void myAddressOfTheMinePageOpensTheAddressList() {
        // A bare FragmentActivity hosts the tools bar, so the button's click is the only way into
        // the list.
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UtilityToolsBar bar = new UtilityToolsBar(mine);
        mine.setContentView(bar);
        bar.findViewById(com.hikvision.security.support.R.id.btnMyAddress).performClick();
        waitFor(screen, "address list", () -> screen.current() instanceof MineMerchantAddressActivity);
        waitFor(screen, "stored address shown", () -> screen.text().contains("江苏省南京市玄武区梅园新村街道长江路1号"));
        // the row's name, address and default mark each have their own place
        View name = screen.find("收货人：王五");
        // The default mark is looked up inside the name's parent, so it is this row's mark and not
        // another row's.
        View mark = ((ViewGroup) name.getParent()).findViewById(R.id.img_default_address);
        assertApart(name, screen.find("江苏省南京市玄武区梅园新村街道长江路1号"), mark);
    }

    @Test
    public void theSelectListShowsTheAddressesNameBesideItsPhoneAndTheAddressBelow() {
        FragmentActivity confirm = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The user is already logged in, so requireLogin goes straight to the select activity.
        AddressNavigator.requireLogin(confirm, MerchantAddressSelectActivity.class);
        waitFor(screen, "select list", () -> screen.current() instanceof MerchantAddressSelectActivity);
        waitFor(screen, "stored address shown", () -> screen.text().contains("[默认地址]江苏省南京市玄武区梅园新村街道长江路1号"));
        assertApart(screen.find("收货人：王五"), screen.find("13800000000"), screen.find("[默认地址]江苏省南京市玄武区梅园新村街道长江路1号"));
    }

    /**
     * Builds the view's on-screen rectangle from its location and size. For example, at (0, 56)
     * with width 1080 and height 120 it gives Rect(0, 56, 1080, 176).
     */
    private static Rect place(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Compares every pair once; three views give the pairs (0,1), (0,2) and (1,2). Rect.intersects
     * needs an overlap of positive area, so views that only share an edge pass.
     */
    private void assertApart(View... views) {
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                assertFalse(place(views[i]) + " " + place(views[j]) + "\n" + screen.text(), Rect.intersects(place(views[i]), place(views[j])));
            }
        }
    }
}
