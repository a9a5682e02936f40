package content;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonElement;
import com.hikvision.security.support.R;
import com.hikvision.security.support.velvavo.scenedetail.SceneDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A scene (/yun/SceneDetailActivity) that the user collected: taking it out of the favourites and back. */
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
}
