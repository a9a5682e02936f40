/*
 * Exercises a reward task page reached through the 满送 tab of the promotions page, using data from
 * StubServer's rewardTasks. openTask does the navigation that every test shares. The tests then
 * check the task's figures, the VIP introduction link, and taking the prize of the first step,
 * which sets received to 1 in the store and adds a voucher. The last test checks the prize dialog
 * of the second step.
 */
package b2b;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A reward task under way, opened from the promotions page's 满送 tab: its target, progress and rules as the server holds them; a reached step's prize is taken, another step lists its prizes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullDeliveryDetailTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    /** Opens the task from the promotions page's 满送 tab. */
    private void openTask() throws Exception {
        // Navigates through ARouter with the application as context, then idles so the page has
        // started before its tab is tapped.
        ARouter.getInstance().build("/b2b/PromoteTopActivity").navigation(app);
        screen.idle();
        screen.tap("满送");
        String shown = B2bTestSupport.awaitShown(screen, "年终满送");
        assertTrue(shown, shown.contains("年终满送"));

        screen.tap("年终满送");
        // screen.idle runs inside the condition, so each check sees any page that the tap has
        // started.
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof BrisaRelDetailActivity;
        });
    }

    @Test
    public void theVipRowOpensTheMemberIntroduction() throws Exception {
        openTask();
        // Waits for the target amount, which shows the task has loaded, before the VIP row is
        // tapped.
        B2bTestSupport.awaitShown(screen, "目标金额：¥30000.00");
        screen.tap("VIP介绍");
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        // The web page is identified by the title extra of the intent that started it, not by its
        // content.
        assertEquals("VIP介绍", screen.current().getIntent().getStringExtra("title"));
    }

    @Test
    public void aTaskOfTheRewardTabShowsItsProgress() throws Exception {
        openTask();
        String shown = B2bTestSupport.awaitShown(screen, "目标金额：¥30000.00");
        assertTrue(shown, screen.current() instanceof BrisaRelDetailActivity);
        assertTrue(shown, shown.contains("目标金额：¥30000.00"));
        assertTrue(shown, shown.contains("总体进度：40.0%"));
        assertTrue(shown, shown.contains("活动期间采购满额即可领取对应阶梯奖励"));
    }

    @Test
    public void theReachedStepsPrizeIsTaken() throws Exception {
        openTask();
        // Lays out the page's lists on every check, so any row holding tvToFinish is bound before
        // screen.shows is asked.
        B2bTestSupport.await(() -> {
            B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
            return screen.shows("tvToFinish");
        });
        // The first scale of the first reward task is the step expected to be reached. The same
        // JsonObject is read again after the tap to see the change made in the store.
        JsonObject step = StubServer.store().list("rewardTasks").get(0).getAsJsonObject()
                .getAsJsonArray("scales").get(0).getAsJsonObject();
        // While the prize is still to be taken, the button text ends with a line break followed by
        // 领取; after taking it, it ends with 已领取.
        assertTrue(screen.text(), ((TextView) screen.find("tvToFinish")).getText().toString().endsWith("\n领取"));

        screen.tap("tvToFinish");
        // Both conditions must hold: the store flag shows the request reached StubServer, and the
        // toast shows the page handled the answer.
        B2bTestSupport.await(() -> step.get("received").getAsInt() == 1 && "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, step.get("received").getAsInt());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // Lays out again so the row is rebound with its new state before its text is read.
        B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
        assertTrue(screen.text(), ((TextView) screen.find("tvToFinish")).getText().toString().endsWith("\n已领取"));

        // the voucher taken (¥200 from 2000) is the user's: my vouchers list it
        screen.start(new android.content.Intent(app, com.hikvision.b2b.voucher.MineVoucherActivity.class));
        String shown = B2bTestSupport.awaitShown(screen, "2000.0");
        assertTrue(shown, shown.contains("2000.0"));
    }

    @Test
    public void aStepNotReachedListsItsPrizeProducts() throws Exception {
        openTask();
        // Reads the steps list directly and expects 3 items before scrolling to position 1 and
        // laying it out. findViewHolderForAdapterPosition returns a holder only for a row that has
        // been laid out.
        RecyclerView steps = screen.current().findViewById(com.hikvision.b2b.R.id.recyclerView);
        B2bTestSupport.await(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 3);
        steps.scrollToPosition(1);
        B2bTestSupport.layOut(screen.current().getWindow().getDecorView());
        steps.findViewHolderForAdapterPosition(1).itemView.performClick();
        B2bTestSupport.await(() -> {
            screen.idle();
            // The dialog lives in its own window, so screen.top() is laid out rather than the
            // activity's decor view.
            B2bTestSupport.layOut(screen.top());
            return screen.dialog() != null && screen.text().contains("x1");
        });
        // Cuts the text at the dialog: marker so the prize checks look only at the dialog's part
        // of the screen.
        String prizes = screen.text().substring(screen.text().indexOf("dialog:"));
        assertTrue(prizes, prizes.contains("网络摄像机") && prizes.contains("¥399.00") && prizes.contains("x1"));
    }
}
