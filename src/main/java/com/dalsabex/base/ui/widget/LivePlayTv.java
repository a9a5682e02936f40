/*
 * Draws an animated television icon: a rounded outline, two antenna lines and three red vertical
 * bars whose positions follow a progress value between 0 and 1. onDraw derives every size from a
 * unit of one tenth of the view's shorter side. Each draw calls startSweep, which builds the
 * ValueAnimator once and starts it only when it is not already running. The animator runs from 0
 * to 1 and back forever. stopSweep, also run on detach, cancels and drops the animator, so the
 * next draw builds a fresh one from the current height.
 */
package com.dalsabex.base.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import app.ui.callbacks.LivePlayAnimatorListener;

public class LivePlayTv extends View {
    public Paint paint;
    /**
     * Animation position between 0 and 1; onDraw reads it to offset the bars.
     */
    public float progress = 0.0f;
    /**
     * Guards startSweep so that repeated draws do not restart the animator.
     */
    public boolean animating = false;
    public ValueAnimator animator;
    public RectF bounds;
    /**
     * Computed on the first draw and kept afterwards, so later size changes do not rescale the
     * drawing; while min(width, height)/10 is 0, it is recomputed on each draw.
     */
    public int unit = 0;

    public LivePlayTv(Context context) {
        this(context, null);
    }

    public LivePlayTv(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlayTv(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final void startSweep() {

        if (animating) {
            return;
        }
        animating = true;

        if (animator == null) {
            animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.setInterpolator(new LinearInterpolator());
            // The duration scales with height: a view 100 px tall gives 400 ms per direction.
            animator.setDuration(getHeight() * 4);
            // Stores the progress and asks for a redraw, so the bars move with each step.
            animator.addUpdateListener(new LivePlayAnimatorListener(this));
        }
        animator.start();
    }

    public final void stopSweep() {
        animating = false;
        if (animator != null) {
            animator.cancel();
            // Dropping the animator lets the next startSweep recreate it with a duration taken
            // from the height at that time.
            animator = null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        postInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling here stops the endless animator from driving redraws of a detached view.
        stopSweep();;
        super.onDetachedFromWindow();

    }

    // Draws a TV outline with two antennas, then three red bars offset by the animation progress
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (unit == 0) unit = Math.min(width, height)/10;
        // Built once; it leaves a quarter unit at the sides and the top fifth for the antennas.
        // For example, 200x200 gives unit 20 and bounds (5, 40, 195, 196).
        if (bounds == null) bounds = new RectF(unit / 4.0f, height / 5.0f, width - unit / 4.0f, height - unit / 5.0f);
        paint.setStrokeWidth(unit / 2.f);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(bounds, unit, unit, paint);
        canvas.drawLine((width *1.f) / 4, (height * 1.0f) / 5, (width * 1.0f) / 8, 0, paint);
        canvas.drawLine((width * 3.0f) / 4, (height * 1.0f) / 5, (width * 7.0f) / 8, 0, paint);

        paint.setColor(Color.RED);
        paint.setStrokeWidth(unit);
        // The middle bar is half the box height, inset by half a stroke at each end, and its top
        // moves from 1/8 to 3/8 of the box height as progress goes from 0 to 1.
        canvas.drawLine((width * 1.0f) / 2, bounds.top + (0.125f + progress / 4.0f) * bounds.height() + unit / 2.0f,
                (width * 1.0f) / 2, bounds.top + (0.125f + progress / 4.0f) * bounds.height() + (bounds.height() * 1.0f) / 2 - unit / 2.0f,
                paint);
        // The side bars are a third of the box height and rise from a quarter of the box height
        // above the bottom to 0.25 + 1/6 of it as progress grows.
        canvas.drawLine((width * 1.0f) / 4, bounds.bottom - (0.25f + progress / 6.0f) * bounds.height() - unit / 2.0f,
                (width * 1.0f) / 4, bounds.bottom - (0.25f + progress / 6.0f) * bounds.height() - (bounds.height()* 1.0f) / 3 + unit / 2.0f,
                paint);
        canvas.drawLine((width * 3.0f) / 4, bounds.bottom - (0.25f + progress / 6.0f) * bounds.height() - unit / 2.0f,
                (width * 3.0f) / 4, bounds.bottom - (0.25f + progress / 6.0f) * bounds.height() - (bounds.height()* 1.0f) / 3 + unit / 2.0f,
                paint);

        // Each frame makes sure the sweep runs; once it has started, the animating flag turns this
        // call into a no-op.
        startSweep();

    }
}
