/*
 * Shows the upgrade dialog directly for one version with an HTML release note. It then checks both
 * buttons: the positive button starts DownloadService with the package URL and closes the dialog,
 * while the negative button closes it and starts no service. Robolectric's shadows record started
 * services and the latest dialog, so no real download runs.
 */
package support;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.hikvision.security.support.common.upgrade.Downloads;
import com.hikvision.security.support.common.upgrade.Version;
import com.hikvision.security.support.common.upgrade.VersionDialog;
import com.hikvision.security.support.upgrade.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The upgrade prompt as the "mine" page shows it for a newer server version: the release note,
 * and updating starts the download of the package; cancelling starts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Version 3.1.0 with code 310 and its package address. Idling the main looper lets the showing
     * complete, and ShadowAlertDialog then returns the last dialog shown.
     */
    private AlertDialog show() {
        Version version = new Version("3.1.0", "<p>修复已知问题</p>", "http://127.0.0.1/app-3.1.0.apk", 310);
        new VersionDialog(app, version, new Downloads()).show();
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void updatingDownloadsThePackageOfTheOfferedVersion() {
        AlertDialog dialog = show();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        // The note is HTML, so the text shown must contain no tags. trim() removes the whitespace
        // left around it.
        assertEquals("修复已知问题", message.getText().toString().trim());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // getNextStartedService takes the next recorded service start. The download address must
        // be passed as the "url" extra.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/app-3.1.0.apk", started.getStringExtra("url"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void cancellingStartsNoDownload() {
        AlertDialog dialog = show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Null means no service start was recorded at all after cancelling.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(dialog.isShowing());
    }
}
