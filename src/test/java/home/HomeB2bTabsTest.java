/*
 * Drives the B2B home's bottom tabs for a signed-in user. Each test calls goHomeB2bInterface,
 * waits for HomeB2BActivity, taps a tab by its label and checks the page it shows. Badge numbers
 * come from a walk over the decor view tree. Where a test reads sizes, it first measures and lays
 * out the root at exactly 1080 by 1920. Effects on the server side are read from StubServer's
 * store.
 */
package home;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.account.ex.AccountHelper;
import com.hikvision.b2b.order.list.B2BOrderActivity;
import com.hikvision.hikhome.main.HomeB2BActivity;
import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.MineSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.AccountTestSupport;
import harness.Screen;
import q.rorbin.badgeview.QBadgeView;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The B2B home's tabs: discover (app.home.found.FoundFragment: the Flutter found-and-cart page, the sign-in with the tab's points label) and mine (the Kotlin mine page: a signed-in dealer's header and order badges; a tile opens its orders; the switch row goes back to the consumer home). */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeB2bTabsTest {
    /**
     * The harness that starts, finds, taps and reads views; one per test instance.
     */
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
        // Every test in this class starts signed in.
        AccountTestSupport.logIn(screen);
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    /**
     * Depth-first walk that appends each QBadgeView's number in child order, so four order tiles
     * each with one order give [1, 1, 1, 1].
     */
    private static void badges(View view, List<Integer> out) {
        if (view instanceof QBadgeView) out.add(((QBadgeView) view).getBadgeNumber());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) badges(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theMineTabShowsTheOrderBadgesAndATileOpensItsOrders() {
        AccountHelper.INSTANCE.goHomeB2bInterface();
        // The switch to the B2B home is awaited and not assumed, and the cast below is safe only
        // after this wait.
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
        HomeB2BActivity home = (HomeB2BActivity) screen.current();
        screen.tap("我的");
        // On this home, page 2 of the pager is the mine tab.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.vpHome)).getCurrentItem());

        // to pay, to check, to ship, shipped: one stand-in order each
        List<Integer> shown = new ArrayList<>();
        // The list is cleared on every poll because badges only appends; without that, numbers
        // from earlier polls would pile up and the list could never equal four ones. The header
        // text is waited for in the same poll.
        waitFor(screen, "order badges", () -> {
            shown.clear();
            badges(home.getWindow().getDecorView(), shown);
            return shown.equals(Arrays.asList(1, 1, 1, 1)) && screen.text().contains("Gold VIP");
        });
        // the signed-in header: the member row with the deposit's grade, not the signed-out text
        assertTrue(screen.text(), screen.text().contains("Gold VIP"));
        assertFalse(screen.text().contains("未登录"));

        // The third order tile, found by its view id name.
        screen.tap("fl_3");
        waitFor(screen, "order list", () -> screen.current() instanceof B2BOrderActivity);
        // getIntExtra falls back to 0 when the extra is missing, so 3 shows the tile passed its
        // own status.
        assertEquals(3, screen.current().getIntent().getIntExtra("order_status_key", 0));
        // status 3 (to ship) opens its tab
        assertEquals(3, ((ViewPager) screen.current().findViewById(R.id.viewPagerHik)).getCurrentItem());
    }

    @Test
    public void theMinePagesEntriesShowAndTheSettingsIconOpensTheSettings() {
        // the settings icon, the order tiles, the order and switch rows were empty boxes of no height, the posts and authorization rows blank
        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
        HomeB2BActivity home = (HomeB2BActivity) screen.current();
        screen.tap("我的");
        View root = home.getWindow().getDecorView();
        // An exact 1080 by 1920 measure followed by layout gives every view a real height; an
        // empty box reads as 0.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // The message names the entry, so a failure shows which box had no height.
        for (String entry : new String[] {"img_setting", "ll_mine_order", "fl_1", "fl_2", "fl_3", "fl_4", "rlChange"}) {
            assertTrue(entry, screen.find(entry).getHeight() > 0);
        }
        assertTrue(screen.text(), screen.shows("我的帖子") && screen.shows("电子授权牌"));
        screen.tap("img_setting");
        waitFor(screen, "settings", () -> screen.current() instanceof MineSettingActivity);
    }

    @Test
    public void theOrderTilesKeepTheirSizeOnceTheirBadgesShow() {
        // a badge's frame took all the height left: the first tile covered the page, the others had none
        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
        HomeB2BActivity home = (HomeB2BActivity) screen.current();
        screen.tap("我的");
        List<Integer> shown = new ArrayList<>();
        // Waits only for four badges, whatever their numbers, so the badge frames exist before the
        // tiles are sized.
        waitFor(screen, "order badges", () -> {
            shown.clear();
            badges(home.getWindow().getDecorView(), shown);
            return shown.size() == 4;
        });
        View root = home.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        for (String tile : new String[] {"fl_1", "fl_2", "fl_3", "fl_4"}) {
            int height = screen.find(tile).getHeight();
            // Above 0 rules out an empty tile, and below 400 rules out one tile stretched over
            // most of the 1920-pixel page; the message carries the measured height.
            assertTrue(tile + " " + height, height > 0 && height < 400);
        }
    }

    @Test
    public void theDiscoverTabShowsTheFoundPageAndTheSignIn() {
        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
        HomeB2BActivity home = (HomeB2BActivity) screen.current();
        screen.tap("发现");
        // Page 1 is the discover tab.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.vpHome)).getCurrentItem());
        // Both the icon being shown and its label are required before the tap below.
        waitFor(screen, "sign-in state", () -> home.findViewById(R.id.ivSignIn).isShown() && screen.text().contains("签到领积分"));
        assertTrue(screen.text(), screen.text().contains("flutter page: b2b_home_found_and_cart"));

        // A dialog may be open over the page at this point; dismissing it keeps it from taking the
        // tap meant for ivSignIn.
        if (screen.dialog() != null) screen.dialog().dismiss();
        screen.tap("ivSignIn");
        // The points page shows up as Flutter page text and not as a separate activity class.
        waitFor(screen, "points page", () -> screen.text().contains("flutter page: personal_integral_page"));
    }

    @Test
    public void theChosenBottomTabStandsOut() {
        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
        HomeB2BActivity home = (HomeB2BActivity) screen.current();
        screen.tap("我的");
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tbHome);
        // Each tab's custom view holds its own tb_tv label; tab 2 is mine and tab 0 is compared
        // with it.
        android.widget.TextView mine = tabs.getTabAt(2).getCustomView().findViewById(R.id.tb_tv);
        android.widget.TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.tb_tv);
        assertTrue(mine.isSelected());
        // The chosen tab must differ in text color from an unchosen one, not only be marked
        // selected.
        assertTrue("the chosen tab looks like the others", mine.getCurrentTextColor() != first.getCurrentTextColor());
    }

    @Test
    public void theSwitchRowTakesTheUserBackToTheConsumerHome() {
        AccountHelper.INSTANCE.goHomeB2bInterface();
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
        screen.tap("我的");
        screen.tap("rlChange");
        // The account record that the switch writes its systems into.
        com.google.gson.JsonObject account = stubs.server.StubServer.store().object("account");
        // The server must first record the switch to the consumer system, and only then is the
        // consumer home's Flutter page awaited.
        waitFor(screen, "switch", () -> account.has("systems") && account.getAsJsonObject("systems").toString().contains("\"APP\""));
        waitFor(screen, "consumer home", () -> screen.text().contains("flutter page: main_page"));
    }
}
