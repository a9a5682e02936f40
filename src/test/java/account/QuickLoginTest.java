/*
 * Exercises the older login screen in the mode opened with login_type 2, where a code replaces the
 * password. Screen drives the pages. Codes come from the stub server's sentCodes map keyed by
 * phone, so tests type the real code without an SMS. One test advances the Robolectric main looper
 * clock to run out the resend countdown. Others compare drawable constant states to show that
 * selection changes the picture, and check the switch to password mode and its layout order.
 */
package account;

import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hikvision.account.login.LoginActivity;
import com.hikvision.security.support.account.ui.RegisterIdentifyCodeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The older login screen (/account_m/LoginActivity) in its quick mode: the phone gets a code on the
 * code page (/home/RegisterIdentifyCodeActivity), and the right code logs a known phone in; once
 * its minute is over, the page sends a new code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class QuickLoginTest {
    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        // login_type 2 is the quick mode; the first test checks the quick title and the absent
        // password field.
        ARouter.getInstance().build("/account_m/LoginActivity").withInt("login_type", 2).navigation();
        waitFor(screen, "login screen", () -> screen.current() instanceof LoginActivity);
    }

    @After
    public void close() {
        AccountTestSupport.stop();
    }

    /**
     * Returns null until the stub has sent its first code, which is why the waits check for null
     * before calling has.
     */
    private static JsonObject sentCodes() {
        return StubServer.store().object("account").getAsJsonObject("sentCodes");
    }

    @Test
    public void aKnownPhoneLogsInWithTheCodeSentToIt() {
        assertTrue(screen.text(), screen.text().contains("手机号快捷登录/注册"));
        // the quick login asks no password
        assertTrue(screen.text(), !screen.shows("etPwd"));
        screen.type("etAccount", AccountTestSupport.PHONE);
        // With the agreement unticked, tapping login only shows a toast and the page stays.
        screen.tap("btnLogin");
        // The agreement comes first.
        assertEquals("请先勾选《星河商城注册协议》与《星河商城隐私政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.current() instanceof LoginActivity);

        screen.tap("ivRulesCheck");
        screen.tap("btnLogin");
        waitFor(screen, "code page", () -> screen.current() instanceof RegisterIdentifyCodeActivity);
        // The code page can open before the stub records the code, so both waits are needed before
        // reading it.
        waitFor(screen, "code sent", () -> sentCodes() != null && sentCodes().has(AccountTestSupport.PHONE));
        assertTrue(screen.text(), screen.text().contains("验证码已发送至 " + AccountTestSupport.PHONE));

        // Typing the full code starts the check by itself; no button is tapped.
        screen.type("editText", sentCodes().get(AccountTestSupport.PHONE).getAsString());
        waitFor(screen, "logged in prompt", () -> screen.dialog() != null && screen.text().contains("登录成功"));
        // The code is spent.
        assertTrue(!sentCodes().has(AccountTestSupport.PHONE));
    }

    @Test
    public void aWrongCodeIsRefused() {
        screen.type("etAccount", AccountTestSupport.PHONE);
        screen.tap("ivRulesCheck");
        screen.tap("btnLogin");
        waitFor(screen, "code page", () -> screen.current() instanceof RegisterIdentifyCodeActivity);
        waitFor(screen, "code sent", () -> sentCodes() != null && sentCodes().has(AccountTestSupport.PHONE));

        // Any code other than the one sent must be refused with a toast, and the code page stays.
        screen.type("editText", "000000");
        waitFor(screen, "refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.current() instanceof RegisterIdentifyCodeActivity);
    }

    @Test
    public void aNewCodeIsSentAfterTheCountdown() {
        screen.type("etAccount", AccountTestSupport.PHONE);
        screen.tap("ivRulesCheck");
        screen.tap("btnLogin");
        waitFor(screen, "code page", () -> screen.current() instanceof RegisterIdentifyCodeActivity);
        waitFor(screen, "code sent", () -> sentCodes() != null && sentCodes().has(AccountTestSupport.PHONE));
        // The resend link stays disabled while the countdown runs.
        assertFalse(screen.find("tvResend").isEnabled());
        // Removing the recorded code lets the final wait tell a fresh send apart from the first
        // one.
        sentCodes().remove(AccountTestSupport.PHONE);

        // Advances the main looper by 61 seconds, one past the minute the countdown lasts, so its
        // finish runs and the link changes to resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新发送", ((TextView) screen.find("tvResend")).getText().toString());
        screen.tap("tvResend");
        waitFor(screen, "new code sent", () -> sentCodes().has(AccountTestSupport.PHONE));
    }

    @Test
    public void theTickedAgreementShowsItIsTicked() {
        android.widget.ImageView box = (android.widget.ImageView) screen.find("ivRulesCheck");
        assertTrue("no agreement box shows", box.getDrawable() != null);
        // The constant state of the drawable's current frame tells which state image is drawn;
        // comparing it before and after the tap shows the picture changed, not only the selected
        // flag.
        Object unticked = box.getDrawable().getCurrent().getConstantState();
        screen.tap("ivRulesCheck");
        assertTrue(box.isSelected());
        org.junit.Assert.assertNotSame(unticked, box.getDrawable().getCurrent().getConstantState());
    }

    @Test
    public void theCodeCellToFillNextStandsOut() {
        screen.type("etAccount", AccountTestSupport.PHONE);
        screen.tap("ivRulesCheck");
        screen.tap("btnLogin");
        waitFor(screen, "code page", () -> screen.current() instanceof RegisterIdentifyCodeActivity);
        // After two digits the third cell is next. It must be selected, and its background must
        // differ from that of a filled cell.
        screen.type("editText", "12");
        android.view.View next = screen.find("tvCode3");
        android.view.View filled = screen.find("tvCode1");
        assertTrue(next.isSelected());
        assertTrue("no code cell shows", next.getBackground() != null);
        org.junit.Assert.assertNotSame(filled.getBackground().getCurrent().getConstantState(),
                next.getBackground().getCurrent().getConstantState());
    }

    @Test
    public void theModeSwitchShowsTheOtherModeAndTheWeChatLoginShows() {
        // the switch row holds the text and icon the page sets (they stood outside it, the row empty)
        android.view.ViewGroup switchRow = (android.view.ViewGroup) screen.find("lySwitchLoginMode");
        // Looking the label up inside the switch row itself checks that the text sits in that row.
        assertEquals("密码登录", ((TextView) switchRow.findViewById(com.hikvision.account.R.id.tvSwitchLoginMode)).getText().toString());
        assertNotNull(((android.widget.ImageView) screen.find("lyWxLogin")).getDrawable());
        // Clicking the row switches to password mode; the label then offers the quick mode back
        // and the password field shows.
        switchRow.performClick();
        assertEquals("快捷登录", ((TextView) switchRow.findViewById(com.hikvision.account.R.id.tvSwitchLoginMode)).getText().toString());
        assertTrue(screen.shows("etPwd"));
    }

    @Test
    public void thePasswordModeShowsItsTitleAndPromptsForThePassword() {
        screen.tap("lySwitchLoginMode");
        android.view.View title = screen.find("手机账号密码登录");
        // A height above zero means the title was laid out, not merely present.
        assertTrue(screen.text(), title.getHeight() > 0);
        assertEquals("请输入密码", ((TextView) screen.find("etPwd")).getHint().toString());
        int[] at = new int[2];
        int last = -1;
        // Each view's top must be strictly below the previous one. last starts at -1, so a first
        // view at y 0 passes; tops of 100, 300, 450 and 600 pass, while two equal tops fail.
        for (String id : new String[] {"tvTitle", "etAccount", "etPwd", "btnLogin"}) {
            screen.find(id).getLocationOnScreen(at);
            assertTrue(id + " out of order\n" + screen.text(), at[1] > last);
            last = at[1];
        }
    }
}
