package points;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.b2b.fulldelivery.view.BrisaRelDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import b2b.B2bTestSupport;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The prize of a reached step of a reward task under way (/b2b/FullDeliveryDetailActivity, as the task list opens it): taken once from its card; the products of a step not yet reached shown in the prize sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardPrizeTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
    }

    /** Opens task 801 as the task list's row does, once its step cards show. */
    private String openTask() throws InterruptedException {
        ARouter.getInstance().build("/b2b/FullDeliveryDetailActivity").withInt("taskId", 801).withBoolean("isGoing", true)
                .navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        String shown = B2bTestSupport.awaitShown(screen, "¥200代金券1张");
        assertTrue(shown, screen.current() instanceof BrisaRelDetailActivity);
        return shown;
    }

    @Test
    public void aReachedStepsPrizeIsTaken() throws Exception {
        JsonObject reached = null;
        for (JsonElement e : PointsTestSupport.find("rewardTasks", 801).getAsJsonArray("scales")) {
            if (e.getAsJsonObject().get("id").getAsInt() == 8011) reached = e.getAsJsonObject();
        }
        JsonObject scale = reached;
        String shown = openTask();

        // the first card is the reached step, offering its prize
        screen.tap("tvToFinish");
        PointsTestSupport.await(screen, () -> scale.get("received").getAsInt() == 1);
        assertEquals(1, scale.get("received").getAsInt());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        shown = B2bTestSupport.awaitShown(screen, "已领取");
        assertTrue(shown, shown.contains("¥200代金券1张\n¥0.00\n已领取"));
    }

    @Test
    public void aStepNotReachedShowsItsPrizeProducts() throws Exception {
        openTask();
        // the step cards scroll sideways, one a screen here: the second is the camera's
        RecyclerView cards = (RecyclerView) screen.find("recyclerView");
        cards.scrollToPosition(1);
        String shown = B2bTestSupport.awaitShown(screen, "网络摄像机1件");
        assertTrue(shown, shown.contains("网络摄像机1件"));
        screen.tap("tvToFinish");
        RecyclerView products = (RecyclerView) screen.find("recyclerView");
        PointsTestSupport.await(screen, () -> {
            products.measure(0, 0);
            products.layout(0, 0, 1080, 1920);
            return screen.text().contains("网络摄像机\"");
        });
        shown = screen.text();
        assertTrue(shown, shown.contains("奖励商品"));
        assertTrue(shown, shown.contains("¥399.00"));
        assertTrue(shown, shown.contains("x1"));
    }
}
