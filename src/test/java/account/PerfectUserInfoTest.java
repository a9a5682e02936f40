/*
 * Drives the profile page that registers a new phone. It runs against the stub server: setup seeds
 * an SMS ticket for the phone in the stub's account object, then routes to the page with the
 * phone, password and ticket and waits for it to open. Tests tap and type through Screen and read
 * refusals from the latest toast. They then look up the registered account in the stub store's
 * accounts list by its plain-text phone. Each test starts with AccountTestSupport.start and ends
 * with stop.
 */
package account;

import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.account.ui.PerfectUserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.auth.LoginRouter;
import com.hikvision.account.new_login.SmsLoginActivity;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The profile page after a new phone's password (/home/PerfectUserInfoActivity, LoginRouter.openPerfectUserInfo):
 * nickname and role are required; the sent profile registers the phone and the page says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PerfectUserInfoTest {
    /**
     * The phone the seeded ticket maps to. The first test asserts no account is stored for it
     * before the role is chosen, so it must not already be a registered phone in the stub.
     */
    private static final String NEW_PHONE = "13900000007";

    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        JsonObject account = StubServer.store().object("account");
        // Creates the smsTickets object only when the store has none, so an existing one keeps its
        // entries and gains this one.
        if (!account.has("smsTickets")) account.add("smsTickets", new JsonObject());
        // The ticket the code check before this page gave for the phone.
        account.getAsJsonObject("smsTickets").addProperty("ticket-7", NEW_PHONE);
        // The password given here is what registration stores; the first test checks it on the
        // stored account.
        LoginRouter.INSTANCE.openPerfectUserInfo(NEW_PHONE, "secret7", "ticket-7");
        waitFor(screen, "profile page", () -> screen.current() instanceof PerfectUserInfoActivity);
    }

    @After
    public void close() {
        AccountTestSupport.stop();
    }

    /**
     * Scans the accounts list in order and returns the first whose phonePlainText equals phone, or
     * null when none matches.
     */
    private static JsonObject stored(String phone) {
        for (JsonElement account : StubServer.store().list("accounts")) {
            if (phone.equals(account.getAsJsonObject().get("phonePlainText").getAsString())) return account.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void theProfileRegistersThePhone() {
        // With every field empty, the nickname is checked first, so its refusal is the toast
        // shown.
        screen.tap("btnNext");
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        screen.type("etNickName", "小七");
        screen.tap("btnNext");
        assertEquals("选择您的角色", ShadowToast.getTextOfLatestToast());
        // Neither refusal reached the server, so no account exists yet.
        assertNull(stored(NEW_PHONE));

        // Confirming the role picker without scrolling picks the first entry of the types array,
        // which is read next to compare with the field.
        screen.tap("etType");
        screen.tap("确定");
        String role = screen.current().getResources().getStringArray(com.hikvision.aop.R.array.types)[0];
        assertEquals(role, ((TextView) screen.find("etType")).getText().toString());
        screen.tap("btnNext");

        // Registration answers asynchronously; the wait ends once a dialog is up and the page text
        // contains the success message.
        waitFor(screen, "registered prompt", () -> screen.dialog() != null && screen.text().contains("注册成功"));
        JsonObject stored = stored(NEW_PHONE);
        assertEquals("小七", stored.get("nickName").getAsString());
        assertEquals(role, stored.get("userType").getAsString());
        assertEquals("secret7", stored.get("password").getAsString());
    }

    @Test
    public void theAddressGivenAtRegistrationIsTheUsersOnLogin() {
        screen.type("etNickName", "小七");
        screen.type("etMessage", "文三路90号");
        screen.tap("etType");
        screen.tap("确定");
        screen.tap("btnNext");
        waitFor(screen, "registered prompt", () -> screen.dialog() != null && screen.text().contains("注册成功"));
        // Opens the SMS login page through the router, so the address can only come back from the
        // stub's stored account.
        LoginRouter.INSTANCE.openSmsLogin(false);
        waitFor(screen, "login screen", () -> screen.current() instanceof SmsLoginActivity);
        screen.type("etPhone", NEW_PHONE);
        screen.tap("tvSendSms");
        JsonObject account = StubServer.store().object("account");
        // The stub records each sent code under its phone in sentCodes, so the test reads the code
        // back instead of receiving an SMS.
        waitFor(screen, "code sent", () -> account.has("sentCodes") && account.getAsJsonObject("sentCodes").has(NEW_PHONE));
        screen.type("etSms", account.getAsJsonObject("sentCodes").get(NEW_PHONE).getAsString());
        screen.tap("btnLogin");
        waitFor(screen, "user info loaded", () -> AccountManager.INSTANCE.getUserInfo() != null);
        assertEquals("文三路90号", AccountManager.INSTANCE.getUserInfo().getDetailedAddress());
    }

    @Test
    public void theDetailedAddressBoxShows() {
        // the box's field and counter sat beside its scroll box, which took the whole width: off the page
        assertTrue(screen.text(), screen.find("etMessage").getGlobalVisibleRect(new android.graphics.Rect()));
        // The counter is found by its text for an empty box.
        assertTrue(screen.text(), screen.find("0/100").getGlobalVisibleRect(new android.graphics.Rect()));
    }
}
