package content;

import android.app.Application;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.hikvision.security.support.R;
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A scene (/yun/SceneDetailActivity) that the user collected: taking it out of the favourites and back, a comment, a like. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SceneDetailTest {
    private final Screen screen = new Screen();

    private static boolean collected(int id) {
        JsonElement list = StubServer.store().object("content_favorites").get("sceneLibrary");
        if (list == null) return false;
        for (JsonElement item : list.getAsJsonArray()) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    @Test
    public void uncollectingAndCollectingReachTheServer() throws Exception {
        ContentTestSupport.prepare(true);
        assertTrue(collected(201));
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/SceneDetailActivity").withInt("id", 201));
        assertTrue(screen.current() instanceof SceneDetailActivity);
        ContentTestSupport.await(() -> screen.current().findViewById(R.id.ivCollect).isSelected());
        assertTrue(screen.current().findViewById(R.id.ivCollect).isSelected());

        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected(201));
        assertFalse(screen.current().findViewById(R.id.ivCollect).isSelected());

        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected(201));
        assertTrue(screen.current().findViewById(R.id.ivCollect).isSelected());
    }

    private void open() throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/SceneDetailActivity").withInt("id", 201));
        assertTrue(screen.current() instanceof SceneDetailActivity);
        ContentTestSupport.await(() -> screen.current().findViewById(R.id.ivCollect).isSelected());
    }

    @Test
    public void aCommentFromTheDialogReachesTheServer() throws Exception {
        open();
        screen.current().findViewById(R.id.tv_add_comments).performClick();
        screen.idle();
        ((EditText) screen.dialog().findViewById(R.id.editText)).setText("停车场很清楚");
        screen.dialog().findViewById(R.id.btn_send).performClick();
        ContentTestSupport.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray stored = StubServer.store().object("content_comments").getAsJsonArray("sceneLibrary:201");
        assertEquals("停车场很清楚", stored.get(stored.size() - 1).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void aLikeCountsOnceAndReachesTheServer() throws Exception {
        open();
        JsonObject scene = StubServer.store().object("content_details").getAsJsonObject("sceneLibrary:201");
        TextView count = screen.current().findViewById(R.id.tv_thumb_count);
        assertEquals("3", count.getText().toString());
        screen.current().findViewById(R.id.shine_button).performClick();
        assertEquals("4", count.getText().toString());
        assertFalse(screen.current().findViewById(R.id.shine_button).isEnabled());
        ContentTestSupport.await(() -> scene.has("isThumbUp"));
        assertEquals(4, scene.get("likenumInt").getAsInt());
    }
}
