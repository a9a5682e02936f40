/*
 * Checks the layout of TextDialog's two buttons. With AppInitializer.initFlag forced to 1, a page
 * is started and a dialog with message, cancel and confirm texts is shown. Its decor view is
 * measured 777 wide and laid out, and the window positions of the three views are compared.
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

import app.dialog.TextDialog;
import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two-button text dialog over a page: cancel and confirm stand side by side under the message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextDialogTest {
    /**
     * The flag's value at construction is kept so that restoreFlag can put it back after the test
     * sets it to 1.
     */
    private final int flag = AppInitializer.initFlag;

    @After
    public void restoreFlag() {
        AppInitializer.initFlag = flag;
    }

    @Test
    public void cancelAndConfirmStandSideBySide() {
        AppInitializer.initFlag = 1;
        Screen screen = new Screen();
        screen.start(new Intent(RuntimeEnvironment.getApplication(), CancellationEntryActivity.class));
        new TextDialog(screen.current(), new TextDialog.DefaultButtonListener())
                .withMessage("确定删除？").withCancelText("取消").withConfirmText("确定").show();
        screen.idle();
        // The dialog's window at 1080x1920: 270/375 of the width.
        View decor = screen.dialog().getWindow().getDecorView();
        // 777 is 1080 × 270 / 375 = 777.6 with the fraction dropped.
        decor.measure(View.MeasureSpec.makeMeasureSpec(777, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        View cancel = screen.find("tvCancel"), confirm = screen.find("tvConfirm"), message = screen.find("确定删除？");
        int[] c = new int[2], ok = new int[2], m = new int[2];
        cancel.getLocationInWindow(c);
        confirm.getLocationInWindow(ok);
        message.getLocationInWindow(m);
        // Equal y means the buttons share a row; the next checks put confirm right of cancel and
        // the message's bottom at or above their top.
        assertEquals(c[1], ok[1]);
        assertTrue(c[0] + cancel.getWidth() <= ok[0] && cancel.getWidth() > 0);
        assertTrue(m[1] + message.getHeight() <= c[1]);
    }
}
