/*
 * Opens the branch list for one province, passed in as a ChannelDist extra, and checks that the
 * page fills its title and list from StubServer. The server's address goes into ServerManager's
 * static baseUrl field by reflection before the activity starts, so the page's first request
 * reaches StubServer. The answer arrives asynchronously, so a polling loop runs before the checks.
 */
package support;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.bean.ChannelDist;
import com.hikvision.security.support.ui.ServiceBranchChannelActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.context.AppContextHolder;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;

/** The service branches of one province (opened with the province, as the older branch map opens it). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceBranchChannelTest {
    private final Screen screen = new Screen();

    @Test
    public void listsTheBranchesOfTheProvince() throws Exception {
        String url = StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        // The field is static, so the null target in set() writes the class's own value. It must
        // be set before screen.start, because the page's request uses whatever address is set at
        // that moment.
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);

        ChannelDist dist = new ChannelDist();
        dist.setProvCode("330000");
        dist.setProvName("浙江省");
        Intent intent = new Intent(app, ServiceBranchChannelActivity.class);
        intent.putExtra(ServiceBranchChannelActivity.INTENT_EXTRA_DIST, dist);
        ServiceBranchChannelActivity page = (ServiceBranchChannelActivity) screen.start(intent);
        ListView list = page.findViewById(R.id.purchase_channel);
        // Polls up to 100 times at 50 ms each, about five seconds. Each round lets the main thread
        // deliver the response, and the loop stops early once rows appear. If nothing arrives, the
        // count check below fails rather than hanging.
        for (int i = 0; i < 100 && list.getCount() == 0; i++) {
            Thread.sleep(50);
            screen.idle();
        }
        assertEquals("浙江省", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, list.getCount());
        // getView(1, ...) builds the row for the second item, so this checks the order of the rows
        // as well as their count.
        TextView name = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_channel_name);
        assertEquals("杭州西湖服务网点", name.getText().toString());
    }
}
