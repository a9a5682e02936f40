/*
 * Checks the solution search and its search page: a keyword from the page or from the route
 * narrows the results, and paging recovers from a failed page. list reads the first fragment of
 * VelvaVoSearchIndexActivity and lays its RecyclerView out, and rows and titles build on it.
 * Because of that cast, list may only be called while that activity is current. The last test
 * swaps one handler in the server's endpoint map and undoes the swap in a finally block.
 */
package content;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.velvavo.searchindex.VelvaVoSearchIndexActivity;
import com.hikvision.security.support.velvavo.searchinput.VelvaVoSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The solution search (/home/VelvaVoSearchIndexActivity) and its search page: the solutions that match the keyword. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SolutionSearchTest {
    private final Screen screen = new Screen();

    /**
     * Returns null until the fragment has a view; the 1920 px layout lets several rows bind.
     */
    private RecyclerView list() {
        Fragment first = ((VelvaVoSearchIndexActivity) screen.current()).getFragments().get(0);
        if (first.getView() == null) return null;
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Counts adapter data rather than bound rows, and gives 0 while the list or adapter is
     * missing.
     */
    private int rows() {
        RecyclerView list = list();
        return list == null || list.getAdapter() == null ? 0 : ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount();
    }

    /**
     * Titles of the bound rows in order; rows without R.id.tvTitle are left out.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void aSearchFromTheSearchPageShowsItsSolutions() throws Exception {
        ContentTestSupport.prepare(false);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/home/VelvaVoSearchIndexActivity"));
        // With no keyword, both seeded solutions show.
        ContentTestSupport.await(() -> rows() == 2);
        assertEquals(2, rows());

        // The search box opens the search page; the user types and taps search.
        screen.current().findViewById(R.id.etSearch).performClick();
        screen.idle();
        // Tapping the search box opens a separate search page rather than editing in place.
        assertTrue(screen.current() instanceof VelvaVoSearchActivity);
        ((EditText) screen.current().findViewById(R.id.etSearch)).setText("停车");
        // R.id.tvTitleTip works as the search button and returns to the index activity with the
        // typed keyword.
        screen.current().findViewById(R.id.tvTitleTip).performClick();
        screen.idle();
        assertTrue(screen.current() instanceof VelvaVoSearchIndexActivity);
        ContentTestSupport.await(() -> rows() > 0);
        // Only one seeded solution matches 停车.
        assertEquals(1, rows());
        assertEquals("停车场出入口", titles().get(0));
    }

    /** The search page opened without a history key searches the solutions. */
    @Test
    public void theSearchPageWithoutAHistoryKeySearchesTheSolutions() throws Exception {
        ContentTestSupport.prepare(false);
        // Started with a bare Intent, so no history key or other extra reaches the page.
        screen.start(new Intent(RuntimeEnvironment.getApplication(), VelvaVoSearchActivity.class));
        ((EditText) screen.current().findViewById(R.id.etSearch)).setText("停车");
        screen.current().findViewById(R.id.tvTitleTip).performClick();
        screen.idle();
        assertTrue(screen.current() instanceof VelvaVoSearchIndexActivity);
        ContentTestSupport.await(() -> rows() > 0);
        assertEquals("停车场出入口", titles().get(0));
    }

    @Test
    public void theKeywordNarrowsTheSolutions() throws Exception {
        ContentTestSupport.prepare(false);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/home/VelvaVoSearchIndexActivity").withString("keyword", "仓库"));
        assertTrue(screen.current() instanceof VelvaVoSearchIndexActivity);
        ContentTestSupport.await(() -> rows() > 0);
        // Only 小型仓库监控 of the two seeded solutions matches 仓库.
        assertEquals(1, rows());
        assertEquals("小型仓库监控", titles().get(0));
    }

    /** A next page the server fails to give comes on the next scroll to the end, with all its solutions. */
    @Test
    @SuppressWarnings("unchecked")
    public void aFailedNextPageComesOnTheNextScroll() throws Exception {
        ContentTestSupport.prepare(false);
        JsonArray solutions = StubServer.store().list("content_solutions");
        JsonObject first = solutions.get(0).getAsJsonObject();
        // 21 copies plus the 2 seeded solutions make 23 results: a first page of 20 and a second
        // page of 3.
        for (int i = 0; i < 21; i++) {
            JsonObject more = first.deepCopy();
            more.addProperty("contentId", 900 + i);
            more.addProperty("title", "园区方案" + i);
            solutions.add(more);
        }
        // ENDPOINTS is a private static map from path to handler, so reflection is needed to swap
        // the search handler.
        Field field = StubServer.class.getDeclaredField("ENDPOINTS");
        field.setAccessible(true);
        Map<String, StubServer.Endpoint> endpoints = (Map<String, StubServer.Endpoint>) field.get(null);
        String path = "/open/v1/solution/search";
        StubServer.Endpoint original = endpoints.get(path);
        AtomicInteger pageTwoAsked = new AtomicInteger();
        // A request without a page parameter counts as page 1. Every page-2 request bumps the
        // counter, and only the first is answered with a 500; all other requests go to the
        // original handler.
        endpoints.put(path, (request, store) -> "2".equals(request.param("page", "1")) && pageTwoAsked.getAndIncrement() == 0
                ? StubServer.fail(500, "网络繁忙") : original.answer(request, store));
        try {
            ContentTestSupport.open(screen, ARouter.getInstance().build("/home/VelvaVoSearchIndexActivity"));
            // The first page loads whole, 20 of the 23.
            ContentTestSupport.await(() -> rows() == 20);
            assertEquals(20, rows());
            BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list().getAdapter();
            // the user reaches the end of the list, and again after the failure
            ContentTestSupport.await(() -> {
                // loadMore runs on each poll, as a scroll to the end would; the first call meets
                // the failure and a later call fetches page 2.
                adapter.loadMore();
                return rows() == 23;
            });
            // refused once, then asked for again
            assertEquals(2, pageTwoAsked.get());
            assertEquals(23, rows());
        } finally {
            // The original handler is restored even on failure, because the map is static and
            // later tests use it.
            endpoints.put(path, original);
        }
    }
}
