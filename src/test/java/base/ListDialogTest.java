/*
 * Drives the apply-submit page's certificate-type field through its bottom list dialog under
 * Robolectric. The route opens the page, and a tap on the field opens the dialog. A tap on one row
 * must then close the dialog and write that row's text into the field. The shared Screen helper
 * runs the main looper and finds views by id name or by visible text.
 */
package base;

import android.app.Application;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import b2b.B2bTestSupport;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The bottom list dialog as the B2B application's certificate form offers the certificate types: a tapped row is taken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListDialogTest {
    private final Screen screen = new Screen();

    @Test
    public void theTappedCertificateTypeIsShownOnTheForm() throws Exception {
        Application app = B2bTestSupport.prepare();
        ARouter.getInstance().build("/home/ApplySubmitActivity").navigation(app);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ApplySubmitV2Activity);

        screen.tap("tvCertType");
        assertNotNull(screen.dialog());
        // Finding the other type before the tap checks that the dialog lists more than one choice,
        // so the tapped row is picked from several.
        screen.find("多证合一");
        screen.tap("普通三证");

        assertNull(screen.dialog());
        assertEquals("普通三证", ((TextView) screen.find("tvCertType")).getText().toString());
    }
}
