/*
 * Robolectric tests that drive the message centre through MessageRouter and the Screen harness,
 * reading outcomes from the screen's text, its views and the stub server's store. Several tests
 * poll: up to 100 times they sleep 50 ms and idle the main looper, stopping early once the awaited
 * rows or store values appear. This gives work that finishes off the main thread about five
 * seconds to post back. layOut and selectTags both walk the view tree recursively; layOut gives
 * each RecyclerView a 1080x1920 frame so its rows get bound and their text can be found.
 */
package ugc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.push.R;
import com.dalsabex.push.ui.CloudMessageActivity;
import com.dalsabex.push.ui.MessageRecordActivity;
import com.hikvision.data.bean.account.TokenInfo;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import app.account.AccountManager;
import app.flutter.boost.FlutterBoostInitializer;
import app.message.MessageRouter;
import harness.Screen;
import stubs.server.StubServer;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMethodCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The message centre as the app opens it: the message categories of the server's list on the
 * first tab, and a tap on one opening its record list. The Flutter home's message button
 * ("openMessageHomePage" on "hik_native") opens it for a signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UgcTestApp.class)
public class MessageCentreTest {

    /** Lays the lists out as the screen's frame would, so their rows exist. */
    private static void layOut(View view) {
        // Only RecyclerViews get a measure and layout pass, because a list creates no child rows
        // until it is laid out. measure(0, 0) passes an UNSPECIFIED spec of size 0, and the
        // explicit layout then fixes the bounds.
        if (view instanceof RecyclerView) {
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        // The walk continues into every ViewGroup, including a RecyclerView's own rows, so lists
        // nested inside rows are laid out too.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    @Test
    public void aCategoryOpensItsRecords() throws Exception {
        Screen screen = new Screen();
        MessageRouter.navigateToCloudMessage();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof CloudMessageActivity);
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // The loop stops as soon as the adapter holds two categories. If they never arrive, the
        // loop ends after 100 tries and the assertions below fail with the screen text and the row
        // count in their message.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The layout starts from the top view so that both category rows exist before their text
        // is searched.
        layOut(screen.top());
        String shown = screen.text() + "rows: " + list.getAdapter().getItemCount();
        assertTrue(shown, shown.contains("2026-12-10 09:30:00"));
        assertTrue(shown, shown.contains("2026-12-08 15:12:00"));

        // The row is found and tapped through its date text, which is unique to the first category
        // in the stub data.
        screen.tap("2026-12-10 09:30:00");
        assertTrue(screen.text(), screen.current() instanceof MessageRecordActivity);
        // The server's category type 1 is the record list's subscribe type 0.
        assertEquals(0, screen.current().getIntent().getIntExtra("mSubscribeType", -1));
    }

    /** The records of a category, once read, leave it no unread count when the centre is opened again. */
    @Test
    public void readRecordsLeaveTheirCategoryNoUnreadCount() throws Exception {
        Screen screen = new Screen();
        MessageRouter.navigateToCloudMessage();
        screen.idle();
        // Each pass lays the views out again, because rows only appear after a layout pass that
        // follows the adapter's update.
        for (int i = 0; i < 100 && !screen.shows("2026-12-10 09:30:00"); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            layOut(screen.top());
        }
        // The unread badge is searched in the parent of the date text, which is the row holding
        // it, so the badge belongs to that category.
        View unread = ((View) screen.find("2026-12-10 09:30:00").getParent()).findViewById(R.id.tv_unread);
        assertTrue(unread.getVisibility() == View.VISIBLE);
        screen.tap("2026-12-10 09:30:00");
        assertTrue(screen.current() instanceof MessageRecordActivity);

        // The test waits until the stub server's first category reports a num of 0. Only then has
        // reading the records reached the server, so reopening the centre reloads a list without
        // an unread count for it.
        for (int i = 0; i < 100 && StubServer.store().list("messageCategories").get(0).getAsJsonObject().get("num").getAsInt() > 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The record page is finished, and routing again starts a new centre that loads the
        // categories afresh instead of showing the earlier page's rows.
        screen.current().finish();
        MessageRouter.navigateToCloudMessage();
        screen.idle();
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            layOut(screen.top());
            // The row is taken as the date text's parent, as in the first half of this test, so
            // the badge checked below is this category's own.
            if (screen.shows("2026-12-10 09:30:00")) row = (View) screen.find("2026-12-10 09:30:00").getParent();
        }
        assertEquals(View.GONE, row.findViewById(R.id.tv_unread).getVisibility());
    }

    @Test
    public void theFlutterHomesMessageButtonOpensItForASignedInUser() throws Exception {
        Screen screen = new Screen();
        // The token is set before FlutterBoost starts, so the message button's handler sees a
        // signed-in user.
        TokenInfo token = new TokenInfo();
        token.setAccess_token("test-token");
        AccountManager.INSTANCE.getAccountInstance().setToken(token);
        FlutterBoostInitializer.INSTANCE.init(RuntimeEnvironment.getApplication());
        // A Flutter container with its own engine is started on the "UGCHomePage" route, as the
        // app's home would be.
        screen.start(BoostFlutterActivity.withNewEngine().url("UGCHomePage").build(RuntimeEnvironment.getApplication()));
        // This imitates Dart calling "openMessageHomePage" on the "hik_native" channel. The call
        // is encoded with StandardMethodCodec so the native handler decodes it as it would a real
        // one, and the reply callback ignores any answer.
        FlutterBoost.instance().engineProvider().getDartExecutor().handleMessageFromDart("hik_native",
                StandardMethodCodec.INSTANCE.encodeMethodCall(new MethodCall("openMessageHomePage", null)), reply -> { });
        // Idling the main looper lets the handler's activity start run before the current screen
        // is checked.
        ShadowLooper.idleMainLooper();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof CloudMessageActivity);
    }

    /**
     * Gathers every view with the id select_tag in depth-first order, so tags.get(0) is the first
     * tab's mark and tags.get(1) the second's.
     */
    private static void selectTags(View view, java.util.List<View> out) {
        if (view.getId() == R.id.select_tag) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) selectTags(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void onlyTheChosenTabIsMarked() throws Exception {
        Screen screen = new Screen();
        MessageRouter.navigateToCloudMessage();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof CloudMessageActivity);
        java.util.List<View> tags = new java.util.ArrayList<>();
        selectTags(screen.current().getWindow().getDecorView(), tags);
        assertTrue(tags.size() >= 2);
        assertEquals(View.VISIBLE, tags.get(0).getVisibility());
        // A VISIBLE mark with no background or a zero layout height would still show nothing, so
        // both are checked.
        assertTrue("the chosen tab's mark can't be seen", tags.get(0).getBackground() != null && tags.get(0).getLayoutParams().height > 0);
        assertEquals(View.GONE, tags.get(1).getVisibility());
    }

    /** The screen's frame lays the page out: the back arrow and the tabs leave room for the category list. */
    @Test
    public void theCategoryListHasRoomUnderTheTabsAndTheBackArrowCloses() throws Exception {
        Screen screen = new Screen();
        MessageRouter.navigateToCloudMessage();
        screen.idle();
        screen.frame();
        // A height above 500 px is only possible after the frame's layout pass, and it shows the
        // list is not squeezed out by the back arrow and the tabs.
        assertTrue("the list has no room", screen.find("view_pager").getHeight() > 500);
        android.widget.ImageView back = (android.widget.ImageView) screen.find("btn_back");
        assertTrue("the back arrow can't be seen", back.getDrawable() != null && back.getHeight() > 0);
        screen.tap("btn_back");
        // isFinishing is checked because finish() only marks the activity, and it can stay the
        // current screen until it is destroyed.
        assertTrue(screen.current().isFinishing());
    }

    /** Collects the failures the event bus reports from its subscribers. */
    public static class SubscriberFailures {
        /**
         * The list is public so the test can read it after unregistering the collector.
         */
        public final java.util.List<Throwable> seen = new java.util.ArrayList<>();

        /**
         * greenrobot EventBus posts a SubscriberExceptionEvent when a subscriber method throws, so
         * any failure in the centre's handler lands in seen.
         */
        @org.greenrobot.eventbus.Subscribe
        public void onFailure(org.greenrobot.eventbus.SubscriberExceptionEvent event) {
            seen.add(event.throwable);
        }
    }

    /** The message data's availability, posted while the centre is open, is taken without a failure. */
    @Test
    public void theAvailabilityOfTheMessagesReachesTheOpenCentreWithoutAFailure() throws Exception {
        Screen screen = new Screen();
        MessageRouter.navigateToCloudMessage();
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof CloudMessageActivity);
        SubscriberFailures failures = new SubscriberFailures();
        // The collector is unregistered in finally, so a throwing post does not leave it on the
        // shared bus for later tests.
        app.event.EventBus.bus.register(failures);
        try {
            app.event.EventBus.getInstance().post(new d.m.e.event.Availability(true));
        } finally {
            app.event.EventBus.bus.unregister(failures);
        }
        // The assertion message lists each caught throwable if any subscriber failed.
        assertTrue(failures.seen.toString(), failures.seen.isEmpty());
    }

    /** Tabs set again (a refresh of the tab list) replace the ones shown, rather than adding to them. */
    @Test
    public void tabsSetAgainReplaceTheShownTabs() throws Exception {
        Screen screen = new Screen();
        MessageRouter.navigateToCloudMessage();
        screen.idle();
        CloudMessageActivity page = (CloudMessageActivity) screen.current();
        // The same tab list is set a second time. Because of that, a child count equal to its size
        // shows the old tabs were removed first: with 2 tabs the bar must hold 2 children, not 4.
        page.binding.tabBar.setBars(page.tabs);
        assertEquals(page.tabs.size(), page.binding.tabBar.getChildCount());
    }
}
