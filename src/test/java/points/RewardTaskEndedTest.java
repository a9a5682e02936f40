/*
 * Opens the ended-task detail through ARouter with task id 802 and checks the texts it loads from
 * the server. Tapping the first counted order opens the B2B order detail with that order's id. A
 * second test lays the screen out and checks that a rule's text view is as tall as its row.
 * Neither test keeps or restores server data.
 */
package points;

import android.app.Application;
import android.widget.GridView;

import com.hikvision.b2b.order.detail.B2BOrderDetailActivity;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An ended reward task (/home/SelriRioDetailActivity, opened with the task id): its result, rules (a row each, no blank line) and counted orders; an order opens its B2B order detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardTaskEndedTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
    }

    @Test
    public void showsTheEndedTaskAndOpensAnOrder() throws Exception {
        PointsTestSupport.open(screen, "/home/SelriRioDetailActivity", "taskId", 802);
        // The order number is waited for because it comes from the server's answer, after the page
        // itself has opened.
        PointsTestSupport.await(screen, () -> screen.text().contains("B2B202612020001"));

        String shown = screen.text();
        assertTrue(shown, screen.current() instanceof SelriRioDetailActivity);
        assertTrue(shown, shown.contains("满送活动"));
        assertTrue(shown, shown.contains("已结束"));
        assertTrue(shown, shown.contains("¥10000.00"));
        assertTrue(shown, shown.contains("活动已结束"));

        // The grid is reached through the activity's binding field, since the order rows carry no
        // text for screen.tap to find.
        GridView orders = ((SelriRioDetailActivity) screen.current()).binding.gridView;
        // Runs the grid's item-click listener for position 0 with its first child view, as a tap
        // on the first order would.
        orders.performItemClick(orders.getChildAt(0), 0, 0);
        PointsTestSupport.await(screen, () -> screen.current() instanceof B2BOrderDetailActivity);
        assertTrue(screen.text(), screen.current() instanceof B2BOrderDetailActivity);
        // The order id reaches the order detail as a String extra, not an int.
        assertEquals("7001", screen.current().getIntent().getStringExtra("order_id"));
    }

    @Test
    public void eachRuleRowHoldsJustItsText() throws Exception {
        PointsTestSupport.open(screen, "/home/SelriRioDetailActivity", "taskId", 802);
        PointsTestSupport.await(screen, () -> screen.text().contains("活动已结束"));
        // A frame gives views their real sizes; without it both heights could be zero and the
        // check would pass trivially.
        screen.frame();
        android.view.View rule = screen.find("活动已结束");
        // Equal heights mean the row holds the rule text alone, with no extra space below it.
        assertEquals(((android.view.View) rule.getParent()).getHeight(), rule.getHeight());
    }
}
