/*
 * Opens the list of published demands through the publish page's menu and checks what StubServer
 * returns for the signed-in phone. signIn writes a UserInfo holding only a phone into the
 * account's private userInfoField, or null, and tearDown signs out so later tests see no user.
 * open() starts the publish page, taps the history menu entry, waits for the list page and returns
 * its RecyclerView.
 */
package home;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.demandpurchase.detail.DemandPublishedDetailActivity;
import com.hikvision.security.support.demandpurchase.published.DemandPublishedActivity;
import com.hikvision.security.support.demandpurchase.publish.DemandPublishActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.account.AccountHolder;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Published purchase demands (the publish page's history menu): the user's list, a demand's detail, the empty list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemandPublishedTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = HomeTestSupport.prepare();
    }

    @After
    public void tearDown() throws Exception {
        signIn(null);
    }

    /** The account's user: the list is asked for by its phone number. */
    private static void signIn(String phone) throws Exception {
        // The field is private, so reflection opens it; null leaves the account with no user,
        // otherwise a Gson-built UserInfo carries just the phone.
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field user = account.getClass().getDeclaredField("userInfoField");
        user.setAccessible(true);
        user.set(account, phone == null ? null : new Gson().fromJson("{\"phone\":\"" + phone + "\"}", UserInfo.class));
    }

    /** The publish page's "历史记录" menu opens the list. */
    private RecyclerView open() throws Exception {
        screen.start(new Intent(app, DemandPublishActivity.class));
        screen.tap("历史记录");
        // The list page starts through the main looper, so each poll idles it until the current
        // activity is the list.
        HomeTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof DemandPublishedActivity;
        });
        assertTrue(screen.current() instanceof DemandPublishedActivity);
        // The RecyclerView is looked up on the new activity by the app's resource id.
        return screen.current().findViewById(com.hikvision.security.support.R.id.recyclerView);
    }

    @Test
    public void listsTheUsersDemandsAndOpensOne() throws Exception {
        signIn("13800000001");
        RecyclerView list = open();
        // Checks both inclusion and exclusion: two demand numbers show for this phone, a third
        // from the server's data does not.
        HomeTestSupport.await(() -> screen.text().contains("XQ20261203002"));
        assertTrue(screen.text().contains("XQ20261201001"));
        assertTrue(!screen.text().contains("XQ20261205003"));

        // Tapping a row by its description text opens that demand's detail page.
        screen.tap("仓库门禁一体机两套");
        assertTrue(screen.current() instanceof DemandPublishedDetailActivity);
        assertEquals("需求编号:XQ20261203002", ((TextView) screen.find("tvDemandNumber")).getText().toString());
        // The detail labels prefix the values, and here the area's parts are separated by spaces
        // rather than the hyphens of the publish page.
        assertEquals("需求区域:江苏省 南京市 玄武区", ((TextView) screen.find("tvDemandArea")).getText().toString());
    }

    @Test
    public void aUserWithoutDemandsSeesTheEmptyText() throws Exception {
        // A phone with no demands on the server; the await covers the answer arriving after the
        // list page is shown.
        signIn("13800000009");
        open();
        HomeTestSupport.await(() -> screen.text().contains("您没有发布哦!"));
        assertTrue(screen.text(), screen.text().contains("您没有发布哦!"));
    }
}
