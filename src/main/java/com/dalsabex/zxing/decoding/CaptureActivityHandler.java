/*
 * A three-state machine drives a decode loop. restartPreviewAndDecode moves from SUCCESS to
 * PREVIEW, asks the camera for a frame for the decode thread's handler and an autofocus callback
 * to this handler. decode_failed asks for another frame, and decode_succeeded parks the loop in
 * SUCCESS until restart_preview arrives. quitSynchronously sets DONE, stops the preview, quits and
 * joins the decode thread, then drops pending results.
 */
package com.dalsabex.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dalsabex.zxing.CaptureActivity;
import com.dalsabex.zxing.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Vector;

import app.scan.camera.CameraManager;
import app.scan.view.ViewfinderResultPointCallback;

/**
 * The scanner's main-thread handler: starts the preview and the decode thread, asks for preview
 * frames and focus, and hands a decoded code to the activity.
 */
public final class CaptureActivityHandler extends Handler {

    private enum State {
        PREVIEW,
        SUCCESS,
        DONE
    }

    private final CaptureActivity activity;
    public final DecodeThread decodeThread;
    private State state;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet,
                activity.getViewfinderView() == null ? null : new ViewfinderResultPointCallback(activity.getViewfinderView()));
        decodeThread.start();
        // Starts in SUCCESS so that the restartPreviewAndDecode call below passes its state check
        // and makes the first frame request.
        state = State.SUCCESS;
        CameraManager.getInstance().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.auto_focus) {
            // Focus is requested again only while scanning; after a success or a quit the
            // autofocus loop stops.
            if (state == State.PREVIEW) {
                CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
            }
        } else if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            state = State.SUCCESS;
            Bundle bundle = message.getData();
            // The bundle may carry a bitmap of the scanned frame under barcode_bitmap; barcode is
            // null when there is none.
            Bitmap barcode = bundle == null ? null : (Bitmap) bundle.getParcelable("barcode_bitmap");
            activity.handleDecode((Result) message.obj, barcode);
        } else if (message.what == R.id.decode_failed || message.what == R.id.decode_local_failed) {
            // Either failure, from a camera frame or a picked image, returns to PREVIEW and asks
            // the camera for a new frame.
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    public void quitSynchronously() {
        state = State.DONE;
        CameraManager.getInstance().stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
        quit.sendToTarget();
        try {
            // Waits for the decode thread's looper to exit; if interrupted, the interrupt flag is
            // restored and the wait ends.
            decodeThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Results the decode thread posted before it quit are removed, so handleMessage never
        // passes them to the activity.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    public void restartPreviewAndDecode() {
        // Does nothing in PREVIEW or DONE, so a second restart while scanning does not queue
        // another frame request.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.getInstance().requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
            CameraManager.getInstance().requestAutoFocus(this, R.id.auto_focus);
            activity.drawViewfinder();
        }
    }
}
