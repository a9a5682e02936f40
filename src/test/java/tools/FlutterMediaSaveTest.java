/*
 * Checks the native side of the "downloadImages" call from a Flutter page, for both pictures and a
 * study video. Each test registers one media file on the stub server and calls the method through
 * `SettingsSupport.callNative` with the arguments the page would send. It then expects the
 * confirmation text, taps confirm, and checks the success toast and the bytes written to the
 * download folder. Setup opens a Flutter "postDetail" page before each test. Teardown stops the
 * support and empties the shared activity stack, so the next test starts without leftover
 * activities.
 */
package tools;

import android.app.Application;
import android.os.Environment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.activity.ActivityStack;
import harness.Screen;
import stubs.server.StubServer;
import support.SettingsSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A Flutter post page saves its pictures ("downloadImages" on "hik_native"): the user confirms the
 * size, the pictures come from the server into the download folder, and the page is answered; a
 * three-minute study page saves its video the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FlutterMediaSaveTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.openFlutterPage(screen, "postDetail");
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
        // `ActivityStack` is a singleton that outlives the test instance, so its stack is cleared
        // by hand.
        ActivityStack.getInstance().stack.clear();
    }

    @Test
    public void theConfirmedPicturesAreSavedAndThePageAnswered() throws Exception {
        JsonObject picture = new JsonObject();
        picture.addProperty("path", "/media/post-16/a.png");
        picture.addProperty("content", "picture a of post 16");
        StubServer.store().list("mediaFiles").add(picture);
        Map<String, Object> args = new HashMap<>();
        args.put("id", "16");
        // The data is a JSON array of objects, each keyed by a picture address; here one picture,
        // `<server>/media/post-16/a.png`, with the value 2.
        args.put("data", "[{\"" + StubServer.start() + "/media/post-16/a.png\":2}]");
        // The reply callback stores the page's answer here, so the test can wait until it becomes
        // non-null.
        AtomicReference<ByteBuffer> reply = new AtomicReference<>();
        SettingsSupport.callNative("downloadImages", args, reply::set);
        screen.idle();
        // Only the prefix is checked, since no size is passed for pictures.
        assertTrue(screen.text(), screen.text().contains("将要把素材下载到相册中("));

        screen.tap("确认");
        SettingsSupport.await(() -> reply.get() != null);
        assertNotNull(screen.text(), reply.get());
        assertEquals("保存成功，请到手机相册中查看", ShadowToast.getTextOfLatestToast());
        // Every file in the folder is read, whatever its type.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "acme/download").listFiles();
        assertNotNull(saved);
        String contents = "";
        // Each file's text is followed by "|", so "picture a of post 16|" only matches a file
        // whose whole content is that text.
        for (File f : saved) contents += new String(Files.readAllBytes(f.toPath()), "UTF-8") + "|";
        assertTrue(contents, contents.contains("picture a of post 16|"));
    }

    @Test
    public void theConfirmedStudyVideoIsSaved() throws Exception {
        JsonObject video = new JsonObject();
        video.addProperty("path", "/media/study-16/lesson.mp4");
        video.addProperty("content", "lesson 16 video");
        StubServer.store().list("mediaFiles").add(video);
        Map<String, Object> args = new HashMap<>();
        // This argument set carries a video address and its size instead of a picture list.
        args.put("source", "third_minutes");
        args.put("videoUrl", StubServer.start() + "/media/study-16/lesson.mp4");
        // The size string is shown as given, so "12.5MB" appears as "(12.5MB)" in the prompt.
        args.put("videoSize", "12.5MB");
        // The reply is ignored; success is judged by the toast and the saved file.
        SettingsSupport.callNative("downloadImages", args, reply -> { });
        screen.idle();
        assertTrue(screen.text(), screen.text().contains("将要把素材下载到相册中(12.5MB)"));

        screen.tap("确认");
        SettingsSupport.await(() -> "保存成功，请到手机相册中查看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功，请到手机相册中查看", ShadowToast.getTextOfLatestToast());
        // Only `.mp4` files are taken, and exactly one is expected.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "acme/download").listFiles((dir, name) -> name.endsWith(".mp4"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        assertEquals("lesson 16 video", new String(Files.readAllBytes(saved[0].toPath()), "UTF-8"));
    }
}
