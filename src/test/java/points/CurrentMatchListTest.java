/*
 * Exercises the current match list screen and the form that turns picked products into a saved
 * match list, against the stub server's store. Each test opens screens through PointsTestSupport
 * and waits on conditions with await. It reads the outcome from the visible text and from the
 * store's "matchLists" and "matchCurrentProducts" collections. setUp snapshots those two
 * collections and tearDown restores them, because the tests add lists, change quantities and empty
 * the current products.
 */
package points;

import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.matchlist.R;
import com.hikvision.matchlist.current.list.CurrentMatchListActivity;
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The products picked for a quotation (/matchlist/CurrentMatchListActivity): all selected, a new
 * match list made of them with its name and design unit, saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CurrentMatchListTest {
    private final Screen screen = new Screen();
    /**
     * Snapshot of the two store collections, taken before each test and put back by restore so
     * later tests see the seeded data.
     */
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
        kept = PointsTestSupport.keep("matchLists", "matchCurrentProducts");
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    /** What the user sees after the list has laid out its rows. */
    private String shown() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        if (list != null) {
            // A RecyclerView with no size binds no rows. Measuring and laying it out at a fixed
            // 1080×1920 makes it bind its children, so screen.text() can read them.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        return screen.text();
    }

    private JsonObject saved(String name) {
        // Linear scan of the stored lists by name. It returns the first match or null, which the
        // tests use both to wait for a save and to prove that none happened.
        for (JsonElement e : StubServer.store().list("matchLists")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void selectedProductsBecomeANewMatchList() throws Exception {
        PointsTestSupport.open(screen, "/matchlist/CurrentMatchListActivity");
        // Checking the activity class first keeps the wait from passing on a previous screen's
        // text.
        PointsTestSupport.await(screen, () -> screen.current() instanceof CurrentMatchListActivity
                && shown().contains("NVR-7804"));
        assertTrue(shown(), shown().contains("CAM-1021"));
        // the manage mode's bar: the other modes' buttons are not shown
        for (String other : new String[]{"tvSureAdd", "tvRemove", "tvAddProduct", "tvDelete", "tvFindProduct"}) {
            assertFalse(other, screen.shows(other));
        }

        // Selecting all before making the list is what puts both seeded products into the new
        // list, checked below as a size of 2.
        screen.tap("tvAllSelect");
        screen.tap("tvMakeList");
        assertTrue(screen.text(), screen.current() instanceof MatchListPerfectActivity);

        assertEquals("项目名称", ((EditText) screen.find("etName")).getHint().toString());
        assertEquals("设计单位", ((EditText) screen.find("etUnit")).getHint().toString());
        ((EditText) screen.find("etName")).setText("机房配单");
        ((EditText) screen.find("etUnit")).setText("示例设计院");
        // Idling lets the form react to both filled fields before the save button's enabled state
        // is checked.
        screen.idle();
        assertTrue(screen.find("btnSave").isEnabled());
        screen.tap("btnSave");
        // The save is asynchronous, so the test waits for both the stored list and the success
        // text before asserting.
        PointsTestSupport.await(screen, () -> saved("机房配单") != null && screen.text().contains("生成配单成功"));

        JsonObject list = saved("机房配单");
        assertNotNull(screen.text(), list);
        assertEquals("示例设计院", list.get("designCompany").getAsString());
        assertEquals(2, list.getAsJsonArray("projectProductList").size());
        // Making the list consumes the current products, so their collection must be empty
        // afterwards.
        assertEquals(0, StubServer.store().list("matchCurrentProducts").size());
        assertTrue(screen.text().contains("生成配单成功"));
    }

    /** Save on the form opened with no picked products says so and leaves no loading spinner over the form. */
    @Test
    public void savingWithoutProductsSaysSoAndLeavesTheFormUsable() throws Exception {
        // Starting the form directly, with no extras, means no products were picked.
        screen.start(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), MatchListPerfectActivity.class));
        ((EditText) screen.find("etName")).setText("机房配单");
        ((EditText) screen.find("etUnit")).setText("示例设计院");
        screen.idle();
        screen.tap("btnSave");

        assertTrue(screen.toasts().contains("请先选择产品"));
        // A null dialog means no loading dialog is left over the form after the refusal.
        assertEquals(screen.text(), null, screen.dialog());
        assertNull(saved("机房配单"));
    }

    @Test
    public void aRowsRateEntryOpensItsProductsEditor() throws Exception {
        PointsTestSupport.open(screen, "/matchlist/CurrentMatchListActivity");
        PointsTestSupport.await(screen, () -> screen.current() instanceof CurrentMatchListActivity
                && shown().contains("CAM-1021"));
        android.view.View entry = screen.find("修改折扣率");
        // A zero width or height would mean the entry exists in the layout but cannot be seen or
        // tapped.
        assertTrue(shown(), entry.getWidth() > 0 && entry.getHeight() > 0);

        screen.tap("修改折扣率");
        assertTrue(screen.text(), screen.current() instanceof com.hikvision.matchlist.history.commoditymanage.CommodityManageActivity);
        // The editor receives the tapped row's product as a parcelable extra and is flagged as
        // current, the opposite of the saved-list case opened in CommodityManageTest.
        com.hikvision.matchlist.bean.MatchProductBean product = screen.current().getIntent().getParcelableExtra("product");
        assertEquals(StubServer.store().list("matchCurrentProducts").get(0).getAsJsonObject().get("id").getAsInt(), product.getId());
        assertTrue(screen.current().getIntent().getBooleanExtra("is_current", false));
    }

    /** The shown row of the product with the given specs. */
    private android.view.View row(String specs) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        android.view.View row = null;
        // Keeps the last bound child whose specs text matches exactly; returns null if no such row
        // is bound.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.widget.TextView text = list.getChildAt(i).findViewById(R.id.tvSpecs);
            if (text != null && specs.contentEquals(text.getText())) row = list.getChildAt(i);
        }
        return row;
    }

    @Test
    public void aTickedProductsPlusRaisesItsQuantityAndTheTotal() throws Exception {
        PointsTestSupport.open(screen, "/matchlist/CurrentMatchListActivity");
        PointsTestSupport.await(screen, () -> screen.current() instanceof CurrentMatchListActivity
                && shown().contains("CAM-1021"));
        android.view.View row = row("CAM-1021");
        row.findViewById(R.id.imgSelect).performClick();
        screen.idle();
        // Ticking the row puts it in the total: two units at 199 give 398.00, and one plus makes 3
        // × 199 = 597.00.
        assertTrue(shown(), shown().contains("合计金额：¥398.00"));

        // tvAdd is resolved by name through getIdentifier at runtime rather than through the R
        // class imported here.
        android.view.View plus = row.findViewById(screen.current().getResources().getIdentifier("tvAdd", "id", screen.current().getPackageName()));
        assertTrue(plus.getWidth() > 0);
        plus.performClick();
        PointsTestSupport.await(screen, () -> shown().contains("合计金额：¥597.00"));
        // Product 101 in the store must hold the raised quantity, proving that the change reached
        // the server and not only the screen.
        assertEquals(3, PointsTestSupport.find("matchCurrentProducts", 101).get("quantity").getAsInt());
        assertTrue(shown(), shown().contains("合计金额：¥597.00；已优惠：¥0.00"));
    }

    @Test
    public void aQuantityRaisedWhileEditingASavedListsProductsRaisesTheListsTotal() throws Exception {
        // Opened with id 1 and product_status 2, the screen shows the products of saved list 1
        // instead of the current products.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/matchlist/CurrentMatchListActivity")
                .withInt("id", 1).withInt("product_status", 2).navigation(org.robolectric.RuntimeEnvironment.getApplication());
        screen.idle();
        PointsTestSupport.await(screen, () -> screen.current() instanceof CurrentMatchListActivity
                && shown().contains("CAM-1021"));
        android.view.View row = row("CAM-1021");
        row.findViewById(screen.current().getResources().getIdentifier("tvAdd", "id", screen.current().getPackageName())).performClick();
        // The first product of the first stored list; the wait passes once the server has written
        // quantity 3 into it.
        JsonObject product = StubServer.store().list("matchLists").get(0).getAsJsonObject().getAsJsonArray("projectProductList").get(0).getAsJsonObject();
        PointsTestSupport.await(screen, () -> product.get("quantity").getAsInt() == 3);

        // the saved lists show the list's total: 3 x 199 + 360
        PointsTestSupport.open(screen, "/matchlist/HistoryMatchListActivity");
        PointsTestSupport.await(screen, () -> shown().contains("¥957.00"));
        assertTrue(shown(), shown().contains("¥957.00"));
    }

    @Test
    public void anEmptyListShowsNoBottomBar() throws Exception {
        // Removing entries in place empties the store's own array, so the screen loads an empty
        // list; tearDown restores it from the snapshot.
        JsonArray products = StubServer.store().list("matchCurrentProducts");
        while (products.size() > 0) products.remove(0);
        PointsTestSupport.open(screen, "/matchlist/CurrentMatchListActivity");
        PointsTestSupport.await(screen, () -> screen.current() instanceof CurrentMatchListActivity
                && shown().contains(screen.current().getString(R.string.tip_match_list_product_empty)));
        assertTrue(shown(), shown().contains(screen.current().getString(R.string.tip_match_list_product_empty)));
        // isShown is false when the view or any ancestor is not visible, so both bar buttons must
        // be hidden.
        assertFalse(screen.current().findViewById(R.id.tvMakeList).isShown());
        assertFalse(screen.current().findViewById(R.id.tvAllSelect).isShown());
    }
}
