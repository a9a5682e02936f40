package base;

import android.app.Application;

import com.hikvision.security.support.b2b.integralmall.ExchangeRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import b2b.B2bTestSupport;
import harness.Screen;
import points.PointsTestSupport;

import static org.junit.Assert.assertTrue;

/** The empty row of a paged list (my exchange records): a status tab none of the user's records has shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EmptyListRowTest {
    private final Screen screen = new Screen();

    @Test
    public void aStatusWithoutRecordsShowsTheEmptyRow() throws Exception {
        PointsTestSupport.prepare();
        PointsTestSupport.open(screen, "/home/ExchangeRecordActivity");
        ExchangeRecordActivity page = (ExchangeRecordActivity) screen.current();
        B2bTestSupport.awaitShown(screen, "JF202612010001");

        page.viewPager.setCurrentItem(3); // status 6, as a swipe to that tab
        String shown = B2bTestSupport.awaitShown(screen, "亲，暂时没有相关兑换单哦～");
        assertTrue(shown, shown.contains("亲，暂时没有相关兑换单哦～"));
    }
}
