/*
 * Drives the solution centre under Robolectric and checks that the industry popup narrows the
 * solutions it lists. Each test seeds the server store through ContentTestSupport.prepare and
 * opens the page by its route. It then reads the list from whichever fragment of the current
 * activity holds R.id.recyclerView. solutions lays that list out before every read, and rows and
 * firstTitle build on it. tapOption picks a parent row and then a child row in the popup's two
 * lists, in that order.
 */
package content;

import android.app.Application;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.R;
import com.hikvision.security.support.search.SearchProjectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.recycler.adapter.BaseRecyclerAdapter;
import com.google.gson.JsonObject;
import stubs.server.StubServer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The solution centre (/support/SearchProjectActivity, as the home's "solutionCenter" entry opens
 * it): its solutions, narrowed by an industry picked in the two-level option popup.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SolutionCenterTest {
    private final Screen screen = new Screen();

    /**
     * Measures and lays out the view at an exact 1080 px width and the given height; a
     * RecyclerView creates and binds its rows only during layout, so without this getChildCount
     * stays 0.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /**
     * Returns the first fragment list with R.id.recyclerView, laid out at 1920 px so several rows
     * bind. Fragments with no view yet are skipped, and null means no list exists yet.
     */
    private RecyclerView solutions() {
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == null) continue;
            RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
            if (list == null) continue;
            layout(list, 1920);
            return list;
        }
        return null;
    }

    /**
     * Counts the adapter's data rather than the bound rows, and gives 0 while the list or its
     * adapter is missing, so it can be polled before the page has loaded.
     */
    private int rows() {
        RecyclerView list = solutions();
        return list == null || list.getAdapter() == null ? 0 : ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount();
    }

    /**
     * Text of the first bound row that has R.id.tvTitle; rows without it are passed over.
     */
    private String firstTitle() {
        RecyclerView list = solutions();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null) return title.getText().toString();
        }
        return null;
    }

    /** Taps the row of the popup's list that shows the text. */
    private void tapOption(View popup, int listId, String text) {
        // The popup content is laid out by hand so its option rows exist to be searched.
        layout(popup, 1200);
        RecyclerView list = popup.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null && text.contentEquals(name.getText())) {
                list.getChildAt(i).performClick();
                // Idling lets work posted by the click run before the caller checks its effects.
                screen.idle();
                return;
            }
        }
        // The option's text in the error names which option was missing.
        throw new AssertionError("no option " + text);
    }

    @Test
    public void anIndustryFromThePopupNarrowsTheSolutions() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/support/SearchProjectActivity"));
        assertTrue(screen.current() instanceof SearchProjectActivity);
        // The first page arrives asynchronously, so the two unfiltered solutions are awaited
        // before any tap.
        ContentTestSupport.await(() -> rows() == 2);
        assertEquals(2, rows());

        screen.tap("全部分类");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The parent row must be tapped first, because the child row is looked up in
        // R.id.childList afterwards.
        tapOption(popup.getContentView(), R.id.parentList, "交通");
        tapOption(popup.getContentView(), R.id.childList, "全部");
        assertTrue(!popup.isShowing());
        // Only 停车场出入口 of the two seeded solutions belongs to 交通, so the count drops from 2 to 1.
        ContentTestSupport.await(() -> rows() == 1);
        assertEquals(1, rows());
        assertEquals("停车场出入口", firstTitle());
        // The condition now names the industry.
        assertTrue(screen.text(), screen.text().contains("\"交通\""));
    }

    @Test
    public void aSubIndustryFromThePopupNarrowsTheSolutions() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        // A solution of 仓储物流 outside its 冷链仓库.
        JsonObject other = StubServer.store().list("content_solutions").get(1).getAsJsonObject().deepCopy();
        // The new contentId makes the copy a separate row. Removing twoIndustryId makes it match
        // the parent industry but not the child.
        other.addProperty("contentId", 313);
        other.addProperty("title", "仓库园区周界");
        other.addProperty("oneIndustryId", 1);
        other.remove("twoIndustryId");
        StubServer.store().list("content_solutions").add(other);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/support/SearchProjectActivity"));
        // The two seeded solutions plus the copy give three rows before filtering.
        ContentTestSupport.await(() -> rows() == 3);

        screen.tap("全部分类");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        tapOption(popup.getContentView(), R.id.parentList, "仓储物流");
        tapOption(popup.getContentView(), R.id.childList, "冷链仓库");
        // Filtering by 冷链仓库 drops the copy and leaves one row; the parent industry alone would
        // keep two.
        ContentTestSupport.await(() -> rows() == 1);
        assertEquals(1, rows());
        assertEquals("小型仓库监控", firstTitle());
    }
}
