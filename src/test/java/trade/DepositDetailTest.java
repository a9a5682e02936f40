package trade;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.hikvision.security.support.R;
import com.hikvision.security.support.deposit.depositdetail.DepositDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.deposit.DepositNavigator;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A paid deposit's detail page, as a row of the deposit records opens it: its grade and dates, with no empty view over them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DepositDetailTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        TradeTestSupport.prepare();
    }

    @Test
    public void showsTheDepositsGradeWithoutTheEmptyView() throws Exception {
        Activity records = Robolectric.buildActivity(Activity.class).setup().get();
        DepositNavigator.INSTANCE.openDepositDetail(records, "BZ200001");
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof DepositDetailActivity);
        TradeTestSupport.await(() -> screen.text().contains("2026-12-31"));

        assertEquals(screen.text(), "Gold VIP", ((TextView) screen.current().findViewById(R.id.tvVipName)).getText().toString());
        assertEquals(screen.text(), "缴纳", ((TextView) screen.current().findViewById(R.id.tvTransactionTypeStr)).getText().toString());
        assertFalse(screen.text(), screen.shows("No data"));
    }
}
