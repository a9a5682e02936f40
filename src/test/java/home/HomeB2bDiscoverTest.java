package home;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.account.ex.AccountHelper;
import com.hikvision.hikhome.main.HomeB2BActivity;
import com.hikvision.security.support.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import account.AccountTestSupport;
import harness.Screen;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The B2B home's discover tab (app.home.found.FoundFragment): the Flutter found-and-cart page, and the sign-in button with the tab's points label while the dealer has not signed in today. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeB2bDiscoverTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void theDiscoverTabShowsTheFoundPageAndTheSignIn() {
        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
        HomeB2BActivity home = (HomeB2BActivity) screen.current();
        screen.tap("发现");
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vpHome)).getCurrentItem());
        waitFor(screen, "sign-in state", () -> home.findViewById(R.id.ivSignIn).isShown() && screen.text().contains("签到领积分"));
        assertTrue(screen.text(), screen.text().contains("flutter page: b2b_home_found_and_cart"));

        if (screen.dialog() != null) screen.dialog().dismiss();
        screen.tap("ivSignIn");
        waitFor(screen, "points page", () -> screen.text().contains("flutter page: personal_integral_page"));
    }
}
