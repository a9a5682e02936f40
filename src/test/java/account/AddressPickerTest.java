/*
 * Two tests open the region picker through the router with the application as context and wait for
 * the provinces. The first lays out a frame and compares window positions. The bottom of rvP (its
 * top y plus its height) must equal the bottom of the page's content view. The second goes into
 * 江苏省, presses the header's back image, then picks 浙江省 and expects its cities with none of 南京市
 * left over.
 */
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
import static org.junit.Assert.assertFalse;

/** The region picker (/address/AddressPickerActivity): the province list fills the page under the header, with no blank row beneath it; back goes up a level. */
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
        // The quotes around the name match it as one quoted entry in screen.text(), not as part of
        // a longer text.
        waitFor(screen, "provinces", () -> screen.text().contains("\"江苏省\""));
        // Lays out a frame so that positions and heights are real before they are read.
        screen.frame();
        View list = screen.find("rvP"), page = screen.current().findViewById(android.R.id.content);
        int[] l = new int[2], p = new int[2];
        list.getLocationInWindow(l);
        page.getLocationInWindow(p);
        // Example: if content starts at y=72 and is 1848 tall, the list must end at y=1920; a
        // blank row under the list would end it earlier.
        assertEquals(p[1] + page.getHeight(), l[1] + list.getHeight());
    }

    @Test
    public void backGoesUpALevelWhereAnotherProvinceListsItsCities() {
        ARouter.getInstance().build("/address/AddressPickerActivity").navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        waitFor(screen, "provinces", () -> screen.text().contains("\"江苏省\""));
        screen.tap("江苏省");
        waitFor(screen, "its cities", () -> screen.text().contains("\"南京市\""));
        // The back image is found inside the appHeaer header, so the tap hits that header's back.
        screen.current().findViewById(com.dalsabex.address.R.id.appHeaer).findViewById(com.dalsabex.address.R.id.img_back).performClick();
        screen.idle();
        screen.tap("浙江省");
        waitFor(screen, "the other province's cities", () -> screen.text().contains("\"杭州市\""));
        assertFalse(screen.text().contains("\"南京市\""));
    }
}
