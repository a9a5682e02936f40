/*
 * Opens the solution search page after adding a third industry level to the stored tree, then
 * checks two things: that the option popup marks the chosen option, and that picking down to the
 * third level narrows the list. prepareWithLowTemperatureStores has to run before the page opens
 * so the tree it loads holds the new node. rows reads the data count of the first fragment's
 * RecyclerView that has an adapter. tapOption and option lay out the popup content before
 * searching one of its three lists by title.
 */
package content;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The solution centre with a three-level industry tree: the three-level option popup narrows the solutions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SceneOptionsTest {
    private final Screen screen = new Screen();

    /**
     * An exact 1080-wide measure and layout at the given height, so the popup's RecyclerViews bind
     * their rows before they are searched.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    private int rows() {
        // Goes through the fragments in the manager's order and stops at the first view whose
        // recycler view has an adapter. A result of 0 means none is ready yet, which the awaits
        // keep polling past.
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            RecyclerView list = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recyclerView);
            if (list != null && list.getAdapter() != null) return ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount();
        }
        return 0;
    }

    /** Taps the option that shows the text in one of the popup's three lists. */
    private void tapOption(View popup, int listId, String text) {
        // The popup is laid out again on each call, because an earlier tap may change which lists
        // show and what they hold.
        layout(popup, 1800);
        RecyclerView list = popup.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_tree_item_title);
            if (text.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                // idle lets the popup react to the tap before the next option is looked up.
                screen.idle();
                return;
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** The row of one of the popup's three lists whose title shows the text. */
    private View option(View popup, int listId, String text) {
        layout(popup, 1800);
        RecyclerView list = popup.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_tree_item_title);
            if (text.contentEquals(name.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no option " + text);
    }

    @Test
    public void theChosenOptionStandsOutFromTheOthers() throws Exception {
        Application app = prepareWithLowTemperatureStores();
        ContentTestSupport.open(screen, ARouter.getInstance().build("/support/SearchProjectActivity"));
        // The page starts with both stored solutions listed.
        ContentTestSupport.await(() -> rows() == 2);
        screen.tap("全部分类");
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        tapOption(popup, R.id.rv_option_first, "仓储物流");

        // Both rows are looked up again after the tap, since the list may have rebound them.
        View chosen = option(popup, R.id.rv_option_first, "仓储物流");
        View other = option(popup, R.id.rv_option_first, "全部");
        TextView chosenTitle = chosen.findViewById(R.id.tv_tree_item_title);
        TextView otherTitle = other.findViewById(R.id.tv_tree_item_title);
        // Only compares the two colours, so the test holds whatever colour the chosen option uses.
        assertNotEquals(otherTitle.getCurrentTextColor(), chosenTitle.getCurrentTextColor());
        ImageView mark = chosen.findViewById(R.id.iv_tree_item_selected);
        assertEquals(View.VISIBLE, mark.getVisibility());
        assertNotNull(mark.getDrawable());
    }

    @Test
    public void aThirdLevelIndustryNarrowsTheSolutions() throws Exception {
        Application app = prepareWithLowTemperatureStores();
        ContentTestSupport.open(screen, ARouter.getInstance().build("/support/SearchProjectActivity"));
        ContentTestSupport.await(() -> rows() == 2);
        assertEquals(2, rows());

        screen.tap("全部分类");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        tapOption(popup.getContentView(), R.id.rv_option_first, "仓储物流");
        tapOption(popup.getContentView(), R.id.rv_option_second, "冷链仓库");
        // The third list only shows once a second-level option with children is chosen.
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.rv_option_third).getVisibility());
        tapOption(popup.getContentView(), R.id.rv_option_third, "低温库");
        // Choosing the third-level option closes the popup.
        assertFalse(popup.isShowing());
        ContentTestSupport.await(() -> rows() == 1);
        assertEquals(1, rows());
        assertTrue(screen.text(), screen.text().contains("低温库"));
        assertTrue(screen.text().contains("小型仓库监控"));
    }

    /** Prepares the app (signed out) and adds a third level under 仓储物流 > 冷链仓库 (低温库, id 111) to the stand-in's industries. */
    private static Application prepareWithLowTemperatureStores() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        // Reaches the first industry's first child and takes its children list, so this relies on
        // the order of the stored tree.
        JsonArray coldStores = StubServer.store().list("content_industries").get(0).getAsJsonObject()
                .getAsJsonArray("children").get(0).getAsJsonObject().getAsJsonArray("children");
        JsonObject lowTemperature = new JsonObject();
        lowTemperature.addProperty("id", 111);
        // pid 11 and level 3 place the new node, id 111, below that second-level entry.
        lowTemperature.addProperty("pid", 11);
        lowTemperature.addProperty("level", 3);
        lowTemperature.addProperty("industryName", "低温库");
        lowTemperature.add("children", new JsonArray());
        coldStores.add(lowTemperature);
        return app;
    }
}
