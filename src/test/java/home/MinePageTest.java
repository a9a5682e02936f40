/*
 * Covers the mine tab of HomeYunActivity. Most tests log in, open the home directly, tap "我的",
 * then tap an entry by label or view id and wait for the next activity or text. Server data is
 * seeded into or read from StubServer's store around the tap. The header is checked through the
 * MineFragment's binding, which mineTab finds among the home's fragments. Tests that change the
 * login or the nickname call onResume on the mine tab themselves to refresh it. The one test
 * without logIn checks the redirect for a signed-out user.
 */
package home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.account.new_login.SmsLoginActivity;
import com.hikvision.hikhome.main.HomeB2BActivity;
import com.hikvision.hikhome.main.HomeYunActivity;
import com.hikvision.security.support.mall.orderlist.OrderListActivity;
import com.hikvision.b2b.servicemanage.ServiceManageActivity;
import com.hikvision.matchlist.current.list.CurrentMatchListActivity;
import com.hikvision.matchlist.history.list.HistoryMatchListActivity;
import com.hikvision.security.support.favorites.index.FavoritesActivity;
import com.hikvision.security.support.account.ui.UserInfoActivity;
import com.hikvision.security.support.ui.MineSettingActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.AccountTestSupport;
import app.server.config.ApiUrls;
import harness.Screen;
import q.rorbin.badgeview.QBadgeView;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The cloud home's mine tab (the Java mine page in HomeYunActivity): a signed-in user sees the order counts the server holds; an order entry opens its tab of the order list; a signed-out user is sent to log in; the header's user and links; the tools bar's entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MinePageTest {
    /**
     * The harness that starts, finds, taps and reads views; one per test instance.
     */
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        AccountTestSupport.start();
    }

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    /**
     * Starts the cloud home by an explicit intent and returns it cast for direct view lookups.
     */
    private HomeYunActivity openHome() {
        return (HomeYunActivity) screen.start(new Intent(RuntimeEnvironment.getApplication(), HomeYunActivity.class));
    }

    /**
     * Depth-first walk appending each QBadgeView's number in child order, so the list follows the
     * order entries as laid out.
     */
    private static void badges(View view, List<Integer> out) {
        if (view instanceof QBadgeView) out.add(((QBadgeView) view).getBadgeNumber());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) badges(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void aSignedInUserSeesTheOrderCounts() {
        AccountTestSupport.logIn(screen);
        // one stored order in each tab's status: to pay, to ship, to receive, to review, refunding
        // (the badges were the seed's fixed numbers, while the order list had none of them)
        for (String status : new String[] {"2", "3", "6", "7", "205"}) {
            com.google.gson.JsonObject order = new com.google.gson.JsonObject();
            order.addProperty("orderNum", "TZ9" + status);
            order.addProperty("orderStatus", status);
            // Added before the home opens, so the first count request already finds them.
            StubServer.store().list("tradeOrders").add(order);
        }
        HomeYunActivity home = openHome();
        screen.tap("我的");
        // On this home, page 3 of the pager is the mine tab.
        assertEquals(3, ((ViewPager) home.findViewById(com.hikvision.security.support.R.id.vpHome)).getCurrentItem());
        List<Integer> shown = new ArrayList<>();
        // Cleared on each poll because badges only appends.
        waitFor(screen, "order counts", () -> {
            shown.clear();
            badges(home.getWindow().getDecorView(), shown);
            return shown.equals(Arrays.asList(1, 1, 2, 1, 1));
        });
        // to receive: the seed's shipped order too
        assertEquals(Arrays.asList(1, 1, 2, 1, 1), shown);
        assertTrue(screen.text(), screen.text().contains("个人资料"));
    }

    @Test
    public void theOrderEntriesShowTheirIcons() {
        // the five entries' icons, where the badges sit, had no picture
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        // The message names the entry, so a failure shows which icon had no picture.
        for (String icon : new String[] {"ivToPaid", "ivToShip", "ivToDelivery", "ivToEvaluate", "ivRefunding"}) {
            assertNotNull(icon, ((android.widget.ImageView) screen.find(icon)).getDrawable());
        }
    }

    @Test
    public void anOrderEntryOpensTheOrderListOnItsTab() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("待收货");
        waitFor(screen, "order list", () -> screen.current() instanceof OrderListActivity);
        ViewPager pages = screen.current().findViewById(com.hikvision.security.support.R.id.viewPager);
        // The "待收货" entry opens page 3 of the order list.
        assertEquals(3, pages.getCurrentItem());
    }

    @Test
    public void theSeedsShippedOrderShowsItsCarrierAndIsReceived() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("待收货");
        waitFor(screen, "shipped order", () -> screen.shows("订单编号：SP100001"));
        ViewPager pages = screen.current().findViewById(com.hikvision.security.support.R.id.viewPager);
        // The fragment for page 3 is kept now, so its row count can still be read after returning
        // from the detail page.
        app.order.OrderListFragment toReceive = (app.order.OrderListFragment) ((app.order.OrderPagerAdapter) pages.getAdapter()).getItem(3);
        screen.tap("订单编号：SP100001");
        waitFor(screen, "its carrier", () -> screen.shows("物流单号：SF1000000001"));
        assertTrue(screen.text(), screen.shows("顺丰速运"));
        // Confirming receipt asks once more, and "确定" accepts.
        screen.tap("确认收货");
        screen.tap("确定");
        waitFor(screen, "received", () -> screen.shows("待评价"));
        screen.tap("img_back");
        // Both the return to the list and the emptied tab are needed, since the list refreshes
        // after the page comes back.
        waitFor(screen, "gone from 待收货", () -> screen.current() instanceof OrderListActivity && toReceive.getAdapter().getDataCount() == 0);
    }

    @Test
    public void theSettingsIconOpensTheSettings() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("iconSettings");
        waitFor(screen, "settings", () -> screen.current() instanceof MineSettingActivity);
        assertTrue(screen.current().toString(), screen.current() instanceof MineSettingActivity);
    }

    @Test
    public void theSwitchRowLogsTheUserIntoB2b() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        // a bound dealer account in normal use
        com.google.gson.JsonObject user = StubServer.store().list("accounts").get(0).getAsJsonObject();
        user.addProperty("accountStatus", 1);
        user.addProperty("userStatus", 1);
        screen.tap("切换至B2B账号");
        com.google.gson.JsonObject account = StubServer.store().object("account");
        // Waits for systems to be written at all, then checks that they name the B2B system.
        waitFor(screen, "switch", () -> account.has("systems"));
        assertTrue(account.toString(), account.getAsJsonObject("systems").toString().contains("\"B2B\""));
        waitFor(screen, "B2B home", () -> screen.current() instanceof HomeB2BActivity);
    }

    @Test
    public void aSignedOutUserIsSentToLogIn() {
        // No logIn here, so the home starts signed out.
        HomeYunActivity home = openHome();
        screen.tap("我的");
        waitFor(screen, "login screen", () -> screen.current() instanceof SmsLoginActivity);
        assertTrue(screen.current() instanceof SmsLoginActivity);
        // The pager stays on page 0: a signed-out user never reaches the mine page.
        assertEquals(0, ((ViewPager) home.findViewById(com.hikvision.security.support.R.id.vpHome)).getCurrentItem());
    }

    @Test
    public void theToolsEntryOpensMyServices() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("tvTools");
        waitFor(screen, "services page", () -> screen.current() instanceof ServiceManageActivity);
        // Waits for one service name, then checks another that loads with the same list.
        waitFor(screen, "all services", () -> screen.text().contains("方案中心"));
        assertTrue(screen.text(), screen.text().contains("需求发布"));
    }

    @Test
    public void theServiceProviderEntryAsksBeforeOpeningTheSroPage() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("btnServiceProvider");
        // The notice appears before any page opens; the SRO page starts only after "确定".
        assertTrue(screen.text(), screen.text().contains("您即将跳转至外部应用，请注意阅读其隐私政策"));
        screen.tap("确定");
        waitFor(screen, "SRO page", () -> screen.current() instanceof HikWebActivity);
        assertEquals(ApiUrls.INSTANCE.getSroUrl(), screen.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void theSubscribeEntryOpensTheServiceOrders() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("tvSubscribe");
        waitFor(screen, "service orders page", () -> screen.current() instanceof HikWebActivity);
        assertEquals(ApiUrls.INSTANCE.getOrderUrl(), screen.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void theUserInfoLinkOpensTheProfile() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("个人资料");
        waitFor(screen, "user info page", () -> screen.current() instanceof UserInfoActivity);
        waitFor(screen, "the user's phone", () -> screen.text().contains("138****0000"));
    }

    @Test
    public void theHeaderShowsTheSignedInUser() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        assertTrue(screen.text(), screen.text().contains("示例用户"));
        // The login prompt must be gone, not merely joined by the user's name.
        assertTrue(screen.text(), !screen.text().contains("登录/注册"));
    }

    @Test
    public void theFavoritesEntryOpensTheFavorites() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("btnColtion");
        waitFor(screen, "favorites page", () -> screen.current() instanceof FavoritesActivity);
        waitFor(screen, "collected articles", () -> {
            // Laid out on every poll because the list's rows exist only after layout; layOut
            // measures with 0, 0 and lays out at 1080 by 1920.
            HomeTestSupport.layOut(screen.current().getWindow().getDecorView());
            return screen.text().contains("资讯文章");
        });
    }

    @Test
    public void theMatchListEntryOpensTheCurrentMatchList() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("tvMatchList");
        waitFor(screen, "match list page", () -> screen.current() instanceof CurrentMatchListActivity);
        waitFor(screen, "picked products", () -> {
            HomeTestSupport.layOut(screen.current().getWindow().getDecorView());
            return screen.text().contains("NVR-7804");
        });
    }

    @Test
    public void theHistoryEntryOpensTheSavedMatchLists() {
        AccountTestSupport.logIn(screen);
        openHome();
        screen.tap("我的");
        screen.tap("tvHistrory");
        waitFor(screen, "saved match lists", () -> screen.current() instanceof HistoryMatchListActivity);
        waitFor(screen, "a saved list", () -> {
            HomeTestSupport.layOut(screen.current().getWindow().getDecorView());
            return screen.text().contains("办公楼监控");
        });
    }

    /**
     * Returns the first MineFragment among the home's fragments, and throws AssertionError,
     * failing the test, if there is none.
     */
    private static app.mine.MineFragment mineTab(HomeYunActivity home) {
        for (androidx.fragment.app.Fragment tab : home.getSupportFragmentManager().getFragments()) if (tab instanceof app.mine.MineFragment) return (app.mine.MineFragment) tab;
        throw new AssertionError("no mine tab");
    }

    @Test
    public void anEditedNicknameShowsOnTheMinePageOnReturn() {
        AccountTestSupport.logIn(screen);
        HomeYunActivity home = openHome();
        screen.tap("我的");
        screen.tap("个人资料");
        waitFor(screen, "user info page", () -> screen.current() instanceof UserInfoActivity);
        UserInfoActivity page = (UserInfoActivity) screen.current();
        screen.tap("tv_change_nickname");
        android.app.Activity editor = screen.current();
        screen.type("et_content", "新昵称");
        screen.tap("tv_confirm");
        // The new nickname is awaited in AccountManager before the page closes, so the resume
        // below reads the saved value.
        waitFor(screen, "nickname saved", () -> "新昵称".equals(app.account.AccountManager.INSTANCE.getNickName()));
        // Closing the user info page alone does not resume the tab here, so onResume is called
        // directly next.
        page.finish();
        // the mine tab resumes as the page closes
        mineTab(home).onResume();
        waitFor(screen, "new nickname in the header", () -> "新昵称".equals(mineTab(home).binding.textUserName.getText().toString()));
    }

    @Test
    public void theHeaderShowsTheUserWhoLogsInAgain() {
        AccountTestSupport.logIn(screen);
        HomeYunActivity home = openHome();
        screen.tap("我的");
        screen.tap("iconSettings");
        // Logging out asks for confirmation, and "确定" accepts.
        screen.tap("btnLogout");
        screen.tap("确定");
        mineTab(home).onResume();
        // A null user in the binding shows that the header dropped the signed-out user.
        waitFor(screen, "header cleared", () -> mineTab(home).binding.user == null);
        AccountTestSupport.logIn(screen);
        // Resumed again so the header reloads for the user who logged in a second time.
        mineTab(home).onResume();
        waitFor(screen, "the user again", () -> "示例用户".equals(mineTab(home).binding.textUserName.getText().toString()));
    }

    @Test
    public void theHeaderShowsTheStoredPhoneAndPhoto() {
        // The photo is set on the stored account before login, so the login and the header both
        // see it.
        StubServer.store().list("accounts").get(0).getAsJsonObject().addProperty("avatarUrl", "http://127.0.0.1/a.png");
        AccountTestSupport.logIn(screen);
        HomeYunActivity home = openHome();
        screen.tap("我的");
        // The binding field textPoints holds the masked phone in this header.
        assertEquals("138****0000", mineTab(home).binding.textPoints.getText().toString());
        assertEquals("http://127.0.0.1/a.png", mineTab(home).binding.user.getIcon());
    }
}
