/*
 * Reaches the feedback records through the complaints page, which openComplaintPage starts from
 * the utility bar's complaint entry hosted in a bare activity, and checks the list against
 * StubServer. setUp hands the prepared application to the service locator before any page is
 * started. The tests cover the listed records and their answer page, the page's title and back
 * arrow, a pull to refresh that stays open while the server's store is locked, and a newly
 * submitted complaint listed with its time.
 */
package home;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.hikvision.security.support.main.ui.mine.UtilityToolsBar;
import com.hikvision.security.support.mvvm.activity.FeedbackRecordActivityV2;
import com.hikvision.security.support.ui.FeedbackAnswerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import in.srain.cube.views.ptr.PtrFrameLayout;
import java.util.concurrent.TimeUnit;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback records (the complaints page's list link): the server's records with their answer button, which opens the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackRecordTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        service.locator.ServiceLocator.INSTANCE.setApplication(HomeTestSupport.prepare());
    }

    @Test
    public void listsTheRecordsAndOpensAnAnswer() throws Exception {
        openComplaintPage();

        screen.tap("tvFeedbackList");
        assertTrue(screen.text(), screen.current() instanceof FeedbackRecordActivityV2);
        FeedbackRecordActivityV2 list = (FeedbackRecordActivityV2) screen.current();
        HomeTestSupport.await(() -> {
            // The RecyclerView is laid out on each poll so that rows bound after the server's
            // answer become views whose text the screen can read.
            HomeTestSupport.layOut(list.binding.recyclerView);
            return screen.text().contains("希望订单页能按日期筛选");
        });
        assertTrue(screen.text(), screen.text().contains("2026-12-01 10:20"));

        // Taps an answer button by its label and lands on the answer page with that record's
        // reply.
        screen.tap("查看回复");
        assertTrue(screen.text(), screen.current() instanceof FeedbackAnswerActivity);
        assertTrue(screen.text(), screen.text().contains("已记录，下个版本加入日期筛选。"));
    }

    @Test
    public void theRecordsPageIsNamedAndItsBackArrowCloses() throws Exception {
        // the page's title was blank and its back arrow (the page's back(View)) had no picture and no tap
        openComplaintPage();
        screen.tap("tvFeedbackList");
        // The title text and the arrow's drawable are checked directly, since a blank title or an
        // arrow without a picture would not show in a text search.
        assertEquals("反馈记录", ((android.widget.TextView) screen.find("tv_title")).getText().toString());
        assertNotNull(((android.widget.ImageView) screen.find("img_back")).getDrawable());
        android.app.Activity records = screen.current();
        screen.tap("img_back");
        assertTrue(records.isFinishing());
    }

    @Test
    public void aPullToRefreshKeepsRefreshingUntilTheRecordsCome() throws Exception {
        openComplaintPage();
        screen.tap("tvFeedbackList");
        FeedbackRecordActivityV2 list = (FeedbackRecordActivityV2) screen.current();
        HomeTestSupport.await(() -> {
            HomeTestSupport.layOut(list.binding.recyclerView);
            return screen.text().contains("希望订单页能按日期筛选");
        });
        PtrFrameLayout frame = list.binding.ptrFrame;
        // Zero close durations make the header close at once, so only the refresh state is timed.
        frame.setDurationToClose(0);
        frame.setDurationToCloseHeader(0);
        // the stand-in answers slowly: past the header's least time of 1.5 s
        synchronized (StubServer.store()) {
            frame.autoRefresh();
            Thread.sleep(500);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(frame.isRefreshing());
        }
        // After the lock is released, each poll advances the looper another 2 s until the header
        // closes.
        HomeTestSupport.await(() -> {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            return !frame.isRefreshing();
        });
        assertFalse(frame.isRefreshing());
        // Laid out again so that the refreshed rows are views before the text check.
        HomeTestSupport.layOut(list.binding.recyclerView);
        assertTrue(screen.text(), screen.text().contains("希望订单页能按日期筛选"));
    }

    /**
     * Collects the text of every TextView under a view, depth first, one per line, so one row's
     * text can be checked apart from the rest of the screen.
     */
    private static void texts(android.view.View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) out.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) texts(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    private void openComplaintPage() {
        // A bare Robolectric activity hosts the bar so that the bar's click has an activity to
        // start from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UtilityToolsBar bar = new UtilityToolsBar(host);
        host.setContentView(bar);
        // The id is looked up by name in the app's resources at run time.
        bar.findViewById(host.getResources().getIdentifier("tvComplain", "id", host.getPackageName())).performClick();
        // Under Robolectric the started intent is recorded on the host's shadow; it is read back
        // here, null meaning the click started nothing, and then started on the Screen.
        Intent complain = shadowOf(host).getNextStartedActivity();
        assertNotNull(complain);
        screen.start(complain);
    }

    @Test
    public void aNewComplaintIsListedWithItsTime() throws Exception {
        openComplaintPage();
        Activity page = screen.current();
        // Picks the suggestion type by its label before typing the content; a successful submit
        // finishes the page, which the await waits for.
        screen.tap("建议");
        screen.type("mEditTextContent", "物流太慢");
        screen.tap("btnSubmit");
        HomeTestSupport.await(page::isFinishing);

        openComplaintPage();
        screen.tap("tvFeedbackList");
        FeedbackRecordActivityV2 list = (FeedbackRecordActivityV2) screen.current();
        HomeTestSupport.await(() -> {
            HomeTestSupport.layOut(list.binding.recyclerView);
            return screen.text().contains("物流太慢");
        });
        String row = null;
        // Searches each shown row for the new complaint and keeps its text; if several rows match,
        // the last one wins.
        for (int i = 0; i < list.binding.recyclerView.getChildCount(); i++) {
            StringBuilder shown = new StringBuilder();
            texts(list.binding.recyclerView.getChildAt(i), shown);
            if (shown.toString().contains("物流太慢")) row = shown.toString();
        }
        assertNotNull(screen.text(), row);
        // The row must hold a time as a four-digit year, two-digit month and day, then hours and
        // minutes, found anywhere in the row's text.
        assertTrue(row, java.util.regex.Pattern.compile("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}").matcher(row).find());
    }
}
