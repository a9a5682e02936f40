/*
 * Checks the photo preview page, which setUp opens with three local paths at position 1. The
 * counter shows the current page 1-based over the total and follows the pager; the close control
 * finishes the page with RESULT_OK. A second test lays out a frame and checks that the counter has
 * a height and lies fully within 1920 px of the window's top.
 */
package support;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.ui.PreviewPhotoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Previewing a photo of the apply form (opened as the form opens it): the page counter and closing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreviewPhotoTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        AppInitializer.initFlag = 1;
        Intent intent = new Intent(app, PreviewPhotoActivity.class);
        // The list goes in as a Serializable ArrayList of strings; the counter depends only on how
        // many paths there are.
        intent.putExtra("preview_pic_paths", new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg")));
        intent.putExtra("preview_pic_position", 1);
        screen.start(intent);
    }

    private String counter() {
        return ((TextView) screen.find("tv_curIndex")).getText().toString();
    }

    @Test
    public void theCounterFollowsThePagesAndCloseReturnsOk() {
        // Position 1 is shown 1-based, so the counter reads 2 of 3.
        assertEquals("2/3", counter());
        ((ViewPager) screen.find("viewPager")).setCurrentItem(2);
        // Idling lets the pager's page-change handling update the counter before it is read.
        screen.idle();
        assertEquals("3/3", counter());

        Activity page = screen.current();
        screen.tap("img_close");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void theCounterHasItsRoomUnderThePhotos() {
        // After a frame the views have real sizes and window positions.
        screen.frame();
        android.view.View counter = screen.find("tv_curIndex");
        int[] at = new int[2];
        counter.getLocationInWindow(at);
        // The counter must have a height and its bottom edge, top plus height, must not pass 1920.
        assertTrue(counter.getHeight() > 0 && at[1] + counter.getHeight() <= 1920);
    }
}
