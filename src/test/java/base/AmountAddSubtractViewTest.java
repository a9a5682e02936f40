/*
 * Exercises the amount stepper in two settings. In the first, it is added by hand to a plain page
 * whose start flag is set. In the second, it sits inside the cart, opened through ARouter against
 * the stub server. The hand-built tests drive the plus, minus and amount views by id, plus the
 * typing dialog that tapping the amount opens, with a listener recording each reported change. The
 * cart test types a new amount for one row and polls the stub server's tradeCart list until that
 * quantity arrives.
 */
package base;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.base.ui.widget.AmountAddSubtractView;
import com.hikvision.account.cancellation.CancellationEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.init.AppInitializer;
import b2b.B2bTestSupport;
import harness.Screen;
import stubs.server.StubServer;
import trade.TradeTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The amount stepper on a page: plus and minus within the bounds, and typing the amount in its dialog; an amount typed in the cart is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AmountAddSubtractViewTest {
    private final int flag = AppInitializer.initFlag;

    @After
    public void restoreFlag() {
        AppInitializer.initFlag = flag;
    }

    @Test
    public void stepsTheAmountAndTakesATypedOne() {
        // 1 lets the page open instead of sending the user back to the splash.
        AppInitializer.initFlag = 1;
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CancellationEntryActivity.class));
        AmountAddSubtractView stepper = new AmountAddSubtractView(screen.current()).withMaxAmount(3);
        List<Integer> changes = new ArrayList<>();
        stepper.setAmountChangeListener((view, amount) -> changes.add(amount), false);
        // Setting the starting amount reports no change: the recorded list begins at 2.
        stepper.setAmount(1);
        screen.current().addContentView(stepper, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        screen.idle();

        // Trace from 1 with a maximum of 3: minus stays at 1 and reports nothing, plus gives 2,
        // plus gives 3, and the last plus stays at 3 and reports nothing, so changes now holds 2
        // and 3.
        screen.tap("tvSubtract");
        screen.tap("tvAdd");
        screen.tap("tvAdd");
        screen.tap("tvAdd");
        assertEquals("3", ((TextView) screen.find("tvAmount")).getText().toString());

        screen.tap("tvAmount");
        assertNotNull(screen.dialog());
        assertEquals("3", ((EditText) screen.find("etAmount")).getText().toString());
        // Typing 9 leaves the box at 3, and typing 0 turns it into 1, so the dialog keeps its
        // value inside the range 1 to 3.
        screen.type("etAmount", "9");
        assertEquals("3", ((EditText) screen.find("etAmount")).getText().toString());
        screen.type("etAmount", "0");
        assertEquals("1", ((EditText) screen.find("etAmount")).getText().toString());
        screen.type("etAmount", "3");
        // From 3, minus in the dialog gives 2, and tvRight confirms it, closing the dialog and
        // reporting 2 once more.
        screen.tap("tvMinus");
        screen.tap("tvRight");
        assertNull(screen.dialog());
        assertEquals(2, stepper.getAmount());
        assertEquals(List.of(2, 3, 2), changes);
    }

    @Test
    public void aTypedAmountIsCappedByTheCurrentMaximum() {
        AppInitializer.initFlag = 1;
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CancellationEntryActivity.class));
        AmountAddSubtractView stepper = new AmountAddSubtractView(screen.current()).withMaxAmount(3);
        stepper.setAmount(1);
        screen.current().addContentView(stepper, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        screen.idle();
        screen.tap("tvAmount");
        screen.tap("tvLeft");

        // The maximum is raised after a dialog has already been shown; 8 must still get through,
        // so the typed value is capped by the maximum in force now, not the one set when the first
        // dialog opened.
        stepper.withMaxAmount(10);
        screen.tap("tvAmount");
        screen.type("etAmount", "8");
        assertEquals("8", ((EditText) screen.find("etAmount")).getText().toString());
    }

    @Test
    public void anAmountTypedInTheCartIsStored() throws Exception {
        Screen.resetRouter();
        Application app = TradeTestSupport.prepare();
        AppInitializer.INSTANCE.registerEventObservers();
        Screen screen = new Screen();
        ARouter.getInstance().build("/home/YUN_CartActivity").navigation(app);
        B2bTestSupport.awaitShown(screen, "Dome camera", "Network video recorder");

        screen.tap("tvAmount"); // the first row's: the dome camera, 2 in the cart
        assertEquals("2", ((EditText) screen.find("etAmount")).getText().toString());
        screen.type("etAmount", "5");
        screen.tap("tvRight");
        // Polls up to 100 times, about 5 seconds with the 50 ms sleeps, letting the main thread
        // run between reads until the stored quantity becomes 5.
        for (int i = 0; i < 100 && domeCameras() != 5; i++) { Thread.sleep(50); B2bTestSupport.awaitShown(screen); }
        assertEquals(5, domeCameras());
        assertEquals("5", ((TextView) screen.find("tvAmount")).getText().toString());
    }

    /**
     * Reads the quantity of cart row 101 from the stub store, or 0 when no such row is there.
     */
    private static int domeCameras() {
        for (com.google.gson.JsonElement row : StubServer.store().list("tradeCart")) {
            if (row.getAsJsonObject().get("id").getAsInt() == 101) return row.getAsJsonObject().get("quantity").getAsInt();
        }
        return 0;
    }
}
