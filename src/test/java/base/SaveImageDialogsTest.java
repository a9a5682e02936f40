package base;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.google.gson.JsonObject;
import com.hikvision.security.support.b2b.mine.cretential.AuthorizeCredentialInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import account.AccountTestSupport;
import app.activity.ActivityStack;
import app.dialog.LoadingDialog;
import app.dialog.TextDialog;
import app.event.FastClickChecker;
import b2b.B2bTestSupport;
import harness.Screen;
import stubs.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Saving a picture to the phone (the dealer's authorization card): the text dialog asks first, the
 * loading dialog shows the download, and the server's picture lands in the download folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SaveImageDialogsTest {
    private final Screen screen = new Screen();

    @After
    public void tearDown() {
        AccountTestSupport.stop();
    }

    @Test
    public void theConfirmedCardPictureIsSavedWithTheLoadingDialogShown() throws Exception {
        AccountTestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(ActivityStack.getInstance()); // as the app's start does
        AccountTestSupport.logIn(screen);
        // the logged-in dealer's card, its picture served by the stand-in
        JsonObject card = StubServer.store().list("b2bCredentials").get(0).getAsJsonObject();
        card.addProperty("picUrl", StubServer.start() + "/cards/dealer-1.png");
        card.addProperty("picture", "card picture of dealer 1");
        screen.start(new Intent(app, AuthorizeCredentialInfoActivity.class));
        B2bTestSupport.awaitShown(screen, "2027-06-30");

        // The button ignores a tap within 300 ms of the last one (kept from an earlier test, on a
        // clock each test starts again): the last tap was a second ago.
        FastClickChecker.lastCallTime = android.os.SystemClock.uptimeMillis() - 1000;
        screen.tap("btnDownloadCretential");
        B2bTestSupport.awaitShown(screen, "确认下载示例品牌区域认证二级专营店电子授权牌到手机相册？");
        assertTrue(screen.dialog() instanceof TextDialog);
        screen.find("确认下载示例品牌区域认证二级专营店电子授权牌到手机相册？");
        screen.find("确认").performClick();
        assertTrue(screen.text(), screen.dialog() instanceof LoadingDialog);
        screen.find("开始下载");

        File folder = new File(Environment.getExternalStorageDirectory(), "acme/download");
        B2bTestSupport.awaitShown(screen);
        for (int i = 0; i < 100 && screen.dialog() != null; i++) {
            Thread.sleep(50);
            B2bTestSupport.awaitShown(screen);
        }
        assertNull(screen.dialog());
        assertEquals("保存成功，请到手机相册中查看", ShadowToast.getTextOfLatestToast());
        File[] saved = folder.listFiles();
        assertNotNull(saved);
        String contents = "";
        for (File f : saved) contents += new String(Files.readAllBytes(f.toPath()), "UTF-8") + "|";
        assertTrue(contents, contents.contains("card picture of dealer 1|"));
    }
}
