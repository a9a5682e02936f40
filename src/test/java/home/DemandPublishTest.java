/*
 * Drives the demand publishing page as a user and checks both the page and the records that
 * StubServer keeps. setUp prepares the app through HomeTestSupport and puts a Gson-built UserInfo
 * with PHONE and a nickname into the account's private userInfoField. tearDown clears that user
 * and deletes every "homeDemands" record whose userName is PHONE, so each test starts without
 * earlier demands. published() finds this user's record by the same userName match. Each test
 * first taps the instructions text to close the first-visit notice before it uses the page.
 */
package home;

import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity;
import com.hikvision.security.support.ui.PublishInstructionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Iterator;

import app.account.AccountHolder;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Publishing a purchase demand (the home grid's demand entry): the area from the region picker, the description, the stand-in's new demand; the instructions link. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemandPublishTest {
    /**
     * Phone of the test user; stored demands are matched to this user through their userName
     * field, both to find the new demand and to delete it afterwards.
     */
    private static final String PHONE = "13800000007";

    /**
     * JUnit makes a new instance for each test, so each test gets its own Screen and its own
     * pages.
     */
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HomeTestSupport.prepare();
        // Only phone and nickName are set in the JSON; the published demand takes its nickName
        // from this user, as the first test asserts.
        setUser(new Gson().fromJson("{\"phone\":\"" + PHONE + "\",\"nickName\":\"采购员\"}", UserInfo.class));
    }

    @After
    public void tearDown() throws Exception {
        setUser(null);
        // Removal goes through the iterator so the stored list changes in place while it is
        // walked; matching on userName leaves other users' records in place.
        for (Iterator<JsonElement> it = StubServer.store().list("homeDemands").iterator(); it.hasNext(); ) {
            if (PHONE.equals(it.next().getAsJsonObject().get("userName").getAsString())) it.remove();
        }
    }

    /**
     * Sets the account's user without a sign-in flow: the field is private, so it is opened by
     * reflection, and null signs the user out in tearDown.
     */
    private static void setUser(UserInfo user) throws Exception {
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field field = account.getClass().getDeclaredField("userInfoField");
        field.setAccessible(true);
        field.set(account, user);
    }

    /**
     * Returns the first stored demand whose userName is PHONE, or null while there is none, which
     * is the condition the await polls.
     */
    private static JsonObject published() {
        for (JsonElement e : StubServer.store().list("homeDemands")) {
            if (PHONE.equals(e.getAsJsonObject().get("userName").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void publishesTheDescribedDemandForThePickedArea() throws Exception {
        screen.start(new Intent(app, DemandPublishActivity.class));
        // The first visit explains the service; the user closes the notice.
        assertTrue(screen.text(), screen.text().contains("温馨提示"));
        screen.tap("查看发布说明");
        // With the area and the description still empty, the publish button stays disabled.
        assertFalse(screen.find("btnPublish").isEnabled());

        screen.tap("tvSelectArea");
        // The picker opens on the last province of the region file (the code's initial selection).
        screen.tap("确定");
        // Confirming without scrolling keeps the picker's initial province, city and district,
        // joined with hyphens in the area field.
        assertEquals("广东省-广州市-荔湾区", ((TextView) screen.find("tvSelectArea")).getText().toString());
        screen.type("etExplain", "仓库需要十台室外网络摄像机");
        // The counter shows typed characters against a 250 limit: the description has 13
        // characters, which gives "13/250".
        assertEquals("13/250", ((TextView) screen.find("tvCount")).getText().toString());
        Button publish = (Button) screen.find("btnPublish");
        assertTrue(publish.isEnabled());

        screen.tap("btnPublish");
        // The server answers on another thread, so the test polls until both the stored record and
        // the success toast exist instead of asserting right after the tap.
        HomeTestSupport.await(() -> published() != null && "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject demand = published();
        assertNotNull(demand);
        assertEquals("广东省-广州市-荔湾区", demand.get("demandArea").getAsString());
        assertEquals("仓库需要十台室外网络摄像机", demand.get("demandDetail").getAsString());
        // The nickname comes from the user set in setUp; nothing typed on the page supplies it.
        assertEquals("采购员", demand.get("nickName").getAsString());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful publish empties the description field.
        assertEquals("", ((EditText) screen.find("etExplain")).getText().toString());
    }

    @Test
    public void theInstructionsLinkOpensTheInstructions() throws Exception {
        screen.start(new Intent(app, DemandPublishActivity.class));
        screen.tap("查看发布说明");
        screen.tap("tvIntroduce");
        // The instructions page starts through the main looper, so each poll idles it until the
        // current activity changes.
        HomeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof PublishInstructionActivity;
        });
        assertTrue(screen.text(), screen.text().contains("需求发布说明"));
        // The page is kept before tapping back so its finishing state can still be read after
        // screen.current() has moved on.
        android.app.Activity page = screen.current();
        screen.tap("img_back");
        assertTrue(page.isFinishing());
    }

    @Test
    public void theAreaAndDescriptionFieldsSayWhatTheyTake() throws Exception {
        // both were blank lines with no prompt, so a user could not tell where to pick the area
        screen.start(new Intent(app, DemandPublishActivity.class));
        screen.tap("查看发布说明");
        // The hints are read from the views themselves, so the test fails if either field loses
        // its prompt.
        assertEquals("请填写需求区域", ((TextView) screen.find("tvSelectArea")).getHint().toString());
        assertEquals("请填写需求说明", ((EditText) screen.find("etExplain")).getHint().toString());
    }
}
