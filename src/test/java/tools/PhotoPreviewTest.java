/*
 * Opens the photo preview on three fixed paths with a maximum of 9 and checks its page counter,
 * its layout and its done button. setUp registers this test for both ImagePathEvent and
 * SelectPicFinishEvent, and both land in one list, so the order in which done posts them can be
 * checked.
 */
package tools;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hikvision.security.support.event.ImagePathEvent;
import com.hikvision.security.support.event.SelectPicFinishEvent;
import com.hikvision.security.support.takephoto.PreviewSelectPicActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Previewing the picked photos (the picker's preview button): the page counter, then done hands the paths on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoPreviewTest {
    private final Screen screen = new Screen();
    /**
     * One list of plain objects keeps the order across both event types.
     */
    private final List<Object> posted = new ArrayList<>();
    private final ArrayList<String> paths = new ArrayList<>(Arrays.asList(
            "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"));

    @Subscribe
    public void onPaths(ImagePathEvent event) {
        posted.add(event);
    }

    @Subscribe
    public void onFinish(SelectPicFinishEvent event) {
        posted.add(event);
    }

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        AppInitializer.initFlag = 1;
        AppInitializer.INSTANCE.registerEventObservers();
        EventBus.getDefault().register(this);
        Intent preview = new Intent(app, PreviewSelectPicActivity.class);
        // An ArrayList is Serializable, so this resolves to the Serializable putExtra overload.
        preview.putExtra("paths", paths);
        preview.putExtra("maxNum", 9);
        screen.start(preview);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private String text(String id) {
        return ((TextView) screen.find(id)).getText().toString();
    }

    @Test
    public void theCounterFollowsThePagesAndDoneHandsThePathsOn() {
        // The total reads as a slash followed by the count of paths.
        assertEquals("/3", text("text_total_number"));
        ((ViewPager) screen.find("viewPager")).setCurrentItem(2);
        screen.idle();
        assertEquals("3", text("text_current_index"));

        Activity preview = screen.current();
        screen.tap("btn_ok");
        // Done posts the paths first and the finish event second, then finishes the preview.
        assertEquals(2, posted.size());
        assertEquals(paths, ((ImagePathEvent) posted.get(0)).mList);
        assertTrue(posted.get(1) instanceof SelectPicFinishEvent);
        assertTrue(preview.isFinishing());
    }

    @Test
    public void theBackCounterAndDoneButtonHeadThePhotos() {
        screen.frame();
        android.view.View done = screen.find("btn_ok");
        assertTrue(done.getHeight() > 0 && done.getBottom() <= screen.find("viewPager").getTop());
        // The label counts the three paths against the maximum of 9 from the intent.
        assertEquals("完成(3/9)", text("btn_ok"));
        assertEquals("1", text("text_current_index"));
    }
}
