/*
 * Opens the web page by route in Robolectric without the shared settings support, sets up the app
 * context, router and activity stack itself, and checks the title bar, the loaded address and the
 * bridge's close. The scan tests go from the bridge's _hikScanQR to the scanner activity, feed it
 * either a picked QR image or a preview frame built from a QR matrix, and expect the text back in
 * the page as a "_hikScanQRResult.success('…')" address. The other tests toggle the scanner's
 * torch, check its layout and back arrow, and send a picked photo to the page's file input.
 * CountingWebView records each loadUrl so that a single delivery of a result can be checked.
 */
package tools;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalsabex.zxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hikvision.security.support.R;
import com.hikvision.security.support.webview.HikWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.activity.ActivityStack;
import app.context.AppContextHolder;
import app.init.AppInitializer;
import app.scan.camera.CameraManager;
import app.web.bridge.WebJsBridge;
import harness.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A web page opened by its route loads its address and offers the JS bridge; the page asks the
 * bridge to scan a code, the scanner reads a picked QR image (or one its camera sees) and the page gets the text back; the
 * scanner's light switch turns the camera's torch on and off.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPageScanTest {
    private final Screen screen = new Screen();
    private Application app;
    /**
     * Robolectric can hand each test a new Application; remembering the one already registered
     * keeps ActivityStack's lifecycle callbacks registered once per application, not once per
     * test.
     */
    private static Application stackRegistered;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Screen.resetRouter();
        ARouter.init(app);
        if (stackRegistered != app) {
            app.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
            stackRegistered = app;
        }
        AppInitializer.initFlag = 1;
    }

    /**
     * Unlike the other web tests, this routes with the application context and idles once, then
     * insists the page is now the current activity.
     */
    private HikWebActivity openPage() {
        ARouter.getInstance().build("/home/HikWebActivity")
                .withString("url", "www.example.test/activity")
                .withString("title", "Activity")
                .navigation(app);
        screen.idle();
        assertTrue(screen.current() instanceof HikWebActivity);
        return (HikWebActivity) screen.current();
    }

    @Test
    public void theTitleBarHeadsThePageAndItsCloseEndsIt() {
        HikWebActivity page = openPage();
        WebView webView = page.findViewById(R.id.webView);
        // The page receives a title that is just its own address; the title check below shows the
        // route's "Activity" stays.
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "http://www.example.test/activity");
        View decor = page.getWindow().getDecorView();
        // Robolectric does not lay the window out by itself, so the decor is measured and laid out
        // at 1080×1920 to give the views real positions.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        View bar = page.findViewById(R.id.lyTitleBar);
        // The bar must start at the top, have height, and end no lower than the progress bar's
        // top.
        assertTrue(bar.getTop() == 0 && bar.getHeight() > 0 && bar.getBottom() <= page.findViewById(R.id.progressBar).getTop());
        assertEquals("Activity", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        screen.tap("ivClose");
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageLoadsItsAddressWithTheBridge() {
        HikWebActivity page = openPage();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("http://www.example.test/activity", shadowOf(webView).getLastLoadedUrl());
        WebJsBridge bridge = (WebJsBridge) shadowOf(webView).getJavascriptInterface("android");
        bridge.close();
        assertTrue(page.isFinishing());
    }

    /** Counts the addresses a web view is told to load. */
    @org.robolectric.annotation.Implements(WebView.class)
    public static class CountingWebView extends org.robolectric.shadows.ShadowWebView {
        /**
         * Static so that every shadowed WebView adds to one list; the scan test clears it first so
         * that only its own loads are counted.
         */
        static final List<String> loaded = new ArrayList<>();

        @org.robolectric.annotation.Implementation
        @Override
        protected void loadUrl(String url) {
            loaded.add(url);
            // Delegating keeps the normal shadow behaviour, so getLastLoadedUrl still works next
            // to the count.
            super.loadUrl(url);
        }
    }

    @Test
    @Config(shadows = CountingWebView.class)
    public void scanFromThePageHandsTheCodeBack() throws Exception {
        CountingWebView.loaded.clear();
        HikWebActivity page = openPage();
        WebView webView = page.findViewById(R.id.webView);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        WebJsBridge bridge = (WebJsBridge) shadowOf(webView).getJavascriptInterface("android");
        bridge._hikScanQR("{}");
        screen.idle();
        assertTrue(screen.current() instanceof CaptureActivity);
        CaptureActivity scanner = (CaptureActivity) screen.current();

        // The user picks a photo of a QR code.
        Intent picked = new Intent().setData(Uri.fromFile(qrImage("W6-SCAN-42")));
        // Feeds the picked image back as if it came from the gallery; the loop then polls for the
        // scanner's result intent up to 100 times at 50 ms each, about five seconds, idling the
        // main looper between tries.
        scanner.onActivityResult(0, Activity.RESULT_OK, picked);
        for (int i = 0; i < 100 && shadowOf(scanner).getResultIntent() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Runs two seconds of main-looper time so that tasks posted with a delay, such as the
        // scanner finishing, are carried out.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());

        screen.idle();
        assertEquals(page, screen.current());
        assertEquals("javascript:window.android._hikScanQRResult.success('W6-SCAN-42')",
                shadowOf(webView).getLastLoadedUrl());
        // the page is told once
        assertEquals(1, java.util.Collections.frequency(CountingWebView.loaded, shadowOf(webView).getLastLoadedUrl()));
    }

    @Test
    public void aCodeSeenByTheCameraGoesBackToThePage() throws Exception {
        HikWebActivity page = openPage();
        WebView webView = page.findViewById(R.id.webView);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((WebJsBridge) shadowOf(webView).getJavascriptInterface("android"))._hikScanQR("{}");
        screen.idle();
        CaptureActivity scanner = (CaptureActivity) screen.current();
        SurfaceView preview = scanner.findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Copying the callbacks first means a callback that adds or removes one during
        // surfaceCreated cannot disturb the loop; this is what opens the camera.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        java.lang.reflect.Field field = CameraManager.class.getDeclaredField("camera");
        field.setAccessible(true);
        // Reads the camera that the CameraManager singleton opened, to learn its preview size and
        // send frames to it.
        Camera camera = (Camera) field.get(CameraManager.getInstance());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The camera sees the code: a frame (its luminance plane, then the colour half) with the code on white.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // The code is square at the preview's height and sits at the left edge; for a 640×480
        // preview it fills columns 0 to 479.
        BitMatrix matrix = new QRCodeWriter().encode("W6-CAM-7", BarcodeFormat.QR_CODE, size.height, size.height);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Luminance 0 for a dark module and 255 elsewhere; the colour half of the frame
                // stays zero.
                frame[y * size.width + x] = (byte) (x < size.height && matrix.get(x, y) ? 0 : 255);
            }
        }
        // Hands the frame to the preview callback that the scanner registered on this camera.
        shadowOf(camera).invokePreviewCallback(frame);
        for (int i = 0; i < 100 && shadowOf(scanner).getResultIntent() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        screen.idle();
        assertEquals(page, screen.current());
        assertEquals("javascript:window.android._hikScanQRResult.success('W6-CAM-7')", shadowOf(webView).getLastLoadedUrl());
        screen.closeAll();
    }

    @Test
    public void theLightSwitchTurnsTheTorchOnAndOff() throws Exception {
        HikWebActivity page = openPage();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((WebJsBridge) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android"))._hikScanQR("{}");
        screen.idle();
        assertTrue(screen.current() instanceof CaptureActivity);
        // The preview's surface comes up, and the scanner opens the camera on it.
        SurfaceView preview = screen.current().findViewById(R.id.preview_view);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        Camera camera = Camera.open();
        try {
            // Each tap flips the flash mode, on to torch and then back to off; the finally block
            // frees the camera and closes the screens even when a check fails.
            screen.tap("btn_light_switch");
            assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
            screen.tap("btn_light_switch");
            assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        } finally {
            camera.release();
            screen.closeAll();
        }
    }

    @Test
    public void theScannerShowsItsPreviewLightSwitchAndBackOnTheWholeScreen() throws Exception {
        HikWebActivity page = openPage();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ((WebJsBridge) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android"))._hikScanQR("{}");
        screen.idle();
        screen.frame();
        // After screen.frame(), each of the four views must have a nonzero height.
        for (int id : new int[] {R.id.preview_view, R.id.viewfinder_view, R.id.btn_light_switch, R.id.btn_back}) {
            assertTrue(screen.current().findViewById(id).getHeight() > 0);
        }
        assertEquals("手电筒", ((TextView) screen.current().findViewById(R.id.btn_light_switch)).getText().toString());
        screen.closeAll();
    }

    /** The scanner's own back arrow tells the same listeners as the phone's back key that no code was scanned. */
    @Test
    public void theBackArrowAnnouncesTheCancelledScanAsTheBackKeyDoes() throws Exception {
        HikWebActivity page = openPage();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        WebJsBridge bridge = (WebJsBridge) shadowOf((WebView) page.findViewById(R.id.webView)).getJavascriptInterface("android");
        bridge._hikScanQR("{}");
        screen.idle();
        // The first scanner is left with the back key, and the action of the broadcast it sends is
        // kept.
        screen.current().onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        // The list holds every broadcast sent so far, so its last entry is the newest.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        String backKey = sent.get(sent.size() - 1).getAction();
        screen.idle();
        bridge._hikScanQR("{}");
        screen.idle();
        assertTrue(screen.current() instanceof CaptureActivity);
        // A second scanner is left with its on-screen arrow, which must send a broadcast with the
        // same action as the back key.
        screen.tap("btn_back");
        sent = shadowOf(app).getBroadcastIntents();
        assertEquals(backKey, sent.get(sent.size() - 1).getAction());
        screen.closeAll();
    }

    @Test
    public void pageFileChooserGetsThePickedPhoto() throws Exception {
        HikWebActivity page = openPage();
        WebView webView = page.findViewById(R.id.webView);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        List<Uri[]> chosen = new ArrayList<>();

        // The page's <input type="file"> asks for a file.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::add, new ImageChooserParams());
        ShadowLooper.idleMainLooper();
        // The page wraps the request in a chooser intent and starts it for a result.
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());

        // The user picks a photo from the gallery.
        Uri photo = Uri.fromFile(qrImage("photo"));
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // One call holding the picked photo's URI first.
        assertEquals(1, chosen.size());
        assertEquals(photo, chosen.get(0)[0]);
    }

    /** What a page's image input asks the chooser for. */
    private static final class ImageChooserParams extends WebChromeClient.FileChooserParams {
        @Override
        public int getMode() {
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return new String[] {"image/*"};
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
    }

    private File qrImage(String text) throws Exception {
        // Builds a 300×300 QR matrix and paints it black on white pixel by pixel, then writes it
        // as a PNG into a new temp file whose URI can be handed to the scanner or the page.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
