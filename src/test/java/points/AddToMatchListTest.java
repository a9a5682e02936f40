package points;

import android.app.AlertDialog;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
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

import android.app.Application;

import java.util.Map;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Picked products put on a saved match list (/matchlist/CurrentMatchListActivity, "add to an
 * existing list"): the saved lists are offered by name, the chosen one holds the products on the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AddToMatchListTest {
    private final Screen screen = new Screen();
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
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
        }
        return screen.text();
    }

    private static String models(int listId) {
        StringBuilder out = new StringBuilder();
        JsonArray products = PointsTestSupport.find("matchLists", listId).getAsJsonArray("projectProductList");
        // by index: the stand-in may be adding to this nested list (no store list, so its iterator is fail-fast)
        for (int i = 0; i < products.size(); i++) out.append(products.get(i).getAsJsonObject().get("productModel").getAsString()).append(',');
        return out.toString();
    }

    @Test
    public void pickedProductsJoinTheChosenSavedList() throws Exception {
        PointsTestSupport.open(screen, "/matchlist/CurrentMatchListActivity");
        PointsTestSupport.await(screen, () -> screen.current() instanceof CurrentMatchListActivity
                && shown().contains("NVR-7804"));

        screen.tap("tvAllSelect");
        screen.tap("tvAddToList");
        PointsTestSupport.await(screen, () -> screen.dialog() instanceof AlertDialog
                && screen.text().contains("办公楼监控"));
        ListView names = ((AlertDialog) screen.dialog()).getListView();
        int row = -1;
        for (int i = 0; i < names.getCount(); i++) {
            if ("办公楼监控".contentEquals((CharSequence) names.getItemAtPosition(i))) row = i;
        }
        assertTrue(screen.text(), row >= 0);
        names.performItemClick(null, row, row);
        PointsTestSupport.await(screen, () -> models(1).split(",").length == 4
                && "办公楼监控".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("CAM-1021,NVR-7804,CAM-1021,NVR-7804,", models(1));
        assertEquals("办公楼监控", ShadowToast.getTextOfLatestToast());
    }
}
