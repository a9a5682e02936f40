package tools;

import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.account.new_login.SmsLoginActivity;
import com.hikvision.b2b.order.list.B2BOrderActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import app.web.bridge.WebJsBridge;
import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account side of the web page's bridge: the page gets the signed-in user and the token to
 * call with (an older page, the logged-in phone and token); a page that asks for a new login
 * closes and the login opens; the order list asks a visitor to log in and opens for a signed-in
 * user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebBridgeAccountTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    private WebJsBridge openPage() throws InterruptedException {
        WebView webView = SettingsSupport.openWebPage(screen, ARouter.getInstance().build("/home/HikWebActivity")
                .withString("url", "www.example.test/member")
                .withString("title", "Member"));
        return (WebJsBridge) shadowOf(webView).getJavascriptInterface("android");
    }

    @Test
    public void theSignedInUserAndTokenGoToThePage() throws Exception {
        SettingsSupport.signIn("13800000001");
        JSONObject user = new JSONObject(openPage().getLoginUserInfo());
        assertEquals("13800000001", user.getString("mobile"));
        assertEquals("Bearer test-token", user.getString("t"));
    }

    @Test
    public void anOlderPageGetsTheLoggedInPhoneAndToken() throws Exception {
        AccountTestSupport.logIn(screen);
        JSONObject user = new JSONObject(openPage().getUserInfo());
        assertEquals(AccountTestSupport.PHONE, user.getString("loginPhone"));
        String token = user.getString("token");
        assertTrue(token, token.startsWith("Bearer "));
        // the token the server gave this login
        assertEquals(AccountTestSupport.PHONE, StubServer.store().object("account").getAsJsonObject("tokens").get(token.substring(7)).getAsString());
    }

    @Test
    public void aNewLoginClosesThePageAndOpensTheLogin() throws Exception {
        SettingsSupport.signIn("13800000001");
        // Opened from a page of the app, as users reach it (alone, closing it opens the home too).
        SettingsSupport.openSettings(screen);
        WebJsBridge bridge = openPage();
        HikWebActivity page = (HikWebActivity) screen.current();
        bridge.logoutAndLogin();
        SettingsSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof SmsLoginActivity;
        });
        assertTrue(page.isFinishing());
        assertTrue(screen.text(), screen.current() instanceof SmsLoginActivity);
    }

    @Test
    public void aVisitorAskingForOrdersIsAskedToLogIn() throws Exception {
        WebJsBridge bridge = openPage();
        assertEquals("{}", bridge.getLoginUserInfo());
        bridge.getOrder();
        SettingsSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof SmsLoginActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof SmsLoginActivity);
        assertFalse(screen.current().isFinishing());
    }

    @Test
    public void aSignedInUserAskingForOrdersGetsTheirOrderList() throws Exception {
        SettingsSupport.signIn("13800000001");
        openPage().getOrder();
        SettingsSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof B2BOrderActivity && screen.text().contains("B2B20261201");
        });
        assertTrue(screen.text(), screen.current() instanceof B2BOrderActivity);
        assertTrue(screen.text(), screen.text().contains("B2B20261201"));
    }
}
