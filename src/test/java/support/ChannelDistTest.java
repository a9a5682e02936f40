/*
 * Opens ChannelDistActivity with type 3 directly and checks its province list. It then follows one
 * province into PurchaseChannelActivity, and from there into a channel's popup and its mail link.
 * setUp does a reduced form of the app's start: it points ServerManager's private static baseUrl
 * at the stub server and sets AppInitializer.initFlag. Both pages fill their adapters from
 * responses, so the test polls with await before it reads any row.
 */
package support;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.ChannelDistActivity;
import com.hikvision.security.support.ui.PurchaseChannelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Purchase channels by province (opened as the dealer map's list button opens it, for the small
 * channels): the provinces with channels of that type, and one province's channels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelDistTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        // StubServer.start() returns the stub's base URL. Writing it into the private static
        // baseUrl by reflection sends the pages' requests to the stub.
        String url = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        // Setting initFlag to 1 is what lets the activities run without the app's own start.
        AppInitializer.initFlag = 1;
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
    }

    /**
     * Polls up to 100 times, 50 ms apart, which is about five seconds. Each pass idles the main
     * looper so that responses posted back to it are delivered. When time runs out it returns
     * without failing, and the next assertion reports the problem.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Passing a null convertView makes the adapter build a fresh row, so a row can be read even
     * when the ListView has not laid it out.
     */
    private static String row(ListAdapter adapter, int position, int id, ListView list) {
        View view = adapter.getView(position, null, list);
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aProvinceOfTheTypeOpensItsChannels() throws Exception {
        Intent intent = new Intent(app, ChannelDistActivity.class);
        intent.putExtra("type", 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ChannelDistActivity dist = (ChannelDistActivity) screen.start(intent);
        // the title names the channel type (3: 小客渠道, as the page's comment says)
        assertEquals("小客渠道", ((TextView) dist.findViewById(R.id.tv_title)).getText().toString());
        await(() -> dist.channelAdapter.getCount() > 0);
        ListView provinces = dist.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, provinces.getVisibility());
        // The stub holds two provinces with type-3 channels, Zhejiang first and then Jiangsu.
        assertEquals(2, dist.channelAdapter.getCount());
        assertEquals("浙江省", row(dist.channelAdapter, 0, R.id.tv_channel_name, provinces));
        assertEquals("江苏省", row(dist.channelAdapter, 1, R.id.tv_channel_name, provinces));
        // Calling showLoading directly and idling lets the loading view be measured. A height
        // above 0 means it is visible and not zero-sized.
        dist.showLoading(); // as each request starts: the loading view shows its indicator
        screen.idle();
        assertTrue(dist.loadingView.isShown() && dist.loadingView.getHeight() > 0);
        dist.hideLoading();

        // performItemClick with position 0 runs the list's item listener, which starts the channel
        // page for that province.
        provinces.performItemClick(dist.channelAdapter.getView(0, null, provinces), 0, 0);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof PurchaseChannelActivity);
        PurchaseChannelActivity channels = (PurchaseChannelActivity) screen.current();
        // The channel page's title is the province that was tapped.
        assertEquals("浙江省", ((TextView) channels.findViewById(R.id.tv_title)).getText().toString());
        await(() -> channels.channelAdapter.getCount() > 0);
        ListView list = channels.findViewById(R.id.purchase_channel);
        assertEquals(2, channels.channelAdapter.getCount());
        assertEquals("杭州安防器材商行", row(channels.channelAdapter, 0, R.id.tv_name, list));
        assertEquals("0574-87000002", row(channels.channelAdapter, 1, R.id.tv_phone, list));

        // a channel's popup: its phone row and its e-mail row show, and tapping the e-mail writes a mail to it
        list.performItemClick(channels.channelAdapter.getView(0, null, list), 0, 0);
        ShadowLooper.idleMainLooper();
        View popup = org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        assertTrue(screen.text(), popup.findViewById(R.id.tv_popup_tel).isShown());
        View email = popup.findViewById(R.id.lay_email);
        assertTrue(email.getHeight() > 0 && email.isShown());
        email.performClick();
        // Tapping the e-mail row starts an activity whose data is a mailto: URI. The shadow
        // records that intent as the next started activity.
        assertEquals("mailto:sales@example.com", org.robolectric.Shadows.shadowOf(app).getNextStartedActivity().getDataString());
    }
}
