/*
 * Covers the my services page: adding or removing a service in edit mode, then saving the order
 * through the header's menu. Each test logs in, navigates there with ARouter, and reads the names
 * held by the swMyService widget. It checks the saved order as the comma-joined ids the stub
 * server keeps under homeMyApps.default. Because saving writes that shared store, tearDown
 * restores the starting order. The add test also checks the layout of the header, edit grid and
 * "my apps" strip.
 */
package home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.base.ui.widget.ServiceWidget;
import com.hikvision.b2b.servicemanage.ServiceManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import account.AccountTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My services (/b2b/service_manage_activity, from the home grid's "more"): add or remove a service in edit mode and save the order; the "my apps" strip shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ServiceManageTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        // Both tests save a new order into the stub store, so the starting pair "1,2" is put back
        // for later tests.
        StubServer.store().object("homeMyApps").addProperty("default", "1,2");
        AccountTestSupport.stop();
    }

    /**
     * Reads names from the widget's items, not from the screen text, because the full list below
     * shows the same names.
     */
    private List<String> myServices() {
        List<String> names = new ArrayList<>();
        ServiceWidget mine = screen.current().findViewById(com.hikvision.b2b.R.id.swMyService);
        for (ServiceWidget.ServiceItem item : mine.getWidgets()) names.add(item.getWidgetName());
        return names;
    }

    @Test
    public void addsAServiceAndSavesTheOrder() {
        ARouter.getInstance().build("/b2b/service_manage_activity").navigation();
        waitFor(screen, "services page", () -> screen.current() instanceof ServiceManageActivity);
        // Waits for both parts, since my services and the full list may load separately.
        waitFor(screen, "my services and all services", () -> myServices().size() == 2 && screen.text().contains("需求发布"));
        assertEquals(List.of("寻购渠道", "常见问题"), myServices());
        // the header heads the page, above the full list of services
        View header = screen.current().findViewById(com.hikvision.b2b.R.id.headerBar);
        // Compares the header's bottom edge with the list's top edge, so any overlap fails.
        assertTrue(header.getBottom() <= screen.current().findViewById(com.hikvision.b2b.R.id.rvService).getTop());

        screen.tap("编辑");
        // my services' title stands above its grid of services
        ServiceWidget mine = screen.current().findViewById(com.hikvision.b2b.R.id.swMyService);
        // Lets edit mode lay out before the title and grid edges are compared.
        screen.idle();
        assertTrue(mine.findViewById(com.hikvision.b2b.R.id.tvTitle).getBottom() <= mine.findViewById(com.hikvision.b2b.R.id.recyclerView).getTop());
        screen.tap("需求发布");
        assertEquals(List.of("寻购渠道", "常见问题", "需求发布"), myServices());

        // The header's menu ("完成").
        screen.current().findViewById(com.hikvision.b2b.R.id.headerBar).findViewById(com.hikvision.b2b.R.id.menu_container).performClick();
        screen.idle();
        // The two starting ids keep their places and the added service's id 3 comes last, so the
        // saved string is "1,2,3".
        waitFor(screen, "order saved", () -> "1,2,3".equals(StubServer.store().object("homeMyApps").get("default").getAsString()));
        waitFor(screen, "saved notice", () -> "保存应用配置成功！".equals(ShadowToast.getTextOfLatestToast()));
        // the "my apps" strip shows the three side by side
        screen.frame();
        androidx.recyclerview.widget.RecyclerView apps = screen.current().findViewById(com.hikvision.b2b.R.id.rvMyApp);
        assertEquals(3, apps.getChildCount());
        // Each item must start at or after the previous one's right edge and end inside the strip,
        // so none overlaps or is cut off.
        for (int i = 1; i < 3; i++) assertTrue(apps.getChildAt(i).getLeft() >= apps.getChildAt(i - 1).getRight() && apps.getChildAt(i).getRight() <= apps.getWidth());
    }

    /** Taps the item of my services that shows the name (the full list shows it too). */
    private void tapMine(View view, String name) {
        // The text compares as a CharSequence, so styled text with the same characters still
        // matches.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            while (!view.isClickable()) view = (View) view.getParent();
            view.performClick();
            screen.idle();
        } else if (view instanceof ViewGroup) {
            // Walks every child, so a match anywhere under the widget is found.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapMine(((ViewGroup) view).getChildAt(i), name);
        }
    }

    @Test
    public void removesAServiceAndSavesTheOrder() {
        ARouter.getInstance().build("/b2b/service_manage_activity").navigation();
        waitFor(screen, "services page", () -> screen.current() instanceof ServiceManageActivity);
        waitFor(screen, "my services", () -> myServices().size() == 2);

        // Enters edit mode by view id here, where the add test taps the "编辑" text.
        screen.tap("btnEdit");
        View mine = screen.current().findViewById(com.hikvision.b2b.R.id.swMyService);
        // Lays out the widget so its items exist and can be walked and clicked.
        HomeTestSupport.layOut(mine);
        tapMine(mine, "寻购渠道");
        assertEquals(List.of("常见问题"), myServices());

        screen.current().findViewById(com.hikvision.b2b.R.id.headerBar).findViewById(com.hikvision.b2b.R.id.menu_container).performClick();
        screen.idle();
        // Removing 寻购渠道 leaves only 常见问题, saved as its id alone, "2".
        waitFor(screen, "order saved", () -> "2".equals(StubServer.store().object("homeMyApps").get("default").getAsString()));
    }
}
