/*
 * Checks the solution centre's sort condition: opening it changes its text colour, and picking
 * 浏览量排序 in the one-level popup reverses the two seeded solutions. titles collects the bound titles
 * of every non-empty list among the current activity's fragments, laying each list out first so
 * its rows exist. The popup's option rows are laid out and searched by hand, then clicked.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The solution centre's sort (the one-level option popup): newest first, then most viewed first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SolutionSortTest {
    private final Screen screen = new Screen();

    /**
     * Sets an exact 1080 px width and the given height, because a RecyclerView binds its rows only
     * during layout.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Fragment fragment : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (fragment.getView() == null) continue;
            RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
            if (list == null || list.getAdapter() == null) continue;
            layout(list, 1920);
            // Lists with no data are skipped, so an empty list in another fragment adds no titles.
            if (((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount() == 0) continue;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
                if (title != null) titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void theOpenedConditionStandsOut() throws Exception {
        ContentTestSupport.prepare(false);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/support/SearchProjectActivity"));
        ContentTestSupport.await(() -> titles().size() == 2);
        TextView category = (TextView) screen.find("全部分类");
        TextView sort = (TextView) screen.find("发布时间排序");
        // The sort condition's colour before it is opened, used as the baseline for both checks.
        int unchosen = sort.getCurrentTextColor();

        screen.tap("发布时间排序");
        assertNotEquals(unchosen, sort.getCurrentTextColor());
        // Only the opened condition changes colour; the category condition keeps the baseline.
        assertEquals(unchosen, category.getCurrentTextColor());
    }

    @Test
    public void theSortFromThePopupReordersTheSolutions() throws Exception {
        Application app = ContentTestSupport.prepare(false);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/support/SearchProjectActivity"));
        assertTrue(screen.current() instanceof SearchProjectActivity);
        ContentTestSupport.await(() -> titles().size() == 2);
        // Default order, newest first.
        assertEquals(Arrays.asList("停车场出入口", "小型仓库监控"), titles());

        screen.tap("发布时间排序");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        // The popup content is laid out by hand so its option rows bind.
        layout(content, 1200);
        RecyclerView options = content.findViewById(R.id.recyclerView);
        View byViews = null;
        // Keeps the row that shows 浏览量排序. If no row shows it, byViews stays null and the click
        // below fails.
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView name = options.getChildAt(i).findViewById(R.id.tvName);
            if ("浏览量排序".contentEquals(name.getText())) byViews = options.getChildAt(i);
        }
        byViews.performClick();
        screen.idle();
        // The choice closes the popup.
        assertFalse(popup.isShowing());
        // Waits for the reload by its new first title. The emptiness check covers a moment when no
        // list has data.
        ContentTestSupport.await(() -> "小型仓库监控".equals(titles().isEmpty() ? null : titles().get(0)));
        assertEquals(Arrays.asList("小型仓库监控", "停车场出入口"), titles());
        // The condition now shows the chosen sort's name.
        assertTrue(screen.text(), screen.text().contains("浏览量排序"));
    }
}
