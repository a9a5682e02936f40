package content;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.videodetail.ConsultVideoDetailActivity;
import com.hikvision.security.support.favorites.video.VideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import favorites.video.view.VideoType;
import harness.Screen;
import stubs.server.StubServer;

import static content.ContentTestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A collected video's detail (opened from the favourite videos): a comment from its dialog reaches the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCommentTest {
    private final Screen screen = new Screen();

    /** Opens the scene videos and, from the list, the detail of "Night view at the gate", once it has come. */
    private void openVideoDetail() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
        intent.putExtra("video_type", VideoType.SCENES);
        screen.start(intent);
        ContentTestSupport.await(() -> row(screen, R.id.tv_title, "Night view at the gate") != null);
        row(screen, R.id.tv_title, "Night view at the gate").performClick();
        screen.idle();
        assertTrue(screen.current() instanceof ConsultVideoDetailActivity);
        TextView title = screen.current().findViewById(R.id.tv_video_title);
        ContentTestSupport.await(() -> "Night view at the gate".contentEquals(title.getText()));
    }

    @Test
    public void theCommentsKeepTheirRoomBesideThePlayer() throws Exception {
        ContentTestSupport.prepare(true);
        openVideoDetail();
        android.view.View decor = screen.current().getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertTrue(screen.current().findViewById(R.id.rv_comments).getHeight() > 0);
    }

    @Test
    public void aCommentFromTheDialogReachesTheServer() throws Exception {
        ContentTestSupport.prepare(true);
        JsonObject comments = StubServer.store().object("content_comments");
        try {
            openVideoDetail();

            screen.current().findViewById(R.id.tv_add_comments).performClick();
            screen.idle();
            EditText input = screen.dialog().findViewById(R.id.editText);
            input.setText("夜里也很清楚");
            screen.dialog().findViewById(R.id.btn_send).performClick();
            ContentTestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
            JsonArray stored = comments.getAsJsonArray("sceneVideo:401");
            assertEquals("夜里也很清楚", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
        } finally {
            comments.remove("sceneVideo:401");
        }
    }
}
