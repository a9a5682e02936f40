/*
 * Opens an article's comments page with the article id "7" and checks it against the stub server's
 * comment store. The tests cover posting, the length limit, deleting one's own comment, and a
 * signed-out send. setUp points the app at the stub and saves a deep copy of the stored comments;
 * tearDown signs out and restores that copy. Because of that, each test starts with the same two
 * comments on article 7. signIn writes the account's private user and token fields by reflection,
 * so no login screen is needed, except in the signed-out test, which uses SettingsSupport instead.
 */
package support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.data.bean.account.TokenInfo;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.ui.ConsultCommentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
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
 * Comments of an article (opened as the article page opens it, with the article id): the list from
 * the server, a new comment, and deleting one's own comment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultCommentTest {
    private final Screen screen = new Screen();
    private Application app;
    private JsonArray saved;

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
        // A deep copy, so later changes to the store's array cannot reach the saved one.
        saved = StubServer.store().list("supportArticleComments").deepCopy();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the user and the token, so the next test does not start signed in.
        signIn(null);
        JsonArray comments = StubServer.store().list("supportArticleComments");
        while (comments.size() > 0) comments.remove(0);
        comments.addAll(saved);
    }

    /** The account's user (by phone number) with a token, or nobody. */
    private static void signIn(String phone) throws Exception {
        // The user is built from JSON holding only a phone number. That phone decides which
        // comments count as the user's own. A null phone clears both the user and the token.
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        set(account, "userInfoField", phone == null ? null : new Gson().fromJson("{\"phone\":\"" + phone + "\"}", UserInfo.class));
        TokenInfo token = null;
        if (phone != null) {
            token = new TokenInfo();
            token.setAccess_token("test-token");
        }
        set(account, "tokenInfo", token);
    }

    /**
     * getDeclaredField looks only at the object's own class, so each name must be declared there
     * and not in a superclass.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Waits until the text of a seeded comment shows, which means the list has loaded.
     */
    private void open(String articleId) throws Exception {
        Intent intent = new Intent(app, ConsultCommentActivity.class);
        intent.putExtra("id", articleId);
        screen.start(intent);
        await(() -> screen.text().contains("讲得很清楚"));
    }

    /**
     * Counts the stored comments whose articleId string equals the given id. Article "7" starts
     * with 2.
     */
    private int commentsOf(String articleId) {
        int n = 0;
        for (Object e : StubServer.store().list("supportArticleComments")) {
            if (((JsonObject) e).get("articleId").getAsString().equals(articleId)) n++;
        }
        return n;
    }

    @Test
    public void aNewCommentIsSentAndShownAtTheTop() throws Exception {
        signIn("13800000003");
        open("7");
        assertTrue(screen.text(), screen.text().contains("收藏了"));
        // The send button stays disabled while the input is empty, and becomes enabled once text
        // is typed.
        assertFalse(screen.find("button_send").isEnabled());

        screen.type("editText", "请问支持多少路?");
        assertTrue(screen.find("button_send").isEnabled());
        screen.tap("button_send");
        await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The count goes from 2 to 3, so the comment reached the store. It is also shown on the
        // page with the "just now" time label.
        assertEquals(3, commentsOf("7"));
        assertTrue(screen.text(), screen.text().contains("请问支持多少路?"));
        assertTrue(screen.text(), screen.text().contains("刚刚"));
        // After a successful send, the input is cleared.
        assertEquals("", ((android.widget.TextView) screen.find("editText")).getText().toString());
    }

    @Test
    public void aCommentOverFiveHundredCharactersIsCutToTheLimit() throws Exception {
        signIn("13800000003");
        open("7");
        // Of 510 characters typed, only the first 500 are kept, and a toast says the limit is
        // reached.
        screen.type("editText", "好".repeat(510));

        assertEquals("好".repeat(500), ((android.widget.TextView) screen.find("editText")).getText().toString());
        assertEquals("您输入的字数已达到上限!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAuthorDeletesTheirOwnComment() throws Exception {
        // This phone is the author of a seeded comment, so the page offers that comment's delete
        // control.
        signIn("13800000001");
        open("7");
        Activity page = screen.current();

        screen.tap("ll_delete");
        screen.tap("确定");
        await(() -> "已删除此评论".equals(ShadowToast.getTextOfLatestToast()));

        // The count goes from 2 to 1. The page returns RESULT_OK with deleteCount 1 for whichever
        // page opened it.
        assertEquals(1, commentsOf("7"));
        assertFalse(screen.text(), screen.text().contains("收藏了"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("deleteCount", 0));
    }

    @Test
    public void aSignedOutSenderIsSentToLoginAndNothingIsPosted() throws Exception {
        // SettingsSupport.start() gives the signed-out app its login route. The finally block runs
        // stop() even when an assertion fails.
        SettingsSupport.start();
        try {
            open("7");
            screen.type("editText", "请问支持多少路?");
            screen.tap("button_send");
            // Idling inside the condition lets the login activity that was started become the
            // current one.
            await(() -> {
                screen.idle();
                return screen.current() instanceof com.hikvision.account.new_login.SmsLoginActivity;
            });
            assertTrue(screen.text(), screen.current() instanceof com.hikvision.account.new_login.SmsLoginActivity);
            // Still 2 comments, so nothing was posted for the signed-out sender.
            assertEquals(2, commentsOf("7"));
        } finally {
            SettingsSupport.stop();
        }
    }
}
