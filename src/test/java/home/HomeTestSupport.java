package home;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

/**
 * What the home tests need from the start: the app context, ARouter, the init flag of
 * BaseSupportActivity, the base URL at the stand-in server and a logged-out account.
 */
final class HomeTestSupport {
    private HomeTestSupport() {
    }

    static Application prepare() throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // the locator the app's start fills (toasts and services read the context from it)
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        Screen.resetRouter();
        ARouter.init(app);
        AppInitializer.initFlag = 1;
        // The image loader the app's start installs (list rows load their pictures through it).
        AppInitializer.INSTANCE.registerEventObservers();
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field status = account.getClass().getDeclaredField("statusField");
        status.setAccessible(true);
        status.set(account, LoginState.NOT_LOGIN);
        // An account table with nothing stored: no token, no user.
        Field dao = account.getClass().getDeclaredField("accountDao$delegate");
        dao.setAccessible(true);
        dao.set(account, kotlin.LazyKt.lazyOf(java.lang.reflect.Proxy.newProxyInstance(
                HomeTestSupport.class.getClassLoader(), new Class<?>[]{account.db.AccountDao.class},
                (proxy, method, args) -> null)));
        return app;
    }

    /** Opens a route the way the app does and follows the activity it starts. */
    static void open(Screen screen, String route) {
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
    }

    /** Lets the stand-in answer and the main thread deliver, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lays the lists out as the screen's frame would, so their rows exist. */
    static void layOut(View view) {
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }
}
