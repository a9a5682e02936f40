/*
 * Builds its own setup instead of AccountTestSupport. It starts the stub server, hands the
 * application to the context holder and the service locator, resets and initialises ARouter, and
 * points ServerManager's private static baseUrl at the stub by reflection. It then fixes the
 * phone's location through PhoneLocation, so the page's location request gets a known province.
 * Tests open the page by route and poll with await until the adapter holds two rows. They lay the
 * list out by hand so row views exist, then click and check the result intent or the dial intent.
 */
package account;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.hikvision.security.support.R;
import com.hikvision.security.support.account.ui.SelectDealerActivity;
import com.hikvision.security.support.bean.DealerAddressBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.recycler.adapter.BaseRecyclerAdapter;
import app.server.config.ServerManager;
import harness.PhoneLocation;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Dealer choice (opened by its route, as the B2B apply page opens it): the location fix lists the
 * first-level dealers of its province, and the one the user picks goes back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectDealerTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        // The app's Application hands itself to the service locator (toasts use its context).
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        Screen.resetRouter();
        ARouter.init(app);
        AppInitializer.initFlag = 1;
        // baseUrl is private and static, so it is made accessible and set with a null instance to
        // send requests to the stub's url.
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        BDLocation fix = new BDLocation();
        fix.setLatitude(30.28);
        fix.setLongitude(120.13);
        fix.setAddr(new Address.Builder().country("中国").province("浙江省").city("杭州市")
                .cityCode("179").district("西湖区").street("文三路").streetNumber("90号").build());
        // The dealer list is filtered by this fix's province; the location tip is later checked to
        // start with its province and city.
        PhoneLocation.fixAt(app, fix);
    }

    @After
    public void tearDown() {
        // Clears the fixed location so later tests do not get this fix.
        LocationClient.setTestLocation(null);
    }

    /**
     * Polls up to 100 times, each round sleeping 50 ms and then advancing the main looper by 50
     * ms, about five seconds in all. On timeout it returns quietly and leaves the following
     * assertion to fail.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Null before the page has set its content view, which the waits check for.
     */
    private RecyclerView list() {
        return screen.current().findViewById(R.id.recycler_project);
    }

    @Test
    public void theDealersOfTheFixAreListedAndThePickedOneGoesBack() throws Exception {
        ARouter.getInstance().build("/yun/SelectDealerActivity").navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        Activity activity = screen.current();
        assertTrue(activity instanceof SelectDealerActivity);
        // The stub serves two first-level dealers for this province.
        await(() -> list() != null && ((BaseRecyclerAdapter<?>) list().getAdapter()).getDataCount() == 2);
        BaseRecyclerAdapter<?> dealers = (BaseRecyclerAdapter<?>) list().getAdapter();
        assertEquals(2, dealers.getDataCount());
        assertTrue(((TextView) activity.findViewById(R.id.tvLocationTip)).getText().toString().startsWith("定位点：浙江省杭州市"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clNext).getVisibility());
        // the next button, the list's opener and the locate icon show what they are
        assertEquals(R.id.btnNext, screen.find("下一步").getId());
        assertEquals(R.id.btnSpread, screen.find("展开").getId());
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.ivStartLocation)).getDrawable());

        // With no dealer picked, next only shows a toast and the page does not finish.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("请选择经销商", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Measuring and laying out the list at a fixed 1080 by 1920 binds its rows, so
        // findViewHolderForAdapterPosition has holders to return.
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 1920);
        // Picks the second row; the result must name that dealer.
        list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_adapter).performClick();
        activity.findViewById(R.id.btnNext).performClick();

        assertTrue(activity.isFinishing());
        // The result intent carries the picked dealer as a Serializable under "dealer".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        DealerAddressBean dealer = (DealerAddressBean) shadowOf(activity).getResultIntent().getSerializableExtra("dealer");
        assertEquals("滨江智能科技有限公司", dealer.getEnterpriseName());
    }

    @Test
    public void theRowsPhoneIconDialsItsDealer() throws Exception {
        ARouter.getInstance().build("/yun/SelectDealerActivity").navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        Activity activity = screen.current();
        await(() -> list() != null && ((BaseRecyclerAdapter<?>) list().getAdapter()).getDataCount() == 2);
        list().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 1080, 1920);
        // the icon takes no tap of its own: it lands on the row around it
        View row = list().findViewHolderForAdapterPosition(0).itemView;
        // The row's root view carries the btnDial id, so clicking the row is what dials.
        assertEquals(R.id.btnDial, row.getId());
        row.performClick();

        // getNextStartedActivity returns the intent the page started, here a dial intent with the
        // dealer's tel: uri.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88001234", dial.getDataString());
    }
}
