/*
 * Checks that LivePlayTv starts animating after its first draw. The view sits at a fixed 100x80
 * inside a real activity and is drawn once onto a bitmap. The main looper is then run so that the
 * animator ticks.
 */
package base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.dalsabex.base.ui.widget.LivePlayTv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live-play TV icon (a service widget's "livePlay" mark): once drawn, its bars sweep, and each step is redrawn. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LivePlayTvTest {

    @Test
    public void theBarsAreRedrawnAsTheSweepRuns() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        LivePlayTv tv = new LivePlayTv(page);
        page.addContentView(tv, new ViewGroup.LayoutParams(100, 80));
        tv.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        tv.layout(0, 0, 100, 80);
        ShadowLooper.idleMainLooper();

        // the first frame starts the sweep
        tv.draw(new Canvas(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888)));
        // A one-element array lets the lambda keep the largest progress seen across animator
        // updates; since it starts at 0, any tick with positive progress shows the sweep moved.
        float[] swept = {0f};
        tv.animator.addUpdateListener(a -> swept[0] = Math.max(swept[0], tv.progress));
        // Clearing the flag after the first draw means the later check sees only invalidations
        // made while the animator ran.
        shadowOf(tv).clearWasInvalidated();
        ShadowLooper.idleMainLooper();

        assertTrue(swept[0] > 0f);
        assertTrue("the bars' new places are never drawn", shadowOf(tv).wasInvalidated());
    }
}
