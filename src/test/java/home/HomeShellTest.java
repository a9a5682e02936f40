package home;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.hikvision.hikhome.main.HomeB2BActivity;
import com.hikvision.security.support.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.gson.JsonObject;

import app.recycler.adapter.BaseRecyclerAdapter;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The B2B home shell (/home/HomeB2BActivity): bottom tabs over a pager, hot sales on the first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeShellTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        HomeTestSupport.prepare();
        JsonObject sign = StubServer.store().object("homeSign");
        sign.addProperty("inAction", true);
        sign.addProperty("inSign", false);
    }

    private ViewPager pager() {
        return screen.current().findViewById(R.id.vpHome);
    }

    @Test
    public void opensWithTabsAndHotSalesFromTheServer() throws Exception {
        HomeTestSupport.open(screen, "/home/HomeB2BActivity");
        assertTrue(screen.current() instanceof HomeB2BActivity);
        TabLayout tabs = screen.current().findViewById(R.id.tbHome);
        assertEquals(pager().getAdapter().getCount(), tabs.getTabCount());
        assertEquals(View.VISIBLE, screen.find("首页").getVisibility());
        RecyclerView list = screen.current().findViewById(R.id.rv);
        HomeTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        assertEquals(View.VISIBLE, screen.find("8-Channel NVR").getVisibility());
    }

    @Test
    public void tappingATabShowsItsPage() throws Exception {
        HomeTestSupport.open(screen, "/home/HomeB2BActivity");
        screen.tap("发现");
        assertEquals(1, pager().getCurrentItem());
        screen.tap("首页");
        assertEquals(0, pager().getCurrentItem());
    }

    @Test
    public void aShortFirstPageEndsLoadingMore() throws Exception {
        HomeTestSupport.open(screen, "/home/HomeB2BActivity");
        RecyclerView list = screen.current().findViewById(R.id.rv);
        HomeTestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 4);
        BaseRecyclerAdapter<?> adapter = (BaseRecyclerAdapter<?>) list.getAdapter();
        assertEquals(4, adapter.getDataCount());
        assertEquals(BaseRecyclerAdapter.LoadMoreView.STATUS_END, BaseRecyclerAdapter.getLoadMoreView(adapter).getStatus());
    }

    @Test
    public void discoverShowsTheSignInButtonWhileNotSignedIn() throws Exception {
        HomeTestSupport.open(screen, "/home/HomeB2BActivity");
        screen.tap("发现");
        View signIn = screen.current().findViewById(R.id.ivSignIn);
        HomeTestSupport.await(() -> signIn.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, signIn.getVisibility());
        TabLayout tabs = screen.current().findViewById(R.id.tbHome);
        View label = tabs.getTabAt(1).getCustomView().findViewById(R.id.tb_score);
        HomeTestSupport.await(() -> label.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, label.getVisibility());
    }

    @Test
    public void discoverHidesTheSignInButtonOutsideTheAction() throws Exception {
        StubServer.store().object("homeSign").addProperty("inAction", false);
        HomeTestSupport.open(screen, "/home/HomeB2BActivity");
        screen.tap("发现");
        View signIn = screen.current().findViewById(R.id.ivSignIn);
        HomeTestSupport.await(() -> signIn.getVisibility() == View.GONE);
        assertEquals(View.GONE, signIn.getVisibility());
    }

    @Test
    public void pageExtraOpensThatTab() throws Exception {
        ARouter.getInstance().build("/home/HomeB2BActivity").withInt("page", 1)
                .navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        assertEquals(1, pager().getCurrentItem());
    }

    @Test
    public void pageOutOfRangeKeepsTheFirstTab() throws Exception {
        ARouter.getInstance().build("/home/HomeB2BActivity").withInt("page", 9)
                .navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        assertEquals(0, pager().getCurrentItem());
    }
}
