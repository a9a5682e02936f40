/*
 * Shows InputDialog over a plain page with the start flag set and collects what its callback
 * receives. The test checks three things: the edit box sits above the confirm button, confirming
 * blank text leaves the dialog up with nothing delivered, and padded text arrives trimmed and
 * closes the dialog. The flag is saved when the test instance is made and restored after each
 * test.
 */
package base;

import android.content.Intent;

import com.hikvision.account.cancellation.CancellationEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.dialog.InputDialog;
import app.init.AppInitializer;
import harness.Screen;
import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The input dialog over a page: blank input keeps it open, typed text reaches its caller trimmed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputDialogTest {
    private final int flag = AppInitializer.initFlag;

    @After
    public void restoreFlag() {
        AppInitializer.initFlag = flag;
    }

    @Test
    public void typedReasonReachesTheCaller() {
        AppInitializer.initFlag = 1;
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CancellationEntryActivity.class));
        List<String> entered = new ArrayList<>();
        new InputDialog(screen.current(), "取消原因", text -> {
            entered.add(text);
            // The callback is a Kotlin function, so when written in Java it must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        }).show();
        screen.idle();
        screen.find("取消原因");
        int[] box = new int[2], ok = new int[2];
        screen.find("editText").getLocationInWindow(box);
        screen.find("tvConfirm").getLocationInWindow(ok);
        // Index 1 of getLocationInWindow is the y position, so the box must start higher than the
        // button.
        assertTrue(box[1] < ok[1]);

        screen.type("editText", "   ");
        screen.tap("tvConfirm");
        assertNotNull(screen.dialog());
        assertTrue(entered.isEmpty());

        screen.type("editText", " 不想要了 ");
        screen.tap("tvConfirm");
        assertNull(screen.dialog());
        assertEquals(List.of("不想要了"), entered);
    }
}
