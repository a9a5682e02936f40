package account;

import com.google.gson.JsonObject;
import com.hikvision.account.cancellation.AccountFrozenActivity;
import com.hikvision.account.ex.AccountHelper;
import com.hikvision.security.support.account.ui.RecoveryIdentifyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.activity.ActivityStack;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A cancelled account (still in its cooling-off time) that goes home: the home's login-state check
 * opens the frozen page, whose reactivation asks for confirmation and an SMS code, and the server
 * takes the cancellation back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountFrozenTest {
    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void close() {
        account().remove("cancelTime");
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.stop();
    }

    private static JsonObject account() {
        return StubServer.store().list("accounts").get(0).getAsJsonObject();
    }

    private static JsonObject sentCodes() {
        return StubServer.store().object("account").getAsJsonObject("sentCodes");
    }

    @Test
    public void aCancelledAccountIsReactivatedWithACode() {
        // The server holds the account's cancellation, sent an hour ago.
        account().addProperty("cancelTime", System.currentTimeMillis() - 3_600_000L);

        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "frozen page", () -> screen.current() instanceof AccountFrozenActivity);
        assertTrue(screen.text(), screen.text().contains("操作注销账号"));
        assertTrue(screen.text(), screen.text().contains("我们将为您保留账号数据"));
        // the countdown and the tips are on the page, not pushed below it by the permanent-ban block
        assertTrue(screen.text(), screen.find("tvTips").getGlobalVisibleRect(new android.graphics.Rect()));
        // the header on top, the reactivate button under the page's content
        CancellationTest.headerOnTopButtonsBelow(screen);

        screen.tap("btnNext");
        assertTrue(screen.text(), screen.dialog() != null && screen.text().contains("账号" + AccountManager.INSTANCE.getPhone() + "激活后将正常使用"));
        screen.tap("确定");
        waitFor(screen, "code page", () -> screen.current() instanceof RecoveryIdentifyActivity);
        waitFor(screen, "code sent", () -> sentCodes() != null && sentCodes().has(AccountTestSupport.PHONE));
        assertTrue(screen.text(), screen.text().contains("账户恢复"));

        screen.type("editText", sentCodes().get(AccountTestSupport.PHONE).getAsString());
        waitFor(screen, "recovered", () -> "账户已恢复".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account().has("cancelTime"));
    }
}
