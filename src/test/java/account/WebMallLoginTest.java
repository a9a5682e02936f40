/*
 * Covers the web mall QR login in four tests. The guide test ticks the agree box, which must set
 * the noLoginAuthGuide preference, grants the camera permission and silences the ringer, then
 * expects the scan button to open the scanner and finish the guide. The three confirm-page tests
 * log in, open the page through the router with a qrMessage and a loginType, tap authorise and
 * read the toast: a bare code fails, a code pointing at the stub server's qrLogin endpoint is
 * confirmed in the store, and a code naming a different host fails without that host receiving any
 * request.
 */
package account;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.zxing.CaptureActivity;
import com.google.gson.JsonObject;
import com.hikvision.security.support.account.ui.PcLoginAuthActivity;
import com.hikvision.security.support.account.ui.QrScanGuideActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.sun.net.httpserver.HttpServer;

import app.cache.PrefsHelper;
import app.support.nav.Navigator;
import harness.Screen;
import stubs.server.StubServer;

import static account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web mall's QR login: the guide (/account/qr_scan_guide, the search bar's scan button) leads to
 * the scanner, and the confirm page (/account/pc_login_auth) authorises the scanned code for the
 * signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WebMallLoginTest {
    private final Screen screen = new Screen();

    @Before
    public void open() {
        AccountTestSupport.start();
    }

    @After
    public void close() {
        AccountTestSupport.stop();
    }

    @Test
    public void theGuideLeadsToTheScanner() {
        Navigator.openAccountQrGuide();
        waitFor(screen, "guide", () -> screen.current() instanceof QrScanGuideActivity);
        QrScanGuideActivity guide = (QrScanGuideActivity) screen.current();
        screen.tap("checkbox_agree");
        assertTrue(PrefsHelper.INSTANCE.getBoolean("noLoginAuthGuide", false));

        // The permission is granted before the tap, so the scan button finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The phone is on silent: the scanner then plays no beep.
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        screen.tap("tv_to_scan");
        waitFor(screen, "scanner", () -> screen.current() instanceof CaptureActivity);
        // Opening the scanner finishes the guide, so going back does not return to it.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aCodeWithoutTheLoginMarkEndsTheWaitWithAFailure() {
        // Logging in first, because the page authorises the code for the signed-in user.
        AccountTestSupport.logIn(screen);
        ARouter.getInstance().build("/account/pc_login_auth")
                .withString("qrMessage", "pc-1")
                .withInt("loginType", 1)
                .navigation();
        waitFor(screen, "confirm page", () -> screen.current() instanceof PcLoginAuthActivity);
        PcLoginAuthActivity page = (PcLoginAuthActivity) screen.current();
        screen.tap("auth");

        // The toast carries its own TextView, so the message is read from that view.
        assertEquals("授权失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // A failed authorisation must also dismiss the loading dialog.
        assertFalse(page.loadingDialog.isShowing());
    }

    @Test
    public void theSignedInUserAuthorisesTheScannedCode() {
        AccountTestSupport.logIn(screen);
        JsonObject logins = StubServer.store().object("account");
        // Seeds the stub's QR login table with pc-1 in the waiting state, creating the table on
        // first use; the server is expected to turn it into confirmed.
        if (!logins.has("qrLogins")) logins.add("qrLogins", new JsonObject());
        logins.getAsJsonObject("qrLogins").addProperty("pc-1", "waiting");

        ARouter.getInstance().build("/account/pc_login_auth")
                .withString("qrMessage", StubServer.start() + "/usercenter-api/app/auth/qrLogin?qrCode=pc-1")
                .withInt("loginType", 2)
                .navigation();
        waitFor(screen, "confirm page", () -> screen.current() instanceof PcLoginAuthActivity);
        PcLoginAuthActivity page = (PcLoginAuthActivity) screen.current();
        screen.tap("auth");

        // The success toast appears only after the server round trip, so the wait polls for a
        // toast with a text view.
        waitFor(screen, "authorised", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView);
        assertEquals("授权成功", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertEquals("confirmed", logins.getAsJsonObject("qrLogins").get("pc-1").getAsString());
        // Advancing the main looper by one second lets a close that the page posts with a delay
        // run before isFinishing is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCodeNamingAnotherServerIsRefusedWithoutSendingTheToken() throws Exception {
        AccountTestSupport.logIn(screen);
        // Another server than the app's (localhost, not the app's 127.0.0.1) that answers every call.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port, read back later through getAddress.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request URI is recorded; an empty list at the end shows the app never contacted
        // this host.
        other.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        other.start();
        try {
            ARouter.getInstance().build("/account/pc_login_auth")
                    .withString("qrMessage", "HIK-THIRD-QRCOD-LOGIN:http://localhost:" + other.getAddress().getPort() + "/login")
                    .withInt("loginType", 1)
                    .navigation();
            waitFor(screen, "confirm page", () -> screen.current() instanceof PcLoginAuthActivity);
            screen.tap("auth");

            waitFor(screen, "answered", () -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof TextView);
            assertEquals("授权失败", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
            assertTrue(asked.toString(), asked.isEmpty());
        } finally {
            // Stopped in finally, so the server and its port do not outlive a failed assertion.
            other.stop(0);
        }
    }
}
