/*
 * Opens SceneDetailActivity through its ARouter path and checks collect, like, comments, the tab
 * row, recommended scenes, products, content, effects and sharing against StubServer.store() and
 * the activities started. open prepares a logged-in app, initialises ApplicationHolder and
 * registers ActivityStack before routing. It then waits for the like count text, which marks the
 * detail as loaded. row lays the outer RecyclerView out 20000 pixels tall so every section's row
 * is bound, then lays out each section's inner list that has an adapter and finds a row by its
 * text. The collect and comment tests open the scene themselves with their own setup.
 */
package content;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hikvision.product.detail.ProductDetailYunActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.velvavo.commentlist.CommentListActivity;
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import account.AccountTestSupport;
import app.activity.ActivityStack;
import app.application.holder.ApplicationHolder;
import app.event.FastClickChecker;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A scene (/yun/SceneDetailActivity) that the user collected: taking it out of the favourites and back, a comment, a like, a recommended scene, a product, its content and effects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SceneDetailTest {
    private final Screen screen = new Screen();

    private static boolean collected(int id) {
        // The seeded sceneLibrary favourites are expected to hold scene 201, which the first
        // assertion of the collect test relies on.
        JsonElement list = StubServer.store().object("content_favorites").get("sceneLibrary");
        if (list == null) return false;
        for (JsonElement item : list.getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    @Test
    public void uncollectingAndCollectingReachTheServer() throws Exception {
        ContentTestSupport.prepare(true);
        assertTrue(collected(201));
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/SceneDetailActivity").withInt("id", 201));
        assertTrue(screen.current() instanceof SceneDetailActivity);
        // The icon's selected state is set by a load after the activity starts, so it is awaited
        // before the first click.
        ContentTestSupport.await(() -> screen.current().findViewById(R.id.ivCollect).isSelected());
        assertTrue(screen.current().findViewById(R.id.ivCollect).isSelected());

        screen.current().findViewById(R.id.ivCollect).performClick();
        // Each click counts as done once its toast shows. Only then are the store and the icon
        // checked.
        ContentTestSupport.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected(201));
        assertFalse(screen.current().findViewById(R.id.ivCollect).isSelected());

        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected(201));
        assertTrue(screen.current().findViewById(R.id.ivCollect).isSelected());
    }

    private void open(int id) throws Exception {
        Application app = ContentTestSupport.prepare(true);
        ApplicationHolder.init(app);
        // The app's start registers the activity stack that the navigator takes its top activity from.
        app.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/SceneDetailActivity").withInt("id", id));
        assertTrue(screen.current() instanceof SceneDetailActivity);
        TextView likes = screen.current().findViewById(R.id.tv_thumb_count);
        // The like count text stays empty until the detail arrives, so a non-empty length marks
        // the page as loaded.
        ContentTestSupport.await(() -> likes.length() > 0);
    }

    /** A logged-in user's comment reaches the server, and the scene opened again counts its one comment (the seed had counted 2 with none behind them). */
    @Test
    public void aCommentFromTheDialogReachesTheServerAndIsCounted() throws Exception {
        // Logs in through the account flow instead of prepare. The stop in finally ends it even
        // when an assertion fails.
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
        try {
            ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/SceneDetailActivity").withInt("id", 201));
            TextView count = screen.current().findViewById(R.id.tv_comments);
            ContentTestSupport.await(() -> count.length() > 0);
            // Shows 0 before the post, since the stored list behind the seed's count holds
            // nothing.
            assertEquals("0", count.getText().toString());
            screen.current().findViewById(R.id.tv_add_comments).performClick();
            screen.idle();
            ((EditText) screen.dialog().findViewById(R.id.editText)).setText("停车场很清楚");
            screen.dialog().findViewById(R.id.btn_send).performClick();
            ContentTestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
            JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("sceneLibrary:201");
            assertEquals("停车场很清楚", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());

            // Finishing and opening again forces a fresh load, so "1" shows the count follows the
            // stored comment and not a change made only on the screen.
            screen.current().finish();
            ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/SceneDetailActivity").withInt("id", 201));
            TextView again = screen.current().findViewById(R.id.tv_comments);
            ContentTestSupport.await(() -> again.length() > 0);
            assertEquals("1", again.getText().toString());
        } finally {
            AccountTestSupport.stop();
        }
    }

    @Test
    public void aLikeCountsOnceAndReachesTheServer() throws Exception {
        open(201);
        JsonObject scene = StubServer.store().object("content_details").getAsJsonObject("sceneLibrary:201");
        TextView count = screen.current().findViewById(R.id.tv_thumb_count);
        // 3 is scene 201's seeded like count.
        assertEquals("3", count.getText().toString());
        screen.current().findViewById(R.id.shine_button).performClick();
        // The tap moves the count from 3 to 4 at once, before the server answers. The button is
        // then disabled, so a second tap cannot count again.
        assertEquals("4", count.getText().toString());
        assertFalse(screen.current().findViewById(R.id.shine_button).isEnabled());
        // isThumbUp appears in the stored entry once the like request has been handled, so it
        // signals when likenumInt can be read.
        ContentTestSupport.await(() -> scene.has("isThumbUp"));
        assertEquals(4, scene.get("likenumInt").getAsInt());
    }

    @Test
    public void theHeadRowNamesTheSectionsItsTabsScrollTo() throws Exception {
        open(201);
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // An exact 20000-pixel-tall measure binds the head row at adapter position 0, so its tab
        // indicator has children to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        ViewGroup tabs = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fixTabIndicator);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) titles.append(((TextView) tabs.getChildAt(i)).getText()).append(' ');
        // Each title is followed by a space, so the expected string ends in one.
        assertEquals("配置 效果 产品 评论 ", titles.toString());
    }

    /**
     * The row with the text in the detail's inner list of the id, in the detail laid out at full
     * length (each row's layout holds every section's views: the section's list is the one with an adapter).
     */
    private View row(int listId, String text) {
        return row(listId, R.id.tvName, text);
    }

    private View row(int listId, int textId, String text) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView inner = list.getChildAt(i).findViewById(listId);
            // Every row's layout holds each section's list, but only the section's own list has an
            // adapter, so rows without the list or without an adapter are skipped.
            if (inner == null || inner.getAdapter() == null) continue;
            // Each inner list gets its own 600-pixel layout pass so its rows exist. Only rows that
            // fit in that height are searched.
            inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            inner.layout(0, 0, 1080, 600);
            for (int j = 0; j < inner.getChildCount(); j++) {
                TextView view = inner.getChildAt(j).findViewById(textId);
                if (view != null && text.contentEquals(view.getText())) return inner.getChildAt(j);
            }
        }
        // Returns null instead of failing, so the awaits can poll it until the section loads.
        return null;
    }

    @Test
    public void theCommentBoxShowsTheScenesComments() throws Exception {
        StubServer.start();
        JsonObject comments = StubServer.store().object("content_comments");
        // Seeds a comment for scene 202 before open, so the comment box's first load shows it.
        comments.add("sceneLibrary:202", JsonParser.parseString("[{\"id\":7202,\"content\":\"夜里也看得清车牌。\",\"nickname\":\"王工\",\"likenumInt\":1,\"isThumbUp\":0}]"));
        open(202);
        ContentTestSupport.await(() -> row(R.id.rvComment, R.id.tvContent, "夜里也看得清车牌。") != null);
        View comment = row(R.id.rvComment, R.id.tvContent, "夜里也看得清车牌。");
        assertEquals("王工", ((TextView) comment.findViewById(R.id.tvNickName)).getText().toString());
        // the box's header opens all the scene's comments
        ((View) screen.find("查看全部评论").getParent()).performClick();
        // getNextStartedActivity returns the intent without running the new activity, so its id
        // extra can be read directly.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(CommentListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(202, next.getIntExtra("id", -1));
    }

    @Test
    public void aRecommendedSceneOpensItsDetail() throws Exception {
        open(201);
        ContentTestSupport.await(() -> row(R.id.rvRecommend, "Loading dock") != null);
        // Resets FastClickChecker's last call time before the tap, so the click is not taken as
        // following too soon after an earlier one.
        FastClickChecker.lastCallTime = 0;
        row(R.id.rvRecommend, "Loading dock").performClick();
        screen.idle();
        assertTrue(screen.current() instanceof SceneDetailActivity);
        // The recommended row leads to scene 202, whose own like count, 7, is then awaited.
        assertEquals(202, screen.current().getIntent().getIntExtra("id", -1));
        TextView likes = screen.current().findViewById(R.id.tv_thumb_count);
        ContentTestSupport.await(() -> "7".contentEquals(likes.getText()));
        assertEquals("7", likes.getText().toString());
    }

    @Test
    public void aProductOfTheSceneOpensItsPage() throws Exception {
        open(202);
        ContentTestSupport.await(() -> row(R.id.rvProduct, "Dome camera") != null);
        View product = row(R.id.rvProduct, "Dome camera");
        assertEquals("¥299.00", ((TextView) product.findViewById(R.id.tvPrice)).getText().toString());
        product.performClick();
        screen.idle();
        assertEquals(screen.text(), ProductDetailYunActivity.class, screen.current().getClass());
        // The product id travels as a string extra named ids.
        assertEquals("2001", screen.current().getIntent().getStringExtra("ids"));
    }

    @Test
    public void theContentListsTheSceneProducts() throws Exception {
        open(202);
        ContentTestSupport.await(() -> row(R.id.rvContent, "Bullet camera") != null);
        View product = row(R.id.rvContent, "Bullet camera");
        assertEquals("产品", ((TextView) product.findViewById(R.id.tvType)).getText().toString());
        assertEquals("DS-2CD2", ((TextView) product.findViewById(R.id.tvPrductCode)).getText().toString());
    }

    @Test
    public void theEffectsShowTheSceneVideos() throws Exception {
        open(202);
        ContentTestSupport.await(() -> row(R.id.rvShow, R.id.tvTitle, "夜间效果") != null);
        // Each effect row holds its own media RecyclerView, which needs its own layout pass before
        // its first child exists.
        RecyclerView media = row(R.id.rvShow, R.id.tvTitle, "夜间效果").findViewById(R.id.recyclerView);
        media.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        media.layout(0, 0, 1080, 1200);
        assertEquals("Night entrance", ((TextView) media.getChildAt(0).findViewById(R.id.tvVideoTitle)).getText().toString());
    }

    @Test
    public void shareOffersTheShareTargets() throws Exception {
        open(201);
        View share = screen.current().findViewById(R.id.ivShare);
        // The share icon only becomes visible after loading, so it is awaited before the click.
        ContentTestSupport.await(() -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        screen.idle();
        // The popup is taken from the application's shadow as the latest popup window shown.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(screen.current().getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.ll_share_wechat).getVisibility());
        popup.getContentView().findViewById(R.id.ll_share_cancel).performClick();
        assertFalse(popup.isShowing());
    }
}
