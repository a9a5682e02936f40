package b2b;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.router.ARouterKt;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

/**
 * What the b2b tests need from the start: the app context, ARouter, the init flag of
 * BaseSupportActivity, the base URL at the stand-in server and a signed-in account whose table
 * holds nothing.
 */
public final class B2bTestSupport {
    private B2bTestSupport() {
    }

    public static Application prepare() throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        Screen.resetRouter();
        ARouterKt.initARouter(app);
        AppInitializer.initFlag = 1;
        AppInitializer.INSTANCE.registerEventObservers();
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field status = account.getClass().getDeclaredField("statusField");
        status.setAccessible(true);
        status.set(account, LoginState.LOGIN);
        Field dao = account.getClass().getDeclaredField("accountDao$delegate");
        dao.setAccessible(true);
        dao.set(account, kotlin.LazyKt.lazyOf(java.lang.reflect.Proxy.newProxyInstance(
                B2bTestSupport.class.getClassLoader(), new Class<?>[]{account.db.AccountDao.class},
                (proxy, method, args) -> null)));
        return app;
    }

    /**
     * Lets the stand-in answer and the main thread deliver (following the pages the app starts),
     * lays the lists out as the screen's frame would, until the screen shows all the texts.
     */
    public static String awaitShown(Screen screen, String... texts) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            screen.idle();
            layOut(screen.current().getWindow().getDecorView());
            String shown = screen.text();
            boolean all = true;
            for (String t : texts) all &= shown.contains(t);
            if (all) return shown;
            Thread.sleep(50);
        }
        return screen.text();
    }

    public static void layOut(View view) {
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Lets the stand-in answer and the main thread deliver, until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
