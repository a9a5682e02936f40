/*
 * Robolectric tests open one category's record list with MessageRouter.navigateToMessageRecord and
 * check what it shows: a comment record's reply prompt, a group-purchase record's count and
 * voucher, a subscription switch that stays off when the page is reopened, and a comment's post
 * link that opens a Flutter page. open() starts a Screen, routes and then polls up to 100 times
 * with 50 ms sleeps until an expected text appears. It returns even if that text never came, so
 * the assertions that follow report the screen text.
 */
package ugc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Checkable;

import com.dalsabex.push.ui.MessageRecordActivity;
import com.dalsabex.push.ui.MessageSubscribeSettingActivity;

import app.message.MessageRouter;
import harness.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message centre's record list of one category and its subscription setting, opened as the
 * category rows and push clicks open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UgcTestApp.class)
public class MessageRecordTest {

    /**
     * Category numbers passed as the first argument of navigateToMessageRecord.
     */
    private static final int CATEGORY_SECKILL = 3;
    private static final int CATEGORY_UGC_DISCUSS = 12;

    private static Screen open(int category, String shown) throws InterruptedException {
        Screen screen = new Screen();
        MessageRouter.navigateToMessageRecord(category, true);
        screen.idle();
        // The loop exits as soon as the expected text is shown, or after about five seconds.
        for (int i = 0; i < 100 && !screen.text().contains(shown); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return screen;
    }

    @Test
    public void replyToACommentFromItsRecord() throws Exception {
        Screen screen = open(CATEGORY_UGC_DISCUSS, "Chen");
        assertTrue(screen.current() instanceof MessageRecordActivity);
        // The commenter's name is searched with its quotes, so it must be shown as a text of its
        // own and not only inside another text.
        assertTrue(screen.text(), screen.text().contains("\"Chen\""));
        assertTrue(screen.text(), screen.text().contains("Does it work at night?"));
        // Tapping the record's reply button opens a reply prompt that puts "回复" before the
        // commenter's name.
        screen.tap("tvUgcRecord");
        assertTrue(screen.text(), screen.text().contains("回复Chen"));
    }

    @Test
    public void aGroupPurchaseOrderRecordShowsItsCountAndNumber() throws Exception {
        com.google.gson.JsonObject record = new com.google.gson.JsonObject();
        record.addProperty("id", 904);
        record.addProperty("type", 5);
        record.addProperty("secondType", 2);
        record.addProperty("dataDate", "2026-12-12 10:00:00");
        record.addProperty("purchaseNum", 3);
        record.addProperty("groupPurchaseOrderSid", "GP-77");
        // The record is appended to the stub store's "messageRecords" list before the page opens,
        // so the page's first load already includes it.
        stubs.server.StubServer.store().list("messageRecords").add(record);
        Screen screen = open(4, "group purchase voucher number");
        assertTrue(screen.text(), screen.text().contains("product number: 3"));
        assertTrue(screen.text(), screen.text().contains("voucher number: GP-77"));
    }

    @Test
    public void turningASubscriptionOffIsKept() throws Exception {
        Screen screen = open(CATEGORY_SECKILL, "Bullet camera flash sale");
        assertTrue(screen.text(), screen.text().contains("Bullet camera flash sale"));
        screen.tap("menu_container");
        assertTrue(screen.text(), screen.current() instanceof MessageSubscribeSettingActivity);
        // The switch starts checked for this category, so the tap below turns it off.
        assertTrue(((Checkable) screen.find("switch_btn")).isChecked());
        screen.tap("switch_btn");
        assertFalse(((Checkable) screen.find("switch_btn")).isChecked());

        // A new Screen and a new route build fresh pages, so the switch's state must come from
        // what was saved and not from the first page's views.
        Screen again = open(CATEGORY_SECKILL, "Bullet camera flash sale");
        again.tap("menu_container");
        assertTrue(again.text(), again.current() instanceof MessageSubscribeSettingActivity);
        assertFalse(((Checkable) again.find("switch_btn")).isChecked());
    }

    /** A comment record shows its reply button, and the post it was written on opens that post. */
    @Test
    public void aCommentRecordsPostOpensThePost() throws Exception {
        // FlutterBoost is set up before the tap, so tapping the post can start a
        // BoostFlutterActivity.
        app.flutter.boost.FlutterBoostInitializer.INSTANCE.init(org.robolectric.RuntimeEnvironment.getApplication());
        Screen screen = open(CATEGORY_UGC_DISCUSS, "Chen");
        // The frame's layout pass gives clPostDis a height; a view of zero height could not be
        // tapped.
        screen.frame();
        assertTrue(screen.text(), screen.text().contains("#tvUgcRecord \"回复\""));
        assertTrue("the post can't be tapped", screen.find("clPostDis").getHeight() > 0);
        screen.tap("clPostDis");
        com.idlefish.flutterboost.containers.BoostFlutterActivity page = (com.idlefish.flutterboost.containers.BoostFlutterActivity) screen.current();
        org.junit.Assert.assertEquals("postDetail", page.getContainerUrl());
        // String.valueOf compares the postId parameter as text, so the check holds whether the map
        // holds an Integer or a String.
        org.junit.Assert.assertEquals("7", String.valueOf(page.getContainerUrlParams().get("postId")));
    }
}
