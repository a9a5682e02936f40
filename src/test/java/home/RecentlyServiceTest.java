/*
 * Checks that services opened from the services page show up on the recent services page, and that
 * taps on either page open the service. Each test logs in through AccountTestSupport, navigates
 * with ARouter, and polls the screen with waitFor until the expected page and text appear.
 * Recorded use is read from the RecentServiceStore DAO, where one test also inserts rows directly.
 * The strip of recent services on the services page shows at most seven, so the eighth tile
 * becomes a "更多" tile that leads to the full list.
 */
package home;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.servicemanage.ServiceManageActivity;
import com.hikvision.b2b.servicemanage.recently.RecentlyServiceActivity;
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import app.servicemanage.RecentServiceStore;
import com.dalsabex.base.ui.widget.ServiceWidget;
import com.hikvision.data.bean.service.RecentlyServiceAppBean;
import harness.Screen;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Recent services (/b2b/recently_service_activity): a service opened from the services page is listed there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecentlyServiceTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        // Every test runs signed in, since the services pages are reached from a logged-in
        // session.
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        // (the recent services table, which the store keeps open, is emptied before each test: harness.Isolation)
        AccountTestSupport.stop();
    }

    @Test
    public void aServiceOpenedOnTheServicesPageIsListed() {
        ARouter.getInstance().build("/b2b/service_manage_activity").navigation();
        waitFor(screen, "services page", () -> screen.current() instanceof ServiceManageActivity);
        // Waits for the full list as well as the page, because the tap below needs the service's
        // text to be on screen.
        waitFor(screen, "all services", () -> screen.text().contains("方案中心"));

        // Not in edit mode: the tap opens the service and records it as recently used.
        screen.tap("方案中心");
        // Exactly one row is expected, so a single tap records one use, not one per event.
        waitFor(screen, "recorded", () -> RecentServiceStore.INSTANCE.getServiceDao().listByName("方案中心").size() == 1);

        ARouter.getInstance().build("/b2b/recently_service_activity").navigation();
        waitFor(screen, "recent services page", () -> screen.current() instanceof RecentlyServiceActivity);
        waitFor(screen, "the service listed", () -> screen.text().contains("方案中心"));
        assertTrue(screen.text(), screen.text().contains("最近使用"));
        assertTrue(screen.text(), screen.text().contains("方案中心"));
    }
    @Test
    public void pastSevenServicesAMoreTileOpensThemAll() {
        // Eight rows are one more than the strip shows, so the "更多" tile must appear.
        for (int i = 1; i <= 8; i++) {
            RecentlyServiceAppBean bean = new RecentlyServiceAppBean();
            bean.setName("服务" + i);
            bean.setActionType(1);
            // updateTime orders the rows; a higher value is newer, so 服务8 is the newest.
            bean.setUpdateTime(i);
            RecentServiceStore.INSTANCE.getServiceDao().insert(bean);
        }
        ARouter.getInstance().build("/b2b/service_manage_activity").navigation();
        waitFor(screen, "services page", () -> screen.current() instanceof ServiceManageActivity);
        ServiceWidget recent = screen.current().findViewById(com.hikvision.b2b.R.id.swRecentlyUsed);
        // Eight widgets are expected: seven services plus the tile, not all eight services.
        waitFor(screen, "recent services", () -> recent.getWidgets() != null && recent.getWidgets().size() == 8);
        // the newest seven, then the tile
        assertEquals("服务8", recent.getWidgets().get(0).getWidgetName());
        // Newest first gives 服务8, 7, 6, 5, 4, 3, 2 at indexes 0 to 6, so 服务1 is the one left off
        // the strip.
        assertEquals("服务2", recent.getWidgets().get(6).getWidgetName());
        assertEquals("更多", recent.getWidgets().get(7).getWidgetName());

        // Lays the widget out so its tiles have sizes and positions before the tap looks for one.
        HomeTestSupport.layOut(recent);
        screen.tap("更多");
        waitFor(screen, "recent services page", () -> screen.current() instanceof RecentlyServiceActivity);
        // The full page lists both ends, including 服务1, which the strip left out.
        waitFor(screen, "all listed", () -> screen.text().contains("服务1") && screen.text().contains("服务8"));
    }

    @Test
    public void aServiceTappedOnTheServicesPageOrTheRecentPageOpens() {
        // the services' marks were ones the icon handler does not know, so a tap opened nothing
        ARouter.getInstance().build("/b2b/service_manage_activity").navigation();
        waitFor(screen, "all services", () -> screen.current() instanceof ServiceManageActivity && screen.text().contains("需求发布"));
        screen.tap("需求发布");
        waitFor(screen, "demand page", () -> screen.current() instanceof DemandPublishActivity);
        assertTrue(screen.text(), screen.current() instanceof DemandPublishActivity);

        // The open from the services page must also be recorded before the recent page can list
        // it.
        waitFor(screen, "recorded", () -> RecentServiceStore.INSTANCE.getServiceDao().listByName("需求发布").size() == 1);
        ARouter.getInstance().build("/b2b/recently_service_activity").navigation();
        waitFor(screen, "recent services page", () -> screen.current() instanceof RecentlyServiceActivity && screen.text().contains("需求发布"));
        // Lays out the whole window so the listed row can be found and tapped.
        HomeTestSupport.layOut(screen.current().getWindow().getDecorView());
        screen.tap("需求发布");
        waitFor(screen, "demand page again", () -> screen.current() instanceof DemandPublishActivity);
        assertTrue(screen.text(), screen.current() instanceof DemandPublishActivity);
    }
}
