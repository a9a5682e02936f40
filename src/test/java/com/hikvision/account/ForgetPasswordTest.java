/*
 * Runs the forgotten-password flow on Robolectric against the StubServer store. open starts the
 * server, resets Koin and the router, initializes the app and FlutterBoost, logs out and clears
 * the test account's password, then routes to the forgot-password page; close undoes that account
 * and router state. verifyPhone types the phone, reads the code the server recorded for it and
 * moves on to the set-password page. One test uses that page to see a weak password refused. The
 * other enters a wrong code and stays on the form.
 */
package com.hikvision.account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.account.new_login.ForgetPasswordActivity;
import com.hikvision.account.new_login.SetPasswordActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.flutter.boost.BoostRouteOpener;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Forgotten password (/account_m/ForgetPasswordActivity, from the password login): SMS code, then a new password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForgetPasswordTest {
    private static final String PHONE = "13800000000";

    private Screen screen;

    @Before
    public void open() {
        StubServer.start();
        // Stopping Koin's global context first leaves no modules from an earlier test when the app
        // is initialized again.
        GlobalContext.INSTANCE.stop();
        Screen.resetRouter();
        AppInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), "Produce", "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AppInitializer.initFlag = 1;
        FlutterBoost.ConfigBuilder boost = new FlutterBoost.ConfigBuilder(RuntimeEnvironment.getApplication(), BoostRouteOpener.INSTANCE);
        boost.whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY);
        FlutterBoost.instance().init(boost.build());
        AccountManager.INSTANCE.logout();
        // Clearing the password here means the later absence check shows that the weak password
        // was not stored, not that an older one is absent.
        account().remove("password");
        screen = new Screen();
        // As the password login's "forgot password" link opens it.
        ARouter.getInstance().build("/account_m/ForgetPasswordActivity").navigation();
        waitFor("forgot password screen", () -> screen.current() instanceof ForgetPasswordActivity);
    }

    @After
    public void close() {
        account().remove("password");
        AccountManager.INSTANCE.logout();
        ARouter.getInstance().destroy();
        GlobalContext.INSTANCE.stop();
    }

    /**
     * Finds the account whose plain phone equals PHONE in the store's accounts list, and fails the
     * test at once if there is none.
     */
    private static JsonObject account() {
        for (JsonElement e : StubServer.store().list("accounts")) {
            if (PHONE.equals(e.getAsJsonObject().get("phonePlainText").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no account " + PHONE);
    }

    private static JsonObject sentCodes() {
        // Gson's getAsJsonObject gives null for a missing member, so this returns null until a
        // code has been sent, which the waits check before calling has.
        return StubServer.store().object("account").getAsJsonObject("sentCodes");
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about 5 seconds, running the main looper and the
     * screen between tries. It asserts once at the end with the screen text in the message, so a
     * timeout shows what was on screen.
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

    private void verifyPhone() {
        screen.type("etPhone", PHONE);
        screen.tap("tvSendSms");
        waitFor("code sent", () -> sentCodes() != null && sentCodes().has(PHONE));
        screen.type("etSms", sentCodes().get(PHONE).getAsString());
        screen.tap("btnNext");
        waitFor("set password screen", () -> screen.current() instanceof SetPasswordActivity);
    }

    @Test
    public void aVerifiedPhoneGetsTheNewPasswordFormWhichRefusesAWeakOne() {
        verifyPhone();
        assertEquals("确定", ((android.widget.Button) screen.find("btnNext")).getText().toString());
        screen.type("etPwd", "abcdefgh");
        screen.tap("btnNext");
        assertEquals("密码格式不符合要求，请重新设置", ShadowToast.getTextOfLatestToast());
        assertFalse(account().has("password"));
        assertTrue(screen.current() instanceof SetPasswordActivity);
    }

    @Test
    public void aWrongCodeKeepsTheUserOnTheForm() {
        screen.type("etPhone", PHONE);
        screen.tap("tvSendSms");
        waitFor("code sent", () -> sentCodes() != null && sentCodes().has(PHONE));
        screen.type("etSms", "000000");
        screen.tap("btnNext");
        waitFor("refusal shown", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.current() instanceof ForgetPasswordActivity);
    }
}
