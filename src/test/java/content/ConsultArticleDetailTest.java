package content;

import android.app.Application;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.hikvision.security.support.R;
import com.hikvision.security.support.consult.articledetail.ConsultArticleDetailsActivity;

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

/** An article opened by its route: its title from the server, and collecting it and taking it back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultArticleDetailTest {
    private final Screen screen = new Screen();

    private static boolean collected(int id) {
        JsonArray list = StubServer.store().object("content_favorites").getAsJsonArray("article");
        for (JsonElement item : list) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) return true;
        }
        return false;
    }

    private String title() {
        return ((TextView) screen.current().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void collectingTheArticleReachesTheFavourites() throws Exception {
        ContentTestSupport.prepare(true);
        ContentTestSupport.open(screen, ARouter.getInstance().build("/yun/ConsultArticleDetailsActivity").withInt("id", 103));
        assertTrue(screen.current() instanceof ConsultArticleDetailsActivity);
        ContentTestSupport.await(() -> "Cabling a small office".equals(title()));
        assertEquals("Cabling a small office", title());
        assertFalse(collected(103));

        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(collected(103));

        screen.current().findViewById(R.id.ivCollect).performClick();
        ContentTestSupport.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(collected(103));
    }
}
