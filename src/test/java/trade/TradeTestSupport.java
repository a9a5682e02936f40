package trade;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.application.holder.ApplicationHolder;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

/**
 * What the trade tests need from the start while the Application is not in the build: the app
 * context, ARouter, the activity stack the navigators start from, the init flag of
 * BaseSupportActivity, the base URL at the stand-in server and a logged-out account.
 */
public final class TradeTestSupport {
    private static Application stackRegistered;

    private TradeTestSupport() {
    }

    public static Application prepare() throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ARouter.init(app);
        // Each test has a new Application: the stack follows the activities of this one.
        if (stackRegistered != app) {
            // as the start does: the application holder, and the stack following its activities
            ApplicationHolder.init(app);
            stackRegistered = app;
        }
        AppInitializer.initFlag = 1;
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field status = account.getClass().getDeclaredField("statusField");
        status.setAccessible(true);
        status.set(account, LoginState.NOT_LOGIN);
        return app;
    }

    /** Opens a route the way the app does and follows the activity it starts. */
    static void open(Screen screen, String route) {
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
    }

    /** Lets the stand-in answer and the main thread deliver, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
