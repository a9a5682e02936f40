package trade;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.mall.evaluate.EvaluateActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.account.AccountHolder;
import app.application.holder.ApplicationHolder;
import app.context.AppContextHolder;
import app.flutter.boost.BoostRouteOpener;
import app.init.AppInitializer;
import app.mall.order.OrderNavigator;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;
import user.login.LoginState;

import static org.junit.Assert.assertTrue;

/**
 * What the trade tests need from the start while the Application is not in the build: the app
 * context (and the service locator's), ARouter, the activity stack the navigators start from, the init flag of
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
        // as the start does (the toasts and the product store read it)
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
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
        setLoginState(LoginState.NOT_LOGIN);
        return app;
    }

    /** Sets the account's login state, as a sign-in or sign-out leaves it. */
    static void setLoginState(LoginState state) throws ReflectiveOperationException {
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field status = account.getClass().getDeclaredField("statusField");
        status.setAccessible(true);
        status.set(account, state);
    }

    /** Opens a route the way the app does and follows the activity it starts. */
    static void open(Screen screen, String route) {
        ARouter.getInstance().build(route).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
    }

    /** Makes the order (type "1" package, "2" product) the only one the server holds, for the test to fill in. */
    static JsonObject onlyOrder(String orderNum, String orderType, String status, double amount) {
        JsonArray orders = StubServer.store().list("tradeOrders");
        while (orders.size() > 0) orders.remove(0);
        JsonObject order = new JsonObject();
        order.addProperty("orderNum", orderNum);
        order.addProperty("orderType", orderType);
        order.addProperty("orderStatus", status);
        order.addProperty("orderRemark", "");
        order.addProperty("actualAmount", amount);
        order.addProperty("freightAmount", 0.0);
        order.addProperty("gmtCreate", "2026-01-02 10:00:00");
        order.add("productList", new JsonArray());
        orders.add(order);
        return order;
    }

    /** Opens the order's detail page as the order list's row does, through the navigator, and awaits the status it should show. */
    static void openOrder(Screen screen, String orderNum, String orderType, String status) throws InterruptedException {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        OrderNavigator.INSTANCE.startOrderDetail(list, orderNum, orderType);
        screen.idle();
        await(() -> status.equals(orderStatus(screen)));
        org.junit.Assert.assertEquals(screen.text(), status, orderStatus(screen));
        // the status stands on the screen, under the page's header
        assertTrue(screen.text(), screen.find("header").getHeight() > 0 && screen.find("tvOrderStatus").getGlobalVisibleRect(new android.graphics.Rect()));
    }

    /** The status the order's detail page shows. */
    static String orderStatus(Screen screen) {
        TextView view = screen.current().findViewById(com.hikvision.security.support.R.id.tvOrderStatus);
        return view == null ? null : view.getText().toString();
    }

    /** The order page (Flutter) opens the native review page with the order (orderInfo's JSON), laid out. */
    public static Activity openReview(Screen screen, String orderInfo) {
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, Object> nativeArgs = new HashMap<>();
        nativeArgs.put("orderInfo", orderInfo);
        BoostRouteOpener.INSTANCE.openContainer(orders, "nativePage?/support/EvaluateActivity", new HashMap<>(), 9, nativeArgs);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof EvaluateActivity);
        layOutReview(screen);
        return screen.current();
    }

    /** Lays the review page's list out on a phone-sized screen, so that its rows exist. */
    public static void layOutReview(Screen screen) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** Lets the stand-in answer and the main thread deliver, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
