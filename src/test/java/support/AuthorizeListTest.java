/*
 * Reaches the authorized-apps list the way a user does: SMS login, then settings, account
 * management and the authorize row. It checks the list against what the stub server holds. One
 * test removes an app's authorization from its detail page and then reads the server's store to
 * confirm it. The other test changes the stored phone numbers so that the list shows its empty
 * text.
 */
package support;

import android.app.Activity;
import android.widget.TextView;

import com.hikvision.security.support.ui.AuthorizeDetailActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Authorized apps (from account management, after the seed account's SMS login; the list is asked
 * for by the phone its user info shows, 138****0000): the user's apps, one app's detail, removing its authorization.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthorizeListTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    /**
     * The order matters: the login must come first, because the list is asked for by the signed-in
     * user's phone.
     */
    private void openList() throws Exception {
        AccountTestSupport.logIn(screen);
        SettingsSupport.openSettings(screen);
        screen.tap("rlAccountManage");
        screen.tap("rlAuthorize");
        // Waits for either a row's time label or the empty text, so the same helper serves both
        // the filled list and the empty one.
        SettingsSupport.await(() -> screen.text().contains("授权时间") || screen.text().contains("暂无授权应用"));
    }

    @Test
    public void anAppsAuthorizationIsRemovedFromItsDetail() throws Exception {
        openList();
        assertTrue(screen.text(), screen.text().contains("服务管理平台"));

        // Apps are tapped by their shown name. The detail page's name field must show that same
        // name.
        screen.tap("商城");
        Activity detail = screen.current();
        assertTrue(detail instanceof AuthorizeDetailActivity);
        assertEquals("商城", ((TextView) screen.find("tv_authorize_name")).getText().toString());

        screen.tap("删除授权");
        // Confirms the removal in the dialog that follows the tap.
        screen.tap("确定");
        SettingsSupport.await(() -> "解除授权成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("解除授权成功", ShadowToast.getTextOfLatestToast());
        // The detail page sets RESULT_OK once the removal succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The store held two authorizations for this phone. After the removal only one is left,
        // with systemCode "SRO".
        assertEquals(1, StubServer.store().list("supportAuthorizations").size());
        assertEquals("SRO", StubServer.store().list("supportAuthorizations").get(0).getAsJsonObject().get("systemCode").getAsString());
    }

    @Test
    public void anAccountWithoutAppsSeesTheEmptyText() throws Exception {
        // the stored apps are another phone's
        StubServer.store().list("supportAuthorizations").forEach(e -> e.getAsJsonObject().addProperty("mobile", "13900000009"));
        // With every stored mobile changed to another number, none match the signed-in phone, so
        // the list has nothing to show.
        openList();
        assertTrue(screen.text(), screen.text().contains("暂无授权应用"));
    }
}
