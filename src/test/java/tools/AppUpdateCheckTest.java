/*
 * Checks the settings page's update check against StubServer's "supportAppReleases" list. On
 * opening, the page asks quietly, with no toast or dialog, and shows the new-version mark only
 * when the server offers a newer release. A tap on the update row with nothing newer shows the "up
 * to date" toast. The release list is copied before each case and restored afterwards, because the
 * first case adds to the live list.
 */
package tools;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.ui.MineSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The update check of the settings page: it asks the server quietly on opening and marks a newer
 * release; a tap on "update" with nothing newer says the app is up to date.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppUpdateCheckTest {
    private final Screen screen = new Screen();
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
        // deepCopy, so that later edits to the live list cannot change the saved state.
        saved = StubServer.store().list("supportAppReleases").deepCopy();
    }

    @After
    public void tearDown() {
        JsonArray releases = StubServer.store().list("supportAppReleases");
        while (releases.size() > 0) releases.remove(0);
        releases.addAll(saved);
        SettingsSupport.stop();
    }

    /**
     * Gives the visibility of the new-version mark, which is the only signal these cases read from
     * the page.
     */
    private static int badge(MineSettingActivity settings) {
        return settings.findViewById(R.id.tv_new_version).getVisibility();
    }

    @Test
    public void aNewerReleaseOnTheServerIsMarked() throws Exception {
        // A release record in the shape the server returns. The page marks it, so versionCode 2
        // must count as newer here.
        JsonObject release = new JsonObject();
        release.addProperty("os", 0);
        release.addProperty("id", 2);
        release.addProperty("versionCode", 2);
        release.addProperty("versionName", "2.0");
        release.addProperty("apkUrl", "/upload/app/app-2.0.apk");
        release.addProperty("changeLog", "");
        release.addProperty("shouldForceUpgrade", false);
        StubServer.store().list("supportAppReleases").add(release);
        MineSettingActivity settings = SettingsSupport.openSettings(screen);
        SettingsSupport.await(() -> badge(settings) == View.VISIBLE);
        assertEquals(View.VISIBLE, badge(settings));
        // The check made on opening stays silent even when it finds a newer release: no toast and
        // no dialog.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(screen.dialog());
    }

    @Test
    public void nothingNewerSaysUpToDateOnlyWhenAsked() throws Exception {
        MineSettingActivity settings = SettingsSupport.openSettings(screen);
        // The mark becomes INVISIBLE, not GONE, when nothing is newer. The wait ends as soon as
        // the check has answered.
        SettingsSupport.await(() -> badge(settings) == View.INVISIBLE);
        assertEquals(View.INVISIBLE, badge(settings));
        assertNull(ShadowToast.getTextOfLatestToast());

        screen.tap("rlUpdate");
        // The toast appears only after the tap, because the check made on opening showed none.
        SettingsSupport.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, badge(settings));
    }
}
