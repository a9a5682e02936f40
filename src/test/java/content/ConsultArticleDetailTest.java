/*
 * Opens the article detail page through its ARouter path with id 103 and checks it against the
 * stub server's store. ContentTestSupport prepares the app (logged in here), opens the route and
 * polls conditions. Most tests go through open(), which waits for the server's title so the page
 * has loaded before they act. Assertions then read the store's favourites, comments and details
 * for article 103, or the page's own views.
 */
package content;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** An article opened by its route: its title from the server, collecting it and taking it back, a comment, a like. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultArticleDetailTest {
    /**
     * One Screen per test, since JUnit creates a new instance for each test method.
     */
    private final Screen screen = new Screen();

    /**
     * Scans the stored favourite articles for an entry whose id field equals this id.
     */
    private static boolean collected(int id) {
        JsonArray list = StubServer.store().object("content_favorites").getAsJsonArray("article");
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    private String title() {
        // Reads the title from whichever activity is current, so it must be called while the
        // detail page is in front.
        return ((TextView) screen.current().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void collectingTheArticleReachesTheFavourites() throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/ConsultArticleDetailsActivity").withInt("id", 103));
        assertTrue(screen.current() instanceof ConsultArticleDetailsActivity);
        // The title is loaded from the server after the page opens, so it is awaited before the
        // first check.
        ContentTestSupport.await(() -> "Cabling a small office".equals(title()));
        assertEquals("Cabling a small office", title());
        assertFalse(collected(103));

        // The same control toggles: the first click adds the article to the favourites and the
        // second removes it, each confirmed by its own toast before the store is read.
        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected(103));

        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected(103));
    }

    private void open() throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/ConsultArticleDetailsActivity").withInt("id", 103));
        ContentTestSupport.await(() -> "Cabling a small office".equals(title()));
    }

    /** Writes the text in the page's comment dialog and sends it. */
    private void sendComment(String text) {
        // The click opens a dialog; the idle lets it show before its input and send button are
        // looked up through screen.dialog().
        screen.current().findViewById(R.id.tv_add_comments).performClick();
        screen.idle();
        ((EditText) screen.dialog().findViewById(R.id.editText)).setText(text);
        screen.dialog().findViewById(R.id.btn_send).performClick();
    }

    @Test
    public void aCommentFromTheDialogReachesTheServer() throws Exception {
        open();
        sendComment("布线讲得清楚");
        // (the page's own comment list may make the article's entry before the comment comes)
        ContentTestSupport.await(() -> StubServer.store().object("content_comments").has("article:103")
                && StubServer.store().object("content_comments").getAsJsonArray("article:103").size() > 0);
        JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("article:103");
        // The newest comment is the last element, so the check holds even if the array already had
        // entries.
        assertEquals("布线讲得清楚", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    /** The article opened again after a comment counts it. */
    @Test
    public void anArticleOpenedAgainCountsTheNewComment() throws Exception {
        open();
        sendComment("交换机放哪里");
        ContentTestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Finishing and reopening makes the page fetch the article again, so the count shown comes
        // from the server rather than from the first page's state.
        screen.current().finish();
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/ConsultArticleDetailsActivity").withInt("id", 103));
        TextView all = screen.current().findViewById(R.id.tv_all_comments);
        ContentTestSupport.await(() -> "全部评论（1）".contentEquals(all.getText()));
        assertEquals("全部评论（1）", all.getText().toString());
    }

    @Test
    public void aLikeCountsOnceAndReachesTheServer() throws Exception {
        open();
        JsonObject article = StubServer.store().object("content_details").getAsJsonObject("article:103");
        TextView count = screen.current().findViewById(R.id.tv_thumb_count);
        // The count changes on the click itself and is checked without waiting, while the server's
        // copy is awaited afterwards.
        assertEquals("0", count.getText().toString());
        screen.current().findViewById(R.id.shine_button).performClick();
        assertEquals("1", count.getText().toString());
        // The like button disables after one click, which keeps the like to a single count.
        assertFalse(screen.current().findViewById(R.id.shine_button).isEnabled());
        // isThumbUp appears in the stored details only once the like request has arrived.
        ContentTestSupport.await(() -> article.has("isThumbUp"));
        assertEquals(1, article.get("likenumInt").getAsInt());
    }

    /** Under the article stand the other articles of its category (the stand-in had answered none for any article). */
    @Test
    public void theOtherArticlesOfItsCategoryAreRecommended() throws Exception {
        open();
        View list = screen.current().findViewById(R.id.rv_recommend_consult);
        ContentTestSupport.await(() -> {
            // A RecyclerView binds rows only during layout, so each poll measures and lays it out
            // at 1080 by 1920 before reading the screen's text.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return screen.text().contains("Choosing a camera for a shop front");
        });
        assertTrue(screen.text(), screen.text().contains("Choosing a camera for a shop front"));
    }

    @Test
    public void itsBackShareCommentAndShareTargetIconsShow() throws Exception {
        open();
        // these controls had no picture in the layout, so there was nothing to see or tap
        for (int id : new int[] {R.id.ivBack, R.id.ivShare, R.id.iv_comments, R.id.img_weChat,
                R.id.img_circle_of_friends, R.id.img_qq, R.id.img_qq_zone}) {
            // The resource entry name is the failure message, so a failing run names the control
            // without a picture.
            assertNotNull(screen.current().getResources().getResourceEntryName(id),
                    ((android.widget.ImageView) screen.current().findViewById(id)).getDrawable());
        }
    }

    @Test
    public void theCommentsListKeepsItsRoomWhenTheWholeScreenIsLaidOut() throws Exception {
        open();
        // The empty view of the comments is a place-holder, not the rest of the screen.
        screen.frame();
        // screen.frame() lays out the whole screen; a comments list of zero height would mean the
        // empty view took all the room.
        assertTrue(screen.current().findViewById(R.id.rv_comments).getHeight() > 0);
    }
}
