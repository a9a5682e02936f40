package account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hikvision.account.identify.IdentifyCertifyActivity;
import com.hikvision.security.support.b2b.apply.ApplyNextActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.AccountManager;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Choosing an identity after a new password (/account_m/IdentifyCertifyActivity, opened by the
 * password form with the server's token as its "data" object): the page signs the user in, and
 * "certify" goes on to the dealer application.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdentifyCertifyTest {
    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        JsonObject account = StubServer.store().object("account");
        if (!account.has("tokens")) account.add("tokens", new JsonObject());
        // The token the password call issued for the phone.
        account.getAsJsonObject("tokens").addProperty("token-identify", AccountTestSupport.PHONE);
        JsonObject result = new JsonObject();
        result.addProperty("access_token", "token-identify");
        result.addProperty("token_type", "bearer");
        ARouter.getInstance().build("/account_m/IdentifyCertifyActivity").withObject("data", result).navigation();
        waitFor(screen, "identity page", () -> screen.current() instanceof IdentifyCertifyActivity);
    }

    @After
    public void close() {
        AccountTestSupport.stop();
    }

    @Test
    public void signsInAndGoesOnToCertify() {
        waitFor(screen, "user info loaded", () -> AccountManager.INSTANCE.getUserInfo() != null);
        assertEquals("示例用户", AccountManager.INSTANCE.getNickName());

        // the two buttons read what they do (the layout gave them neither text nor picture)
        assertTrue(screen.text(), screen.text().contains("退出") && screen.text().contains("去认证"));
        screen.tap("去认证");
        waitFor(screen, "application form", () -> screen.current() instanceof ApplyNextActivity);
    }
}
