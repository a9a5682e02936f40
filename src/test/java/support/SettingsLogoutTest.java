/*
 * Checks logging out from the settings page. A signed-in user sees the logout button, and a
 * confirmation dialog guards it: cancelling keeps the session, confirming ends it. With nobody
 * signed in, the button and the account-management row are hidden. SettingsSupport starts the app
 * logged out and logs out again afterwards, so each case begins with no session.
 */
package support;

import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.account.AccountManager;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging out from the settings page: only a signed-in user sees it, and it asks first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsLogoutTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    @Test
    public void aSignedInUserLogsOutAfterConfirming() throws Exception {
        // Puts a user with this phone number and a token straight into the account object. This
        // must happen before the page opens, because the page decides visibility when it is
        // created.
        SettingsSupport.signIn("13800000001");
        SettingsSupport.openSettings(screen);
        assertEquals(View.VISIBLE, screen.current().findViewById(com.hikvision.security.support.R.id.btnLogout).getVisibility());

        screen.tap("btnLogout");
        assertTrue(screen.text(), screen.text().contains("您确定要退出登录吗?"));
        screen.tap("取消");
        assertNull(screen.dialog());
        // After cancelling, the session must still be active.
        assertTrue(AccountManager.INSTANCE.isLoggedIn());

        screen.tap("btnLogout");
        screen.tap("确定");
        assertNull(screen.dialog());
        assertFalse(AccountManager.INSTANCE.isLoggedIn());
    }

    @Test
    public void nobodySignedInSeesNoLogout() throws Exception {
        SettingsSupport.openSettings(screen);
        // GONE rather than INVISIBLE: without a session these rows also take up no space.
        assertEquals(View.GONE, screen.current().findViewById(com.hikvision.security.support.R.id.btnLogout).getVisibility());
        assertEquals(View.GONE, screen.current().findViewById(com.hikvision.security.support.R.id.rlAccountManage).getVisibility());
    }
}
