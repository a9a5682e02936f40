/*
 * Starts the reward task list by an explicit Intent and waits, before each test, until a task
 * under way and an ended task are both named on screen. Tapping a task opens the detail for its
 * state: the going detail for task 801, or the ended detail for task 802 after switching tabs. The
 * refresh test checks, for each tab fragment, that loading page one again does not add a task's
 * prize views a second time.
 */
package points;

import android.app.Application;
import android.content.Intent;

import com.hikvision.security.support.b2b.progresstask.SelriRioActivity;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailActivity;
import com.hikvision.security.support.b2b.progresstask.SelriRioDetailGoingActivity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.hikvision.security.support.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.reward.task.detail.callback.fragment.TabFragment;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The reward task list (SelriRioActivity, by its manifest entry): the server's tasks under way on
 * the first tab, the ended ones on the second; an ended task opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardTaskListTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Application app = PointsTestSupport.prepare();
        // Started by class rather than through ARouter, so no route is involved.
        screen.start(new Intent(app, SelriRioActivity.class));
        PointsTestSupport.await(screen, () -> screen.text().contains("年终满送") && screen.text().contains("秋季满送"));
    }

    @Test
    public void anEndedTaskOpensItsDetail() throws Exception {
        assertTrue(screen.text(), screen.text().contains("年终满送"));

        // Switches to the ended tab before tapping the ended task's name.
        screen.tap("已结束");
        screen.tap("秋季满送");
        PointsTestSupport.await(screen, () -> screen.text().contains("B2B202612020001"));
        assertTrue(screen.text(), screen.current() instanceof SelriRioDetailActivity);
        assertEquals(802, screen.current().getIntent().getIntExtra("taskId", 0));
    }

    @Test
    public void aTaskUnderWayOpensItsProgress() throws Exception {
        screen.tap("年终满送");
        PointsTestSupport.await(screen, () -> screen.current() instanceof SelriRioDetailGoingActivity && screen.text().contains("B2B202612020001"));
        assertTrue(screen.text(), screen.current() instanceof SelriRioDetailGoingActivity);
        assertEquals(801, screen.current().getIntent().getIntExtra("taskId", 0));
    }

    @Test
    public void theBackArrowSitsAtTheTopAndCloses() {
        android.view.View back = screen.find("img_back");
        // The arrow must be at least as tall as it is wide, and its bottom must not reach below
        // the top of the tab layout.
        assertTrue(screen.text(), back.getHeight() >= back.getWidth() && back.getBottom() <= screen.find("tabLayout").getTop());
        back.performClick();
        assertTrue(screen.current().isFinishing());
    }

    @Test
    public void aRefreshedTaskShowsItsOwnPrizesOnce() throws Exception {
        for (Fragment page : ((SelriRioActivity) screen.current()).getSupportFragmentManager().getFragments()) {
            if (!(page instanceof TabFragment)) continue;
            TabFragment list = (TabFragment) page;
            // Tabs with taskStatus 0 put their prizes in the divide container and expect 2
            // children; other tabs use the progress container and expect 1.
            int container = list.taskStatus == 0 ? R.id.divide : R.id.progressContainer;
            int prizes = list.taskStatus == 0 ? 2 : 1;
            assertEquals(prizes, ((ViewGroup) list.requireView().findViewById(container)).getChildCount());

            // what a pull to refresh runs
            Object before = list.adapter.getItems().get(0);
            // Page number 1 makes loadTasks fetch the first page again, as a refresh does, so the
            // child count must be unchanged afterwards.
            list.pageNumber = 1;
            list.loadTasks();
            PointsTestSupport.await(screen, () -> list.adapter.getItems().get(0) != before);
            // Lays out the rebound rows before their prize views are counted.
            screen.frame();
            assertEquals(prizes, ((ViewGroup) list.requireView().findViewById(container)).getChildCount());
        }
    }
}
