/*
 * Opens the points screen by intent, waits for the gift list, scrolls to the notebook gift and
 * opens its exchange dialog. The dialog's count starts at the gift's step of 2, and one tap of the
 * add control raises it to 4. Confirming must then start the exchange confirmation with num 4.
 */
package points;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;
import com.hikvision.security.support.b2b.integralmall.ExchangeConfirmActivity;
import com.hikvision.security.support.b2b.integralmall.MineIntegralActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My points (MineIntegralActivity, by its manifest entry): the server's selected gifts; a gift's
 * exchange dialog steps by the gift's exchange times and goes on to the exchange confirmation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MineIntegralTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        Application app = PointsTestSupport.prepare();
        screen.start(new Intent(app, MineIntegralActivity.class));
        PointsTestSupport.await(screen, () -> screen.text().contains("保温杯"));
    }

    @Test
    public void theNotebookIsExchangedTwoAtATime() throws Exception {
        ((RecyclerView) screen.find("recyclerView")).scrollToPosition(2);
        PointsTestSupport.await(screen, () -> screen.text().contains("定制笔记本"));
        // The row shows the gift's points price and its remaining stock.
        assertTrue(screen.text(), screen.text().contains("50积分"));
        assertTrue(screen.text(), screen.text().contains("仅剩40份"));

        View row = (View) screen.find("定制笔记本").getParent();
        // The button is looked up inside the notebook's own row, the parent of its title, so the
        // right gift's exchange is pressed.
        row.findViewById(R.id.buttonExchange).performClick();
        screen.idle();
        assertNotNull(screen.dialog());
        assertEquals("2", ((TextView) screen.find("tv_exchange_count")).getText().toString());
        // One tap adds one step of 2, so 2 becomes 4.
        screen.tap("tv_exchange_two");
        assertEquals("4", ((TextView) screen.find("tv_exchange_count")).getText().toString());

        screen.find("btn_sure").performClick();
        // The start may be recorded on the application or on the activity, depending on which
        // context called startActivity, so both are checked.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) next = shadowOf(screen.current()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(ExchangeConfirmActivity.class.getName(), next.getComponent().getClassName());
        // num carries the chosen count; the default of 0 makes a missing extra fail.
        assertEquals(4, next.getIntExtra("num", 0));
    }
}
