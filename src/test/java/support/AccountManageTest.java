package support;

import com.hikvision.account.bean.PushAndSmsSwitch;
import com.hikvision.account.cancellation.CancellationEntryActivity;
import com.hikvision.account.new_login.ForgetPasswordActivity;
import com.hikvision.security.support.b2b.activity.CountManageActivity;
import com.hikvision.security.support.ui.AuthorizeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import account.AccountTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Account management (from the settings page, for a signed-in user): it reads the account's push
 * switch from the server, and its rows open the authorized apps, the password reset and the cancellation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountManageTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    /** The seed account logs in by SMS code (the switch is asked for by the phone its user info shows, 138****0000). */
    private void openFromSettings() throws Exception {
        AccountTestSupport.logIn(screen);
        ShadowToast.reset(); // the login's "code sent"
        SettingsSupport.openSettings(screen);
        screen.tap("rlAccountManage");
        assertTrue(screen.text(), screen.current() instanceof CountManageActivity);
    }

    @Test
    public void theHeadersNameTheirPagesAndTheBackArrowReturns() throws Exception {
        // the header bar's title was blank and its back arrow had no picture (nothing to see or tap)
        AccountTestSupport.logIn(screen);
        SettingsSupport.openSettings(screen);
        assertTrue(screen.text(), screen.shows("设置"));
        screen.tap("rlAccountManage");
        assertEquals("账号与安全", ((android.widget.TextView) screen.find("tv_title")).getText().toString());
        assertNotNull(((android.widget.ImageView) screen.find("img_back")).getDrawable());
        android.app.Activity manage = screen.current();
        screen.tap("img_back");
        assertTrue(manage.isFinishing());
        assertTrue(screen.text(), screen.shows("设置"));
    }

    @Test
    public void theSwitchOfTheAccountIsReadAndTheAuthorizedAppsOpen() throws Exception {
        openFromSettings();
        CountManageActivity manage = (CountManageActivity) screen.current();
        SettingsSupport.await(() -> manage.getVm2().getPushSwitchData().getValue() != null);
        PushAndSmsSwitch pushSwitch = manage.getVm2().getPushSwitchData().getValue();
        assertEquals(1, pushSwitch.getPushStatus());
        assertNull(ShadowToast.getTextOfLatestToast());

        screen.tap("rlAuthorize");
        assertEquals(AuthorizeListActivity.class, screen.current().getClass());
    }

    @Test
    public void anAccountWithoutASwitchIsTold() throws Exception {
        StubServer.store().list("supportPushSwitches").remove(0);
        openFromSettings();
        SettingsSupport.await(() -> "获取推送状态失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取推送状态失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePasswordRowOpensThePasswordReset() throws Exception {
        openFromSettings();
        screen.tap("修改密码");
        assertEquals(screen.text(), ForgetPasswordActivity.class, screen.current().getClass());
    }

    @Test
    public void theCancellationRowOpensTheAccountCancellation() throws Exception {
        openFromSettings();
        screen.tap("rlCancellation");
        assertEquals(screen.text(), CancellationEntryActivity.class, screen.current().getClass());
    }
}
