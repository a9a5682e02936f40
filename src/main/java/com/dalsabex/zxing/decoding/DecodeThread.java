/*
 * The constructor turns the optional formats, character set and result point callback into
 * decoding hints. Once started, run prepares a looper, creates the DecodeHandler and enters the
 * loop. The latch makes getHandler block until run has created the handler, so callers on other
 * threads never read it before it is set.
 */
package com.dalsabex.zxing.decoding;

import android.os.Handler;
import android.os.Looper;

import com.dalsabex.zxing.CaptureActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread the decoding runs on, with its own looper; its handler takes the frames and bitmaps.
 */
public final class DecodeThread extends Thread {

    private final CaptureActivity activity;
    /**
     * Only the hints given are added; a null or empty format list leaves POSSIBLE_FORMATS out.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet,
                 ResultPointCallback resultPointCallback) {
        this.activity = activity;
        if (decodeFormats != null && !decodeFormats.isEmpty()) {
            hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        }
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
    }

    public Handler getHandler() {
        try {
            // Blocks until run has counted down; if interrupted, the flag is restored and the
            // handler returned may still be null.
            handlerReady.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        handler = new DecodeHandler(activity, hints);
        // Counted down only after the handler exists, which releases every waiting getHandler.
        handlerReady.countDown();
        Looper.loop();
    }
}
