/*
 * Keeps one process-wide camera holder, so initCamera must run before getInstance returns anything
 * but null, and openDriver must come before startPreview. The camera and the previewing flag are
 * shared state that every method checks first, so a call made out of order does nothing rather
 * than failing. Preview frames reach a caller's Handler one request at a time, and closeDriver
 * resets both fields so a later openDriver starts fresh.
 */
package app.scan.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * The scanner's camera: opens and closes the driver, runs the preview, hands single preview frames
 * to the decode thread and gives the framing rectangle the viewfinder draws and the decoder crops.
 */
public final class CameraManager {

    /**
     * Set once by initCamera and never cleared, so later calls with another context keep the first
     * instance.
     */
    private static CameraManager instance;

    private final Context context;
    private Camera camera;
    private Rect framingRect;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void initCamera(Context context, boolean unused) {
        if (instance == null) {
            // The application context is stored so the long-lived singleton holds no activity.
            instance = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager getInstance() {
        return instance;
    }

    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() opens the first back-facing camera and returns null when the device
            // has none; that null becomes an IOException for the caller.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException();
            }
            camera.setPreviewDisplay(holder);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Releasing the camera also ends its preview, so the flag is reset to let a reopened
            // camera start a new one.
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is cleared first so an unanswered frame request cannot
            // fire after the preview stops.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /** The next preview frame goes to handler as message what, with the frame size as arg1, arg2. */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // A newer request replaces the handler and message code of one that has not yet been
            // answered.
            previewHandler = handler;
            previewMessage = what;
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera frameCamera) {
                    Camera.Size size = frameCamera.getParameters().getPreviewSize();
                    if (previewHandler != null) {
                        previewHandler.obtainMessage(previewMessage, size.width, size.height, data).sendToTarget();
                        // Nulling the handler limits each request to one frame; the receiver must
                        // call requestPreviewFrame again for the next.
                        previewHandler = null;
                    }
                }
            });
        }
    }

    public void requestAutoFocus(final Handler handler, final int what) {
        if (camera != null && previewing) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera focusCamera) {
                    // The success flag reaches the handler as the message object 1500 ms after
                    // focusing ends.
                    handler.sendMessageDelayed(handler.obtainMessage(what, success), 1500L);
                }
            });
        }
    }

    /** A centred square of five eighths of the shorter screen side. */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            Point screen = new Point(metrics.widthPixels, metrics.heightPixels);
            // Multiplying before dividing keeps integer precision: on a 1080×1920 screen side is
            // 675, left is 202 and top is 622, giving the rectangle (202, 622, 877, 1297); it is
            // computed once and cached.
            int side = Math.min(screen.x, screen.y) * 5 / 8;
            int left = (screen.x - side) / 2;
            int top = (screen.y - side) / 2;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    public void openLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public void closeLight() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            // Parameters are read, changed and written back whole; with no open camera the flash
            // call does nothing.
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }

    /** The whole preview frame: the camera's frame is landscape, so no crop to the screen rectangle. */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        return new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
    }
}
