/*
 * Opens the comments page of an article against the stub server, either directly by intent with id
 * and type article, or from the article page. open(loggedIn) uses article 101 and waits for its
 * two seeded comments. twelveComments grows that list to twelve, so paging shows ten and then two.
 * refusePages swaps the stub's comment endpoint, reached by reflection, for one that fails chosen
 * pages, and returns the action that puts the handler back, which tests run in finally. end() lays
 * the list out tall enough to reach its last row, whose text shows whether the next page failed.
 */
package content;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.comments.ConsultCommentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.app.Application;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.IntPredicate;

import in.srain.cube.views.ptr.PtrFrameLayout;
import org.robolectric.shadows.ShadowLooper;

import account.AccountTestSupport;
import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Comments of an article (opened the way the article and video pages open it): the score header
 * and the list from the server, star scoring, and a new comment from the comment dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultCommentsTest {
    /**
     * One Screen per test, since JUnit builds a fresh instance for each test method.
     */
    private final Screen screen = new Screen();

    private void open(boolean loggedIn) throws Exception {
        open(loggedIn, 101);
        // Article 101 is seeded with two comments, so this waits until both have reached the
        // adapter.
        ContentTestSupport.await(() -> comments().getDataCount() == 2);
    }

    private void open(boolean loggedIn, int id) throws Exception {
        // Login state is set before the activity starts, so the page's first requests go out with
        // it.
        ContentTestSupport.prepare(loggedIn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultCommentsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", "article");
        screen.start(intent);
    }

    private BaseRecyclerAdapter<?> comments() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // The adapter's data count is what the tests compare with the store; the rows laid out can
        // be fewer, or include the load-more row.
        return (BaseRecyclerAdapter<?>) list.getAdapter();
    }

    /** Twelve comments on article 101 (two pages of ten). */
    private static void twelveComments() {
        JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("article:101");
        for (int i = 0; i < 10; i++) {
            // Each copy deep-copies the first stored comment and gets a new id, 7100 to 7109, and
            // content numbered from 3; the two seeded comments plus ten make twelve, a full page
            // of ten and a second page of two.
            JsonObject comment = stored.get(0).getAsJsonObject().deepCopy();
            comment.addProperty("id", 7100 + i);
            comment.addProperty("content", "第" + (i + 3) + "条评论");
            stored.add(comment);
        }
    }

    /** The comment pages the server refuses while refuse answers true for the asked page; the returned action undoes it. */
    @SuppressWarnings("unchecked")
    private static Runnable refusePages(IntPredicate refuse) throws Exception {
        // ENDPOINTS is a private static map on StubServer; changing it changes the server for
        // every later request until the handler is restored.
        Field field = StubServer.class.getDeclaredField("ENDPOINTS");
        field.setAccessible(true);
        Map<String, StubServer.Endpoint> endpoints = (Map<String, StubServer.Endpoint>) field.get(null);
        String path = "/vendorappservice/app_merchants/comment/get";
        StubServer.Endpoint original = endpoints.get(path);
        // The page number comes from the pageNumber parameter, taken as 1 when absent; a refused
        // page gets a 500 failure, and any other page is passed to the handler that was there
        // before.
        endpoints.put(path, (request, store) -> refuse.test(Integer.parseInt(request.param("pageNumber", "1")))
                ? StubServer.fail(500, "网络繁忙") : original.answer(request, store));
        // Restoring puts the saved handler back under the same path.
        return () -> endpoints.put(path, original);
    }

    /** The list's end (the load-more row), on a list tall enough for every row. */
    private TextView end() {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // A width of 1080 and a height of 100000, both EXACTLY, leave room for every row, so the
        // last child laid out is the list's final row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        return (TextView) list.getChildAt(list.getChildCount() - 1);
    }

    private String text(int id) {
        return ((TextView) screen.current().findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheScoreHeaderAndTheComments() throws Exception {
        open(true);
        // the header's article comes by its own request, beside the comments'
        ContentTestSupport.await(() -> comments().getDataCount() == 2 && text(R.id.tvTitle).length() > 0);
        assertEquals(2, comments().getDataCount());
        assertEquals("全部评论（2）", text(R.id.tvListTitle));
        assertEquals("Choosing a camera for a shop front", text(R.id.tvTitle));
        assertEquals("给这篇文章打个分？", text(R.id.tvScoreTip));
    }

    /** The user logs in and opens the comments of an article no one has scored yet from the article: its header (the stand-in had answered 内容不存在). */
    @Test
    public void anUnscoredArticlesCommentsShowItsHeader() throws Exception {
        AccountTestSupport.start();
        // This test logs in through AccountTestSupport instead of prepare, and stops it in finally
        // whatever the outcome.
        AccountTestSupport.logIn(screen);
        try {
            ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/ConsultArticleDetailsActivity").withInt("id", 103));
            // The comments page is reached from the article page by tapping its all-comments
            // control.
            screen.tap("tv_all_comments");
            ContentTestSupport.await(() -> screen.current() instanceof ConsultCommentsActivity && text(R.id.tvTitle).length() > 0);
            assertEquals("Cabling a small office", text(R.id.tvTitle));
            assertEquals("给这篇文章打个分？", text(R.id.tvScoreTip));
        } finally {
            AccountTestSupport.stop();
        }
    }

    @Test
    public void aStarScoresTheArticle() throws Exception {
        open(true);
        // Clicking the fourth star sends a score of 4; afterwards the fourth star is selected and
        // the fifth is not.
        screen.current().findViewById(R.id.ivStar4).performClick();
        ContentTestSupport.await(() -> "打分成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, StubServer.store().object("content_scores").getAsJsonObject("article:101").get("score").getAsInt());
        assertTrue(screen.current().findViewById(R.id.ivStar4).isSelected());
        assertFalse(screen.current().findViewById(R.id.ivStar5).isSelected());
    }

    @Test
    public void aGivenScoreIsShownAndAnotherStarSendsNothing() throws Exception {
        StubServer.start();
        // The score is written into the store before the page opens, so the page reads an existing
        // score of 3 on load.
        StubServer.store().object("content_scores").getAsJsonObject("article:101").addProperty("score", 3);
        open(true);
        ContentTestSupport.await(() -> screen.current().findViewById(R.id.ivStar3).isSelected());
        assertFalse(screen.current().findViewById(R.id.ivStar4).isSelected());
        screen.current().findViewById(R.id.ivStar5).performClick();
        // A fixed 300 ms pause and an idle give any request from the fifth star time to reach the
        // store, where the score must still read 3.
        Thread.sleep(300);
        screen.idle();
        assertEquals(3, StubServer.store().object("content_scores").getAsJsonObject("article:101").get("score").getAsInt());
        assertFalse(screen.current().findViewById(R.id.ivStar5).isSelected());
    }

    @Test
    public void aNewCommentFromTheDialogReachesTheServer() throws Exception {
        open(true, 102);
        screen.current().findViewById(R.id.tv_add_comments).performClick();
        screen.idle();
        EditText input = screen.dialog().findViewById(R.id.editText);
        input.setText("支持，已经收藏。");
        screen.dialog().findViewById(R.id.btn_send).performClick();
        ContentTestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Article 102's stored array is read only after the confirmation toast, and its last
        // element is the new comment.
        JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("article:102");
        assertEquals("支持，已经收藏。", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void theEndOfTheListLoadsTheNextPage() throws Exception {
        StubServer.start();
        JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("article:101");
        // Ten copies of the first comment, as in twelveComments, make twelve in all, so the first
        // page holds ten.
        for (int i = 0; i < 10; i++) {
            JsonObject comment = stored.get(0).getAsJsonObject().deepCopy();
            comment.addProperty("id", 7100 + i);
            comment.addProperty("content", "第" + (i + 3) + "条评论");
            stored.add(comment);
        }
        open(false, 101);
        // Logged out is enough to read comments; the first page stops at ten, which leaves two for
        // the second page.
        ContentTestSupport.await(() -> comments().getDataCount() == 10);
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // a list tall enough for every row binds the load-more row at its end
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000);
        // Binding the load-more row is what asks for page 2, so the count reaching twelve shows
        // that the request was made and answered.
        ContentTestSupport.await(() -> comments().getDataCount() == 12);
        assertEquals(12, comments().getDataCount());
    }

    @Test
    public void aLikeOnACommentCountsForThatComment() throws Exception {
        open(true);
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView content = list.getChildAt(i).findViewById(R.id.tvContent);
            // The row is picked by its comment text rather than by its position among the laid-out
            // children.
            if (content != null && "写得很清楚，门店就按这个装了。".contentEquals(content.getText())) row = list.getChildAt(i);
        }
        row.findViewById(R.id.shineButton).performClick();
        // That text belongs to the first stored comment of article 101, whose own store entry is
        // then watched for the like.
        JsonObject comment = StubServer.store().object("content_comments").getAsJsonArray("article:101").get(0).getAsJsonObject();
        ContentTestSupport.await(() -> comment.has("isThumbUp") && comment.get("isThumbUp").getAsInt() == 1);
        // it went to the content's own like before, under the comment's id
        assertEquals(1, comment.get("isThumbUp").getAsInt());
        // likenumInt is read from the comment's own entry after the like, which must now hold 3.
        assertEquals(3, comment.get("likenumInt").getAsInt());
    }

    /** A next page or a refresh the server fails to give ends its spinner: the list's end offers a retry, the pull closes. */
    @Test
    public void aFailedNextPageOrRefreshEndsItsSpinner() throws Exception {
        StubServer.start();
        twelveComments();
        // A one-element array lets the lambda read a flag that the test flips later; while it is
        // false, every page is served.
        boolean[] down = {false};
        Runnable restore = refusePages(page -> down[0]);
        try {
            open(false, 101);
            ContentTestSupport.await(() -> comments().getDataCount() == 10);
            // From here every comment request fails: the next page, 2, and any refresh of page 1.
            down[0] = true;
            ContentTestSupport.await(() -> "Load failed, tap to retry".contentEquals(end().getText()));
            assertEquals("Load failed, tap to retry", end().getText().toString());

            PtrFrameLayout frame = screen.current().findViewById(R.id.ptrFrameLayout);
            // Zero close durations let the pull header close without an animation, so the refresh
            // can end under the looper.
            frame.setDurationToClose(0);
            frame.setDurationToCloseHeader(0);
            frame.autoRefresh();
            ShadowLooper.idleMainLooper();
            // autoRefresh starts the spinner, and one idle shows it running before the failed
            // answer arrives.
            assertTrue(frame.isRefreshing());
            ContentTestSupport.await(() -> {
                // Each poll advances the main looper by 2 seconds so that delayed close steps run.
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                return !frame.isRefreshing();
            });
            assertFalse(frame.isRefreshing());
        } finally {
            // The endpoint map is shared by all tests, so the original handler is put back even
            // when an assertion fails.
            restore.run();
        }
    }

    /** A tap on the retry of a failed next page asks for that page again and brings its comments. */
    @Test
    public void aRetriedNextPageBringsItsComments() throws Exception {
        StubServer.start();
        twelveComments();
        boolean[] refused = {false};
        // Refuses only the first request for page 2: the assignment inside the condition sets the
        // flag and yields true, so every later request for page 2 finds the flag set and is
        // served. Page 1 is never refused.
        Runnable restore = refusePages(page -> page == 2 && !refused[0] && (refused[0] = true));
        try {
            open(false, 101);
            ContentTestSupport.await(() -> comments().getDataCount() == 10);
            ContentTestSupport.await(() -> "Load failed, tap to retry".contentEquals(end().getText()));
            // Tapping the failed row asks for page 2 again, which now succeeds.
            end().performClick();
            ContentTestSupport.await(() -> comments().getDataCount() == 12);
            assertEquals(12, comments().getDataCount());
        } finally {
            restore.run();
        }
    }
}
