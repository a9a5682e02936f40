package account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.hikvision.account.login.LoginActivity;
import com.hikvision.security.support.account.ui.ForgetActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Forgotten password from the older login screen (/account_m/LoginActivity, its "忘记密码？" link to
 * /home/ForgetActivity): a valid phone is sent a code, and the server's answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ForgetTest {
    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        ARouter.getInstance().build("/account_m/LoginActivity").navigation();
        waitFor(screen, "login screen", () -> screen.current() instanceof LoginActivity);
    }

    @After
    public void close() {
        // the store has sent codes only once a test asked for one
        com.google.gson.JsonObject sentCodes = StubServer.store().object("account").getAsJsonObject("sentCodes");
        if (sentCodes != null) sentCodes.remove(AccountTestSupport.PHONE);
        AccountTestSupport.stop();
    }

    private static int codesSentTo(String phone) {
        int count = 0;
        for (JsonElement e : StubServer.store().list("accountSmsLog")) {
            if (phone.equals(e.getAsJsonObject().get("phone").getAsString())) count++;
        }
        return count;
    }

    @Test
    public void aValidPhoneIsSentACode() {
        screen.tap("忘记密码？");
        waitFor(screen, "forgot password screen", () -> screen.current() instanceof ForgetActivity);
        int before = codesSentTo(AccountTestSupport.PHONE);

        screen.type("etAccount", "1380000");
        screen.tap("btnNext");
        assertEquals("请输入有效的手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(before, codesSentTo(AccountTestSupport.PHONE));

        screen.type("etAccount", AccountTestSupport.PHONE);
        screen.tap("btnNext");
        waitFor(screen, "code sent", () -> codesSentTo(AccountTestSupport.PHONE) == before + 1);
        waitFor(screen, "answer shown", () -> "success".equals(ShadowToast.getTextOfLatestToast())
                && !((ForgetActivity) screen.current()).loadingDialog.isShowing());
        assertTrue(StubServer.store().object("account").getAsJsonObject("sentCodes").has(AccountTestSupport.PHONE));
    }

    @Test
    public void theNextButtonAndThePhonePromptShow() {
        screen.tap("忘记密码？");
        waitFor(screen, "forgot password screen", () -> screen.current() instanceof ForgetActivity);
        // the layout gave the button no text and the field no prompt: a blank page with a line
        assertEquals("btnNext", screen.find("下一步").getResources().getResourceEntryName(screen.find("下一步").getId()));
        assertEquals("请输入手机号", ((android.widget.EditText) screen.find("etAccount")).getHint().toString());
    }

    @Test
    public void theBackArrowShows() {
        screen.tap("忘记密码？");
        waitFor(screen, "forgot password screen", () -> screen.current() instanceof ForgetActivity);
        // the layout gave the back control no picture: nothing to see or tap
        assertNotNull(((android.widget.ImageView) screen.find("ivBack")).getDrawable());
    }
}
