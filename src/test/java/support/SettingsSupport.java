package support;

import android.app.Application;
import android.webkit.WebView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hikvision.data.bean.account.TokenInfo;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.MineSettingActivity;
import com.hikvision.security.support.webview.HikWebActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.activity.ActivityStack;
import app.account.AccountManager;
import app.flutter.boost.BoostRouteOpener;
import app.flutter.boost.FlutterBoostInitializer;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;
import stubs.server.StubServer;

import static org.junit.Assert.assertTrue;

/**
 * The settings page as the app reaches it (its route from the "mine" page), with the app started,
 * the base URL at the stand-in server and the account signed in (by phone) or not.
 */
public final class SettingsSupport {
    private SettingsSupport() {
    }

    public static Application start() throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        GlobalContext.INSTANCE.stop();
        Screen.resetRouter();
        AppInitializer.INSTANCE.init(app, "Produce", "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AppInitializer.initFlag = 1;
        // The Flutter engine the Application starts: account changes are told to it.
        FlutterBoost.ConfigBuilder boost = new FlutterBoost.ConfigBuilder(app, BoostRouteOpener.INSTANCE);
        boost.whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY);
        FlutterBoost.instance().init(boost.build());
        // The app's Application hands itself to the service locator (toasts use its context).
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        AccountManager.INSTANCE.logout();
        return app;
    }

    public static void stop() {
        AccountManager.INSTANCE.logout();
        ARouter.getInstance().destroy();
        GlobalContext.INSTANCE.stop();
    }

    /** The account's user (by phone number) with a token. */
    public static void signIn(String phone) throws Exception {
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        set(account, "userInfoField", new Gson().fromJson("{\"phone\":\"" + phone + "\"}", UserInfo.class));
        TokenInfo token = new TokenInfo();
        token.setAccess_token("test-token");
        set(account, "tokenInfo", token);
    }

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    public static MineSettingActivity openSettings(Screen screen) throws InterruptedException {
        ARouter.getInstance().build("/home/MineSettingActivity").navigation();
        await(() -> {
            screen.idle();
            return screen.current() instanceof MineSettingActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof MineSettingActivity);
        return (MineSettingActivity) screen.current();
    }

    /** Opens the web page (/home/HikWebActivity with the caller's extras) and gives its web view. */
    public static WebView openWebPage(Screen screen, Postcard page) throws InterruptedException {
        page.navigation(RuntimeEnvironment.getApplication());
        await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        return screen.current().findViewById(R.id.webView);
    }

    /** Starts the app with its Flutter engine and opens the Flutter page of this url. */
    public static Application openFlutterPage(Screen screen, String url) throws Exception {
        ActivityStack.getInstance().stack.clear();
        Application app = start();
        FlutterBoostInitializer.INSTANCE.init(app);
        screen.start(BoostFlutterActivity.withNewEngine().url(url).build(app));
        return app;
    }

    /** The Flutter page calls the app on the "hik_native" channel; the app's answer goes to reply. */
    public static void callNative(String method, Object arguments, BinaryMessenger.BinaryReply reply) {
        FlutterBoost.instance().engineProvider().getDartExecutor().handleMessageFromDart("hik_native",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall(method, arguments)), reply);
        ShadowLooper.idleMainLooper();
    }

    /** Lets the stand-in answer and the main thread deliver, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
