/*
 * Drives the saved match-list screen through the app router against a stub server. Before each
 * test it seeds a second list (id 91) beside the user's existing list (id 1), and afterwards
 * removes it if it is still there. Each test opens the screen with open(), which waits for the
 * seeded row. Rows are reached by laying out the RecyclerView by hand, and assertions read the
 * server store directly to tell whether a delete reached it. The tests cover the rows' text,
 * opening a detail, the detail's error after its list vanishes, newest-first order, and long-press
 * delete and cancel.
 */
package points;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.matchlist.R;
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity;
import com.hikvision.matchlist.history.list.HistoryMatchListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import account.AccountTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Saved match lists (/matchlist/HistoryMatchListActivity, from the mine page's tools): the list, a detail, a delete. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryMatchListTest {
    /**
     * Shared by every helper, each of which reads the current activity from it.
     */
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        // start must come before logIn, which runs on this screen; stop in tearDown undoes both.
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
        // A second saved list of this user, which the delete test may take away.
        JsonObject extra = new JsonObject();
        extra.addProperty("id", 91);
        extra.addProperty("name", "仓库配单");
        extra.addProperty("designCompany", "");
        extra.addProperty("remark", "");
        extra.addProperty("gmtCreate", "2026-12-02 10:00:00");
        extra.addProperty("amount", 0.0);
        extra.addProperty("preferential", 0.0);
        extra.add("projectProductList", new JsonArray());
        // The tests rely on lists() handing back the same store array each time, so this row is
        // what the stub serves and what find and remove later see.
        lists().add(extra);
    }

    @After
    public void tearDown() {
        // The delete test may already have taken the row away, so the lookup can be null and
        // removal is skipped; JsonArray.remove drops the first element equal to the one given.
        JsonElement extra = find(91);
        if (extra != null) lists().remove(extra);
        AccountTestSupport.stop();
    }

    /**
     * The stub server's stored match lists; every read and change in this class goes through this
     * array.
     */
    private static JsonArray lists() {
        return StubServer.store().list("matchLists");
    }

    /**
     * Linear scan by numeric id, returning null when no element matches, which the tests read as
     * gone from the server; each element must have an id field or the lookup throws.
     */
    private static JsonElement find(int id) {
        for (JsonElement e : lists()) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e;
        }
        return null;
    }

    private void open() throws InterruptedException {
        // Opens the screen by its router path rather than by class, then drains the main looper.
        ARouter.getInstance().build("/matchlist/HistoryMatchListActivity").navigation();
        screen.idle();
        // The list arrives from the network later, so await polls until this screen is current and
        // the seeded row is bound; await gives up silently, leaving the tests' assertions to fail.
        await(() -> screen.current() instanceof HistoryMatchListActivity && shown().contains("仓库配单"));
    }

    /** What the user sees after the list has laid out its rows. */
    private String shown() {
        // The list is measured and laid out by hand at a fixed 1080 by 1920 so its row views exist
        // before screen.text() reads them.
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return screen.text();
    }

    private View row(String name) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Only rows attached as children after that layout are searched, so a row beyond the
        // 1920-pixel height would not be found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvName);
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        // The failure message carries the visible text, to show which rows were there.
        throw new AssertionError("no row " + name + "\n" + screen.text());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, running the main looper each round so callbacks
        // posted from network threads are delivered; about five seconds at most, with no failure
        // on timeout.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void showsTheSavedListsAndOpensOne() throws Exception {
        open();
        String text = shown();
        // List 1's row must show its name, its amount with a currency sign and two decimals, and
        // the date part of its creation time.
        assertTrue(text, text.contains("办公楼监控"));
        assertTrue(text.contains("¥758.00"));
        assertTrue(text.contains("2026-12-01"));

        // Tapping the row opens the detail with the list id as the int extra id; the default of -1
        // makes a missing extra fail the check.
        row("办公楼监控").performClick();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof HistoryMatchListDetailActivity);
        assertEquals(1, screen.current().getIntent().getIntExtra("id", -1));
        // the list's products stand one under the other, each of the page's width
        PointsTestSupport.await(screen, () -> screen.text().contains("NVR-7804"));
        android.view.ViewGroup products = screen.current().findViewById(com.hikvision.matchlist.R.id.llProduct);
        // Width is exactly 1080 while height is unspecified (spec 0), so a product row passes only
        // if it fills the full width.
        products.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), 0);
        products.layout(0, 0, 1080, products.getMeasuredHeight());
        // Two children are expected, one per product of list 1.
        assertEquals(2, products.getChildCount());
        for (int i = 0; i < 2; i++) assertEquals(1080, products.getChildAt(i).getWidth());
        // the rate is a percent (the price undiscounted: 100%; the seed had 1.0, shown as 1.00%)
        assertTrue(screen.text(), screen.text().contains("折扣率100.00%"));
    }

    /** The page asks for the lists newest first (sort gmtCreate, order desc); the stand-in had kept them oldest first. */
    /** A list taken away meanwhile: its page says so, and says so again when the user comes back to it. */
    @Test
    public void aListGoneFromTheServerStillSaysSoAfterComingBack() throws Exception {
        open();
        // The detail is opened first and its list is removed from the store only afterwards, so
        // only a reload on resume can notice that it is gone.
        row("仓库配单").performClick();
        screen.idle();
        HistoryMatchListDetailActivity detail = (HistoryMatchListDetailActivity) screen.current();
        lists().remove(find(91));
        // Pausing and resuming by hand stands for the user leaving and coming back; the resume
        // must reload and now find no list.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        PointsTestSupport.await(screen, () -> screen.text().contains("配单不存在"));
        // Second round: the error text is cleared before the next resume, so the wait below passes
        // only if the page writes the message again.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(detail);
        ((TextView) detail.findViewById(R.id.tv_error)).setText("");
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(detail);
        PointsTestSupport.await(screen, () -> screen.text().contains("配单不存在"));
        // await returns silently on timeout, so this assertion is what makes a missing message
        // fail.
        assertTrue(screen.text(), screen.text().contains("配单不存在"));
    }

    @Test
    public void theNewestListStandsFirst() throws Exception {
        open();
        // Called only for its layout side effect, so that child 0 exists.
        shown();
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // Child 0 is the top row; list 91 was created after list 1, so it must come first.
        assertEquals("仓库配单", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void aLongPressDeletesTheListOnTheServer() throws Exception {
        open();
        // A long press asks for confirmation before anything is sent.
        row("仓库配单").performLongClick();
        screen.idle();
        assertTrue(screen.text(), screen.text().contains("确认删除该配单?"));
        // Confirming sends the delete; the wait ends only when the store has lost id 91 and the
        // row has left the screen.
        screen.tap("确定");
        await(() -> find(91) == null && !shown().contains("仓库配单"));
        assertTrue(find(91) == null);
        String text = shown();
        assertFalse(text, text.contains("仓库配单"));
        // List 1 must survive, showing that only the pressed row was deleted.
        assertTrue(find(1) != null);
        assertTrue(text.contains("办公楼监控"));
    }

    @Test
    public void cancellingTheDialogKeepsTheList() throws Exception {
        open();
        row("仓库配单").performLongClick();
        screen.idle();
        // Cancel sends nothing, so there is no condition to wait on; a fixed 200 ms sleep and an
        // idle give any stray request time to land before the checks.
        screen.tap("取消");
        Thread.sleep(200);
        screen.idle();
        assertTrue(find(91) != null);
        assertTrue(shown().contains("仓库配单"));
    }
}
