/*
 * Renames a saved match list through its detail and modify pages, and checks the new name both in
 * the server's stored "matchLists" and on the detail screen. The test opens the history list and
 * waits for the row named for list 1. It taps that row and waits for the detail with no dialog
 * open. It then taps the name, which starts the modify page for a result, types the new name and
 * saves. The saved name is read back from the store, and the list is restored after each test.
 */
package points;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.hikvision.matchlist.R;
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity;
import com.hikvision.matchlist.history.list.HistoryMatchListActivity;
import com.hikvision.matchlist.history.modify.ModifyMatchListInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Renaming a saved match list (its detail from /matchlist/HistoryMatchListActivity, the project
 * name's modify page): the new name is saved on the server and shown on the detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RenameMatchListTest {
    private final Screen screen = new Screen();
    private Map<String, JsonElement> kept;

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
        kept = PointsTestSupport.keep("matchLists");
    }

    @After
    public void tearDown() {
        PointsTestSupport.restore(kept);
    }

    /**
     * Name of list 1 as the server now stores it. If no entry has id 1, find returns null and this
     * throws.
     */
    private String name() {
        return PointsTestSupport.find("matchLists", 1).get("name").getAsString();
    }

    /**
     * Returns null instead of failing, so it can be polled inside await while the list screen or
     * its rows are not there yet.
     */
    private View row(String name) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        if (list == null) return null;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tvName);
            if (title != null && name.contentEquals(title.getText())) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theNewProjectNameIsSavedAndShown() throws Exception {
        PointsTestSupport.open(screen, "/matchlist/HistoryMatchListActivity");
        PointsTestSupport.await(screen, () -> screen.current() instanceof HistoryMatchListActivity
                && row("办公楼监控") != null);
        row("办公楼监控").performClick();
        screen.idle();
        // Waiting for the dialog to be gone, as well as for the name, keeps the next tap from
        // landing while a dialog is still open.
        PointsTestSupport.await(screen, () -> screen.current() instanceof HistoryMatchListDetailActivity
                && screen.dialog() == null && screen.text().contains("办公楼监控"));

        // Kept so its started intents can be inspected, and so the test can check later that it is
        // on top again.
        Activity detail = screen.current();
        screen.tap("tvEditName");
        Activity modify = screen.current();
        assertTrue(screen.text(), modify instanceof ModifyMatchListInfoActivity);
        // Each call takes the next intent the detail started for a result, so the loop skips any
        // others. It ends with null if the modify page was never started that way, which the
        // assertion then catches.
        ShadowActivity.IntentForResult asked = shadowOf(detail).getNextStartedActivityForResult();
        while (asked != null && !asked.intent.getComponent().getClassName().equals(ModifyMatchListInfoActivity.class.getName())) {
            asked = shadowOf(detail).getNextStartedActivityForResult();
        }
        assertNotNull(asked);
        // one text box: the one the save reads
        assertEquals(1, modify.getWindow().getDecorView().getFocusables(android.view.View.FOCUS_FORWARD).stream()
                .filter(v -> v instanceof android.widget.EditText).count());
        screen.type("etMessage", "园区监控");
        screen.tap("menu_container");
        // awaitHere does not idle the screen, so the finished page's result is not yet handed to
        // the detail; the idle below does that.
        PointsTestSupport.awaitHere(() -> "园区监控".equals(name()) && modify.isFinishing());
        assertEquals("园区监控", name());
        assertTrue(modify.isFinishing());

        // the detail gets the page's answer as Android hands it back
        screen.idle();
        assertEquals(detail, screen.current());
        assertEquals("园区监控", ((TextView) detail.findViewById(R.id.tvEditName)).getText().toString());
    }
}
