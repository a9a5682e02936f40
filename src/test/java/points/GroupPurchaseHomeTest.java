/*
 * Opens the promotions page through the router in setUp and checks its group purchase list, which
 * is the view of the OrderTabFragment hosted there. Rows are located by walking visible views for
 * an exact text match after forcing every RecyclerView through layout so its rows exist, and
 * awaitRow repeats both steps until the row appears. The tests climb from the matched TextView to
 * its nearest clickable ancestor to tap rows and tabs. One test adds a purchase to the stub store
 * and pulls the list down with synthetic touch events to see it reloaded.
 */
package points;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.order.tabs.OrderTabFragment;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group purchase tab of the promotions page (/b2b/PromoteTopActivity, its first tab): the
 * purchases under way, those not yet begun on their own tab, and a row opening the purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupPurchaseHomeTest {
    private final Screen screen = new Screen();
    /**
     * Context returned by prepare; setUp routes with it to start the promotions page.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = PointsTestSupport.prepare();
        ARouter.getInstance().build("/b2b/PromoteTopActivity").navigation(app);
        screen.idle();
    }

    /**
     * Depth-first search in child order that returns the first TextView whose text equals the
     * given text. A view that is not VISIBLE is skipped along with its whole subtree, so hidden
     * tabs or rows never match. contentEquals compares styled text by its characters.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the lists out as the screen's frame would, so their rows exist. */
    private static void layOut(View view) {
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Returns the view of the first OrderTabFragment among the activity's support fragments, and
     * fails with the screen text if the page has none.
     */
    private View page() {
        for (Fragment f : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderTabFragment) return f.getView();
        }
        throw new AssertionError("no group purchase page\n" + screen.text());
    }

    /**
     * The layout runs inside every poll, because rows are only created once data has arrived and a
     * list has been laid out afterwards.
     */
    private View awaitRow(String title) throws InterruptedException {
        PointsTestSupport.await(screen, () -> {
            layOut(screen.current().getWindow().getDecorView());
            return find(page(), title) != null;
        });
        View row = find(page(), title);
        assertTrue(title + "\n" + screen.text(), row != null);
        return row;
    }

    @Test
    public void thePurchasesUnderWayAreListedAndOneOpens() throws Exception {
        View row = awaitRow("摄像机拼团");

        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseDetailActivity);
        // The row for this purchase must open the detail with id 11.
        assertEquals(11L, screen.current().getIntent().getLongExtra("id", 0));
    }

    @Test
    public void aPurchasesCountdownTicksEachSecond() throws Exception {
        View row = awaitRow("摄像机拼团");
        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        TextView time = row.findViewById(com.hikvision.grouppurchase.R.id.tvCountDownTime);
        String before = time.getText().toString();
        // Lets one and a half seconds of real time pass, then runs the main looper's due work. At
        // least one countdown tick is then expected to have changed the text.
        Thread.sleep(1500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(before + " / " + time.getText(), !before.equals(time.getText().toString()));
    }

    @Test
    public void theTabNotYetBegunListsTheComingPurchase() throws Exception {
        awaitRow("摄像机拼团");
        // The tab label is found only after the list has loaded, and the climb below taps its
        // clickable container.
        View tab = find(page(), "未开始");
        assertTrue(screen.text(), tab != null);
        while (!tab.isClickable() && tab.getParent() instanceof View) tab = (View) tab.getParent();
        tab.performClick();
        screen.idle();
        awaitRow("录像机拼团");
    }

    @Test
    public void theComingPurchaseShowsTheTimeToItsStart() throws Exception {
        awaitRow("摄像机拼团");
        View tab = find(page(), "未开始");
        while (!tab.isClickable() && tab.getParent() instanceof View) tab = (View) tab.getParent();
        tab.performClick();
        screen.idle();
        View row = awaitRow("录像机拼团");
        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        assertEquals(View.VISIBLE, row.findViewById(com.hikvision.grouppurchase.R.id.lyCountDown).getVisibility());
        // The coming purchase shows its countdown block with the label counting to its start; the
        // running one instead counts to its end.
        assertTrue(screen.text(), find(row, "距开始") != null);
    }

    @Test
    public void pullingTheListDownReloadsIt() throws Exception {
        View row = awaitRow("摄像机拼团");
        // Adds a copy of the first purchase under id 13 and a new title. It stays unseen until the
        // list is fetched again, which only the pull can cause.
        JsonObject added = StubServer.store().list("groupPurchases").get(0).deepCopy().getAsJsonObject();
        added.addProperty("id", 13);
        added.addProperty("title", "球机拼团");
        StubServer.store().list("groupPurchases").add(added);

        View list = row;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        View decor = screen.frame();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        // Starts 20 px below the list's top edge, centred horizontally.
        float y = at[1] + 20;
        long down = SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 60 px, 20 ms apart, drag the finger 600 px down over 200 ms; the up event
        // follows at 220 ms at the same 600 px.
        for (int step = 1; step <= 10; step++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y + step * 60, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y + 600, 0));
        // The finger rests on the list again, which stops the header's settling scroll: its
        // Scroller reposts itself and, on the test's paused clock, would never finish.
        decor.dispatchTouchEvent(MotionEvent.obtain(down + 240, down + 240, MotionEvent.ACTION_DOWN, x, y, 0));
        // The page reloads a second after the pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        awaitRow("球机拼团");
    }
}
