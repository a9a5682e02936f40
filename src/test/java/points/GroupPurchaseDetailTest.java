/*
 * Drives the group purchase detail page under Robolectric against the stub server and checks both
 * the screen and the stub store's JSON records. Each test opens a purchase by id through the
 * router and waits for its title, then taps the bottom button, links or menu. Purchase 12 is used
 * for the reminder flow, and purchase 11 for joining, product lists, layout and sharing. setUp
 * snapshots the purchases, orders and addresses collections and tearDown restores them, because
 * tests change those records in place. Assertions pass screen.text() as their message, so a
 * failure shows what was on screen.
 */
package points;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.grouppurchase.R;
import com.hikvision.grouppurchase.ui.GroupPurchaseDetailActivity;
import com.hikvision.grouppurchase.ui.GroupPurchaseOrderActivity;
import com.hikvision.grouppurchase.ui.GroupPurchaseSubmitSuccessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * A group purchase's detail (/grouppurchase/GroupPurchaseDetailActivity): one not yet begun takes a
 * reminder to a mobile number; one under way goes on to its order page, which joins it with the
 * default address and opens the submitted page, whose button opens the order. The detail and the
 * order page list the group's products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupPurchaseDetailTest {
    /**
     * Shared by the helpers and tests to reach the current activity, its dialog, its visible text
     * and views found by text or id name.
     */
    private final Screen screen = new Screen();
    /**
     * Snapshot taken by keep in setUp and handed back to restore in tearDown. Tests edit isFollow,
     * followerNum, participatorNum and isDefault, and add orders, directly on the store's objects.
     */
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
        // These are the three collections the tests read or change: purchases are updated by
        // reminders and joins, a join adds an order, and one test clears every address's default
        // flag.
        kept = PointsTestSupport.keep("groupPurchases", "groupPurchaseOrders", "merchantAddresses");
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    /**
     * Routes to the detail page with the id as a long extra, then waits until that activity is
     * current and shows the title taken from the stub record. Callers can therefore rely on a
     * loaded page. The id is narrowed to int because find is keyed that way, and the ids used here
     * are small.
     */
    private void openDetail(long id) throws InterruptedException {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/grouppurchase/GroupPurchaseDetailActivity")
                .withLong("id", id).navigation(org.robolectric.RuntimeEnvironment.getApplication());
        // Runs the pending main-looper work so the routed start of the activity happens before the
        // wait begins.
        screen.idle();
        // Reading the title from the store keeps the wait in step with whatever record the id
        // names, instead of hard-coding its text.
        String title = PointsTestSupport.find("groupPurchases", (int) id).get("title").getAsString();
        PointsTestSupport.await(screen, () -> screen.current() instanceof GroupPurchaseDetailActivity
                && screen.text().contains(title));
        assertTrue(screen.text(), screen.text().contains(title));
    }

    /**
     * Clicks through the activity's binding instead of by label, because the same button joins
     * purchase 11 and sets or cancels the reminder on 12, and its text changes with that state.
     */
    private void tapBottomButton() {
        ((GroupPurchaseDetailActivity) screen.current()).binding.bottomButton.performClick();
        screen.idle();
    }

    @Test
    public void aReminderIsSetForTheGivenMobile() throws Exception {
        // Purchase 12 has not begun, so the bottom button opens a dialog with a mobile field (et)
        // and a confirm button (tvSure) in place of joining.
        openDetail(12);
        tapBottomButton();
        assertTrue(screen.text(), screen.dialog() != null);
        ((EditText) screen.dialog().findViewById(R.id.et)).setText("13900000000");
        screen.dialog().findViewById(R.id.tvSure).performClick();
        JsonObject activity = PointsTestSupport.find("groupPurchases", 12);
        // activity is the store's own object, so this wait sees the server's change to isFollow
        // without fetching the record again.
        PointsTestSupport.await(screen, () -> activity.get("isFollow").getAsInt() == 1);

        assertEquals(1, activity.get("isFollow").getAsInt());
        assertEquals("13900000000", activity.get("followPhone").getAsString());
        // One reminder is expected to bring the follower count to 2. The cancel test below starts
        // from 2 and expects 1, so each set or cancel moves the count by one.
        assertEquals(2, activity.get("followerNum").getAsInt());
        // the set reminder is confirmed with the minutes before the start that the text goes out
        PointsTestSupport.await(screen, () -> screen.text().contains("开团前3分钟将短信提醒您"));
        assertTrue(screen.text(), screen.text().contains("开团前3分钟将短信提醒您"));
    }

    @Test
    public void theDetailListsTheGroupsProducts() throws Exception {
        openDetail(11);
        // Lays out the lists so their rows are created and bound, because the product model only
        // appears in a row.
        b2b.B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
        assertTrue(screen.text(), screen.text().contains("CAM-1021"));
    }

    @Test
    public void theTitleShowsBetweenTheHeaderAndTheButtonOutsideTheBanner() throws Exception {
        openDetail(11);
        GroupPurchaseDetailActivity page = (GroupPurchaseDetailActivity) screen.current();
        android.view.View decor = page.getWindow().getDecorView();
        // Measures and lays out at an exact 1080x1920 so the global rects below hold real
        // positions. Without a layout pass every rect would be empty and the comparisons would
        // mean nothing.
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        android.graphics.Rect title = new android.graphics.Rect();
        screen.find("摄像机拼团").getGlobalVisibleRect(title);
        android.graphics.Rect header = new android.graphics.Rect();
        page.binding.appHeader.getGlobalVisibleRect(header);
        android.graphics.Rect button = new android.graphics.Rect();
        page.binding.bottomButton.getGlobalVisibleRect(button);
        android.graphics.Rect banner = new android.graphics.Rect();
        page.binding.bgView.getGlobalVisibleRect(banner);

        // The title must sit fully below the header, fully above the bottom button, and share no
        // pixel with the bgView banner.
        assertTrue(title + " " + header, title.top >= header.bottom);
        assertTrue(title + " " + button, title.bottom <= button.top);
        assertTrue(title + " " + banner, !android.graphics.Rect.intersects(title, banner));
    }

    @Test
    public void theMoreProductsLinkOpensTheProductsPage() throws Exception {
        openDetail(11);
        screen.tap("更多商品");
        // The link starts the products page, which is waited for before its list is laid out and
        // searched.
        PointsTestSupport.await(screen, () -> screen.current() instanceof com.hikvision.grouppurchase.ui.GroupPurchaseProductActivity);
        assertTrue(screen.text(), screen.current() instanceof com.hikvision.grouppurchase.ui.GroupPurchaseProductActivity);
        b2b.B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
        assertTrue(screen.text(), screen.text().contains("网络摄像机"));
    }

    @Test
    public void theOrderPageListsTheGroupsProducts() throws Exception {
        openDetail(11);
        tapBottomButton();
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseOrderActivity);
        // The recipient's name appears only once the default address has loaded, so the test waits
        // for it before reading the product rows.
        PointsTestSupport.await(screen, () -> screen.text().contains("王五"));
        b2b.B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
        assertTrue(screen.text(), screen.text().contains("CAM-1021"));
    }

    @Test
    public void theOrderPagesSubmitShowsItsTextInTheBottomBar() throws Exception {
        openDetail(11);
        tapBottomButton();
        PointsTestSupport.await(screen, () -> screen.text().contains("王五"));
        // screen.find is given the view's id name here, not its text; the cast holds because the
        // join control is a Button.
        android.widget.Button submit = (android.widget.Button) screen.find("btnJoin");
        assertEquals(screen.text(), "确认参团", submit.getText().toString());
        // The button's direct parent must be the flBottonBTN bottom bar, not the scrolling
        // content.
        assertEquals(R.id.flBottonBTN, ((android.view.View) submit.getParent()).getId());
    }

    @Test
    public void theOrderPagesSubmitStaysOnThePageBelowTheProducts() throws Exception {
        openDetail(11);
        tapBottomButton();
        PointsTestSupport.await(screen, () -> screen.text().contains("王五"));
        android.view.View submit = screen.find("btnJoin");
        int[] at = new int[2];
        submit.getLocationInWindow(at);
        // Requires a laid-out height and a top edge above the root view's bottom, so the button is
        // on screen and has not been pushed past the products.
        assertTrue(screen.text(), submit.getHeight() > 0 && at[1] < submit.getRootView().getHeight());
    }

    @Test
    public void aSetReminderIsCancelled() throws Exception {
        // Seeds the reminder as already set on the live record before the page loads, so the page
        // opens in its cancel state.
        JsonObject activity = PointsTestSupport.find("groupPurchases", 12);
        activity.addProperty("isFollow", 1);
        activity.addProperty("followPhone", "13900000000");
        activity.addProperty("followerNum", 2);
        openDetail(12);
        assertTrue(screen.text(), screen.text().contains("取消提醒"));
        tapBottomButton();
        // Waits on both the record and the label, because the store can change before the button
        // is redrawn.
        PointsTestSupport.await(screen, () -> activity.get("isFollow").getAsInt() == 0 && screen.text().contains("提醒我"));

        assertEquals(0, activity.get("isFollow").getAsInt());
        assertEquals(1, activity.get("followerNum").getAsInt());
        assertTrue(screen.text(), screen.text().contains("提醒我"));
    }

    @Test
    public void joiningOpensTheOrderPageAndSubmitsWithTheDefaultAddress() throws Exception {
        openDetail(11);
        tapBottomButton();
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseOrderActivity);
        PointsTestSupport.await(screen, () -> screen.text().contains("王五"));
        assertTrue(screen.text(), screen.text().contains("王五"));

        screen.tap("btnJoin");
        PointsTestSupport.await(screen, () -> screen.current() instanceof GroupPurchaseSubmitSuccessActivity);
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseSubmitSuccessActivity);

        // The orders collection starts empty here (the refused-join test expects size 0), so index
        // 0 is the order this join just created.
        JsonObject order = StubServer.store().list("groupPurchaseOrders").get(0).getAsJsonObject();
        assertEquals("11", order.get("groupPurchaseId").getAsString());
        // The order must carry purchase 11 and the default address's id; both are sent as strings.
        assertEquals("501", order.get("addressId").getAsString());
        // The join also raises the purchase's participant count, which is expected to be 4
        // afterwards.
        assertEquals(4, PointsTestSupport.find("groupPurchases", 11).get("participatorNum").getAsInt());

        // the submitted page's order button opens the order
        String sid = order.get("sid").getAsString();
        // btnOrderDetail is on the submitted page; the order page it opens must show the new
        // order's sid.
        screen.tap("btnOrderDetail");
        PointsTestSupport.await(screen, () -> screen.current() instanceof GroupPurchaseOrderActivity && screen.text().contains(sid));
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseOrderActivity && screen.text().contains(sid));
        // the joined order shows its address and counts down to the purchase's end
        assertTrue(screen.text(), screen.text().contains("长江路1号"));
        TextView left = (TextView) screen.find("tvOrderStatusDesc");
        String before = left.getText().toString();
        // Advances the paused main looper by two seconds so the order's countdown posts at least
        // one tick; unchanged text fails the test.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNotEquals(before, left.getText().toString());
    }

    @Test
    public void withoutAnAddressJoiningIsRefused() throws Exception {
        // Clears the default flag on every stored address, so the order page loads with no address
        // to join with.
        for (JsonElement e : StubServer.store().list("merchantAddresses")) e.getAsJsonObject().addProperty("isDefault", 0);
        openDetail(11);
        tapBottomButton();
        assertTrue(screen.text(), screen.current() instanceof GroupPurchaseOrderActivity);
        // No name can be waited for when there is no address, so a short real sleep followed by
        // idle gives the page's loading time to finish before tapping.
        Thread.sleep(500);
        screen.idle();
        screen.tap("btnJoin");
        // Refusal shows a toast, leaves the order page current and stores no order.
        assertEquals("请设置收货地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(screen.current() instanceof GroupPurchaseOrderActivity);
        assertEquals(0, StubServer.store().list("groupPurchaseOrders").size());
    }

    @Test
    public void theShareMenuIsSeenAndOpensTheShareSheet() throws Exception {
        openDetail(11);
        // menu_container is looked up by id name. A non-zero size shows that the menu was laid out
        // and visible before it is clicked.
        android.view.View share = screen.find("menu_container");
        assertTrue(screen.text(), share.getWidth() > 0 && share.getHeight() > 0);
        share.performClick();
        assertTrue(screen.text(), screen.dialog() instanceof com.dalsabex.share.ShareDialog);
    }
}
