/*
 * Writes a user info holding only a phone number into the account object by reflection, then opens
 * the purchase tips page. It checks that the phone shows with a +86 prefix and that the back arrow
 * finishes the page. tearDown writes null back, so later tests start with no user info.
 */
package b2b;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.hikvision.data.bean.account.UserInfo;
import com.hikvision.security.support.b2b.activity.UntieActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import app.account.AccountHolder;
import harness.Screen;

import static org.junit.Assert.assertTrue;

/** The purchase tips page (/yun/UntieActivity): the signed-in account's phone number, and back closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UntieTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
        // Gson fills only phone, and the other UserInfo fields keep their defaults.
        setUserInfo(new Gson().fromJson("{\"phone\":\"13800000000\"}", UserInfo.class));
    }

    @After
    public void tearDown() throws Exception {
        setUserInfo(null);
    }

    /**
     * Fetches the account from the holder at call time and writes userInfoField directly, without
     * going through any setter.
     */
    private static void setUserInfo(UserInfo info) throws Exception {
        Object account = AccountHolder.INSTANCE.getAccountInstance();
        Field field = account.getClass().getDeclaredField("userInfoField");
        field.setAccessible(true);
        field.set(account, info);
    }

    @Test
    public void showsThePhoneOfTheAccount() {
        ARouter.getInstance().build("/yun/UntieActivity").navigation(app);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof UntieActivity);
        String shown = screen.text();
        assertTrue(shown, shown.contains("采购提示"));
        assertTrue(shown, shown.contains("+86 13800000000"));

        screen.tap("img_back");
        // Back is judged by isFinishing on the same activity, checked right after the tap.
        assertTrue(screen.current().isFinishing());
    }
}
