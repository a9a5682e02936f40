package account;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

/** The region picker (/address/AddressPickerActivity): the province list fills the page under the header, with no blank row beneath it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AddressPickerTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void theProvinceListReachesTheBottomOfThePage() {
        ARouter.getInstance().build("/address/AddressPickerActivity").navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        waitFor(screen, "provinces", () -> screen.text().contains("\"江苏省\""));
        screen.frame();
        View list = screen.find("rvP"), page = screen.current().findViewById(android.R.id.content);
        int[] l = new int[2], p = new int[2];
        list.getLocationInWindow(l);
        page.getLocationInWindow(p);
        assertEquals(p[1] + page.getHeight(), l[1] + list.getHeight());
    }
}
