/*
 * Sets up the app itself instead of using AccountTestSupport. It starts the stub, stops any Koin
 * context, resets the router, runs the app initializer and FlutterBoost, and then logs in on the
 * SMS login page that isLogin opens. Its own waitFor idles both the main looper and Screen. Tests
 * open the user info page by route and compare it with the stub store: storedAccount supplies the
 * shown values and modifiedUsers records what the page sent.
 */
package account;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.account.new_login.SmsLoginActivity;
import com.hikvision.security.support.account.ui.UserInfoActivity;
import com.hikvision.security.support.ui.UpdateUserInfoActivity;
import com.idlefish.flutterboost.FlutterBoost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.flutter.boost.BoostRouteOpener;
import app.init.AppInitializer;
import harness.Screen;
import kotlin.Unit;
import stubs.server.StubServer;

import static com.hikvision.account.ex.CheckLoginExKt.isLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The user info page (/home/UserInfoActivity, opened from the mine page when logged in): it shows
 * the logged-in user's info, and a changed nickname is shown and sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserInfoTest {
    private final Screen screen = new Screen();

    @Before
    public void logIn() {
        StubServer.start();
        // Stops a Koin context an earlier test may have left, so the initializer can start a fresh
        // one.
        GlobalContext.INSTANCE.stop();
        Screen.resetRouter();
        AppInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), "Produce", "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AppInitializer.initFlag = 1;
        FlutterBoost.ConfigBuilder boost = new FlutterBoost.ConfigBuilder(RuntimeEnvironment.getApplication(), BoostRouteOpener.INSTANCE);
        boost.whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY);
        FlutterBoost.instance().init(boost.build());
        // Logging out first makes isLogin find no login and open the SMS login page; the callback
        // does nothing.
        AccountManager.INSTANCE.logout();
        isLogin(() -> Unit.INSTANCE);
        waitFor("login screen", () -> screen.current() instanceof SmsLoginActivity);
        screen.type("etPhone", "13800000000");
        screen.tap("tvSendSms");
        // sentCode stays null until the stub records a code for the phone.
        waitFor("code sent", () -> sentCode() != null);
        screen.type("etSms", sentCode());
        screen.tap("btnLogin");
        waitFor("user info loaded", () -> AccountManager.INSTANCE.getUserInfo() != null);
    }

    @After
    public void close() {
        AccountManager.INSTANCE.logout();
        ARouter.getInstance().destroy();
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Returns null when the store has no codes object yet or no code for this phone.
     */
    private static String sentCode() {
        JsonObject codes = StubServer.store().object("account").getAsJsonObject("sentCodes");
        return codes != null && codes.has("13800000000") ? codes.get("13800000000").getAsString() : null;
    }

    /**
     * Fails the test with an AssertionError when the phone has no stored account, instead of
     * returning null.
     */
    private static JsonObject storedAccount() {
        for (JsonElement account : StubServer.store().list("accounts")) {
            if ("13800000000".equals(account.getAsJsonObject().get("phonePlainText").getAsString())) return account.getAsJsonObject();
        }
        throw new AssertionError("no stored account");
    }

    /**
     * Returns the nickName of the first modified user that carries one, in the JsonObject's entry
     * order, or null when there are no modified users or none has a nickname.
     */
    private static String sentNickName() {
        JsonObject users = StubServer.store().object("account").getAsJsonObject("modifiedUsers");
        if (users == null) return null;
        for (Map.Entry<String, JsonElement> user : users.entrySet()) {
            JsonElement nickName = user.getValue().getAsJsonObject().get("nickName");
            if (nickName != null) return nickName.getAsString();
        }
        return null;
    }

    /**
     * Runs up to 200 rounds of a 25 ms sleep followed by idling the main looper and the screen,
     * about five seconds. It then asserts, with the page text in the message.
     */
    private void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
        assertTrue(what + "\n" + screen.text(), done.getAsBoolean());
    }

    @Test
    public void showsTheUserAndSendsAChangedNickname() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor("user info page", () -> screen.current() instanceof UserInfoActivity);
        Activity page = screen.current();
        JsonObject account = storedAccount();
        assertEquals(account.get("nickName").getAsString(), ((TextView) screen.find("tv_change_nickname")).getText().toString());
        assertEquals(account.get("phone").getAsString(), ((TextView) screen.find("tv_change_phone")).getText().toString());

        screen.tap("tv_change_nickname");
        // Tapping the nickname row opens the editor at once, with no wait.
        assertEquals(UpdateUserInfoActivity.class, screen.current().getClass());
        Activity editor = screen.current();
        screen.type("et_content", "新昵称");
        screen.tap("tv_confirm");
        // Confirming finishes the editor and returns to the same page instance.
        assertTrue(editor.isFinishing());
        assertEquals(page, screen.current());

        // The page shows the new nickname at once; sending it to the server is awaited separately.
        assertEquals("新昵称", ((UserInfoActivity) page).nicknameText.getText().toString());
        waitFor("nickname sent", () -> "新昵称".equals(sentNickName()));
    }

    @Test
    public void aNicknameOverTheLimitIsCutToIt() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor("user info page", () -> screen.current() instanceof UserInfoActivity);
        screen.tap("tv_change_nickname");
        // Twelve Chinese characters count 24 against the limit of 20.
        screen.type("et_content", "新昵称新昵称新昵称新昵称");

        // The editor keeps the first ten characters, exactly 20 by that count, and drops the rest.
        assertEquals("新昵称新昵称新昵称新", ((TextView) screen.find("et_content")).getText().toString());
    }

    @Test
    public void rowsTheUserHasNotFilledSayWhatTheyHold() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor("user info page", () -> screen.current() instanceof UserInfoActivity);
        for (String id : new String[] {"tv_change_name", "tv_change_company", "tv_change_usertype", "tv_change_region", "tv_change_detailinfo"}) {
            TextView row = (TextView) screen.find(id);
            // A row passes if it has text or a hint; empty text with a null hint fails.
            assertTrue(id + " is a blank row\n" + screen.text(), row.getText().length() > 0 || row.getHint() != null);
        }
    }

    @Test
    public void anEditedCompanyShowsWhenThePageOpensAgain() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor("user info page", () -> screen.current() instanceof UserInfoActivity);
        UserInfoActivity page = (UserInfoActivity) screen.current();
        screen.tap("tv_change_company");
        Activity editor = screen.current();
        screen.type("et_content", "海康公司");
        screen.tap("tv_confirm");
        // Saving is asynchronous, so the wait is on the page's user object, not the screen.
        waitFor("company saved", () -> "海康公司".equals(page.user.getCompany()));
        page.finish();
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        // Excluding the old page makes sure the reopened instance is the one checked.
        waitFor("user info page again", () -> screen.current() instanceof UserInfoActivity && screen.current() != page);
        assertEquals("海康公司", ((TextView) screen.find("tv_change_company")).getText().toString());
    }
}
