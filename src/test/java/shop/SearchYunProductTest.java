/*
 * Opens the product search screen with the keyword 网络 after emptying the stub's product search
 * log. It checks the listed products, a new keyword sent by the search action, the empty state,
 * the two-level category popup, a row opening the detail, pull-to-refresh and the list's height in
 * a full layout. Most tests wait for the two starting products before acting. They read the newest
 * log entry to see what the screen asked. RecyclerView rows exist only after measure and layout,
 * so the tests lay lists out before reading children.
 */
package shop;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.product.detail.ProductDetailYunActivity;
import com.hikvision.security.support.search.SearchYunProductActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product search (/support/SearchYunProductActivity): the products of a keyword, a new search, the
 * two-level category popup, a product's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchYunProductTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        JsonArray log = StubServer.store().list("shopProductSearchLog");
        while (log.size() > 0) log.remove(0);
        ShopTestSupport.open(screen, "/support/SearchYunProductActivity", "keyword", "网络");
    }

    private RecyclerView list() {
        return screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
    }

    private int count() {
        RecyclerView list = list();
        // Gives -1 while the list or its adapter is missing, so waits on a count stay false
        // instead of throwing.
        return list == null || list.getAdapter() == null ? -1 : ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount();
    }

    private JsonObject lastSearch() {
        // The newest log entry is the last request the screen sent.
        JsonArray log = StubServer.store().list("shopProductSearchLog");
        return log.get(log.size() - 1).getAsJsonObject();
    }

    @Test
    public void showsTheProductsOfTheKeyword() throws Exception {
        assertTrue(screen.current() instanceof SearchYunProductActivity);
        ShopTestSupport.await(() -> count() == 2);
        assertEquals(2, count());
        // The screen sends the keyword it was opened with in the keywords field.
        assertEquals("网络", lastSearch().get("keywords").getAsString());
        RecyclerView list = list();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.getChildAt(0).findViewById(com.hikvision.security.support.R.id.tvName);
        assertEquals("4MP 网络摄像机", name.getText().toString());
        // the select-mode button (no text, no tap) stays hidden in the plain list
        assertEquals(View.GONE, list.getChildAt(0).findViewById(com.hikvision.security.support.R.id.confirmTxt).getVisibility());
    }

    @Test
    public void aNewKeywordReloadsTheList() throws Exception {
        ShopTestSupport.await(() -> count() == 2);
        screen.type("etSearch", "录像机");
        ((TextView) screen.find("etSearch")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search action runs from onEditorAction with IME_ACTION_SEARCH, and idle runs what it
        // posts.
        screen.idle();
        // 录像机 answers one product, replacing the two of 网络.
        ShopTestSupport.await(() -> count() == 1);
        assertEquals(1, count());
        assertEquals("录像机", lastSearch().get("keywords").getAsString());
    }

    @Test
    public void aKeywordWithoutProductsShowsTheEmptyState() throws Exception {
        ShopTestSupport.await(() -> count() == 2);
        screen.type("etSearch", "无此商品");
        ((TextView) screen.find("etSearch")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The wait ties the empty list to the new keyword's request, so an earlier state cannot
        // satisfy it.
        ShopTestSupport.await(() -> "无此商品".equals(lastSearch().get("keywords").getAsString()) && count() == 0);
        list().measure(0, 0);
        list().layout(0, 0, 1080, 1920);
        // After layout, the empty list shows the No data state.
        assertTrue(screen.text(), screen.text().contains("No data"));
    }

    /** Taps the row text of the given name in a list of the category popup. */
    private static void tapRow(RecyclerView list, String name) {
        // The popup's lists are laid out first so their rows exist for getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The tappable text may sit inside a row, so its touchable views are searched first; a
            // row that is itself the matching TextView is taken next.
            for (View view : row.getTouchables()) {
                if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
                    view.performClick();
                    return;
                }
            }
            if (row instanceof TextView && name.contentEquals(((TextView) row).getText())) {
                row.performClick();
                return;
            }
        }
        // A missing row fails with its name rather than leaving a later wait to run out.
        throw new AssertionError("no row " + name);
    }

    @Test
    public void aSecondLevelCategoryNarrowsTheList() throws Exception {
        ShopTestSupport.await(() -> count() == 2);
        screen.tap("scCategory");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        View content = popup.getContentView();
        RecyclerView first = content.findViewById(com.hikvision.security.support.R.id.rvFirst);
        RecyclerView second = content.findViewById(com.hikvision.security.support.R.id.rvSecond);
        // The first-level list holds three categories once the popup's data arrives.
        ShopTestSupport.await(() -> first.getAdapter().getItemCount() == 3);
        tapRow(first, "网络摄像机");
        // Choosing 网络摄像机 fills the second list, and choosing 球机 there applies the category and
        // closes the popup.
        tapRow(second, "球机");
        screen.idle();
        assertTrue(!popup.isShowing());
        ShopTestSupport.await(() -> count() == 1);
        assertEquals(1, count());
        // 球机 is sent as categoryId 12, and one product is left.
        assertEquals(12, lastSearch().get("categoryId").getAsInt());
    }

    @Test
    public void aProductOpensItsDetail() throws Exception {
        ShopTestSupport.await(() -> count() == 2);
        RecyclerView list = list();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first row is 4MP 网络摄像机, and its detail shows the price ¥299.00.
        list.getChildAt(0).performClick();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ProductDetailYunActivity);
        ShopTestSupport.await(() -> screen.text().contains("¥299.00"));
        assertTrue(screen.text(), screen.text().contains("4MP 网络摄像机"));
    }

    @Test
    public void pullingTheListDownSearchesAgain() throws Exception {
        ShopTestSupport.await(() -> count() == 2);
        // The number of searches before the pull, so exactly one more can be asserted after it.
        int searches = StubServer.store().list("shopProductSearchLog").size();

        // Lays out what holds the list as the screen's frame would, and pulls the list down in it.
        View holder = (View) list().getParent();
        // Exact 1080 by 1920 specs give the holder a real size for the gesture, which the 0, 0
        // measure used elsewhere does not.
        holder.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        holder.layout(0, 0, 1080, 1920);
        long down = SystemClock.uptimeMillis();
        // The finger goes down at y 20, then ten moves of 60 px every 20 ms bring it to 620; the
        // up at 220 ms ends a 600 px pull.
        holder.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 540, 20, 0));
        for (int step = 1; step <= 10; step++) {
            holder.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, 540, 20 + step * 60, 0));
        }
        holder.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, 540, 620, 0));
        // The spinner's settling animation runs as the screen is drawn, a frame at the time the
        // window would give; the refresh starts at its end.
        Object window = ReflectionHelpers.getField(holder, "mAttachInfo");
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 10; frame++) {
            ReflectionHelpers.setField(window, "mDrawingTime", SystemClock.uptimeMillis());
            holder.draw(canvas);
            // Advancing the main looper 100 ms after each of the ten draws gives the animation one
            // second in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ShopTestSupport.await(() -> StubServer.store().list("shopProductSearchLog").size() > searches);
        // The pull makes exactly one new request, with the same keyword.
        assertEquals(searches + 1, StubServer.store().list("shopProductSearchLog").size());
        assertEquals("网络", lastSearch().get("keywords").getAsString());
    }

    @Test
    public void theListKeepsItsRoomWhenTheWholeScreenIsLaidOut() throws Exception {
        ShopTestSupport.await(() -> count() == 2);
        // The filter's mask stays out of the layout until its popup opens.
        screen.frame();
        assertTrue(list().getHeight() > 0);
    }
}
