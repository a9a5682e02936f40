/*
 * Draws a round capture button and turns touches into photo and recording events for a listener.
 * ACTION_DOWN enters the press state and, in VIDEO or MIXED mode, posts longPressRunnable after
 * 300 ms. Release or cancel calls handleUpAction, which picks record end, picture or a long-press
 * hint from the current state. It then calls resetState, which drops the pending runnable, timer
 * and animator and returns to idle. startRecord begins a 5000 ms countdown, and updateProgress
 * turns remaining time into recordElapsed, which onDraw shows as a green arc. Every notification
 * is skipped while listener is null.
 */
package com.hikvision.ugc.camera;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.log.Logger;
import app.camera.ui.widget.RecordCountDownTimer;
import app.camera.ui.widget.LongPressRecordRunnable;

public class CaptureButton extends View {
  public enum CaptureMode {
    IMAGE, VIDEO, MIXED
  }

  public CaptureMode mode = CaptureMode.MIXED;

  /**
   * Holds one of STATE_IDLE, STATE_PRESS or STATE_LONG_PRESS; onDraw and handleUpAction branch on
   * it.
   */
  public int state;//！！录制状态
  private static final int STATE_IDLE = 0x001;//!!空闲
  private static final int STATE_PRESS = 0x002;//!!  按下
  private static final int STATE_LONG_PRESS = 0x003;//!!录制

  /**
   * Milliseconds recorded so far, out of 5000, set by updateProgress and reset by startRecord.
   */
  public long recordElapsed;//!!录制时间
  public Runnable longPressRunnable = new LongPressRecordRunnable(this); // 长按runnable
  public AnimatorSet animatorSet;
  public Paint paint = new Paint();  // 画笔
  public float outerRadius;  // 外圆半径
  public float innerRadius;  // 内圆半径

  public CaptureListener listener;
  public CountDownTimer countDownTimer;

  public CaptureButton(Context context) {
    this(context, null);
  }

  public CaptureButton(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CaptureButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    paint.setAntiAlias(true);

    state = STATE_IDLE;
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int width = getWidth();
    int height = getHeight();

    if (state == STATE_IDLE) {
      // Radii are recomputed only while idle, so in other states they keep their current values.
      // Example: width 300 gives outer 100 and inner 75.
      outerRadius = (width * 0.6666667f) / 2;
      innerRadius = (width * 0.5f) / 2;
    }

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(Color.GRAY);
    canvas.drawCircle(width / 2, height / 2, outerRadius, paint);

    paint.setColor(Color.WHITE);
    canvas.drawCircle(width / 2, height / 2, innerRadius, paint);

    if (state == STATE_LONG_PRESS) {
      paint.setColor(Color.GREEN);
      paint.setStyle(Paint.Style.STROKE);
      // The stroke is width/16, and the rect is inset by half of it so the ring stays inside the
      // view. Example: width 320 gives stroke 20 and offset 10.
      float strokeWidth = width * 0.5f/ 8;
      paint.setStrokeWidth(strokeWidth);
      float offset = strokeWidth / 2;
      // The sweep starts at the top (-90) and uses long integer division. Example: 2500 ms elapsed
      // gives 360*2500/5000 = 180 degrees.
      canvas.drawArc(offset, offset,width - offset, height - offset, -90, 360 * recordElapsed / 5000, false, paint);
    }
  }

  @Override
  public boolean performClick() {
    return super.performClick();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    Logger.log((Object) ("dev onTouchEvent：" + event.getAction()));
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        state = STATE_PRESS;
        if (mode == CaptureMode.VIDEO || mode == CaptureMode.MIXED) {
          // If the finger lifts within 300 ms, resetState removes this runnable, so the touch is
          // handled as a tap.
          postDelayed(longPressRunnable, 300);
        }
        break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        performClick();
        handleUpAction();
        break;
    }
    // Returning true consumes ACTION_DOWN, so the view keeps getting the rest of the gesture,
    // including UP or CANCEL.
    return true;
  }

  public final void handleUpAction() {
    Logger.log((Object) "dev handlerUpAction");
    if (state == STATE_LONG_PRESS) {
      Logger.log((Object) "dev录制结束");
      notifyRecordEnd();
    } else if (state == STATE_PRESS) {
      Logger.log((Object) "dev 拍照");
      // In VIDEO mode a tap only sends the long-press hint. IMAGE and MIXED modes take a picture.
      if (mode != CaptureMode.VIDEO) {
        notifyTakePicture();
      } else {
        notifyLongPress("长按录制");
      }
    }
    // Runs after every release, even from idle, so no runnable or timer outlives the gesture.
    resetState();
  }

  public final void startRecord() {
    recordElapsed = 0;
    if (listener != null) {
      listener.onRecordStart();
    }

    // Cancels any earlier timer so only one countdown drives the progress.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }

    // 5 s recording countdown, ticking every 13 ms
    countDownTimer = new RecordCountDownTimer(this, 5000, 13);
    countDownTimer.start();
  }

  public final void updateProgress(long millisUntilFinished) {
    // Example: 3700 ms left gives 1300 ms elapsed.
    recordElapsed = 5000 - millisUntilFinished;
    Logger.log((Object) ("dev 更新：" + recordElapsed));
    invalidate();
  }

  public final void resetState() {
    removeCallbacks(longPressRunnable);

    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    if (animatorSet != null) {
      animatorSet.cancel();
      animatorSet = null;
    }

    state = STATE_IDLE;
    invalidate();
  }

  public final void notifyTakePicture() {
    if (listener != null) {
      listener.onTakePicture();
    }
  }

  public final void notifyLongPress(String msg) {
    if (listener != null) {
      listener.onLongPressRecord(msg);
    }
  }

  public final void notifyRecordEnd() {
    if (listener != null) {
      // Recordings shorter than 1000 ms report false, so 999 ms is not enough and 1000 ms is.
      boolean enough = recordElapsed >= 1000;
      listener.onRecordEnd(enough);
    }
  }

  interface CaptureListener {
    void onTakePicture();

    void onLongPressRecord(String msg);

    void onRecordStart();
    void onRecordEnd(boolean enough);
  }
}
