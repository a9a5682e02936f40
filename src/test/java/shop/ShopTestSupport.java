package shop;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.activity.ActivityStack;
import app.application.holder.ApplicationHolder;
import com.hikvision.data.bean.account.TokenInfo;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.router.ARouterKt;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

/**
 * What the shop tests need from the start while the Application is not in the build: the app
 * context, ARouter, the init flag of BaseSupportActivity, the image loader, the base URL at the
 * stand-in server and an account (logged out, or in with a token in memory) that does not touch
 * the account database.
 */
final class ShopTestSupport {
    private ShopTestSupport() {
    }

    static Application prepare() throws Exception {
        return prepare(false);
    }

    /** As prepare(), logged in when asked: a token held in memory only. */
    static Application prepare(boolean loggedIn) throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        // What the start's AppInitializer does: the application for dp sizes, the activity stack and the key store.
        ActivityStack.getInstance().stack.clear();
        ApplicationHolder.init(app);
        com.dalsabex.cpp.KeyStoreUtils.INSTANCE.setApplication(app);
        ARouterKt.initARouter(app);
        AppInitializer.initFlag = 1;
        AppInitializer.INSTANCE.registerEventObservers();
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field status = account.getClass().getDeclaredField("statusField");
        status.setAccessible(true);
        status.set(account, loggedIn ? LoginState.LOGIN : LoginState.NOT_LOGIN);
        Field token = account.getClass().getDeclaredField("tokenInfo");
        token.setAccessible(true);
        TokenInfo held = null;
        if (loggedIn) {
            held = new TokenInfo();
            held.setAccess_token("test-token");
        }
        token.set(account, held);
        // An account table with nothing stored: no token, no user.
        Field dao = account.getClass().getDeclaredField("accountDao$delegate");
        dao.setAccessible(true);
        dao.set(account, kotlin.LazyKt.lazyOf(java.lang.reflect.Proxy.newProxyInstance(
                ShopTestSupport.class.getClassLoader(), new Class<?>[]{account.db.AccountDao.class},
                (proxy, method, args) -> null)));
        return app;
    }

    /** Opens a route the way the app does and follows the activity it starts. */
    static void open(Screen screen, String route, String... extras) {
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build(route);
        for (int i = 0; i + 1 < extras.length; i += 2) postcard.withString(extras[i], extras[i + 1]);
        postcard.navigation(RuntimeEnvironment.getApplication());
        screen.idle();
    }

    /** Lets the stand-in answer and the main thread deliver, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
