/*
 * Runs on the decode thread's looper. Each request is wrapped in a LuminanceSource, binarized with
 * HybridBinarizer and read by one MultiFormatReader configured once from the hints. The outcome
 * goes back to the activity's handler as decode_succeeded or as a failure code that tells camera
 * frames from picked images. The quit message stops this thread's looper.
 */
package com.dalsabex.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalsabex.zxing.CaptureActivity;
import com.dalsabex.zxing.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import app.scan.camera.CameraManager;

/**
 * Decodes on the decode thread: a camera preview frame (decode) or a picked image
 * (decode_withoutrec), and posts the result or the failure to the scanner's handler.
 */
final class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    /**
     * One reader is reused for every request; decodeWithState uses the hints set in the
     * constructor.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        this.activity = activity;
        reader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.decode) {
            LuminanceSource source = CameraManager.getInstance()
                    .buildLuminanceSource((byte[]) message.obj, message.arg1, message.arg2);
            post(decode(source), R.id.decode_failed);
        } else if (message.what == R.id.decode_withoutrec) {
            Bitmap bitmap = (Bitmap) message.obj;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // One ARGB int per pixel: a 640×480 image needs 307,200 ints.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            post(decode(new RGBLuminanceSource(width, height, pixels)), R.id.decode_local_failed);
        } else if (message.what == R.id.quit) {
            // This is the decode thread's own looper, so Looper.loop in DecodeThread.run returns
            // and the thread ends.
            Looper.myLooper().quit();
        }
    }

    private Result decode(LuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            // Runs after every attempt, successful or not, so state from one image does not carry
            // into the next.
            reader.reset();
        }
    }

    private void post(Result result, int failure) {
        Handler target = activity.getHandler();
        // With no handler to post to, the result is dropped.
        if (target == null) {
            return;
        }
        if (result != null) {
            Message.obtain(target, R.id.decode_succeeded, result).sendToTarget();
        } else {
            Message.obtain(target, failure).sendToTarget();
        }
    }
}
