/*
 * Drives the SMS-code login screen under Robolectric against an in-process stub server and checks
 * the account store that the login fills. Each test's setup repeats the app's start: initializer,
 * flag and Flutter container. It then clears any user and asks whether one is logged in, which
 * must land on the SMS login screen. Teardown logs out and drops the router and Koin context so
 * the next setup starts over. Tests type into views by id name, tap, then poll with waitFor until
 * the server's store or the account state shows the expected change.
 */
package com.hikvision.account;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.idlefish.flutterboost.FlutterBoost;
import com.hikvision.account.new_login.PwdLoginActivity;
import com.hikvision.account.new_login.SetPasswordActivity;
import com.hikvision.account.new_login.SmsLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import com.alibaba.android.arouter.launcher.ARouter;

import org.koin.core.context.GlobalContext;

import app.account.AccountManager;
import app.flutter.boost.BoostRouteOpener;
import app.init.AppInitializer;
import app.auth.LoginRouter;
import harness.Screen;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.StandardMethodCodec;
import stubs.server.StubServer;

import static com.hikvision.account.ex.CheckLoginExKt.isLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** SMS-code login (the login screen the app opens when a page needs a user) and the login store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SmsLoginTest {

    private Screen screen;

    @BeforeClass
    public static void server() {
        // Started once for the class; tests later read what it recorded, such as sent codes and
        // tickets, through StubServer.store().
        StubServer.start();
    }

    @Before
    public void open() {
        // What the start does before any page: the app's initializer, then the splash's flag.
        GlobalContext.INSTANCE.stop();
        // Router state from an earlier test is reset along with the Koin context stopped just
        // above, so the initializer below starts from nothing.
        Screen.resetRouter();
        AppInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), "Produce", "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AppInitializer.initFlag = 1;
        // The start sets up the Flutter container (FlutterBoostInitializer without the bridge plugin).
        FlutterBoost.ConfigBuilder boost = new FlutterBoost.ConfigBuilder(RuntimeEnvironment.getApplication(), BoostRouteOpener.INSTANCE);
        boost.whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY);
        // theFlutterPagesAreToldTheNewToken later reads this instance's engine provider for the
        // messages sent to Dart.
        FlutterBoost.instance().init(boost.build());
        // A fresh install: no user from an earlier test of this JVM.
        AccountManager.INSTANCE.logout();
        screen = new Screen();
        // A page that needs a user asks for login; the app opens the SMS login screen.
        assertFalse(isLogin(() -> Unit.INSTANCE));
        // The first navigation of a JVM waits for the router's interceptor set-up, longer than one idle.
        waitFor("login screen", () -> screen.current() != null);
        // Every test starts from this assertion, so a failure here means the start did not reach
        // the SMS screen, not that the test's own steps failed.
        assertEquals(SmsLoginActivity.class, screen.current().getClass());
    }

    @After
    public void close() {
        // Teardown mirrors open: the user, the router instance and the Koin context are all
        // dropped so the next test's init does not meet them again.
        AccountManager.INSTANCE.logout();
        ARouter.getInstance().destroy();
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Polls at most 200 times with a 25 ms sleep, about 5 seconds in all, and each round runs the
     * main looper's due tasks and lets the screen settle so replies posted to the UI thread get
     * handled. If the condition already holds it returns without sleeping; otherwise the final
     * check fails with the given label.
     */
    private void waitFor(String what, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure, since the wait could not finish.
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
        assertTrue(what, done.getAsBoolean());
    }

    private static JsonObject sentCodes() {
        // Null until a code has been requested, which is why callers test for null before looking
        // up a phone.
        return StubServer.store().object("account").getAsJsonObject("sentCodes");
    }

    private void requestCode(String phone) throws InterruptedException {
        screen.type("etPhone", phone);
        screen.tap("tvSendSms");
        // The code is then read from the store rather than from the UI.
        waitFor("code sent to " + phone, () -> sentCodes() != null && sentCodes().has(phone));
    }

    @Test
    public void knownPhoneLogsInWithTheSentCode() throws InterruptedException {
        requestCode("13800000000");
        // The typed code is whatever the server stored, so the test does not depend on how codes
        // are made.
        screen.type("etSms", sentCodes().get("13800000000").getAsString());
        screen.tap("btnLogin");

        waitFor("logged in", AccountManager.INSTANCE::isLoggedIn);
        // User info arrives after the logged-in state, so it needs its own wait before the
        // nickname is read.
        waitFor("user info loaded", () -> AccountManager.INSTANCE.getUserInfo() != null);
        assertEquals("示例用户", AccountManager.INSTANCE.getNickName());
        assertTrue(AccountManager.INSTANCE.getAuthorizationHeader().startsWith("Bearer "));
        // The login screen is done.
        assertTrue(screen.current() == null || screen.current().isFinishing()
                || !(screen.current() instanceof SmsLoginActivity));

        // Logging out drops the token and the user; requests go out anonymously again.
        AccountManager.INSTANCE.logout();
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
        // Anonymous requests carry a Basic header instead of Bearer, so the prefix shows which
        // state the store is in.
        assertTrue(AccountManager.INSTANCE.getAuthorizationHeader().startsWith("Basic "));
    }

    @Test
    public void theFlutterPagesAreToldTheNewToken() throws InterruptedException {
        requestCode("13800000000");
        screen.type("etSms", sentCodes().get("13800000000").getAsString());
        screen.tap("btnLogin");
        waitFor("logged in", AccountManager.INSTANCE::isLoggedIn);

        Object token = null;
        // Every message sent to the Dart side is scanned and only method calls on the
        // flutter_boost channel are decoded; the last token_change event wins, so the token
        // checked is the newest one sent.
        for (DartExecutor.SentMessage sent : FlutterBoost.instance().engineProvider().getDartExecutor().getSentMessages()) {
            if (!"flutter_boost".equals(sent.channel)) continue;
            // duplicate() gives the codec its own buffer position, so decoding does not move the
            // position of the recorded message.
            Map<?, ?> event = (Map<?, ?>) StandardMethodCodec.INSTANCE.decodeMethodCall(sent.message.duplicate()).arguments;
            if ("token_change".equals(event.get("name"))) token = ((Map<?, ?>) event.get("arguments")).get("token");
        }
        // The event carries the full header value, Bearer prefix included; if no token_change was
        // sent, token stays null and this fails.
        assertEquals(AccountManager.INSTANCE.getAuthorizationHeader(), token);
    }

    @Test
    public void unknownPhoneIsAskedToRegister() throws InterruptedException {
        requestCode("13900000001");
        screen.type("etSms", sentCodes().get("13900000001").getAsString());
        screen.tap("btnLogin");

        // The loading dialog shows first; the prompt replaces it when the answer is in.
        waitFor("register prompt", () -> screen.dialog() != null && screen.dialog().findViewById(R.id.tvTitle) != null);
        Dialog dialog = screen.dialog();
        TextView title = dialog.findViewById(R.id.tvTitle);
        assertTrue(title.getText().toString().contains("手机尚未注册"));
        assertNotNull(screen.find("同意协议"));
        assertFalse(AccountManager.INSTANCE.isLoggedIn());

        // Quick register: agreeing goes on to set a password for the phone, with the server's ticket.
        screen.tap("同意协议");
        waitFor("password form", () -> screen.current() instanceof SetPasswordActivity);
        // The password screen receives the ticket as the smsUuid extra, and the store's smsTickets
        // maps that ticket back to the phone that asked for it.
        String ticket = screen.current().getIntent().getStringExtra("smsUuid");
        assertEquals("13900000001", StubServer.store().object("account").getAsJsonObject("smsTickets").get(ticket).getAsString());
    }

    @Test
    public void wrongCodeIsRefused() throws InterruptedException {
        requestCode("13800000000");
        screen.type("etSms", "000000");
        screen.tap("btnLogin");

        // The refusal comes back from the server, so it is awaited rather than read right after
        // the tap.
        waitFor("refusal shown", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void malformedInputNeverReachesTheServer() {
        screen.type("etPhone", "12345");
        screen.type("etSms", "123456");
        screen.tap("btnLogin");
        // Validation runs on the tap itself, so the toast is read at once without waiting.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        screen.type("etPhone", "13800000000");
        screen.type("etSms", "123");
        screen.tap("btnLogin");
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // sentCodes may still be null here, since this test never requested a code.
        assertTrue(sentCodes() == null || !sentCodes().has("12345"));
    }

    @Test
    public void passwordLoginIsOneTapAway() {
        screen.tap("密码登录");
        assertEquals(PwdLoginActivity.class, screen.current().getClass());

        // login stays off until both the phone and the password are filled
        screen.type("etPhone", "13800000000");
        // Only the phone is filled, so the button must still be off.
        assertFalse(screen.find("btnLogin").isEnabled());
        screen.type("etPwd", "secret1");
        assertTrue(screen.find("btnLogin").isEnabled());
    }
}
