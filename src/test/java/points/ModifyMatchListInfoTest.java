/*
 * Opens list 1's detail, taps the name edit to reach the modify page, and saves from its menu
 * without changing anything. The page must finish and the stored name must stay as loaded, so no
 * save reached the stub server. matchLists is kept and restored in case a save does change it.
 */
package points;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonElement;
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity;
import com.hikvision.matchlist.history.modify.ModifyMatchListInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A saved match list's detail: its project name opened on the modify page; saving it unchanged closes the page and sends nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ModifyMatchListInfoTest {
    private final Screen screen = new Screen();
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        Application app = PointsTestSupport.prepare();
        kept = PointsTestSupport.keep("matchLists");
        Intent intent = new Intent(app, HistoryMatchListDetailActivity.class);
        intent.putExtra("id", 1);
        screen.start(intent);
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    /**
     * Reads list 1's stored name straight from the stub store, not from the screen.
     */
    private String name() {
        return PointsTestSupport.find("matchLists", 1).get("name").getAsString();
    }

    @Test
    public void unchangedTextClosesThePageWithoutSaving() throws Exception {
        PointsTestSupport.await(screen, () -> screen.text().contains("办公楼监控"));
        screen.tap("tvEditName");
        // No wait is used, so the modify page must open right away.
        assertTrue(screen.text(), screen.current() instanceof ModifyMatchListInfoActivity);
        Activity modify = screen.current();
        screen.tap("menu_container");
        // Checked right after the tap, so the page must start finishing without waiting on any
        // request.
        assertTrue(modify.isFinishing());
        // The stored name still equals the loaded one, so no update was saved.
        assertEquals("办公楼监控", name());
    }
}
