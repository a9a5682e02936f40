package points;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.application.holder.ApplicationHolder;
import app.activity.ActivityStack;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

/**
 * What the points tests need from the start: the app context, ARouter, the activity stack, the
 * init flag of the base activities, the base URL at the stand-in server and a logged-in account;
 * and a copy of the stand-in's data that a test changes, put back after it.
 */
public final class PointsTestSupport {
    private static Application stackRegistered;

    private PointsTestSupport() {
    }

    public static Application prepare() throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        ApplicationHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        Screen.resetRouter();
        ARouter.init(app);
        if (stackRegistered != app) {
            app.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
            stackRegistered = app;
        }
        AppInitializer.initFlag = 1;
        AppInitializer.INSTANCE.registerEventObservers();
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field status = account.getClass().getDeclaredField("statusField");
        status.setAccessible(true);
        status.set(account, LoginState.LOGIN);
        return app;
    }

    /** Opens a route the way the app does and follows the activity it starts. */
    static void open(Screen screen, String route, String key, int value) {
        ARouter.getInstance().build(route).withInt(key, value).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
    }

    public static void open(Screen screen, String route) {
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
    }

    /** Lets the stand-in answer and the main thread deliver (following started screens), until the condition holds. */
    static void await(Screen screen, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
    }

    /** Lets the stand-in answer and the main thread deliver, without following started screens, until the condition holds. */
    static void awaitHere(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** A copy of the named parts of the stand-in's data. */
    static Map<String, JsonElement> keep(String... names) {
        Map<String, JsonElement> kept = new LinkedHashMap<>();
        for (String name : names) kept.put(name, isObject(name) ? StubServer.store().object(name).deepCopy()
                : StubServer.store().list(name).deepCopy());
        return kept;
    }

    /** Puts the kept parts back in place (the same instances, which the endpoints hold). */
    static void restore(Map<String, JsonElement> kept) {
        for (Map.Entry<String, JsonElement> e : kept.entrySet()) {
            if (e.getValue().isJsonObject()) {
                JsonObject now = StubServer.store().object(e.getKey());
                for (String key : new java.util.ArrayList<>(now.keySet())) now.remove(key);
                for (String key : e.getValue().getAsJsonObject().keySet()) now.add(key, e.getValue().getAsJsonObject().get(key));
            } else {
                JsonArray now = StubServer.store().list(e.getKey());
                while (now.size() > 0) now.remove(0);
                now.addAll(e.getValue().getAsJsonArray());
            }
        }
    }

    private static boolean isObject(String name) {
        return "pointsAccount".equals(name);
    }

    static JsonObject find(String list, int id) {
        for (JsonElement e : StubServer.store().list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.get("id").getAsInt() == id) return o;
        }
        return null;
    }
}
