/*
 * Checks the search input screen against the stub server. Hot terms are listed from the server,
 * and a tapped term opens the results and enters the history. Hints are asked only from the third
 * character on. The trimmed keyword is kept in the search_history preferences and shown again on
 * return, and blank input stores nothing. setUp prepares the stubs, empties the stub's hint log so
 * each test counts only its own requests, and opens the screen by its route.
 */
package shop;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.security.support.search.SearchInputActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search input (/search/search_input_activity): hot terms, hints from three characters, history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchInputTest {
    private final Screen screen = new Screen();
    /**
     * The Application that prepare returns, used to read the search_history preferences.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ShopTestSupport.prepare();
        while (StubServer.store().list("shopSearchLog").size() > 0) StubServer.store().list("shopSearchLog").remove(0);
        ShopTestSupport.open(screen, "/search/search_input_activity");
    }

    /**
     * Looks a list up on the current screen by its resource id.
     */
    private RecyclerView list(int id) {
        return screen.current().findViewById(id);
    }

    @Test
    public void showsHotTermsFromTheServer() throws Exception {
        assertTrue(screen.current() instanceof SearchInputActivity);
        RecyclerView hot = list(com.hikvision.security.support.R.id.rvHotSearch);
        // The hot-term adapter may not exist until the server answers, so the wait checks it for
        // null before counting the three terms.
        ShopTestSupport.await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 3);
        assertEquals(3, hot.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.find("热门搜索").getVisibility());
    }

    @Test
    public void aTappedHotTermIsSearched() throws Exception {
        RecyclerView hot = list(com.hikvision.security.support.R.id.rvHotSearch);
        ShopTestSupport.await(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() == 3);
        screen.idle();
        // Position 1 holds the second hot term, NVR; clicking its row starts a search for it.
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.idle();
        assertTrue(screen.current() instanceof com.hikvision.security.support.search.SearchResultActivity);
        assertEquals("NVR", screen.current().getIntent().getStringExtra("keyword"));
        // After this one search the history holds only NVR, with no separator.
        assertEquals("NVR", app.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("keywords", ""));
    }

    @Test
    public void asksForHintsFromTheThirdCharacterOn() throws Exception {
        screen.type("etSearch", "ca");
        // The 300 ms pause lets any pending hint request go out, so an empty log after it shows
        // two characters sent none.
        Thread.sleep(300);
        screen.idle();
        assertEquals(0, StubServer.store().list("shopSearchLog").size());

        screen.type("etSearch", "cam");
        RecyclerView hints = list(com.hikvision.security.support.R.id.rvSearchAssociate);
        ShopTestSupport.await(() -> hints.getVisibility() == View.VISIBLE && hints.getAdapter() != null);
        // The one logged hint request carries the three characters typed, cam.
        assertEquals("cam", StubServer.store().list("shopSearchLog").get(0).getAsString());
        assertEquals(3, hints.getAdapter().getItemCount());
    }

    @Test
    public void searchKeepsTheKeywordInTheHistory() throws Exception {
        // Spaces around the keyword are trimmed before it is stored: "  dome  " is kept as dome.
        screen.type("etSearch", "  dome  ");
        screen.tap("搜索");
        String kept = app.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("keywords", "");
        assertEquals("dome", kept);
    }

    @Test
    public void backFromTheResultsTheHistoryShowsTheSearch() throws Exception {
        android.app.Activity input = screen.current();
        screen.type("etSearch", "dome");
        screen.tap("搜索");
        // If the search opened a results screen, finishing it leaves the input screen on top, and
        // callActivityOnRestart runs its restart path where the history is shown again.
        if (screen.current() != input) screen.current().finish();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnRestart(input);
        android.view.ViewGroup tags = input.findViewById(com.hikvision.security.support.R.id.tagFlowLayout);
        // The single search leaves exactly one history tag.
        assertEquals(1, tags.getChildCount());
        assertEquals("dome", ((android.widget.TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void blankInputSearchesNothing() throws Exception {
        screen.type("etSearch", "   ");
        screen.tap("搜索");
        // A keyword of only spaces trims to empty, so nothing is stored and the empty default is
        // read back.
        assertEquals("", app.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("keywords", ""));
    }
}
