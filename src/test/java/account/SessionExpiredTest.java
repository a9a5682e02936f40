/*
 * Logs in through AccountTestSupport, then deletes that login's token from the stub's tokens map
 * so the server refuses it. It opens the B2B home and waits until the account manager reports
 * signed out. The activity stack is cleared before and after, so pages from another test cannot
 * take part.
 */
package account;

import com.google.gson.JsonObject;
import com.hikvision.account.ex.AccountHelper;
import com.hikvision.hikhome.main.HomeB2BActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.AccountManager;
import app.activity.ActivityStack;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertTrue;

/**
 * A login the server no longer accepts (its token dropped, as after a login elsewhere): the home's
 * login-state check signs the user out on the phone too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionExpiredTest {
    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void close() {
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.stop();
    }

    @Test
    public void theHomeSignsOutALoginTheServerDropped() {
        JsonObject tokens = StubServer.store().object("account").getAsJsonObject("tokens");
        // The header has the form "Bearer " plus the token, so stripping the prefix gives the key
        // the stub stores the token under.
        tokens.remove(AccountManager.INSTANCE.getAuthorizationHeader().substring("Bearer ".length()));

        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "home", () -> screen.current() instanceof HomeB2BActivity);
        waitFor(screen, "signed out", () -> !AccountManager.INSTANCE.isLoggedIn());
        // Once signed out, the header falls back to the Basic scheme.
        assertTrue(AccountManager.INSTANCE.getAuthorizationHeader().startsWith("Basic "));
    }
}
