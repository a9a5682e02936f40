/*
 * Feeds the app a WeChat authorisation reply at WXEntryActivity and checks it ends up logged in as
 * the seeded account. Before each test the activity stack is cleared and the login check runs,
 * bringing up the SMS login screen; weChatReply builds the intent WeChat would deliver. Each test
 * first binds the stub server's first account to the union id it pairs with the code it then
 * sends, and waits until user info is loaded. The second test reaches the same reply from the
 * password login page, where tapping the WeChat button only toasts that WeChat must be installed
 * first.
 */
package account;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.hikvision.account.new_login.PwdLoginActivity;
import com.hikvision.account.new_login.SmsLoginActivity;
import com.hikvision.security.support.share.ShareConfig;
import com.hikvision.security.support.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.activity.ActivityStack;
import harness.Screen;
import kotlin.Unit;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static com.hikvision.account.ex.CheckLoginExKt.isLogin;
import static org.junit.Assert.assertEquals;

/**
 * WeChat login from the SMS login screen: WeChat's authorisation reply (to the app's WXEntryActivity)
 * carries a code, which the server takes for the WeChat account bound to a phone, and the user is in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WeChatLoginTest {
    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
        // The stack is cleared here and again in close, so activities tracked during one test are
        // not seen by the next.
        ActivityStack.getInstance().stack.clear();
        // A no-op callback: with nobody logged in the check shows the login screen, which the wait
        // below expects.
        isLogin(() -> Unit.INSTANCE);
        waitFor(screen, "login screen", () -> screen.current() instanceof SmsLoginActivity);
    }

    @After
    public void close() {
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.stop();
    }

    /** The reply WeChat sends back after the user allowed the login, as its SDK writes it. */
    private static Intent weChatReply(String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK marks the reply as an allowed login; the code is written into the same bundle by
        // toBundle.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The value put under _mmessage_checksum is computed from this same content, SDK version
        // and package, so those three must be changed together.
        String content = "weixin://sendresp?appid=" + ShareConfig.APP_ID_WX;
        return new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"))
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    @Test
    public void theAuthorisedWeChatAccountLogsIn() {
        // The seeded phone's account is bound to the WeChat account behind this code.
        StubServer.store().list("accounts").get(0).getAsJsonObject().addProperty("unionId", "wx-code-w16");

        screen.start(weChatReply("code-w16"));
        // Login completes asynchronously; once the account manager holds user info, the nickname
        // must be the seeded account's.
        waitFor(screen, "user info loaded", () -> AccountManager.INSTANCE.getUserInfo() != null);
        assertEquals("示例用户", AccountManager.INSTANCE.getNickName());
    }

    @Test
    public void theAuthorisedWeChatAccountLogsInFromThePasswordPage() {
        // The same binding as the first test, under its own code so the two tests do not share
        // one.
        StubServer.store().list("accounts").get(0).getAsJsonObject().addProperty("unionId", "wx-code-p7");
        screen.tap("密码登录");
        waitFor(screen, "password login", () -> screen.current() instanceof PwdLoginActivity);
        screen.tap("lyWxLogin");
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        screen.start(weChatReply("code-p7"));
        waitFor(screen, "user info loaded", () -> AccountManager.INSTANCE.getUserInfo() != null);
        assertEquals("示例用户", AccountManager.INSTANCE.getNickName());
    }
}
