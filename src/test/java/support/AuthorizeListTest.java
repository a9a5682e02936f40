package support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.ui.AuthorizeDetailActivity;
import com.hikvision.security.support.ui.AuthorizeListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Authorized apps (from account management): the user's apps, one app's detail, removing its authorization. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AuthorizeListTest {
    private final Screen screen = new Screen();
    private Application app;
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        String url = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        AppInitializer.initFlag = 1;
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        saved = StubServer.store().list("supportAuthorizations").deepCopy();
    }

    @After
    public void tearDown() throws Exception {
        signIn(null);
        JsonArray granted = StubServer.store().list("supportAuthorizations");
        while (granted.size() > 0) granted.remove(0);
        granted.addAll(saved);
    }

    /** The account's user: the list is asked for by its phone number. */
    private static void signIn(String phone) throws Exception {
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field user = account.getClass().getDeclaredField("userInfoField");
        user.setAccessible(true);
        user.set(account, phone == null ? null : new Gson().fromJson("{\"phone\":\"" + phone + "\"}", UserInfo.class));
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private void openList() throws Exception {
        screen.start(new Intent(app, AuthorizeListActivity.class));
        await(() -> screen.text().contains("授权时间") || screen.text().contains("暂无授权应用"));
    }

    @Test
    public void anAppsAuthorizationIsRemovedFromItsDetail() throws Exception {
        signIn("13800000001");
        openList();
        assertTrue(screen.text(), screen.text().contains("服务管理平台"));

        screen.tap("商城");
        Activity detail = screen.current();
        assertTrue(detail instanceof AuthorizeDetailActivity);
        assertEquals("商城", ((TextView) screen.find("tv_authorize_name")).getText().toString());

        screen.tap("删除授权");
        screen.tap("确定");
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("解除授权成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(1, StubServer.store().list("supportAuthorizations").size());
        assertEquals("SRO", StubServer.store().list("supportAuthorizations").get(0).getAsJsonObject().get("systemCode").getAsString());
    }

    @Test
    public void anAccountWithoutAppsSeesTheEmptyText() throws Exception {
        signIn("13800000009");
        openList();
        assertTrue(screen.text(), screen.text().contains("暂无授权应用"));
    }
}
