package home;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hikvision.account.ex.AccountHelper;
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity;
import com.hikvision.hikhome.main.HomeB2BActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.activity.ActivityStack;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The B2B home shell (/home/HomeB2BActivity, where the app goes home in the B2B mode): its home tab with the hot-sale grid, its reward tab with the tasks. */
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
        assertEquals(2, tabs.getTabCount());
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
    }

    @Test
    public void theRewardTabListsEveryTaskAndOpensOne() throws Exception {
        AccountHelper.INSTANCE.goHomeB2bInterface();
        HomeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HomeB2BActivity;
        });
        screen.tap("满送");
        // Under way and ended alike (the tab asks for all of them).
        HomeTestSupport.await(() -> {
            HomeTestSupport.layOut(screen.current().getWindow().getDecorView());
            return screen.text().contains("秋季满送");
        });
        assertTrue(screen.text(), screen.text().contains("年终满送"));
        assertTrue(screen.text(), screen.text().contains("秋季满送"));

        screen.tap("年终满送");
        HomeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof BrisaRelDetailActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof BrisaRelDetailActivity);
        assertEquals(801, screen.current().getIntent().getIntExtra("taskId", -1));
    }
}
