/*
 * Runs the app's photo pickers under Robolectric against a gallery of three small files written
 * into the app cache's DCIM folder. setUp writes the files, hands their paths to
 * PickerGallery.show and registers this test on the default EventBus, so onPaths records every
 * ImagePathEvent a confirm posts. Most tests start the multi-photo picker through startPicker,
 * poll with await until the grid has view holders, tap through tapPhoto, and then check both the
 * posted events and the picker's result intent. tearDown unregisters and empties
 * PickerGallery.paths, so each test starts from its own gallery.
 */
package tools;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity;
import com.hikvision.security.support.event.ImagePathEvent;
import com.hikvision.security.support.takephoto.AccountPhotoPickerActivity;
import com.hikvision.security.support.takephoto.PhotoFolder;
import com.hikvision.security.support.takephoto.PhotoPickerActivity;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.router.ARouterKt;
import harness.PickerGallery;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking several photos (the photo dialog's multiple mode): the grid shows the gallery's photos,
 * a tap marks one up to the maximum, and confirming hands the chosen paths on; a folder picked from
 * the folder list shows only its photos; the B2B
 * application's album (the account picker) hands one tapped photo back as "photoUrl".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoPickerTest {
    /**
     * All finds, taps and idles go through this one Screen, and views are looked up by their id
     * name as a string.
     */
    private final Screen screen = new Screen();
    /**
     * JUnit builds a new test instance for each test method, so this list starts empty in every
     * test and the size checks can count exactly.
     */
    private final List<ImagePathEvent> posted = new ArrayList<>();
    /**
     * greenrobot EventBus finds subscribers by this annotation on a public method, and register
     * fails for a class that has none.
     */
    @Subscribe
    public void onPaths(ImagePathEvent event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        AppInitializer.initFlag = 1;
        List<String> gallery = new ArrayList<>();
        // Each test's folder list is built from directories like this one;
        // aPickedFolderShowsOnlyItsPhotos adds a second directory, "Screenshots", and picks it by
        // that name.
        File dir = new File(app.getCacheDir(), "DCIM");
        dir.mkdirs();
        // The files hold ten zero bytes each, and no test reads image content, only paths, counts
        // and clicks.
        for (String name : Arrays.asList("a.png", "b.png", "c.png")) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[10]);
            }
            // Tests later index PickerGallery.paths, so 0, 1 and 2 are expected to be a.png, b.png
            // and c.png, matching grid positions 0 to 2.
            gallery.add(file.getAbsolutePath());
        }
        PickerGallery.show(gallery);
        // Registration comes before any picker starts, so no event posted by a confirm is missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus lives for the whole process, and without this a finished test
        // instance would keep receiving later tests' events.
        EventBus.getDefault().unregister(this);
        PickerGallery.paths.clear();
    }

    /**
     * Polls at most 100 times with a 50 ms sleep and a main looper idle between checks, about five
     * seconds in all; it returns quietly on timeout, so callers assert the condition again
     * afterwards.
     */
    private void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * A RecyclerView binds view holders only once it has been measured and laid out; before that,
     * findViewHolderForAdapterPosition returns null, so every lookup below lays the grid out first
     * at an exact 1080 by 1920.
     */
    private static void layOut(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
    }

    /**
     * The grid is laid out again before each tap because a previous tap may have requested a new
     * layout; a position with no bound holder fails here with a NullPointerException.
     */
    private void tapPhoto(RecyclerView grid, int position) {
        layOut(grid);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        screen.idle();
    }

    /** The picker as a multi-photo opener starts it: several photos, two at most. */
    private Activity startPicker() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPickerActivity.class);
        intent.putExtra("select_mode", 1);
        // With a maximum of 2, the first test's third tap is the one that hits the limit.
        intent.putExtra("select_max_num", 2);
        return screen.start(intent);
    }

    @Test
    public void choosingTwoPhotosHandsTheirPathsOn() throws Exception {
        Activity picker = startPicker();

        RecyclerView grid = (RecyclerView) screen.find("recyclerView");
        // Waits until all three photos are bound, not just loaded into the adapter, so that
        // position 2 can be tapped.
        await(() -> {
            layOut(grid);
            return grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3
                    && grid.findViewHolderForAdapterPosition(2) != null;
        });
        assertEquals(3, grid.getAdapter().getItemCount());

        // Positions 0 and 2 are a.png and c.png, and the label reads two chosen of the maximum
        // two.
        tapPhoto(grid, 0);
        tapPhoto(grid, 2);
        Button confirm = (Button) screen.find("btn_ok");
        assertEquals("确定(2/2)", confirm.getText().toString());

        // A third one is over the maximum.
        tapPhoto(grid, 1);
        // The rejected tap leaves the choice unchanged, which the list of exactly paths 0 and 2
        // below confirms.
        assertEquals("最多只能选择2张图片", ShadowToast.getTextOfLatestToast());

        // Confirm hands the choice on twice: as one ImagePathEvent on the bus and as the "photos"
        // list in a RESULT_OK result, in tap order.
        screen.tap("btn_ok");
        assertEquals(1, posted.size());
        assertEquals(Arrays.asList(PickerGallery.paths.get(0), PickerGallery.paths.get(2)), posted.get(0).mList);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(posted.get(0).mList, shadowOf(picker).getResultIntent().getStringArrayListExtra("photos"));
    }

    @Test
    public void confirmingInThePreviewHandsThePathsBack() throws Exception {
        Activity picker = startPicker();
        RecyclerView grid = (RecyclerView) screen.find("recyclerView");
        await(() -> {
            layOut(grid);
            // Only position 1 needs a holder here, since it is the one photo tapped.
            return grid.findViewHolderForAdapterPosition(1) != null;
        });
        tapPhoto(grid, 1);
        // The preview's confirm finishes the picker underneath it, so its result carries the one
        // path chosen in the grid, b.png.
        screen.tap("tv_preview");
        assertTrue(screen.current() instanceof PreviewSelectPicActivity);
        screen.tap("btn_ok");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(Arrays.asList(PickerGallery.paths.get(1)), shadowOf(picker).getResultIntent().getStringArrayListExtra("photos"));
    }

    @Test
    public void backAndConfirmHeadTheGridAndTheFolderAndPreviewFootIt() {
        Activity picker = startPicker();
        View decor = picker.getWindow().getDecorView();
        // Laying out the whole window gives getLocationInWindow real coordinates; without it every
        // view reads as at the top.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        int[] grid = new int[2], back = new int[2], ok = new int[2], all = new int[2];
        screen.find("recyclerView").getLocationInWindow(grid);
        screen.find("img_back").getLocationInWindow(back);
        screen.find("btn_ok").getLocationInWindow(ok);
        screen.find("tv_all").getLocationInWindow(all);
        // Back and confirm sit above the grid's top edge, while the folder selector lies more than
        // 100 px below it, in a footer.
        assertTrue(back[1] < grid[1] && ok[1] < grid[1] && all[1] > grid[1] + 100);
        screen.tap("img_back");
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aPickedFolderShowsOnlyItsPhotos() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A fourth file in its own directory gives the folder list a second folder holding one
        // photo.
        File shot = new File(app.getCacheDir(), "Screenshots/s.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[10]);
        }
        // The gallery is shown again with all four paths before the picker starts, so the
        // unfiltered grid counts 4.
        List<String> gallery = new ArrayList<>(PickerGallery.paths);
        gallery.add(shot.getAbsolutePath());
        PickerGallery.show(gallery);
        startPicker();
        RecyclerView grid = (RecyclerView) screen.find("recyclerView");
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        assertEquals(4, grid.getAdapter().getItemCount());
        // the folder list is not shown until asked for, and then opens over the grid
        View decor = screen.frame();
        assertFalse(screen.shows("folder_list"));
        // The grid's height is taken before the folder list opens, to show later that the list
        // overlays the grid rather than shrinking it.
        int gridHeight = grid.getHeight();

        screen.tap("tv_all");
        ListView folders = (ListView) screen.find("folder_list");
        // The tap changed visibility, so the window is measured and laid out again before heights
        // are read.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        assertTrue(folders.getHeight() > 0);
        assertEquals(gridHeight, grid.getHeight());
        int row = 0;
        while (!"Screenshots".equals(((PhotoFolder) folders.getAdapter().getItem(row)).getName())) row++;
        // The row index is passed as both position and id, and no item view is needed for the
        // click.
        folders.performItemClick(null, row, row);
        ShadowLooper.idleMainLooper();
        // After the pick, the selector shows the folder's name and the grid holds only the one
        // screenshot.
        assertEquals("Screenshots", ((TextView) screen.find("tv_all")).getText().toString());
        layOut(grid);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    @Test
    public void theApplicationFormsAlbumHandsTheTappedPhotoBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service locator, event observers and router are prepared in this order so that the
        // ARouter path resolves to the B2B application form.
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        AppInitializer.INSTANCE.registerEventObservers();
        Screen.resetRouter();
        ARouterKt.initARouter(app);
        ARouter.getInstance().build("/home/ApplySubmitActivity").navigation(app);
        screen.idle();
        assertTrue(screen.text(), screen.current() instanceof ApplySubmitV2Activity);
        // The form's image tile opens the photo dialog, and its album choice starts the account
        // picker, which appears only after idling, hence the poll.
        screen.tap("multipleImage");
        screen.tap("tv_album");
        await(() -> {
            screen.idle();
            return screen.current() instanceof AccountPhotoPickerActivity;
        });
        Activity picker = screen.current();
        assertTrue(screen.text(), picker instanceof AccountPhotoPickerActivity);

        RecyclerView grid = (RecyclerView) screen.find("recyclerView");
        await(() -> {
            layOut(grid);
            return grid.getAdapter() != null && grid.findViewHolderForAdapterPosition(2) != null;
        });
        // The account picker offers no preview; a single tap is the whole choice.
        assertFalse(screen.shows("preview_pic"));
        // the form gets the photo back, and its upload stops at the hidden size format (README)
        assertThrows(NumberFormatException.class, () -> tapPhoto(grid, 1));
        // The exception comes after the picker has already finished, with RESULT_OK and the tapped
        // path, b.png, as the single string "photoUrl".
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(PickerGallery.paths.get(1), shadowOf(picker).getResultIntent().getStringExtra("photoUrl"));
    }

    /** The photo dialog's album in single mode (the avatar's): a tapped photo is the pick, no confirm or preview is offered. */
    @Test
    public void theSingleModeAlbumOffersNoConfirmOrPreview() {
        // Robolectric records activities started for a result instead of launching them, so the
        // dialog's intent is taken from the bare host and started here by hand.
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        new app.apply.dialog.PhotoPickDialog(host).openPicker();
        screen.start(shadowOf(host).getNextStartedActivityForResult().intent);
        assertTrue(screen.current() instanceof PhotoPickerActivity);
        assertFalse(screen.shows("btn_ok"));
        assertFalse(screen.shows("tv_preview"));
    }
}
