/*
 * Points the first stub review's picture at a path the stub server cannot serve, then opens that
 * product's review list through ARouter. It taps the picture to reach the picture viewer and waits
 * for Glide's request on the shown image to stop running. It then compares the shown bitmap's
 * top-left pixel with that of the load_failed drawable. One color helper decodes the resource; the
 * other reads the shown BitmapDrawable.
 */
package base;

import android.app.Application;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.Request;
import com.google.gson.JsonArray;
import com.hikvision.product.R;
import com.hikvision.product.commentpicture.CommentPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import b2b.B2bTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pictures through ImageLoaderManager (Glide): a review picture the server cannot give shows the
 * page's "load failed" picture once its load has failed, not the placeholder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderManagerTest {
    private final Screen screen = new Screen();
    @Test
    public void aReviewPictureTheServerCannotGiveShowsTheLoadFailedPicture() throws Exception {
        Application app = B2bTestSupport.prepare();
        // decoded here first, so the native graphics runtime starts on this thread, not on one of Glide's
        int loadFailed = color(app, R.drawable.load_failed);
        JsonArray comments = StubServer.store().list("shopComments");
        JsonArray pictures = new JsonArray();
        // The picture address is built on the stub server's own base, so the failing request goes
        // to the stub server.
        pictures.add(StubServer.start() + "/pictures/gone-1.jpg");
        comments.get(0).getAsJsonObject().add("imageList", pictures);
        ARouter.getInstance().build("/product/CommentListActivity").withString("id", "1001").navigation(app);
        B2bTestSupport.awaitShown(screen, "画面清晰，安装方便");
        RecyclerView list = screen.current().findViewById(R.id.recyclerView);
        RecyclerView row = list.getChildAt(0).findViewById(R.id.rvEvaluateItem);
        // Measured with 0, an unspecified spec, and laid out at 1080 by 400 so that the nested
        // picture list has a child to click.
        row.measure(0, 0);
        row.layout(0, 0, 1080, 400);
        row.getChildAt(0).performClick();
        B2bTestSupport.awaitShown(screen, "1/1");
        assertTrue(screen.text(), screen.current() instanceof CommentPictureActivity);

        ImageView picture = null;
        Request load = null;
        // Up to 100 rounds: each idles the main looper for 20 ms, reads the Glide request from the
        // view's custom target tag and sleeps 50 ms, stopping once a request exists and is no
        // longer running.
        for (int i = 0; i < 100 && (load == null || load.isRunning()); i++) {
            B2bTestSupport.awaitShown(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView pager = screen.current().findViewById(R.id.recyclerView);
            picture = pager.getChildCount() > 0 ? (ImageView) pager.getChildAt(0) : null;
            load = picture == null ? null : (Request) picture.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
            Thread.sleep(50);
        }
        // A request that is neither running nor complete has ended in failure.
        assertTrue("picture load still running", load != null && !load.isRunning() && !load.isComplete());
        assertEquals(loadFailed, color(picture.getDrawable()));
    }

    private static int color(Application app, int drawable) {
        return BitmapFactory.decodeResource(app.getResources(), drawable).getPixel(0, 0);
    }

    private static int color(Drawable shown) {
        // Expects the shown drawable to be a BitmapDrawable; any other drawable type throws
        // ClassCastException here.
        return ((BitmapDrawable) shown).getBitmap().getPixel(0, 0);
    }
}
