package base;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The amount stepper on a page: plus and minus within the bounds, and typing the amount in its dialog. */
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
        AppInitializer.initFlag = 1;
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CancellationEntryActivity.class));
        AmountAddSubtractView stepper = new AmountAddSubtractView(screen.current()).withMaxAmount(3);
        List<Integer> changes = new ArrayList<>();
        stepper.setAmountChangeListener((view, amount) -> changes.add(amount), false);
        stepper.setAmount(1);
        screen.current().addContentView(stepper, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        screen.idle();

        screen.tap("tvSubtract");
        screen.tap("tvAdd");
        screen.tap("tvAdd");
        screen.tap("tvAdd");
        assertEquals("3", ((TextView) screen.find("tvAmount")).getText().toString());

        screen.tap("tvAmount");
        assertNotNull(screen.dialog());
        assertEquals("3", ((EditText) screen.find("etAmount")).getText().toString());
        screen.tap("tvMinus");
        screen.tap("tvRight");
        assertNull(screen.dialog());
        assertEquals(2, stepper.getAmount());
        assertEquals(List.of(2, 3, 2), changes);
    }
}
