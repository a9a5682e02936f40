/*
 * Opens the promotions page through the router and checks its seckill, lottery and reward tabs
 * against the stub server's data. Top tabs are tapped by title. Sub-tabs are found by walking a
 * given fragment's views, so the tap lands on that page. Lists are measured and laid out by hand
 * at a fixed size before their text is read, because no frame builds RecyclerView rows here.
 * Countdowns are read from the row carrying a title, parsed to seconds, and must drop by exactly
 * one after the main looper advances one second.
 */
package b2b;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.b2b.R;
import com.hikvision.b2b.promotesales.ui.PromoteTopActivity;
import com.hikvision.security.support.webview.HikWebActivity;

import app.seckill.fragments.SeckillTabFragment;
import app.server.config.ApiUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The promotions page of the B2B home: its seckill tab (running, counting down, and upcoming, with
 * how many follow an upcoming one), its lucky wheels (a wheel opens its page) and its reward tasks
 * under way with their countdowns, as the server lists them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromoteSalesTest {
    private final Screen screen = new Screen();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = B2bTestSupport.prepare();
    }

    /** Taps the tab with this title inside the page of the given fragment (each page has its own tabs). */
    private void tapInside(Class<? extends Fragment> page, String title) {
        // Searches only the current activity's support fragments, and the first instance of the
        // class wins.
        for (Fragment f : ((FragmentActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                View tab = find(f.getView(), title);
                assertTrue(title + "\n" + screen.text(), tab != null);
                while (!tab.isClickable() && tab.getParent() instanceof View) tab = (View) tab.getParent();
                tab.performClick();
                // Runs the queued main-thread work so the switched tab's content is in place when
                // this returns.
                screen.idle();
                return;
            }
        }
        // Reached when no fragment of that class is attached. The message carries the screen text.
        throw new AssertionError("no page " + page.getSimpleName() + "\n" + screen.text());
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; returns null
     * when none does. contentEquals compares character content, so styled text also matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lays the lists out as the screen's frame would, so their rows exist. */
    private static void layOut(View view) {
        if (view instanceof RecyclerView) {
            // A zero spec measures unbounded, then layout at 1080x1920 gives the list room to bind
            // its rows. The recursion below continues inside the list, so nested lists are laid
            // out too.
            view.measure(0, 0);
            view.layout(0, 0, 1080, 1920);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) layOut(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Lays out again on every poll, because rows appear only after a layout pass that follows new
     * data. If the wait times out, the final asserts name the first missing text.
     */
    private void awaitText(String... texts) throws Exception {
        B2bTestSupport.await(() -> {
            layOut(screen.current().getWindow().getDecorView());
            String shown = screen.text();
            for (String t : texts) if (!shown.contains(t)) return false;
            return true;
        });
        layOut(screen.current().getWindow().getDecorView());
        String shown = screen.text();
        for (String t : texts) assertTrue(t + "\n" + shown, shown.contains(t));
    }

    private void open() {
        ARouter.getInstance().build("/b2b/PromoteTopActivity").navigation(app);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof PromoteTopActivity);
    }

    @Test
    public void theSeckillTabListsTheRunningSeckills() throws Exception {
        open();
        screen.tap("秒杀");
        awaitText("网络摄像机限时秒杀");
        // the page of the listed seckill shows no "No data" over it
        View page = find(screen.current().getWindow().getDecorView(), "网络摄像机限时秒杀");
        while (page.findViewById(R.id.emptyView) == null) page = (View) page.getParent();
        // The loop above climbs from the row's text to the nearest ancestor holding an emptyView,
        // which is that row's page. That empty view must be hidden.
        assertFalse(screen.text(), page.findViewById(R.id.emptyView).isShown());
    }

    @Test
    public void aRunningSeckillCountsDownToItsEnd() throws Exception {
        open();
        screen.tap("秒杀");
        awaitText("网络摄像机限时秒杀");
        String shown = countdownOf("网络摄像机限时秒杀");
        // The first reading must be at least two hour digits, then minutes and seconds, between
        // 3591 and 3600 seconds: about an hour left, read within ten seconds. For example,
        // 00:59:55 parses to 3595.
        assertTrue(shown, shown.matches("\\d{2,}:\\d{2}:\\d{2}") && seconds(shown) <= 3600 && seconds(shown) > 3590);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // One second on the main looper must tick the display exactly once, so 3595 becomes 3594.
        assertEquals(seconds(shown) - 1, seconds(countdownOf("网络摄像机限时秒杀")));
    }

    @Test
    public void anUpcomingSeckillShowsHowManyFollowIt() throws Exception {
        open();
        screen.tap("秒杀");
        // The upcoming sub-tab is picked inside the seckill page only, not from any view on screen
        // with that title.
        tapInside(SeckillTabFragment.class, "未开始");
        awaitText("硬盘录像机秒杀预告", "8人关注，限量50");
    }

    @Test
    public void theLotteryTabListsTheRunningWheels() throws Exception {
        open();
        screen.tap("抽奖");
        awaitText("积分大转盘", "免费抽好礼");
    }

    @Test
    public void aWheelOfTheLotteryTabOpensItsPage() throws Exception {
        open();
        screen.tap("抽奖");
        awaitText("积分大转盘", "20积分");
        screen.tap("积分大转盘");
        B2bTestSupport.await(() -> {
            screen.idle();
            return screen.current() instanceof HikWebActivity;
        });
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        // The wheel page's url is the base with 301 appended, and its title extra is a fixed text
        // that differs from the wheel's name in the list.
        assertEquals(ApiUrls.INSTANCE.getLuckyWheelUrl() + 301, screen.current().getIntent().getStringExtra("url"));
        assertEquals("幸运大转盘", screen.current().getIntent().getStringExtra("title"));
    }

    /** The countdown shown in the list row that carries this title. */
    private String countdownOf(String title) {
        // Lays out first so the row exists. It then climbs from the title to the view directly
        // under the RecyclerView, which is the row, and reads that row's countdown view.
        layOut(screen.current().getWindow().getDecorView());
        View row = find(screen.current().getWindow().getDecorView(), title);
        assertTrue(title + "\n" + screen.text(), row != null);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return ((TextView) row.findViewById(com.hikvision.b2b.R.id.tvCountDownTime)).getText().toString();
    }

    /**
     * Splits at colons and weights hours, minutes and seconds, so 01:02:03 gives 3723. Hours may
     * have more than two digits, as the regex allows.
     */
    private static long seconds(String hms) {
        String[] p = hms.split(":");
        return Long.parseLong(p[0]) * 3600 + Long.parseLong(p[1]) * 60 + Long.parseLong(p[2]);
    }

    @Test
    public void theRewardTabCountsDownTheTasksUnderWay() throws Exception {
        open();
        screen.tap("满送");
        awaitText("年终满送", "距结束");
        String shown = countdownOf("年终满送");
        // 864000 seconds is ten days, and the first reading must fall within ten seconds below it.
        // For example, 239:59:55 gives 863995.
        assertTrue(shown, shown.matches("\\d{2,}:\\d{2}:\\d{2}") && seconds(shown) <= 864000 && seconds(shown) > 863990);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(seconds(shown) - 1, seconds(countdownOf("年终满送")));
    }
}
