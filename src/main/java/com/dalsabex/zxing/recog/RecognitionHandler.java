/*
 * Connects a background decode thread to a result listener, using messages on the thread that owns
 * this handler's Looper. The constructor creates and starts the decode thread and gives it this
 * handler. handleMessage passes a success message to handleResult, along with an optional bitmap
 * from the message bundle, and passes a local-failure message to onFailed. quitSynchronously sends
 * a quit message to the decode thread's own handler and waits for that thread to end. It then
 * removes result messages still queued here.
 */
package com.dalsabex.zxing.recog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dalsabex.zxing.R;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.app.scan.decode.DecodeThread;
import com.app.scan.decode.OnDecodeResultListener;

import java.util.Vector;

/**
 * Runs on the thread whose Looper it is created on. It starts the DecodeThread
 * and passes decode results from it to the listener.
 */
public final class RecognitionHandler extends Handler {
	public static final String TAG = "RecognitionHandler";

	public OnDecodeResultListener mOnDecodeResultListener;
	public final DecodeThread decodeThread;

	public RecognitionHandler(Vector<BarcodeFormat> decodeFormats,
			String characterSet, OnDecodeResultListener listener) {
		// Pass relative variables to the decode thread.
		mOnDecodeResultListener = listener;
		decodeThread = new DecodeThread(this, decodeFormats, characterSet);
		decodeThread.start();
	}

	@Override
	public void handleMessage(Message message) {
		if (message.what == R.id.decode_succeeded) {
			Bundle bundle = message.getData();
			// A message with no bundle gives a null bitmap, and the result is still delivered.
			Bitmap barcode = bundle == null ? null
					: (Bitmap) bundle.getParcelable("barcode_bitmap");

			// The listener is a public mutable field, so it may be null; callbacks are then
			// skipped.
			if (mOnDecodeResultListener != null) {
				mOnDecodeResultListener.handleResult((Result) message.obj,
						barcode);
			}
		} else if (message.what == R.id.decode_local_failed) {
			if (mOnDecodeResultListener != null) {
				mOnDecodeResultListener.onFailed();
			}
		}
	}

	public void quitSynchronously() {
		Message quit = Message.obtain(decodeThread.getHandler(), R.id.quit);
		quit.sendToTarget();
		try {
			decodeThread.join();
		} catch (InterruptedException e) {
			Log.e("Interrupted!", String.valueOf(e.getMessage()));
			// Restores the interrupt flag so that callers further up can still see the
			// interruption.
			Thread.currentThread().interrupt();
		}

		// This runs after join, so every message the finished thread posted is already queued and
		// gets removed.
		removeMessages(R.id.decode_succeeded);
		removeMessages(R.id.decode_failed);
		removeMessages(R.id.decode_local_failed);
	}

}
