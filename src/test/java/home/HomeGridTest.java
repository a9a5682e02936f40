/*
 * Taps the Flutter main page's icon grid without rendering Flutter. setUp starts FlutterBoost and
 * a BoostFlutterActivity on "main_page". tapIcon encodes an "openDiamondAppPage" call and delivers
 * it on the "hik_native" channel as if Dart had sent it. Each test then checks where the native
 * side went. tapIcon records the icon's title, and tearDown waits until the recent-service store
 * lists that title, so every test must call tapIcon before it ends.
 */
package home;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.hikvision.security.support.search.SearchYunProductActivity;
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import account.AccountTestSupport;
import app.activity.ActivityStack;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.flutter.boost.FlutterBoostInitializer;
import app.servicemanage.RecentServiceStore;
import harness.Screen;
import stubs.server.StubServer;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's icon grid (in-app pages, the product search by sale tag, other apps): the Flutter main page hands a tapped icon to "openDiamondAppPage" on "hik_native". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeGridTest {
    private final Screen screen = new Screen();
    /**
     * Title of the last icon tapped; tearDown looks it up among the recent services.
     */
    private String name;

    @Before
    public void setUp() {
        AccountTestSupport.start();
        ActivityStack.getInstance().stack.clear();
        Application app = RuntimeEnvironment.getApplication();
        // FlutterBoost is set up before the activity is built, and tapIcon reaches the Dart
        // executor through the same engine provider.
        FlutterBoostInitializer.INSTANCE.init(app);
        screen.start(BoostFlutterActivity.withNewEngine().url("main_page").build(app));
    }

    @After
    public void tearDown() {
        // The tapped icon is kept among the recent services a second later: wait for it (the harness
        // empties the table before the next test).
        waitFor(screen, "recorded", () -> !RecentServiceStore.INSTANCE.getServiceDao().listByName(name).isEmpty());
        ActivityStack.getInstance().stack.clear();
        AccountTestSupport.stop();
    }

    /**
     * Builds the argument map the Dart side would send for one icon. In these tests linkType 1 is
     * used for in-app entries and 2 for another app, and mark chooses the target.
     */
    private void tapIcon(int linkType, String mark, String title) {
        name = title;
        Map<String, Object> icon = new HashMap<>();
        icon.put("linkType", linkType);
        icon.put("mark", mark);
        icon.put("applicationName", title);
        icon.put("appId", 90);
        icon.put("image", "");
        icon.put("status", 0);
        // The message is handed to the executor as if it came from Dart; the reply callback
        // ignores the answer.
        FlutterBoost.instance().engineProvider().getDartExecutor().handleMessageFromDart("hik_native",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("openDiamondAppPage", icon)), reply -> { });
        // Runs the main-thread work the call posted, such as starting the target page or showing a
        // dialog.
        screen.idle();
    }

    @Test
    public void theDemandIconOpensDemandPublishing() {
        tapIcon(1, "demandRelease", "需求发布");
        waitFor(screen, "demand page", () -> screen.current() instanceof DemandPublishActivity);
        assertTrue(screen.text(), screen.text().contains("温馨提示"));
    }

    @Test
    public void theNewProductsIconSearchesTheNewProducts() {
        tapIcon(1, "new", "新品首发");
        waitFor(screen, "search page", () -> screen.current() instanceof SearchYunProductActivity);
        JsonArray log = StubServer.store().list("shopProductSearchLog");
        // Checks the latest logged search, not any earlier one, for saleTag "1".
        waitFor(screen, "new products", () -> log.size() > 0 && "1".equals(log.get(log.size() - 1).getAsJsonObject().get("saleTag").getAsString()));
        RecyclerView list = screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
        // The adapter may still be unset while the page loads, hence the null check before the
        // cast.
        waitFor(screen, "one product", () -> list.getAdapter() != null && ((BaseRecyclerAdapter<?>) list.getAdapter()).getDataCount() == 1);
        assertTrue(screen.find("tvFilter").isSelected());
    }

    @Test
    public void anAppNotInstalledIsOfferedForDownload() {
        tapIcon(2, "hikCloudManage", "智联管家");
        // The download dialog shows at once, with no wait, so the call has already run by this
        // point.
        assertTrue(screen.text(), screen.text().contains("您还没有安装智联管家,是否前往下载?"));
        // No app market either: the download page goes to a browser of the user's choice.
        screen.find("去安装").performClick();
        // The started intent is the chooser; the page to open sits inside it under EXTRA_INTENT.
        Intent chooser = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent page = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.app-download.example/Sentinels", page.getDataString());
    }
}
