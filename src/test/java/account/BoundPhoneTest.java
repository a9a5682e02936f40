/*
 * Drives the phone-binding screen against the stub server through the Screen harness. Setup starts
 * the shared support, routes to the bind activity with a union id extra and waits until it is in
 * front. Each test types the phone, taps send and reads the code the stub recorded in its
 * sentCodes object. The success test types that code and expects a login plus the union id stored
 * on the phone's account; the failure test types another code and expects the refusal toast, no
 * login and no union id. Teardown strips the union id so every test starts from an unbound
 * account.
 */
package account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.account.new_login.BoundPhoneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Binding a phone after a WeChat login the server could not match (/account_m/BoundPhoneActivity,
 * opened on code 10128 with the union id): the SMS code ties the WeChat account to the phone's account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BoundPhoneTest {
    /**
     * The success test expects the stub account to hold exactly this value after binding.
     */
    private static final String UNION_ID = "wx-union-w9";

    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        ARouter.getInstance().build("/account_m/BoundPhoneActivity").withString("unionId", UNION_ID).navigation();
        waitFor(screen, "bind phone screen", () -> screen.current() instanceof BoundPhoneActivity);
    }

    @After
    public void close() {
        // Gson's remove on an absent key returns null, so this is harmless after the failure test;
        // it runs before stop because account() reads the stub store.
        account().remove("unionId");
        AccountTestSupport.stop();
    }

    /**
     * Scans the stub's accounts for the one whose phonePlainText equals the support phone, and
     * fails with an AssertionError instead of returning null.
     */
    private static JsonObject account() {
        for (JsonElement e : StubServer.store().list("accounts")) {
            if (AccountTestSupport.PHONE.equals(e.getAsJsonObject().get("phonePlainText").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no account " + AccountTestSupport.PHONE);
    }

    /**
     * Null until the stub has sent any code, which is why requestCode checks for null before
     * calling has.
     */
    private static JsonObject sentCodes() {
        return StubServer.store().object("account").getAsJsonObject("sentCodes");
    }

    private void requestCode() {
        screen.type("etPhone", AccountTestSupport.PHONE);
        screen.tap("tvSendSms");
        waitFor(screen, "code sent", () -> sentCodes() != null && sentCodes().has(AccountTestSupport.PHONE));
    }

    @Test
    public void theSentCodeBindsWeChatToThePhonesAccount() {
        requestCode();
        // Types exactly the code the stub sent to the phone.
        screen.type("etSms", sentCodes().get(AccountTestSupport.PHONE).getAsString());
        screen.tap("btnNext");

        waitFor(screen, "logged in", () -> AccountManager.INSTANCE.getUserInfo() != null);
        assertEquals("示例用户", AccountManager.INSTANCE.getNickName());
        // The binding is checked in the server's store, not only on the client.
        assertEquals(UNION_ID, account().get("unionId").getAsString());
    }

    @Test
    public void aWrongCodeBindsNothing() {
        requestCode();
        screen.type("etSms", "000000");
        screen.tap("btnNext");

        waitFor(screen, "refusal shown", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
        assertFalse(account().has("unionId"));
    }
}
