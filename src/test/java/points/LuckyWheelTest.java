/*
 * Opens the lucky-wheel list through PointsTestSupport and checks its rows against the stub
 * server's draws. The first test taps the first row and expects the web screen, with a URL built
 * from the lucky-wheel base URL and draw id 301. The second reads the first row's data-binding
 * views directly.
 */
package points;

import android.app.Application;

import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.server.config.ApiUrls;
import app.ui.binding.LuckWheelItemBinding;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The lucky wheels (/home/IntegralDrawPrizeActivity): the server's draws listed, a tap opens the draw's page in the web screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LuckyWheelTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
    }

    @Test
    public void drawsListAndOpenTheirPage() throws Exception {
        PointsTestSupport.open(screen, "/home/IntegralDrawPrizeActivity");
        PointsTestSupport.await(screen, () -> screen.text().contains("积分大转盘"));
        // await returns silently on timeout, so the text is asserted again.
        assertTrue(screen.text(), screen.text().contains("积分大转盘"));
        assertTrue(screen.text(), screen.text().contains("免费抽好礼"));

        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) screen.find("recyclerView");
        // Child 0 is the first draw row, which exists only once the list has laid out.
        list.getChildAt(0).performClick();
        PointsTestSupport.await(screen, () -> screen.current() instanceof HikWebActivity);
        assertTrue(screen.text(), screen.current() instanceof HikWebActivity);
        // The test's concatenation appends 301 straight after the base URL, with no separator
        // added.
        assertEquals(ApiUrls.INSTANCE.getLuckyWheelUrl() + 301, screen.current().getIntent().getStringExtra("url"));
    }

    @Test
    public void aDrawsTitleShowsInItsTitleView() throws Exception {
        PointsTestSupport.open(screen, "/home/IntegralDrawPrizeActivity");
        PointsTestSupport.await(screen, () -> screen.text().contains("积分大转盘"));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) screen.find("recyclerView");
        // getBinding returns the binding already attached to the row view; it is null unless the
        // row was bound as a LuckWheelItemBinding.
        LuckWheelItemBinding row = androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0));
        assertEquals("积分大转盘", row.titleText.getText().toString());
        assertEquals("进行中", row.activeNameText.getText().toString());
    }
}
