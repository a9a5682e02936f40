/*
 * Signs in, opens the credential page, and passes the bridge's downloadPic a data address that
 * carries a PNG made in the test. It waits for the confirmation dialog, confirms, and checks the
 * success toast. The saved file is checked too: one PNG in the external cache, byte for byte the
 * same as the one sent, and an insert into the external images collection of the media store.
 */
package tools;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

import app.web.bridge.WebJsBridge;
import harness.Screen;
import support.SettingsSupport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page's picture download (the bridge's downloadPic with a data address): after the
 * storage grant the user confirms, and the picture goes into the gallery.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPictureDownloadTest {
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        SettingsSupport.start();
    }

    @After
    public void tearDown() {
        SettingsSupport.stop();
    }

    @Test
    public void theConfirmedPictureGoesIntoTheGallery() throws Exception {
        SettingsSupport.signIn("13800000001");
        WebView webView = SettingsSupport.openWebPage(screen, ARouter.getInstance().build("/home/HikWebActivity")
                .withString("url", "www.example.test/credential")
                .withString("title", "Credential"));
        WebJsBridge bridge = (WebJsBridge) shadowOf(webView).getJavascriptInterface("android");

        // A 16×16 solid red bitmap keeps the PNG small while still being a valid image for the
        // check below.
        Bitmap card = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        card.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        card.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Base64 in a data: address, so the bridge has to decode it itself rather than download
        // anything.
        bridge.downloadPic("data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray()));
        // The dialog appears once the storage grant has been handled, so the test waits for it
        // before reading the text.
        SettingsSupport.await(() -> {
            screen.idle();
            return screen.dialog() != null;
        });
        assertTrue(screen.text(), screen.text().contains("确认下载示例区域认证二级专营店电子授权牌到手机相册？"));
        screen.tap("确认");

        assertEquals("保存成功，请到手机相册中查看", ShadowToast.getTextOfLatestToast());
        File[] saved = screen.current().getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".png"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
        // The bytes on disk match the PNG that was sent, which shows they were written as decoded
        // and not encoded again.
        assertArrayEquals(png.toByteArray(), Files.readAllBytes(saved[0].toPath()));
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Saving must also add the picture to the media store's external images.
        assertTrue(shadowOf(resolver).getInsertStatements().stream()
                .anyMatch(s -> s.getUri().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())));
    }
}
