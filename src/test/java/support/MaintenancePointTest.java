/*
 * Tests the service-point pages with the stub server and a location fix at latitude 30.28,
 * longitude 120.13, installed through the harness in setUp and cleared in tearDown. The list page
 * must show the branches of the province nearest the fix. Its title opens a province popup, a
 * row's phone icon opens a dial dialog, and a row tap opens the branch detail. Without a fix, a
 * location panel with its icon shows instead. The separate branch picker must list the branches
 * near the fix and dial a row's number. Rows are reached by measuring and laying out the lists by
 * hand or by asking the adapter for a view.
 */
package support;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.MaintenancePointActivity;
import com.hikvision.security.support.ui.MaintenancePointDetailActivity;
import com.hikvision.security.support.ui.MaintenancePointSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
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
import static org.robolectric.Shadows.shadowOf;

/**
 * Service points (opened as the home page's icon opens it): the location fix lists the branches of
 * the nearest province, nearest first; a branch's page shows it and dials its number.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaintenancePointTest {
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
        // The fix is installed before any page starts, so the page's first location request
        // receives it.
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        PhoneLocation.fixAt(app, fix);
    }

    @After
    public void tearDown() {
        // Clears the test location so that no later test inherits the fix.
        LocationClient.setTestLocation(null);
    }

    /**
     * Each round advances the main looper by 50 ms of simulated time, so delayed posted work runs
     * too; it gives up silently after 100 rounds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    private String text(int id) {
        return ((TextView) screen.current().findViewById(id)).getText().toString();
    }

    @Test
    public void theNearestProvinceIsListedAndABranchCanBeDialled() throws Exception {
        Intent intent = new Intent(app, MaintenancePointActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MaintenancePointActivity points = (MaintenancePointActivity) screen.start(intent);
        // Two branches in the nearest province, and the title appends that count in parentheses.
        await(() -> points.branchAdapter.getDataCount() > 0);
        assertEquals(2, points.branchAdapter.getDataCount());
        assertEquals("浙江省 (2)", text(R.id.tv_title));

        RecyclerView list = points.findViewById(R.id.recyclerView);
        // A RecyclerView binds rows only after a layout pass, so it is measured and laid out at
        // 1080x1920 before findViewHolderForAdapterPosition can return row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Row 0 is the branch nearest the fix.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("杭州西湖服务网点", ((TextView) first.findViewById(R.id.tvServicePlace)).getText().toString());
        first.performClick();
        screen.idle();

        assertTrue(screen.text(), screen.current() instanceof MaintenancePointDetailActivity);
        assertEquals("杭州西湖服务网点", text(R.id.et_service_branch_name));
        assertEquals("杭州市西湖区文三路2号", text(R.id.et_service_branch_address));
        // The phone field opens a dialog with the number; its dial button must start ACTION_DIAL
        // with a tel: URI, which Robolectric records instead of launching.
        screen.tap("tv_contact_phone");
        assertTrue(screen.text(), screen.text().contains("0571-88000002"));
        screen.find("拨号").performClick();
        Intent dial = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getDataString());
    }

    @Test
    public void theProvinceTitleOpensTheProvinceChoice() throws Exception {
        // the tappable title stood apart from the title text as an empty line, the arrow had no picture
        Intent intent = new Intent(app, MaintenancePointActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MaintenancePointActivity points = (MaintenancePointActivity) screen.start(intent);
        await(() -> points.branchAdapter.getDataCount() > 0);
        assertNotNull(points.img_arrow.getDrawable());
        // Tapped by its visible text, which includes the branch count.
        screen.tap("浙江省 (2)");
        assertTrue(points.provincePopup.isShowing());
    }

    @Test
    public void withoutAFixTheRefreshIconShows() throws Exception {
        // the panel shown when there is no fix held only an icon without a picture: nothing to see or tap
        LocationClient.setTestLocation(null);
        Intent intent = new Intent(app, MaintenancePointActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MaintenancePointActivity points = (MaintenancePointActivity) screen.start(intent);
        // ll_province is null-checked because the condition can run before the view is bound; its
        // turning visible marks the no-fix state.
        await(() -> points.ll_province != null && points.ll_province.getVisibility() == View.VISIBLE);
        assertNotNull(((android.widget.ImageView) screen.find("img_location")).getDrawable());
    }

    @Test
    public void tappingABranchsPhoneIconOffersToDialIt() throws Exception {
        Intent intent = new Intent(app, MaintenancePointActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MaintenancePointActivity points = (MaintenancePointActivity) screen.start(intent);
        await(() -> points.branchAdapter.getDataCount() > 0);

        RecyclerView list = points.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // the row's phone icon had no picture (nothing to see or tap)
        assertNotNull(((android.widget.ImageView) first.findViewById(R.id.ivRepairPhone)).getDrawable());
        first.findViewById(R.id.ivRepairPhone).performClick();
        screen.idle();

        // The phone icon keeps the list page in front and shows a dial dialog rather than opening
        // the detail.
        assertTrue(screen.text(), screen.current() instanceof MaintenancePointActivity);
        assertTrue(screen.text(), screen.dialog() != null && screen.text().contains("0571-88000002"));
        screen.find("拨号").performClick();
        Intent dial = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getDataString());
    }

    /** The branch picker (its manifest entry is its only opener) asks the branch list by its position. */
    @Test
    public void theBranchPickerListsTheBranchesNearestTheFix() throws Exception {
        Intent intent = new Intent(app, MaintenancePointSelectActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ListView list = screen.start(intent).findViewById(R.id.lv_channel_list);
        await(() -> list.getAdapter().getCount() > 0);
        // The picker holds three branches, one more than the province list above shows.
        assertEquals(3, list.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row straight from the adapter, so no
        // layout pass of the ListView is needed.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("杭州西湖服务网点", ((TextView) first.findViewById(R.id.channel_title)).getText().toString());
        // the user taps the row's phone number: the dialer gets it
        TextView phone = first.findViewById(R.id.channel_phone);
        ((View) phone.getParent()).performClick();
        // Idling runs pending main-thread work before the started activity is read.
        ShadowLooper.idleMainLooper();
        Intent dial = shadowOf(screen.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getDataString());
    }
}
