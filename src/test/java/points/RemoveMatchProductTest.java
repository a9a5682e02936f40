/*
 * Runs the current quotation screen against the stub server and checks that removing a ticked
 * product changes both the server's stored list and what the screen shows. Before each test the
 * environment is prepared and the "matchCurrentProducts" list is copied. After each test the copy
 * is written back into the same list instance, so the removed product is back in place for the
 * next test. The helpers lay the list out before reading it, so its rows exist as child views.
 */
package points;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.hikvision.matchlist.R;
import com.hikvision.matchlist.current.list.CurrentMatchListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Taking a picked product off the quotation (/matchlist/CurrentMatchListActivity, "manage"): the
 * product ticked and removed after the prompt leaves the server's list and the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoveMatchProductTest {
    private final Screen screen = new Screen();
    /**
     * Copy of the server's product list, taken in setUp and written back in tearDown.
     */
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
        kept = PointsTestSupport.keep("matchCurrentProducts");
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    /**
     * Measuring with unspecified specs and laying out at a fixed 1080x1920 makes the RecyclerView
     * create and bind its visible rows as child views.
     */
    private RecyclerView list() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** What the user sees after the list has laid out its rows. */
    private String shown() {
        list();
        return screen.text();
    }

    /** The tick box of the row showing the model. */
    private View tick(String model) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView specs = list.getChildAt(i).findViewById(R.id.tvSpecs);
            // Rows are matched by the exact text of their spec view. Only rows laid out as
            // children are searched, so a product placed below the 1920-pixel height would not be
            // found.
            if (specs != null && model.contentEquals(specs.getText())) return list.getChildAt(i).findViewById(R.id.imgSelect);
        }
        throw new AssertionError("no row " + model + "\n" + screen.text());
    }

    @Test
    public void aTickedProductLeavesTheList() throws Exception {
        PointsTestSupport.open(screen, "/matchlist/CurrentMatchListActivity");
        PointsTestSupport.await(screen, () -> screen.current() instanceof CurrentMatchListActivity
                && shown().contains("NVR-7804"));

        screen.tap("管理");
        tick("CAM-1021").performClick();
        screen.idle();
        // With one product ticked, the total counts only that product: 398.00, with nothing
        // discounted.
        assertTrue(shown(), shown().contains("合计金额：¥398.00；已优惠：¥0.00"));
        screen.tap("tvDelete");
        // Removing asks for confirmation first, and the removal goes ahead only once OK is tapped.
        assertTrue(screen.text(), screen.text().contains("确认要将选中的商品移出配单?"));
        screen.tap("确定");
        // the list the server sends again resets the total of the ticked products
        PointsTestSupport.await(screen, () -> PointsTestSupport.find("matchCurrentProducts", 101) == null
                && shown().contains("合计金额：¥0.00；已优惠：¥0.00"));

        // Product 101 is gone from the server's list, one product is left, and the success toast
        // was shown.
        assertNull(PointsTestSupport.find("matchCurrentProducts", 101));
        assertEquals(1, stubs.server.StubServer.store().list("matchCurrentProducts").size());
        assertEquals("移出成功", ShadowToast.getTextOfLatestToast());
        String text = shown();
        assertFalse(text, text.contains("CAM-1021"));
        assertTrue(text, text.contains("NVR-7804"));
    }
}
