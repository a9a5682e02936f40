/*
 * Checks the points detail screen: where its back arrow sits and that it closes the page, and that
 * a failed load-more after a failed first load leaves the page open with its error text reset. The
 * second test points the static server base URL at a closed local port through reflection and puts
 * it back in finally, since the field outlives the test.
 */
package points;

import android.app.Application;
import android.widget.TextView;

import com.hikvision.security.support.b2b.integralmall.IntegralDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.security.support.main.mall.integral.IntegralDetailLoadMoreListener;
import app.server.config.ServerManager;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The points detail (/home/IntegralDetailActivity): its back arrow is at the top of the page and closes it; a failed load shows the error view. */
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
        // A top of 0 puts the arrow at the window top, height at least width keeps it square or
        // taller, and its bottom must not overlap the pull-to-refresh container.
        assertTrue(screen.text(), back.getTop() == 0 && back.getHeight() >= back.getWidth() && back.getBottom() <= screen.find("ptrFrameLayout").getTop());
        back.performClick();
        // The click must call finish, seen through isFinishing.
        assertTrue(screen.current().isFinishing());
    }

    @Test
    public void aSecondFailedLoadShowsTheErrorViewAgain() throws Exception {
        // no server answers: every load fails
        java.lang.reflect.Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        // The earlier value is kept so the finally block can restore it whatever the outcome.
        Object server = baseUrl.get(null);
        baseUrl.set(null, "http://127.0.0.1:1");
        try {
            PointsTestSupport.open(screen, "/home/IntegralDetailActivity");
            // The error ViewStub's id disappears once the stub has been inflated, which marks that
            // the first load failed.
            PointsTestSupport.await(screen, () -> screen.current().findViewById(com.hikvision.aop.R.id.view_stub_error) == null);
            IntegralDetailActivity detail = (IntegralDetailActivity) screen.current();

            // the next page is asked for (as the list's footer does) and fails too
            ((TextView) screen.find("tv_error")).setText("loading");
            // tv_error was just set to a marker; the listener is called directly, as the list
            // footer would, and the wait ends once the marker is no longer shown.
            new IntegralDetailLoadMoreListener(detail).onLoadMore();
            PointsTestSupport.await(screen, () -> !screen.shows("loading"));
            assertTrue(screen.text(), screen.current() == detail && !detail.isFinishing());
            // After the second failure the error text must be empty, neither the marker nor a
            // message.
            assertEquals(screen.text(), "", ((TextView) screen.find("tv_error")).getText().toString());
        } finally {
            baseUrl.set(null, server);
        }
    }
}
