package points;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertTrue;

/** The points detail (/home/IntegralDetailActivity): its back arrow is at the top of the page and closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntegralDetailTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        PointsTestSupport.prepare();
    }

    @Test
    public void theBackArrowIsAtTheTopAndCloses() {
        PointsTestSupport.open(screen, "/home/IntegralDetailActivity");
        android.view.View back = screen.find("img_back");
        assertTrue(screen.text(), back.getTop() == 0 && back.getHeight() >= back.getWidth() && back.getBottom() <= screen.find("ptrFrameLayout").getTop());
        back.performClick();
        assertTrue(screen.current().isFinishing());
    }
}
