/*
 * Checks that saving a favourite scene video writes the server's file into the phone's download
 * folder. The test signs in and registers one media file on the stub server. It points the scene's
 * detail record at that file's address and grants storage permission before any screen opens. It
 * then drives the favourite-videos list into the video's detail page, taps download until the
 * confirmation prompt shows, and confirms. `row` finds a list entry by title, and `saved` reads
 * back the downloaded file; both return null until their target exists, so the test polls them
 * through `SettingsSupport.await`.
 */
package tools;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity;
import com.hikvision.security.support.favorites.video.VideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import favorites.video.view.VideoType;
import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video's detail (opened from the favourite videos) saves its video to the phone: after the
 * storage grant the user confirms, and the file comes from the server into the download folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConsultVideoSaveTest {
    /**
     * JUnit makes a new instance for each test method, so this Screen and the activities it starts
     * belong to one test only.
     */
    private final Screen screen = new Screen();

    @After
    public void tearDown() {
        // Runs even when the test fails, so the support started inside the test is always stopped.
        SettingsSupport.stop();
    }

    /**
     * Returns the row whose `tv_title` text equals `title`, or null while no laid-out row matches,
     * which lets callers poll for it.
     */
    private View row(String title) {
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        // A RecyclerView only creates its child rows when it is measured and laid out, so it is
        // forced to a fixed 1080x1920 size before its children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tv_title);
            // Rows without a `tv_title` view are skipped by the null check.
            if (view != null && title.contentEquals(view.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** The one video in the folder, as text (null while there is none or another). */
    private static String saved(File folder) {
        // Only `.mp4` names count, so other files in the folder are ignored.
        File[] videos = folder.listFiles((dir, name) -> name.endsWith(".mp4"));
        try {
            // Gives null when the folder is missing (`listFiles` returns null), empty or holds
            // more than one video, so the awaited check waits for exactly one file.
            return videos != null && videos.length == 1 ? new String(Files.readAllBytes(videos[0].toPath()), "UTF-8") : null;
        } catch (java.io.IOException e) {
            // A read that fails counts as "not saved yet" rather than failing the test.
            return null;
        }
    }

    @Test
    public void theConfirmedVideoIsSavedToThePhone() throws Exception {
        // The support is started before signing in, and `tearDown` stops it.
        SettingsSupport.start();
        SettingsSupport.signIn("13800000001");
        JsonObject file = new JsonObject();
        file.addProperty("path", "/media/scene-401/night.mp4");
        file.addProperty("content", "night view video");
        // The stub server will serve "night view video" as the body of this path.
        StubServer.store().list("mediaFiles").add(file);
        // `StubServer.start()` supplies the server's base address, so the detail record for
        // "sceneVideo:401" points at the file registered above.
        StubServer.store().object("content_details").getAsJsonObject("sceneVideo:401")
                .addProperty("videoUrl", StubServer.start() + "/media/scene-401/night.mp4");
        // Granted up front so the app's storage permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("video_type", VideoType.SCENES);
        screen.start(intent);
        // The row is polled for rather than looked up once.
        SettingsSupport.await(() -> row("Night view at the gate") != null);
        row("Night view at the gate").performClick();
        // Runs the click's pending work so the detail activity becomes current.
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ConsultVideoDetailActivity);
        // the download asks once the video's detail has come (before that a tap does nothing)
        String prompt = "确认下载视频到手机相册？";
        // Taps only while the prompt is absent, so a tap made before the detail arrives is simply
        // repeated, and no second prompt is opened once one shows.
        SettingsSupport.await(() -> {
            if (!screen.text().contains(prompt)) screen.tap("ivDownload");
            return screen.text().contains(prompt);
        });
        assertTrue(screen.text(), screen.text().contains(prompt));
        screen.tap("确定");
        // The download target under external storage that `saved` reads.
        File folder = new File(Environment.getExternalStorageDirectory(), "examplecorp/download");
        // Polls first; the assert on the next line then reports the final value if polling gave
        // up.
        SettingsSupport.await(() -> "night view video".equals(saved(folder)));
        assertEquals("night view video", saved(folder));
    }
}
