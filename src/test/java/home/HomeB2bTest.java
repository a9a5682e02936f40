package home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.hikvision.account.ex.AccountHelper;
import com.hikvision.data.bean.account.TokenInfo;
import com.hikvision.data.db.AppDataBase;
import com.hikvision.hikhome.main.HomeB2BActivity;
import com.hikvision.product.detail.ProductDetailB2BActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.AccountManager;
import app.activity.ActivityStack;
import app.init.AppInitializer;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The B2B home shell (/home/HomeB2BActivity, where the app goes home in the B2B mode): its home tab and the hot-sale grid, whose rows open their products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeB2bTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.prepare();
        ActivityStack.getInstance().stack.clear();
    }

    @After
    public void tearDown() {
        AppDataBase.Companion.setInstance(null);
        ActivityStack.getInstance().stack.clear();
    }

    @Test
    public void opensOnTheHotSaleGrid() throws Exception {
        AccountHelper.INSTANCE.goHomeB2bInterface();
        HomeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HomeB2BActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HomeB2BActivity);

        TabLayout tabs = (TabLayout) screen.find("tbHome");
        assertEquals(3, tabs.getTabCount());
        assertTrue(screen.text(), screen.text().contains("首页"));

        int all = StubServer.store().list("homeHotSales").size();
        RecyclerView grid = (RecyclerView) screen.find("rv");
        HomeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("8-Channel NVR");
        });
        assertTrue(screen.text(), screen.text().contains("4MP Dome Camera"));
        assertTrue(screen.text().contains("8-Channel NVR"));
        // Every product of the page, and the footer.
        assertTrue(grid.getAdapter().getItemCount() >= all);
        // The footer (default_loading), laid out below the rows, shows no pull-to-refresh frame's error text.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        assertEquals(grid.getAdapter().getItemCount(), grid.getChildCount());
        assertFalse(screen.text(), screen.text().contains("The content view in PtrFrameLayout is empty"));
    }

    @Test
    public void aHotSaleRowOpensItsProduct() throws Exception {
        // The start's core and database set-up, which the product page's stores and sizes read.
        AppInitializer.INSTANCE.initCoreModules(RuntimeEnvironment.getApplication());
        AppInitializer.INSTANCE.initDatabase(RuntimeEnvironment.getApplication());
        AppDataBase.Companion.setInstance(null);
        // A dealer signed in: the page sends a signed-out user to log in.
        JsonObject issued = StubServer.store().object("account");
        if (!issued.has("tokens")) issued.add("tokens", new JsonObject());
        issued.getAsJsonObject("tokens").addProperty("test-token", "13800000000");
        TokenInfo token = new TokenInfo();
        token.setAccess_token("test-token");
        AccountManager.INSTANCE.getAccountInstance().setToken(token);
        AccountHelper.INSTANCE.goHomeB2bInterface();
        HomeTestSupport.await(() -> {
            screen.idle();
            return screen.text().contains("8-Channel NVR");
        });
        // As on a phone: a page the manifest does not name can't be started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.tap("8-Channel NVR");
        HomeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof ProductDetailB2BActivity && screen.text().contains("¥899.00");
        });
        assertTrue(screen.text(), screen.current() instanceof ProductDetailB2BActivity);
        assertTrue(screen.text(), screen.text().contains("¥899.00"));
        assertEquals("1002", screen.current().getIntent().getStringExtra("id"));
    }
}
