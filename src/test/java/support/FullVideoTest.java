/*
 * Checks the full-screen video page. ShadowMediaPlayer is told the URI's media lasts 60 s, and the
 * page is opened with that video and a 3000 ms start position. The shared player from
 * VideoPlayerHelper must then be playing. The play button toggles to paused and changes its label,
 * and the exit control finishes the page with the position handed back as a result extra.
 */
package support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.hikvision.security.support.json.VideoInfo;
import com.hikvision.security.support.ui.FullVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.feature.support.ui.video.VideoPlayerHelper;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The full-screen player (opened with a video and a start position): pause, and leaving full screen hands the position back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FullVideoTest {
    private final Screen screen = new Screen();

    @Test
    public void playsFromThePositionAndExitHandsItBack() {
        String uri = "http://video.example/demo.mp4";
        // Without registered media info the shadow player has nothing to prepare; 60000 is the
        // duration in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri), new ShadowMediaPlayer.MediaInfo(60000, 0));
        VideoInfo video = new VideoInfo();
        video.vedioUri = uri;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FullVideoActivity.class);
        intent.putExtra("video", video);
        intent.putExtra("position", 3000);
        Activity page = screen.start(intent);
        screen.idle();
        assertTrue(VideoPlayerHelper.getMediaPlayer().isPlaying());
        // The button's label names the next action, so a playing video shows Pause.
        assertEquals("Pause", ((TextView) screen.find("video_play")).getText().toString());

        screen.tap("video_play");
        assertFalse(VideoPlayerHelper.getMediaPlayer().isPlaying());
        assertEquals("Play", ((TextView) screen.find("video_play")).getText().toString());

        screen.tap("Exit full screen");
        assertTrue(page.isFinishing());
        // The default of -1 makes a missing position extra fail distinctly from a wrong one.
        assertEquals(3000, shadowOf(page).getResultIntent().getIntExtra("position", -1));
    }
}
