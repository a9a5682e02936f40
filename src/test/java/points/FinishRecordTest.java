package points;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.hikvision.b2b.order.detail.B2BOrderDetailActivity;
import com.hikvision.security.support.b2b.progresstask.FinishRecordActivity;
import com.hikvision.security.support.b2b.progresstask.bean.FinishRecordBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

import account.AccountTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A reward task's finish records (/home/FinishRecordActivity, which the full-delivery detail opens above three records): the orders the server counts; a tapped one opens its B2B order detail with its sale type, as a logged-in user sees it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinishRecordTest {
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
    public void theFullDeliveryDetailOpensAllFinishRecordsAndOneOpensItsOrder() throws Exception {
        ARouter.getInstance().build("/b2b/PromoteTopActivity").navigation(RuntimeEnvironment.getApplication());
        PointsTestSupport.await(screen, () -> screen.shows("满送"));
        screen.tap("满送");
        PointsTestSupport.await(screen, () -> screen.shows("年终满送"));
        screen.tap("年终满送");
        // the detail lists three of the task's four records and offers them all
        PointsTestSupport.await(screen, () -> screen.shows("查看全部4笔完成记录"));

        screen.tap("查看全部4笔完成记录");
        PointsTestSupport.await(screen, () -> screen.current() instanceof FinishRecordActivity && screen.text().contains("B2B2026120100002"));
        assertTrue(screen.text(), screen.text().contains("B2B202612020001") && screen.text().contains("2026-12-02"));

        screen.tap("Order number: B2B2026120100002");
        PointsTestSupport.await(screen, () -> screen.current() instanceof B2BOrderDetailActivity && screen.text().contains("硬盘录像机 8路"));
        assertEquals("2", screen.current().getIntent().getStringExtra("order_id"));
        assertEquals(0, screen.current().getIntent().getIntExtra("sale_type_key", -1));
        // the order stands among the B2B orders (the records named one that was not there: 订单不存在)
        assertTrue(screen.text(), screen.text().contains("硬盘录像机 8路"));
    }

    /** Scrolling past the first ten records brings the next ones, each once. */
    @Test
    public void scrollingPastTheFirstTenRecordsBringsTheNextOnes() throws Exception {
        JsonArray records = StubServer.store().list("rewardFinishRecords");
        JsonObject first = records.get(0).getAsJsonObject();
        for (int i = 0; i < 8; i++) {
            JsonObject more = first.deepCopy();
            more.addProperty("orderSid", "B2B20261130000" + i);
            records.add(more);
        }
        PointsTestSupport.open(screen, "/home/FinishRecordActivity", "taskId", 801);
        PointsTestSupport.await(screen, () -> screen.current() instanceof FinishRecordActivity
                && ((FinishRecordActivity) screen.current()).adapter.getDataSize() == 10);
        FinishRecordActivity page = (FinishRecordActivity) screen.current();
        assertEquals(10, page.adapter.getDataSize());

        page.recyclerView.scrollToPosition(page.adapter.getItemCount() - 1);
        PointsTestSupport.await(screen, () -> {
            screen.frame();
            return page.adapter.getDataSize() > 10;
        });
        Set<String> sids = new HashSet<>();
        for (FinishRecordBean.DataBean.RowsBean row : page.adapter.getItems()) sids.add(row.getOrderSid());
        assertEquals(12, page.adapter.getDataSize());
        assertEquals(12, sids.size());
    }
}
