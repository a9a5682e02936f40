/*
 * Opens a scene video's detail through ContentTestSupport.openSceneVideoDetail and checks the
 * comment list's room, the player's full-screen, sound and rotation behaviour, and a comment sent
 * from the dialog. Every test calls prepare(true) before opening the page. The comment test takes
 * the content_comments object first and removes its sceneVideo:401 key in finally, so the store
 * does not keep the comment added here.
 */
package content;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.content.res.Configuration;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;

import org.junit.Test;
import com.hikvision.security.support.widget.HikConsultJzvdStd;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** A collected video's detail (opened from the favourite videos): a comment from its dialog reaches the server; its player goes full screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCommentTest {
    private final Screen screen = new Screen();

    @Test
    public void theCommentsKeepTheirRoomBesideThePlayer() throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.openSceneVideoDetail(screen);
        // screen.frame() runs before the height is read; the comment list must keep a positive
        // height beside the player.
        screen.frame();
        assertTrue(screen.current().findViewById(R.id.rv_comments).getHeight() > 0);
    }

    @Test
    public void theFullScreenButtonOpensThePlayerOverThePage() throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.openSceneVideoDetail(screen);
        HikConsultJzvdStd player = screen.current().findViewById(R.id.video);
        // the player looked its page up as the old support library's AppCompatActivity, which stood nowhere
        player.fullscreenButton.performClick();
        // Full screen shows as a view with jz_fullscreen_id inside the current page.
        assertNotNull(screen.current().findViewById(cn.jzvd.R.id.jz_fullscreen_id));
    }

    @Test
    public void theSoundButtonMutesBeforeAnyTouch() throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.openSceneVideoDetail(screen);
        HikConsultJzvdStd player = screen.current().findViewById(R.id.video);
        AudioManager audio = (AudioManager) screen.current().getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 5, so a mute shows as a drop to 0, with no touch on the player before
        // the sound icon.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        player.soundIcon.performClick();
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void theTurnToLandscapeKeepsTheFullScreenPlayer() throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.openSceneVideoDetail(screen);
        Activity page = screen.current();
        HikConsultJzvdStd player = page.findViewById(R.id.video);
        player.fullscreenButton.performClick();
        // A copy of the current configuration turned to landscape, with its width and height in dp
        // swapped.
        Configuration landscape = new Configuration(page.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        landscape.screenWidthDp = landscape.screenHeightDp;
        landscape.screenHeightDp = page.getResources().getConfiguration().screenWidthDp;
        // screen.turn must return the same activity, so the page is not recreated. Its full-screen
        // view must survive the turn.
        assertSame(page, screen.turn(landscape));
        assertNotNull(page.findViewById(cn.jzvd.R.id.jz_fullscreen_id));
    }

    @Test
    public void aCommentFromTheDialogReachesTheServer() throws Exception {
        ContentTestSupport.prepare(true);
        // The object is held before the page opens, so the finally block can remove the key.
        JsonObject comments = StubServer.store().object("content_comments");
        try {
            ContentTestSupport.openSceneVideoDetail(screen);

            screen.current().findViewById(R.id.tv_add_comments).performClick();
            screen.idle();
            // The input and the send button are in the dialog, not the page.
            EditText input = screen.dialog().findViewById(R.id.editText);
            input.setText("夜里也很清楚");
            screen.dialog().findViewById(R.id.btn_send).performClick();
            ContentTestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
            // The sent comment is the last entry of the array stored for sceneVideo:401.
            JsonArray stored = comments.getAsJsonArray("sceneVideo:401");
            assertEquals("夜里也很清楚", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
        } finally {
            comments.remove("sceneVideo:401");
        }
    }
}
