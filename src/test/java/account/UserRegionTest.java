/*
 * Drives the user info page's region picker end to end: after login the test opens the page
 * through the router, taps the region row and walks the province, city and district lists, then
 * saves. It expects all three pickers to finish, the page to show the joined names, and the stub
 * server's modified users to hold the district code, province name and city code. setUp snapshots
 * that record before login and tearDown puts the snapshot back, so edits sent by one test do not
 * leak into the shared stub store.
 */
package account;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.address.add.b2b.SelectAProvinceActivity;
import com.dalsabex.address.add.b2b.SelectCityActivity;
import com.dalsabex.address.add.b2b.SelectDistrictActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.account.ui.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The region of the user info page (/home/UserInfoActivity): its row opens the province list, then
 * the city and district lists (SelectAProvince/City/DistrictActivity); the saved district closes
 * them, shows on the page and is sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UserRegionTest {
    private final Screen screen = new Screen();
    /**
     * Deep copy of modifiedUsers taken before login; tearDown writes it back so the next test
     * starts from the same record.
     */
    private JsonObject kept;

    /**
     * Returns the store's modifiedUsers object, adding an empty one first when absent, so callers
     * never get null; the object returned is the stored member itself.
     */
    private static JsonObject modified() {
        JsonObject account = StubServer.store().object("account");
        if (!account.has("modifiedUsers")) account.add("modifiedUsers", new JsonObject());
        return account.getAsJsonObject("modifiedUsers");
    }

    /**
     * Returns the first modified user's value for field, in the object's own order, as a string,
     * or null when no user carries that field.
     */
    private static String sent(String field) {
        for (Map.Entry<String, JsonElement> user : modified().entrySet()) {
            JsonElement value = user.getValue().getAsJsonObject().get(field);
            if (value != null) return value.getAsString();
        }
        return null;
    }

    @Before
    public void setUp() {
        AccountTestSupport.start();
        kept = modified().deepCopy();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        StubServer.store().object("account").add("modifiedUsers", kept);
        AccountTestSupport.stop();
    }

    @Test
    public void thePickedDistrictIsShownAndSent() {
        ARouter.getInstance().build("/home/UserInfoActivity").navigation();
        waitFor(screen, "user info page", () -> screen.current() instanceof UserInfoActivity);
        UserInfoActivity page = (UserInfoActivity) screen.current();

        screen.tap("tv_change_region");
        assertTrue(screen.text(), screen.current() instanceof SelectAProvinceActivity);
        Activity provinces = screen.current();
        waitFor(screen, "provinces", () -> screen.text().contains("浙江省"));
        screen.tap("江苏省");
        assertTrue(screen.text(), screen.current() instanceof SelectCityActivity);
        Activity cities = screen.current();
        waitFor(screen, "cities", () -> screen.text().contains("苏州市"));
        screen.tap("南京市");
        assertTrue(screen.text(), screen.current() instanceof SelectDistrictActivity);
        Activity districts = screen.current();
        waitFor(screen, "districts", () -> screen.text().contains("鼓楼区"));
        screen.tap("玄武区");
        screen.tap("保存");

        // Saving must close every picker, not only the district list, or the user would land back
        // on the city or province list.
        assertTrue(districts.isFinishing() && cities.isFinishing() && provinces.isFinishing());
        assertEquals("江苏省南京市玄武区", page.regionText.getText().toString());
        // The upload finishes after the tap returns, so the district code 320102 is polled for
        // rather than asserted at once.
        waitFor(screen, "region sent", () -> "320102".equals(sent("regionCode")));
        assertEquals("江苏省", sent("provinceName"));
        assertEquals("320100", sent("cityCode"));
    }
}
