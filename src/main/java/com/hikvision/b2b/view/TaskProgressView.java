/*
 * Draws a circular progress ring from the public progress field and animates changes to it.
 * setProgress clamps its target to 0..100 and runs a 500 ms integer animation from the current
 * value, whose updates go to TaskProgressAnimatorListener; setProgressField is the static entry
 * that writes the field directly. onDraw reads progress, ringColor and circleColor on every pass,
 * so the color setters only need to invalidate.
 */
package com.hikvision.b2b.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import task.progress.TaskProgressAnimatorListener;

/**
 * 阶梯进度环: a grey track, the finished part of the ring in the ring color and a dot in the circle
 * color where the finished part ends. Progress is a percentage and moves there by animation.
 */
public class TaskProgressView extends View {
    /**
     * Percentage drawn by onDraw; setProgress only animates toward values in 0..100, while
     * setProgressField stores whatever it is given.
     */
    public int progress;
    public int ringColor = Color.parseColor("#ef4b56");
    public int circleColor = Color.parseColor("#ef4b56");
    /**
     * Shared by all three draw steps; onDraw switches its style and color between the track, the
     * arc and the dot, so each step sets both before drawing.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();

    public TaskProgressView(Context context) {
        this(context, null);
    }

    public TaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setProgressField(TaskProgressView view, int progress) {
        view.progress = progress;
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 130 animates to 100 and -5 to 0; the animation
        // starts from the value progress holds at the moment of the call.
        int target = Math.max(0, Math.min(100, progress));
        ValueAnimator animator = ValueAnimator.ofInt(this.progress, target);
        animator.setDuration(500);
        animator.addUpdateListener(new TaskProgressAnimatorListener(this));
        animator.start();
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 4 dp in pixels, used as the ring's stroke width, as the end dot's radius and as the
        // inset on each side that keeps ring and dot inside the view.
        float stroke = getResources().getDisplayMetrics().density * 4;
        // Diameter of the ring: a 200 x 160 px view at density 2 has stroke 8, giving 160 - 16 =
        // 144. A view too small for the stroke draws nothing.
        float size = Math.min(getWidth(), getHeight()) - stroke * 2;
        if (size <= 0) {
            return;
        }
        // Centres the square ring bounds in the view: with the numbers above, left = 28 and top =
        // 8.
        float left = (getWidth() - size) / 2;
        float top = (getHeight() - size) / 2;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#eeeeee"));
        // The full grey circle is drawn first as the track, so the coloured arc drawn next covers
        // it.
        canvas.drawArc(oval, 0, 360, false, paint);
        // Degrees for the finished part, computed in float: progress 25 gives 90.
        float sweep = 360f * progress / 100;
        paint.setColor(ringColor);
        // Starts at -90, the top of the ring, and sweeps clockwise.
        canvas.drawArc(oval, -90, sweep, false, paint);
        // Angle of the arc's end on the canvas, where 0 points right and angles grow clockwise
        // because y points down. A sweep of 90 gives 0, placing the dot at (centerX + size / 2,
        // centerY); at progress 0 the dot sits at the top.
        double angle = Math.toRadians(sweep - 90);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(circleColor);
        canvas.drawCircle((float) (oval.centerX() + size / 2 * Math.cos(angle)),
                (float) (oval.centerY() + size / 2 * Math.sin(angle)), stroke, paint);
    }
}
