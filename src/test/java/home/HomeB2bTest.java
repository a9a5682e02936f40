package home;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.hikvision.account.ex.AccountHelper;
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

/** The B2B home shell (/home/HomeB2BActivity, where the app goes home in the B2B mode): its home tab and the hot-sale grid. */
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
    }
}
