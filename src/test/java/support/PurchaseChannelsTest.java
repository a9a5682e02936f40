/*
 * Tests the dealer map page with the stub server and a fix at 30.28, 120.13. Each test starts the
 * page and waits for the four stored dealers. names() lays the dealer list out and reads each
 * bound row's name in order, so order assertions check nearest first. Picking a type refetches and
 * narrows the list, and an emptied store brings up the empty view. A row's nav icon opens the
 * route dialog, a row tap opens the dealer dialog, and hiding then reopening the sheet keeps the
 * list. The channel button opens another page.
 */
package support;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.PurchaseChannelsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.PhoneLocation;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Dealers on the map (opened as the home page's "map" icon opens it): the location fix lists the
 * dealers nearest first; picking a dealer type lists only the dealers of that type; a row's nav icon
 * opens the route choice, a tap on the row the dealer's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchaseChannelsTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        String url = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        AppInitializer.initFlag = 1;
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        PhoneLocation.fixAt(app, fix);
    }

    @After
    public void tearDown() {
        LocationClient.setTestLocation(null);
    }

    /**
     * Each round advances the main looper by 50 ms of simulated time; after 100 rounds it gives up
     * silently.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Rows are bound only after measure and layout; the tests expect every row of these short
     * lists to fit in 1920 px.
     */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static List<String> names(RecyclerView list) {
        layOut(list);
        List<String> names = new ArrayList<>();
        // Only attached children are read, so a row laid out off screen would be missing; children
        // without a name view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_address_title);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    @Test
    public void theNearestDealersAreListedAndATypeNarrowsThem() throws Exception {
        Intent intent = new Intent(app, PurchaseChannelsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PurchaseChannelsActivity page = (PurchaseChannelsActivity) screen.start(intent);
        await(() -> page.dealerListAdapter.getDataCount() == 4);

        RecyclerView dealers = page.dealerPanel.projectList;
        assertEquals(Arrays.asList("西湖智能锁安装店", "拱墅监控工程部", "滨江安防综合店", "南京监控安装中心"), names(dealers));
        TextView distance = dealers.getChildAt(0).findViewById(R.id.tv_distance);
        assertEquals("1.5公里", distance.getText().toString());

        RecyclerView types = page.dealerPanel.sceneList;
        // The type list is laid out so that its rows exist to be tapped by their text.
        layOut(types);
        screen.tap("监控安装");
        // Narrowing drops only the first dealer; the three that remain keep their nearest-first
        // order.
        await(() -> page.dealerListAdapter.getDataCount() == 3);
        assertEquals(Arrays.asList("拱墅监控工程部", "滨江安防综合店", "南京监控安装中心"), names(dealers));

        // no dealer of the type: the list says so instead of staying blank
        com.google.gson.JsonArray all = StubServer.store().list("supportMapDealers");
        while (all.size() > 0) all.remove(0);
        // With the store emptied, the next type request returns nothing; the wait is on the
        // loading view's empty layout, and the list is laid out again before the message is looked
        // for.
        screen.tap("智能锁安装");
        await(() -> page.loadingView.findViewById(R.id.load_empty_layout).getVisibility() == View.VISIBLE);
        layOut(dealers);
        assertTrue(screen.text(), screen.shows("No data"));
    }

    @Test
    public void aDealerRowsNavIconOpensTheRouteChoice() throws Exception {
        Intent intent = new Intent(app, PurchaseChannelsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PurchaseChannelsActivity page = (PurchaseChannelsActivity) screen.start(intent);
        await(() -> page.dealerListAdapter.getDataCount() == 4);

        RecyclerView dealers = page.dealerPanel.projectList;
        layOut(dealers);
        // the row's nav, phone and product type icons had no picture (nothing to see or tap)
        for (int icon : new int[] {R.id.iv_nav, R.id.iv_phone, R.id.light_icon, R.id.smartlock_icon, R.id.gateway_icon}) {
            assertNotNull(((android.widget.ImageView) dealers.getChildAt(0).findViewById(icon)).getDrawable());
        }
        dealers.getChildAt(0).findViewById(R.id.iv_nav).performClick();
        ShadowLooper.idleMainLooper();
        // The route dialog is filled with the tapped row's company name.
        assertEquals(true, page.routeDialog.isShowing());
        assertEquals("西湖智能锁安装店", page.companyNameView.getText().toString());
        // the user taps the Amap row by its label: no Amap is installed here
        ((android.view.View) screen.find("高德地图").getParent()).performClick();
        // The toast and the closed dialog are checked together: choosing a route app that isn't
        // installed still dismisses the dialog.
        assertEquals("未安装高德地图", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(false, page.routeDialog.isShowing());
    }

    @Test
    public void aTapOnADealerRowOpensTheDealerDetail() throws Exception {
        Intent intent = new Intent(app, PurchaseChannelsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PurchaseChannelsActivity page = (PurchaseChannelsActivity) screen.start(intent);
        await(() -> page.dealerListAdapter.getDataCount() == 4);
        layOut(page.dealerPanel.projectList);
        screen.tap("拱墅监控工程部");
        // A plain row tap opens the dealer dialog for that row, not the route dialog.
        assertTrue(screen.text(), page.dealerInfoDialog.isShowing());
        assertEquals("拱墅监控工程部", page.companyNameText.getText().toString());
    }

    @Test
    public void theDealerListComesBackWhenTheSheetIsShownAgain() throws Exception {
        Intent intent = new Intent(app, PurchaseChannelsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PurchaseChannelsActivity page = (PurchaseChannelsActivity) screen.start(intent);
        await(() -> page.dealerListAdapter.getDataCount() == 4);
        RecyclerView dealers = page.dealerPanel.projectList;
        layOut(dealers);
        // the user swipes the sheet away, then opens it again with the type switch
        page.onStateChanged(com.hikvision.security.support.widget.sheetlayout.BottomSheetLayout.SheetState.HIDDEN);
        // onStateChanged(HIDDEN) is called directly in place of a swipe; the type switch then
        // reopens the sheet, and the same four names must come back in order.
        page.findViewById(R.id.channel_type_switch_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("西湖智能锁安装店", "拱墅监控工程部", "滨江安防综合店", "南京监控安装中心"), names(dealers));
    }

    @Test
    public void theTypeSwitchAndTheChannelButtonSayWhatTheyAre() throws Exception {
        Intent intent = new Intent(app, PurchaseChannelsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        screen.start(intent);
        // The switch's label is checked right after start, without waiting for the dealers to
        // load.
        assertTrue(screen.text(), screen.shows("经销商类型"));
        screen.tap("小客渠道");
        assertTrue(screen.current() instanceof com.hikvision.security.support.ui.ChannelDistActivity);
    }
}
