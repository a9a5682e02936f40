package tools;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.app.Dialog;
import android.widget.TextView;

import com.dalsabex.update.apk.DownloadService;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.MineSettingActivity;
import com.hikvision.security.support.upgrade.UpdateAppImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import app.update.core.UpdateManager;
import app.update.util.UpdateUtils;
import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A newer release offered on the settings page's update tap: "update" downloads its package from
 * the server through the download service and hands the file to the package installer. A forced
 * release's prompt stays up, and its download shows its progress until the installer opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpdateDownloadTest {
    private final Screen screen = new Screen();
    private Application app;
    private JsonArray savedReleases;
    private JsonArray savedPackages;
    private JsonArray savedApplies;

    @Before
    public void setUp() throws Exception {
        app = SettingsSupport.start();
        savedReleases = StubServer.store().list("supportAppReleases").deepCopy();
        savedPackages = StubServer.store().list("supportAppPackages").deepCopy();
        savedApplies = StubServer.store().list("supportUpgradeApplies").deepCopy();
    }

    @After
    public void tearDown() {
        restore("supportAppReleases", savedReleases);
        restore("supportAppPackages", savedPackages);
        restore("supportUpgradeApplies", savedApplies);
        UpdateManager.INSTANCE.setUpdateBean(null);
        SettingsSupport.stop();
    }

    private static void restore(String name, JsonArray saved) {
        JsonArray list = StubServer.store().list(name);
        while (list.size() > 0) list.remove(0);
        list.addAll(saved);
    }

    /** Puts release 2.0 (forced or not) and its package on the server and offers it on the settings page's update tap. */
    private void offerRelease(boolean force) throws Exception {
        JsonObject release = new JsonObject();
        release.addProperty("os", 0);
        release.addProperty("id", 7302);
        release.addProperty("versionCode", 2);
        release.addProperty("versionName", "2.0");
        release.addProperty("apkUrl", "/upload/app/app-2.0.apk");
        release.addProperty("changeLog", "<p>修复已知问题</p>");
        release.addProperty("shouldForceUpgrade", force);
        StubServer.store().list("supportAppReleases").add(release);
        JsonObject apk = new JsonObject();
        apk.addProperty("path", "/upload/app/app-2.0.apk");
        apk.addProperty("content", "package of release 2.0");
        StubServer.store().list("supportAppPackages").add(apk);

        MineSettingActivity settings = SettingsSupport.openSettings(screen);
        // The phone: the settings page is its top task, storage may be written, and binding the
        // download service reaches the service itself.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = settings.getComponentName();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DownloadService service = Robolectric.setupService(DownloadService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DownloadService.class), service.onBind(new Intent(app, DownloadService.class)));

        // The quiet check on opening marks the release; the tap offers it.
        SettingsSupport.await(() -> settings.findViewById(com.hikvision.security.support.R.id.tv_new_version).isShown());
        screen.tap("rlUpdate");
        SettingsSupport.await(() -> screen.shows("btUpdate"));
        assertTrue(screen.text(), screen.text().contains("修复已知问题"));
    }

    @Test
    public void updateDownloadsThePackageAndOpensTheInstaller() throws Exception {
        offerRelease(false);
        // a click, not a screen tap: the screen would try to start the installer the download may already have asked for
        screen.find("btUpdate").performClick();
        SettingsSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File file = new File(UpdateUtils.INSTANCE.getDownloadDir(app), "update_2.0.apk");
        assertEquals("package of release 2.0", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(file.getName(), install.getData().getLastPathSegment());
        assertTrue(StubServer.store().list("supportUpgradeApplies").toString().contains("7302"));
        assertTrue(!DownloadService.isRunning());
    }

    @Test
    public void aForcedReleaseCannotBePutOffAndShowsItsDownload() throws Exception {
        offerRelease(true);
        Dialog prompt = screen.dialog();
        prompt.onBackPressed();
        assertTrue(prompt.isShowing());

        // a click, not a screen tap: the screen would try to start the installer the download may already have asked for
        screen.find("btUpdate").performClick();
        ShadowLooper.idleMainLooper();
        // the latest dialog, showing or already closed by a quick download
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof UpdateAppImpl.DownloadProgressDialog);
        assertEquals("2.0", ((TextView) progress.findViewById(R.id.tvVersionName)).getText().toString());
        SettingsSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null && !progress.isShowing());
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        assertEquals("正在下载中100%", ((TextView) progress.findViewById(R.id.tvProgress)).getText().toString());
        assertTrue(!progress.isShowing());
    }
}
