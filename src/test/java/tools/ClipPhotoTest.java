/*
 * Opens the photo-crop page with a picked file path and checks two things: where the controls are
 * placed, and what happens on confirming. The setup starts StubServer, points ServerManager's
 * static baseUrl at it by reflection, and snapshots the uploaded-photo list, which tearDown
 * restores. On confirming, the cropped file must be sent, must match the name the server received,
 * and must be deleted before the page finishes.
 */
package tools;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.gson.JsonArray;
import com.hikvision.security.support.widget.clippic.ClipPhotoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.server.config.ServerManager;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Cropping a picked head photo (opened as the user info page opens it with the picked file): the
 * square is saved, sent to the server and the page closes; the cropped copy is removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClipPhotoTest {
    private final Screen screen = new Screen();
    private Application app;
    private JsonArray saved;

    @Before
    public void setUp() throws Exception {
        String url = StubServer.start();
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        service.locator.ServiceLocator.INSTANCE.setApplication(app);
        // Marks the app as already initialised, because the app is not started through
        // AppInitializer here.
        AppInitializer.initFlag = 1;
        Field baseUrl = ServerManager.class.getDeclaredField("baseUrl");
        baseUrl.setAccessible(true);
        baseUrl.set(null, url);
        // Copies the list so the photo this run sends can be removed afterwards.
        saved = StubServer.store().list("supportUploadedPhotos").deepCopy();
    }

    @After
    public void tearDown() {
        JsonArray photos = StubServer.store().list("supportUploadedPhotos");
        while (photos.size() > 0) photos.remove(0);
        photos.addAll(saved);
    }

    /**
     * Up to 100 rounds of 50 ms, letting the server answer and the main thread deliver until the
     * condition holds.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    private File picked() throws Exception {
        // 400×600 is not square, so the page has to cut a square out of it. The image is a plain
        // blue fill, written as a full-quality PNG.
        Bitmap bitmap = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        File file = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void backAndConfirmShareTheBarAboveTheCropArea() throws Exception {
        Intent intent = new Intent(app, ClipPhotoActivity.class);
        intent.putExtra("url", picked().getAbsolutePath());
        screen.start(intent);
        // Lays out the page so that the window positions read below are real.
        screen.frame();
        android.view.View back = screen.find("img_back"), sure = screen.find("tv_sure"), area = screen.find("clip_img_layout");
        int[] b = new int[2], s = new int[2], a = new int[2];
        back.getLocationInWindow(b);
        sure.getLocationInWindow(s);
        area.getLocationInWindow(a);
        // The back button ends at or before the confirm button's left edge, and confirm ends
        // exactly at 1080, the right edge of the laid-out window.
        assertTrue(b[0] + back.getWidth() <= s[0] && s[0] + sure.getWidth() == 1080);
        // The vertical centres may differ by at most 1 pixel, which allows for the integer halving
        // of odd heights.
        assertTrue(Math.abs((b[1] + back.getHeight() / 2) - (s[1] + sure.getHeight() / 2)) <= 1);
        // The crop area must start below the bottom of both buttons.
        assertTrue(a[1] >= b[1] + back.getHeight() && a[1] >= s[1] + sure.getHeight());
    }

    @Test
    public void theCroppedSquareIsSentAndThePageCloses() throws Exception {
        // The user info page opens it with the picked photo's path, as Navigator.openClipPhoto does.
        Intent intent = new Intent(app, ClipPhotoActivity.class);
        intent.putExtra("url", picked().getAbsolutePath());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        screen.start(intent);
        assertTrue(screen.text(), screen.current() instanceof ClipPhotoActivity);
        ClipPhotoActivity clip = (ClipPhotoActivity) screen.current();

        screen.tap("tv_sure");
        // Sending is asynchronous, so the finishing state is polled.
        await(clip::isFinishing);
        assertTrue(screen.text(), clip.isFinishing());
        JsonArray photos = StubServer.store().list("supportUploadedPhotos");
        // Exactly one new name is added to the list.
        assertEquals(saved.size() + 1, photos.size());
        String sent = photos.get(photos.size() - 1).getAsString();
        // The name received is only digits followed by .jpg.
        assertTrue(sent, sent.matches("\\d+\\.jpg"));
        assertEquals(new File(clip.getSavedPath()).getName(), sent);
        // The saved copy is removed once it has been sent, so the same path now points to no file.
        assertFalse(new File(clip.getSavedPath()).exists());
    }
}
