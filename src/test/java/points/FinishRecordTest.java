package points;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** A reward task's finish records (/home/FinishRecordActivity, as the full-delivery detail opens it with the task id): the orders the server counts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FinishRecordTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
    }

    @Test
    public void listsTheTasksFinishedOrders() throws Exception {
        ARouter.getInstance().build("/home/FinishRecordActivity").withInt("taskId", 11).navigation(RuntimeEnvironment.getApplication());
        screen.idle();
        PointsTestSupport.await(screen, () -> screen.text().contains("B2B202612020001"));

        assertTrue(screen.text(), screen.text().contains("完成记录"));
        assertTrue(screen.text(), screen.text().contains("B2B202612020001"));
        assertTrue(screen.text(), screen.text().contains("2026-12-02"));
    }
}
