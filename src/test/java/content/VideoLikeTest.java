/*
 * Reads the stub server's stored record for scene video 401 and keeps its like count, then opens
 * that video's detail screen. It checks the share icons, waits for the shown count, taps like, and
 * expects the count to rise by one with the button disabled. It then waits for the server's record
 * to gain the thumb-up flag and the new count; the finally block restores the record.
 */
package content;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.hikvision.security.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A collected video's detail (opened from the favourite videos): a like counts once and reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoLikeTest {
    private final Screen screen = new Screen();

    @Test
    public void aLikeCountsOnceAndReachesTheServer() throws Exception {
        ContentTestSupport.prepare(true);
        // This is the store's own object, so later reads see what the server wrote on the like.
        JsonObject video = StubServer.store().object("content_details").getAsJsonObject("sceneVideo:401");
        int likes = video.get("likenumInt").getAsInt();
        try {
            ContentTestSupport.openSceneVideoDetail(screen);
            // the share targets show their icons (the layout gave them none)
            for (int id : new int[] {R.id.wechat, R.id.wechat_line, R.id.qq, R.id.qzone}) {
                assertNotNull(((android.widget.ImageView) screen.current().findViewById(id)).getDrawable());
            }
            TextView count = screen.current().findViewById(R.id.tv_thumb_count);
            // The count arrives asynchronously, so wait until it shows the stored value.
            ContentTestSupport.await(() -> String.valueOf(likes).contentEquals(count.getText()));
            assertEquals(String.valueOf(likes), count.getText().toString());

            View like = screen.current().findViewById(R.id.shine_button);
            like.performClick();
            // With 12 stored likes, the screen reads 13 right after the click.
            assertEquals(String.valueOf(likes + 1), count.getText().toString());
            assertFalse(like.isEnabled());
            // The like request reaches the server asynchronously; the flag marks its arrival.
            ContentTestSupport.await(() -> video.has("isThumbUp"));
            assertEquals(likes + 1, video.get("likenumInt").getAsInt());
            assertEquals(1, video.get("isThumbUp").getAsInt());
        } finally {
            video.addProperty("likenumInt", likes);
            video.remove("isThumbUp");
        }
    }
}
