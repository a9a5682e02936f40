/*
 * Opens the news search screen with the keyword 网络摄像机 and checks its two tabs. Articles and scene
 * videos each list one result, and the logged article request carries the keyword. The single
 * article page ends with the no-more-data footer, and the selected tab's colour follows the pager.
 * setUp empties the stub's information search log so only this screen's requests are seen. rows
 * finds a tab's page among the child fragments of the screen's first fragment and reads its list's
 * data count.
 */
package shop;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.search.SearchNewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.consult.information.InformationFragment;
import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** News search (/support/SearchNewsActivity): articles and scene videos of the keyword, one tab each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchNewsTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Screen.resetRouter();
        ShopTestSupport.prepare();
        JsonArray log = StubServer.store().list("shopInformationSearchLog");
        while (log.size() > 0) log.remove(0);
        ShopTestSupport.open(screen, "/support/SearchNewsActivity", "keyword", "网络摄像机");
    }

    /** The rows shown by the page of the given type (0 articles, 1 scene videos), -1 before it is made. */
    private int rows(int type) {
        // The tab pages are children of the screen's first fragment, not of the activity's own
        // fragment manager.
        Fragment news = ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments().get(0);
        for (Fragment page : news.getChildFragmentManager().getFragments()) {
            // Pages without a view yet are skipped, so rows stays -1 until the pager has built the
            // page and its list has an adapter.
            if (page instanceof InformationFragment && ((InformationFragment) page).getInfoType() == type && page.getView() != null) {
                RecyclerView list = page.getView().findViewById(com.hikvision.security.support.R.id.recyclerView);
                if (list.getAdapter() != null) return ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount();
            }
        }
        return -1;
    }

    @Test
    public void showsTheArticlesOfTheKeyword() throws Exception {
        assertTrue(screen.current() instanceof SearchNewsActivity);
        ShopTestSupport.await(() -> rows(0) == 1);
        assertEquals(1, rows(0));
        JsonObject sent = null;
        // Both tabs log into the same list, so the loop keeps the last request whose
        // informationType is 0, the articles.
        for (com.google.gson.JsonElement e : StubServer.store().list("shopInformationSearchLog")) {
            if (e.getAsJsonObject().get("informationType").getAsInt() == 0) sent = e.getAsJsonObject();
        }
        assertEquals("网络摄像机", sent.get("keyword").getAsString());
    }

    @Test
    public void theOnePageOfArticlesEndsWithNoMoreData() throws Exception {
        ShopTestSupport.await(() -> rows(0) == 1);
        screen.frame();
        // With only one page of articles the footer must read No more data and no longer show the
        // loading text.
        assertTrue(screen.text(), screen.shows("No more data") && !screen.shows("Loading..."));
    }

    @Test
    public void theSceneVideoTabShowsTheVideos() throws Exception {
        // Tapping the scene-video tab moves the pager to page 1.
        screen.tap("tvSceneVideo");
        ViewPager pager = screen.current().findViewById(com.hikvision.security.support.R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        ShopTestSupport.await(() -> rows(1) == 1);
        assertEquals(1, rows(1));
        assertTrue(screen.find("tvSceneVideo").isSelected());
    }

    @Test
    public void theTabsShowTheirTitlesAndTheSelectedOneFollowsThePage() throws Exception {
        TextView articles = (TextView) screen.find("tvArticle");
        TextView sceneVideos = (TextView) screen.find("tvSceneVideo");
        assertEquals("Articles", articles.getText().toString());
        assertEquals("Scene videos", sceneVideos.getText().toString());
        // At the start the articles tab is selected, so its colour is taken as the chosen colour
        // and must differ from the other tab's.
        assertNotEquals(articles.getCurrentTextColor(), sceneVideos.getCurrentTextColor());
        int chosen = articles.getCurrentTextColor();

        ViewPager pager = screen.current().findViewById(com.hikvision.security.support.R.id.viewPager);
        // Paging to 1 must move the chosen colour to the scene-video tab and take it from the
        // articles tab.
        pager.setCurrentItem(1);
        screen.idle();
        assertEquals(chosen, sceneVideos.getCurrentTextColor());
        assertNotEquals(chosen, articles.getCurrentTextColor());
    }
}
