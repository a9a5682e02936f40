/*
 * Opens the detail of list 1 directly by intent. The delete test walks the overflow menu's popup
 * to its delete row, confirms, and checks both the store and the toast. The store's matchLists are
 * kept before each test and restored after, since the delete removes list 1, which other tests
 * need. A second test, on a screen 1100dp tall, checks that the last product row can be scrolled
 * fully into the window.
 */
package points;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonElement;
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A saved match list deleted from its detail's menu: confirmed, it leaves the server and the page closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MatchListDetailDeleteTest {
    private final Screen screen = new Screen();
    /**
     * Snapshot from keep, handed back to restore in tearDown.
     */
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        Application app = PointsTestSupport.prepare();
        // Taken before the detail loads, so the snapshot holds list 1 unchanged.
        kept = PointsTestSupport.keep("matchLists");
        Intent intent = new Intent(app, HistoryMatchListDetailActivity.class);
        intent.putExtra("id", 1);
        screen.start(intent);
        PointsTestSupport.await(screen, () -> screen.text().contains("办公楼监控"));
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    @Test
    public void theMenusDeleteRemovesTheList() throws Exception {
        HistoryMatchListDetailActivity detail = (HistoryMatchListDetailActivity) screen.current();
        screen.tap("menu_container");
        // The popup is not part of the activity's view tree, so it is reached through the
        // application's shadow.
        PopupWindow popup = shadowOf(detail.getApplication()).getLatestPopupWindow();
        View menu = popup.getContentView();
        // The popup content is measured and laid out by hand, bounded by at most 600 by 800, so
        // its text views can be searched.
        menu.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        menu.layout(0, 0, menu.getMeasuredWidth(), menu.getMeasuredHeight());
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        menu.findViewsWithText(found, "删除", View.FIND_VIEWS_WITH_TEXT);
        // The first view with that text is taken; the loop climbs its parents until it reaches the
        // one holding the click listener, and so needs some ancestor to have one.
        View row = found.get(0);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        screen.idle();
        assertTrue(screen.text(), screen.text().contains("确认要删除该历史配单?"));

        screen.tap("确定");
        // Polls isFinishing until the delete's answer closes the page.
        PointsTestSupport.await(screen, detail::isFinishing);
        assertTrue(screen.text(), detail.isFinishing());
        // Null means list 1 is gone from the stub store.
        assertNull(PointsTestSupport.find("matchLists", 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "h1100dp")
    public void theLastProductScrollsIntoView() {
        // The product code's parent is its row; requesting the row's rectangle with immediate set
        // lets any enclosing scroll view move it at once.
        android.view.View row = (android.view.View) screen.find("NVR-7804").getParent();
        row.requestRectangleOnScreen(new android.graphics.Rect(0, 0, row.getWidth(), row.getHeight()), true);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        // The row must have real height, and its bottom in window coordinates must lie within the
        // root view.
        assertTrue(screen.text(), row.getHeight() > 0 && at[1] + row.getHeight() <= row.getRootView().getHeight());
    }
}
