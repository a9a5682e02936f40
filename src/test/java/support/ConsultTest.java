/*
 * Exercises the support article pages: a category's list and header counts, an article's detail
 * with likes and comments, deleting and adding one's own comment, the common-questions list, the
 * search and its paging, and the share popup. setUp points ServerManager's private baseUrl at the
 * stub server and deep-copies the article and comment lists. tearDown signs out and refills those
 * same lists from the copies, so each test may add, delete or like freely. Sign-in is simulated by
 * writing private fields of the account object. Every wait goes through await, which treats a view
 * not found yet as not ready.
 */
package support;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.data.bean.account.TokenInfo;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.bean.ConsultCommentsBean;
import com.hikvision.security.support.ui.ConsultActivity;
import com.hikvision.security.support.ui.ConsultCommentActivity;
import com.hikvision.security.support.ui.ConsultDetailActivity;
import com.hikvision.security.support.ui.ConsultSearchActivity;
import com.hikvision.security.support.ui.FAQActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Articles of a category (opened as the article page's category link opens it): the category's
 * counts and articles, an article's detail and its comments, deleting one's own comment there; the
 * common questions; the search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultTest {
    private final Screen screen = new Screen();
    private Application app;
    /**
     * Snapshot of the store's articles taken before each test; tearDown restores from it, and the
     * paging test clones its second entry.
     */
    private JsonArray saved;
    private JsonArray savedComments;

    @Before
    public void setUp() throws Exception {
        String url = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        AppInitializer.initFlag = 1;
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        // deepCopy keeps the snapshot apart from the objects the server may change in place, such
        // as an article's goodCount after a like.
        saved = StubServer.store().list("supportArticles").deepCopy();
        savedComments = StubServer.store().list("supportArticleComments").deepCopy();
    }

    @After
    public void tearDown() throws Exception {
        // Signs out first, so a signed-in test leaves no user or token behind for the next one.
        signIn(null);
        // The list the store hands out is emptied and refilled in place, since the tests rely on
        // the store returning that same instance.
        JsonArray articles = StubServer.store().list("supportArticles");
        while (articles.size() > 0) articles.remove(0);
        articles.addAll(saved);
        JsonArray comments = StubServer.store().list("supportArticleComments");
        while (comments.size() > 0) comments.remove(0);
        comments.addAll(savedComments);
    }

    /** The account's user (by phone number) with a token, or nobody. */
    private static void signIn(String phone) throws Exception {
        // The account singleton's private fields are written by reflection; with null both the
        // user and the token become null.
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        set(account, "userInfoField", phone == null ? null : new Gson().fromJson("{\"phone\":\"" + phone + "\"}", UserInfo.class));
        // The token is built only when signing in, and only its access token string is set.
        TokenInfo token = null;
        if (phone != null) {
            token = new TokenInfo();
            token.setAccess_token("test-token");
        }
        set(account, "tokenInfo", token);
    }

    /**
     * getDeclaredField looks only at the target's own class, so a field declared in a superclass
     * would throw NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Waits for the stand-in's answers; a view not on screen yet (the loading dialog on top) counts as not yet. */
    private void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms, idling the main looper and the harness each round; a timeout
        // is silent and leaves the failure to the assertion that follows.
        for (int i = 0; i < 100 && !holds(condition); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (IllegalArgumentException notShownYet) {
            return false;
        }
    }

    private String text(String id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    /**
     * Reads goodCount straight from the server's store rather than from the screen, and returns -1
     * when no article has that t_id.
     */
    private int likesOf(String articleId) {
        for (JsonElement e : StubServer.store().list("supportArticles")) {
            if (e.getAsJsonObject().get("t_id").getAsString().equals(articleId)) {
                return e.getAsJsonObject().get("goodCount").getAsInt();
            }
        }
        return -1;
    }

    @Test
    public void aCategoryListsItsArticlesWhichOpenWithTheirComments() throws Exception {
        Intent intent = new Intent(app, ConsultActivity.class);
        // classId selects the category whose articles are listed; title becomes the page title, as
        // the first assertion checks.
        intent.putExtra("classId", 3);
        intent.putExtra("title", "安装指南");
        screen.start(intent);
        // Both the list and the header count are awaited, so neither is asserted before it has
        // loaded.
        await(() -> screen.text().contains("摄像机选型") && "2".equals(text("articleCount")));

        assertEquals("安装指南", text("tv_title"));
        assertEquals("165", text("readCount"));
        assertEquals("10", text("goodCount"));
        assertTrue(screen.text(), screen.text().contains("录像机安装要点"));

        screen.tap("录像机安装要点");
        assertTrue(screen.current() instanceof ConsultDetailActivity);
        await(() -> "录像机安装要点".equals(text("textTitle")));
        assertEquals("2025-11-20", text("textDate"));
        // The description is compared after trim, so only its wording counts, not the whitespace
        // its rendering adds around it.
        assertEquals("先接电源,再接网线。", text("descr").trim());
        assertEquals("2", text("consult_detail_comment_count"));
        await(() -> screen.text().contains("讲得很清楚"));

        // The like is checked twice: in the server's store through likesOf, and on the page's
        // counter.
        screen.tap("consult_detail_favorite_layout");
        await(() -> likesOf("7") == 9);
        assertEquals(9, likesOf("7"));
        assertEquals("9", text("consult_detail_watches_count"));

        // consult_all leads to the full comment page, which has to list both comments of the
        // article.
        screen.tap("consult_all");
        assertTrue(screen.current() instanceof ConsultCommentActivity);
        await(() -> screen.text().contains("收藏了"));
        assertTrue(screen.text(), screen.text().contains("讲得很清楚"));
    }

    @Test
    public void theAuthorDeletesTheirCommentFromTheArticle() throws Exception {
        // Signed in as the author of one of article 7's two comments, so that comment offers the
        // delete control.
        signIn("13800000001");
        Intent intent = new Intent(app, ConsultDetailActivity.class);
        intent.putExtra("articleId", "7");
        screen.start(intent);
        await(() -> screen.text().contains("收藏了") && "2".equals(text("consult_detail_comment_count")));

        screen.tap("ll_delete");
        // Confirming the dialog sends the delete; the counter only drops from 2 to 1 once the
        // server has answered.
        screen.tap("确定");
        await(() -> "1".equals(text("consult_detail_comment_count")));

        assertEquals("1", text("consult_detail_comment_count"));
        assertFalse(screen.text(), screen.text().contains("收藏了"));
        assertTrue(screen.text(), screen.text().contains("讲得很清楚"));
        // Counts article 7's comments left in the store, so the delete is proven on the server and
        // not only on screen.
        int left = 0;
        for (JsonElement e : StubServer.store().list("supportArticleComments")) {
            if (e.getAsJsonObject().get("articleId").getAsString().equals("7")) left++;
        }
        assertEquals(1, left);
    }

    @Test
    public void aNewCommentTopsTheFiveShownAndDropsOnlyTheOldest() throws Exception {
        signIn("13800000001");
        // Three clones of the first stored comment, with new ids and texts, bring article 7 to
        // five comments, the most the detail page shows.
        for (String text : new String[] {"第三条", "第四条", "第五条"}) {
            // deepCopy, so setting the clone's id and text leaves the original comment untouched.
            JsonObject c = StubServer.store().list("supportArticleComments").get(0).getAsJsonObject().deepCopy();
            c.addProperty("commentId", "C" + text);
            c.addProperty("commentinfo", text);
            StubServer.store().list("supportArticleComments").add(c);
        }
        Intent intent = new Intent(app, ConsultDetailActivity.class);
        intent.putExtra("articleId", "7");
        screen.start(intent);
        await(() -> screen.text().contains("第五条") && "5".equals(text("consult_detail_comment_count")));

        screen.tap("consult_comment");
        screen.type("comment_edit", "新评论");
        screen.tap("btn_submit");
        // The total counter counts all six comments, while the list below keeps showing five.
        await(() -> "6".equals(text("consult_detail_comment_count")));

        RecyclerView list = (RecyclerView) screen.find("recyclerView");
        ArrayList<String> rows = new ArrayList<>();
        for (Object row : ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataList()) {
            rows.add(((ConsultCommentsBean.DataBean) row).getCommentinfo());
        }
        // The new comment comes first and the rest follow newest first; of the six, only the
        // oldest original comment drops out of the shown rows.
        assertEquals(Arrays.asList("新评论", "第五条", "第四条", "第三条", "收藏了"), rows);
        assertEquals(5, list.getAdapter().getItemCount());
    }

    @Test
    public void theCommonQuestionsOpenUnderTheirTitle() throws Exception {
        screen.start(new Intent(app, FAQActivity.class));
        await(() -> screen.text().contains("忘记设备密码怎么办"));
        // The common-questions list must not include the ordinary article seen in the category
        // test.
        assertFalse(screen.text(), screen.text().contains("录像机安装要点"));

        screen.tap("忘记设备密码怎么办");
        assertTrue(screen.current() instanceof ConsultDetailActivity);
        await(() -> "忘记设备密码怎么办".equals(text("textTitle")));
        // A detail opened from this list carries the common-questions heading instead of a
        // category name.
        assertEquals("常见问题", text("tv_title"));
    }

    @Test
    public void theSearchFindsArticlesByTitle() throws Exception {
        screen.start(new Intent(app, ConsultSearchActivity.class));
        // The query is a fragment of one title; the other article's title must not match it.
        screen.type("ed_search", "选型");
        screen.tap("tv_search");
        await(() -> screen.text().contains("摄像机选型"));
        assertFalse(screen.text(), screen.text().contains("录像机安装要点"));
    }

    @Test
    public void aNewSearchAfterTheSecondPageStartsAtTheFirst() throws Exception {
        // Twelve clones of the second saved article (t_id 800 to 8011) make 13 matches for the
        // query, more than the first page returns, so a second page has to be fetched.
        for (int i = 0; i < 12; i++) {
            JsonObject a = saved.get(1).getAsJsonObject().deepCopy();
            a.addProperty("t_id", "80" + i);
            StubServer.store().list("supportArticles").add(a);
        }
        ConsultSearchActivity page = (ConsultSearchActivity) screen.start(new Intent(app, ConsultSearchActivity.class));
        screen.type("ed_search", "选型");
        screen.tap("tv_search");
        await(() -> screen.text().contains("摄像机选型"));
        RecyclerView list = (RecyclerView) screen.find("recyclerView");
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        // Each round scrolls to the last row to trigger loading more, until all 13 results are
        // held.
        await(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getDataList().size() == 13;
        });
        // pageIndex is read off the activity: after the second page has loaded it is 2.
        assertEquals(2, page.pageIndex);

        screen.type("ed_search", "录像机");
        screen.tap("tv_search");
        await(() -> screen.text().contains("录像机安装要点"));
        // A new query must start again at the first page and replace the 13 rows with its single
        // result, not append to them.
        assertEquals(1, adapter.getDataList().size());
    }

    @Test
    public void theShareButtonOffersTheTargetsAndATargetClosesTheOffer() throws Exception {
        Intent intent = new Intent(app, ConsultDetailActivity.class);
        intent.putExtra("articleId", "7");
        screen.start(intent);
        await(() -> "录像机安装要点".equals(text("textTitle")));

        screen.tap("img_share");
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // While the share popup is open, the window behind it is dimmed to alpha 0.5.
        assertEquals(0.5f, screen.current().getWindow().getAttributes().alpha, 0f);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText appends to found, so the five labels are collected in this order and
        // index 2 is the third target.
        for (String target : new String[] {"微信好友", "朋友圈", "QQ好友", "QQ空间", "取消"}) {
            popup.getContentView().findViewsWithText(found, target, View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(5, found.size());

        ((View) found.get(2).getParent()).performClick();
        // The label's parent row is clicked because the row takes the click; after the looper
        // runs, the popup must be gone and the alpha back at 1.
        ShadowLooper.idleMainLooper();
        assertFalse(popup.isShowing());
        assertEquals(1f, screen.current().getWindow().getAttributes().alpha, 0f);
    }
}
