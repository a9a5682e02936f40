/*
 * Drives the favourites screens under Robolectric against the in-process StubServer, whose store
 * holds the collected articles, videos and posts the pages load. Each test starts an activity
 * through the shared Screen, then polls with ContentTestSupport.await until the rows it needs
 * appear, since the data arrives after the start call returns. The helpers list(), row() and
 * rows() lay the RecyclerView out at a fixed 1080 by 1920 size before reading it, because a list
 * that has not been laid out has no child views to search. The removal test takes its added
 * article back out of the store in a finally block, whether or not its assertions pass.
 */
package content;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity;
import com.hikvision.security.support.favorites.index.FavoritesActivity;
import com.hikvision.security.support.favorites.repository.RepositoryActivity;
import com.hikvision.security.support.favorites.video.VideoActivity;
import com.hikvision.ugc.collet.UGCColletListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import app.di.ProgramModules;
import app.di2.AppModules;
import app.init.AppInitializer;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.tab.TabType;
import harness.Screen;
import in.srain.cube.views.ptr.PtrFrameLayout;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Favourites (as Navigator.openFavorites opens them): the counts of the index, the collected
 * articles it opens, and removing an article from them; the video and post rows open their lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavoritesTest {
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own Screen.
     */
    private final Screen screen = new Screen();

    /**
     * Each call looks the array up in the store again. The removal loop in
     * aRemovedArticleLeavesTheFavourites calls it on every pass rather than holding one reference.
     */
    private static JsonArray articles() {
        return StubServer.store().object("content_favorites").getAsJsonArray("article");
    }

    /**
     * Each call measures and lays the list out again, so rows bound since the previous call become
     * children. Without this pass getChildCount stays at zero and row() finds nothing.
     */
    private RecyclerView list() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row that shows the text in the view with the given id. */
    private View row(int id, String text) {
        // Only rows laid out within the 1920-pixel height are searched. A row beyond that height
        // returns null, just as a missing row does. contentEquals compares the TextView's
        // CharSequence directly, so styled text still matches.
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Counts the adapter's data items, not the visible children, so the count is not capped by the
     * screen height. It answers 0 while the adapter is absent or of another type, which lets await
     * keep polling.
     */
    private int rows() {
        RecyclerView.Adapter<?> adapter = list().getAdapter();
        return adapter instanceof BaseRecyclerAdapter ? ((BaseRecyclerAdapter<?>) adapter).getDataCount() : 0;
    }

    @Test
    public void theIndexCountsTheArticlesAndOpensThem() throws Exception {
        ContentTestSupport.prepare(true);
        StubServer.start();
        // The count is read from the store before the page opens. It serves both as the index's
        // number text and as the expected row count of the article list.
        int count = articles().size();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class));
        // Waiting on the number text, rather than on the name row, makes sure the count has been
        // bound before the assertion below reads it.
        ContentTestSupport.await(() -> row(R.id.tvNumber, count + "篇") != null);
        View articles = row(R.id.tvName, "资讯文章");
        assertEquals(count + "篇", ((TextView) articles.findViewById(R.id.tvNumber)).getText().toString());

        articles.performClick();
        // Idling the looper lets the click's activity start complete, so screen.current() returns
        // the new page.
        screen.idle();
        assertTrue(screen.current() instanceof RepositoryActivity);
        // With, say, 3 articles in the store, this waits until the adapter holds exactly 3 data
        // items.
        ContentTestSupport.await(() -> rows() == count);
        assertEquals(count, rows());
        // The first stored article is expected among the rows visible in the 1920-pixel window.
        String first = articles().get(0).getAsJsonObject().get("title").getAsString();
        assertTrue(row(R.id.tvTitle, first) != null);
    }

    @Test
    public void aRemovedArticleLeavesTheFavourites() throws Exception {
        ContentTestSupport.prepare(true);
        StubServer.start();
        // Id 199 is what has() and the cleanup loop in finally match on, and the title is the text
        // row() searches for.
        articles().add(article(199, "Old article to remove"));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepositoryActivity.class);
            // The same extra that openArticles passes, which selects the article favourites on
            // RepositoryActivity.
            intent.putExtra("type", TabType.NEWS);
            screen.start(intent);
            ContentTestSupport.await(() -> row(R.id.tvTitle, "Old article to remove") != null);

            // A long press starts editing; a tap checks the row; delete asks, and the user agrees.
            row(R.id.tvTitle, "Old article to remove").performLongClick();
            // Each step idles so that edit mode and the dialog can post their updates. row() is
            // called again after each step because the list rebinds its rows.
            screen.idle();
            row(R.id.tvTitle, "Old article to remove").performClick();
            screen.idle();
            screen.current().findViewById(R.id.btnDel).performClick();
            screen.idle();
            screen.dialog().findViewById(R.id.tv_right).performClick();
            // The store check proves that the server received the deletion. The row check that
            // follows proves the list dropped it.
            ContentTestSupport.await(() -> !has(199));
            assertFalse(has(199));
            ContentTestSupport.await(() -> row(R.id.tvTitle, "Old article to remove") == null);
            assertTrue(row(R.id.tvTitle, "Old article to remove") == null);
        } finally {
            // Walking backwards keeps the indexes of entries not yet visited unchanged when one is
            // removed. With ids [5, 199, 199], index 2 and then index 1 are removed, leaving [5].
            for (int i = articles().size() - 1; i >= 0; i--) {
                if (articles().get(i).getAsJsonObject().get("id").getAsInt() == 199) articles().remove(i);
            }
        }
    }

    @Test
    public void selectAllAndDeleteShowThatRowsAreChosen() throws Exception {
        String first = openArticles();
        ContentTestSupport.assertEditBarShowsTheChoice(screen, row(R.id.tvTitle, first));
    }

    @Test
    public void aPullOnTheListReloadsTheArticles() throws Exception {
        String first = openArticles();
        // The article is added only after the list is showing, so only a reload can bring it onto
        // the screen.
        articles().add(article(198, "Article collected elsewhere"));

        // The user drags the list down from its top and lets go (the window laid out again, as
        // row() lays the list out alone).
        View window = screen.current().getWindow().getDecorView();
        // The whole decor view is laid out at its current size so that the pull frame and the list
        // have real positions. getLocationInWindow and the touch dispatch below both depend on
        // those positions.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        // The frame's header scrolls by the clock, which stands still here while the looper idles:
        // its scrolls take no time.
        PtrFrameLayout frame = screen.current().findViewById(R.id.ptrFrameLayout);
        // With both close durations at 0, the header's return needs no clock time to finish.
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        View list = screen.current().findViewById(R.id.recyclerView);
        int[] at = new int[2];
        list.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // The touch starts 10 pixels inside the list's top-left corner, so the frame receives it
        // over its content.
        float x = at[0] + 10, y = at[1] + 10;
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms and 60 pixels apart, drag the finger 600 pixels down over 200 ms. The
        // release follows at 220 ms at the same 600-pixel offset.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + step * 60, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 220, MotionEvent.ACTION_UP, x, y + 600, 0));
        // The new title can only appear after the pull has made the page fetch the articles again.
        ContentTestSupport.await(() -> row(R.id.tvTitle, "Article collected elsewhere") != null);
        assertTrue(row(R.id.tvTitle, "Article collected elsewhere") != null);
    }

    /**
     * A linear scan over the stored articles. Every entry is expected to carry a numeric id; an
     * entry without one would make get return null and the call throw.
     */
    private static boolean has(int id) {
        for (JsonElement item : articles()) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    /** Opens the favourites page and taps the row of that name once it shows. */
    private void tapFavouritesRow(String name) throws Exception {
        screen.start(new Intent(RuntimeEnvironment.getApplication(), FavoritesActivity.class));
        // The rows of the favourites index fill in after the page starts, so the row is looked up
        // only once it shows.
        ContentTestSupport.await(() -> row(R.id.tvName, name) != null);
        row(R.id.tvName, name).performClick();
        screen.idle();
    }

    /** The logged-in user opens the second favourite article (the stand-in held no article 102: a page with no title, date or text). */
    @Test
    public void theSecondFavouriteArticleOpensInFull() throws Exception {
        // This test signs in through AccountTestSupport instead of ContentTestSupport.prepare. The
        // finally block stops that support even when an assertion fails.
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
        try {
            tapFavouritesRow("资讯文章");
            // The title is expected among the favourite article rows served for the logged-in
            // user.
            ContentTestSupport.await(() -> row(R.id.tvTitle, "Access control in office buildings") != null);
            row(R.id.tvTitle, "Access control in office buildings").performClick();
            screen.idle();
            assertTrue(screen.current() instanceof ConsultArticleDetailsActivity);
            TextView title = screen.current().findViewById(R.id.tvTitle);
            // The detail page fills its title after loading, so the test waits for any text before
            // comparing it.
            ContentTestSupport.await(() -> title.length() > 0);
            assertEquals("Access control in office buildings", title.getText().toString());
            assertTrue(((TextView) screen.current().findViewById(R.id.tv_date)).length() > 0);
            // The article body goes into the WebView through loadDataWithBaseURL. Robolectric's
            // shadow records the data of the last such call, so the test reads the HTML that was
            // passed in.
            String page = shadowOf((WebView) screen.current().findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
            assertTrue(page, page.contains("A card reader at each door"));
        } finally {
            AccountTestSupport.stop();
        }
    }

    @Test
    public void theVideoRowOpensTheCollectedVideos() throws Exception {
        ContentTestSupport.prepare(true);
        tapFavouritesRow("资讯视频");
        assertTrue(screen.current() instanceof VideoActivity);
        // Video rows name their title view tv_title, not tvTitle as the article rows do.
        ContentTestSupport.await(() -> row(R.id.tv_title, "Night view at the gate") != null);
        assertTrue(row(R.id.tv_title, "Night view at the gate") != null);
    }

    @Test
    public void theStudyRowOpensTheFlutterStudyList() throws Exception {
        ContentTestSupport.prepare(true);
        tapFavouritesRow("三分钟学云商");
        // Passing screen.text() as the assertion message prints what the screen showed if the
        // route text is absent.
        assertTrue(screen.text(), screen.text().contains("flutter page: third_minutes_study_collect"));
    }

    @Test
    public void thePostRowOpensTheCollectedPosts() throws Exception {
        ContentTestSupport.prepare(true);
        // The collected posts' view models come from the app's Koin modules, as the Application loads them.
        GlobalContextExtKt.stopKoin();
        AppInitializer.INSTANCE.initKoin(RuntimeEnvironment.getApplication());
        AppInitializer.INSTANCE.registerRouteBundles(AppModules.getModules(), ProgramModules.getModules());
        try {
            tapFavouritesRow("发现帖子");
            assertTrue(screen.text(), screen.current() instanceof UGCColletListActivity);
        } finally {
            GlobalContextExtKt.stopKoin();
        }
    }

    /** Opens the favourite articles (signed in) and waits for the first one; answers its title. */
    private String openArticles() throws Exception {
        ContentTestSupport.prepare(true);
        StubServer.start();
        // The first title is read before the page opens, and callers use it to find that article's
        // row.
        String first = articles().get(0).getAsJsonObject().get("title").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepositoryActivity.class);
        intent.putExtra("type", TabType.NEWS);
        screen.start(intent);
        ContentTestSupport.await(() -> row(R.id.tvTitle, first) != null);
        return first;
    }

    /** A favourite article as the stand-in keeps it (no picture, no comments, one view). */
    private static JsonObject article(int id, String title) {
        // Builds a record with the fields the article rows are filled from; the id and title are
        // the values the tests match on.
        JsonObject article = new JsonObject();
        article.addProperty("id", id);
        article.addProperty("title", title);
        article.addProperty("picUrl", "");
        article.addProperty("commentsQuantity", 0);
        article.addProperty("browseQuantity", 1);
        return article;
    }
}
