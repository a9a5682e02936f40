/*
 * Builds ConfirmDialog instances over a plain page opened with the start flag set and drives them
 * by tapping their button texts. The two-button test counts the right button's action with an
 * AtomicInteger and checks that the dialog is gone afterwards. The one-button test hides the
 * title, then checks that the title view is gone and the divider visible. open() sets the flag,
 * and the @After method restores the value saved when the test instance was made.
 */
package base;

import android.content.Intent;
import android.view.View;

import com.hikvision.account.cancellation.CancellationEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.dialog.ConfirmDialog;
import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The two-button and one-button confirm dialogs shown over a page: text, buttons and dismissal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfirmDialogTest {
    private final int flag = AppInitializer.initFlag;

    @After
    public void restoreFlag() {
        AppInitializer.initFlag = flag;
    }

    @Test
    public void twoButtonDialogRunsTheRightButtonsAction() {
        Screen screen = open();
        AtomicInteger confirmed = new AtomicInteger();
        ConfirmDialog dialog = new ConfirmDialog(screen.current(), false);
        dialog.setTitle("提示").setContent("确定删除吗？", true).setLeftButton("取消", v -> dialog.dismiss())
                .setRightButton("确定", v -> {
                    confirmed.incrementAndGet();
                    dialog.dismiss();
                });
        dialog.show();
        screen.idle();

        assertNotNull(screen.dialog());
        // Looked up by text to check that the content and the title are on screen.
        screen.find("确定删除吗？");
        screen.find("提示");
        screen.tap("确定");
        assertEquals(1, confirmed.get());
        // The right button's action dismisses the dialog, so no dialog remains.
        assertNull(screen.dialog());
    }

    @Test
    public void oneButtonDialogWithoutTitleShowsTheDivider() {
        Screen screen = open();
        ConfirmDialog dialog = new ConfirmDialog(screen.current(), true);
        dialog.hideTitle().setContent("已提交", false).setSureButton("知道了", v -> dialog.dismiss());
        dialog.show();
        screen.idle();

        assertEquals(View.GONE, dialog.titleView.getVisibility());
        assertEquals(View.VISIBLE, dialog.divider.getVisibility());
        screen.tap("知道了");
        assertNull(screen.dialog());
    }

    /**
     * Sets the start flag first, since otherwise the page would leave for the splash.
     */
    private static Screen open() {
        AppInitializer.initFlag = 1;
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CancellationEntryActivity.class));
        return screen;
    }
}
