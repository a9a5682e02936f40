package account;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.address.add.AddAddressActivity;
import com.google.gson.JsonObject;
import com.hikvision.account.new_login.SmsLoginActivity;
import com.idlefish.flutterboost.FlutterBoost;

import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import app.account.AccountManager;
import app.flutter.boost.BoostRouteOpener;
import app.init.AppInitializer;
import harness.Screen;
import kotlin.Unit;
import stubs.server.StubServer;

import static com.hikvision.account.ex.CheckLoginExKt.isLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the account tests need from the start: the app's initializer, the splash's flag, and an SMS-code login. */
public final class AccountTestSupport {
    public static final String PHONE = "13800000000";

    private AccountTestSupport() {
    }

    /** The start as the app runs it, with nobody logged in. */
    public static void start() {
        StubServer.start();
        GlobalContext.INSTANCE.stop();
        Screen.resetRouter();
        AppInitializer.INSTANCE.init(RuntimeEnvironment.getApplication(), "Produce", "123456ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        AppInitializer.initFlag = 1;
        FlutterBoost.ConfigBuilder boost = new FlutterBoost.ConfigBuilder(RuntimeEnvironment.getApplication(), BoostRouteOpener.INSTANCE);
        boost.whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY);
        FlutterBoost.instance().init(boost.build());
        AccountManager.INSTANCE.logout();
    }

    /** The user logs in with the SMS code the stand-in sends, as the app asks before a page that needs a user. */
    public static void logIn(Screen screen) {
        isLogin(() -> Unit.INSTANCE);
        waitFor(screen, "login screen", () -> screen.current() instanceof SmsLoginActivity);
        screen.type("etPhone", PHONE);
        screen.tap("tvSendSms");
        waitFor(screen, "code sent", () -> sentCode() != null);
        screen.type("etSms", sentCode());
        screen.tap("btnLogin");
        waitFor(screen, "user info loaded", () -> AccountManager.INSTANCE.getUserInfo() != null);
    }

    /**
     * On the dealer address list, the user adds 赵六's address through its screens: 新增收货地址, the
     * region picker (江苏省 南京市 玄武区 玄武门街道), the form, 保存成功's 确定; until the list shows it.
     */
    public static void addAddressFromTheList(Screen screen) {
        screen.tap("btnAddAddress");
        assertEquals(AddAddressActivity.class, screen.current().getClass());
        screen.tap("所在地区");
        for (String level : new String[] {"江苏省", "南京市", "玄武区", "玄武门街道"}) {
            waitFor(screen, level, () -> screen.text().contains("\"" + level + "\""));
            screen.tap(level);
        }
        screen.tap("menu_container");
        assertEquals(AddAddressActivity.class, screen.current().getClass());
        screen.type("etName", "赵六");
        screen.type("etMobile", "13900000071");
        screen.type("etAddress", "平江路7号");
        screen.tap("btnAdd");
        waitFor(screen, "saved", () -> screen.dialog() != null && screen.text().contains("保存成功"));
        screen.tap("确定");
        waitFor(screen, "new address listed", () -> {
            screen.frame();
            return screen.shows("江苏省南京市玄武区玄武门街道平江路7号");
        });
    }

    public static void stop() {
        AccountManager.INSTANCE.logout();
        ARouter.getInstance().destroy();
        GlobalContext.INSTANCE.stop();
    }

    private static String sentCode() {
        JsonObject codes = StubServer.store().object("account").getAsJsonObject("sentCodes");
        return codes != null && codes.has(PHONE) ? codes.get(PHONE).getAsString() : null;
    }

    /** Lets the stand-in answer and the main thread deliver, until the condition holds. */
    public static void waitFor(Screen screen, String what, BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper();
            screen.idle();
        }
        assertTrue(what + "\n" + screen.text(), done.getAsBoolean());
    }
}
