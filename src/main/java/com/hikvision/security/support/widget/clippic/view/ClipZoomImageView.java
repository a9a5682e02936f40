/*
 * Lets the user pan and zoom an image behind a square crop window and then cuts that square out.
 * The square is the view width minus horizontalPadding on each side, centred vertically.
 * onGlobalLayout fits each new image to cover the square and records that scale as initScale, the
 * lower zoom limit; MAX_SCALE 4 is the upper one. The GestureDetector sees each event first, and
 * pinches reach onScale. Gesture changes go through scaleMatrix, then checkBorder, then
 * setImageMatrix, and getClippedBitmap renders the view and crops the square.
 */
package com.hikvision.security.support.widget.clippic.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.databinding2.widget.clippic.view.ClipZoomGestureListener;

/**
 * Image that can be pinched, dragged and double-tapped to zoom, kept covering the centred square
 * that ClipImageBorderView draws; getClippedBitmap returns that square.
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
        View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    private static final float MAX_SCALE = 4.0f;

    private float initScale = 1.0f;
    /**
     * True until the current image has been fitted; setImageDrawable sets it again so the next
     * layout refits.
     */
    private boolean once = true;
    /**
     * Only the static accessors read or write it, and AutoZoomRunnable clears it when it finishes.
     */
    private boolean animating;

    private final float[] matrixValues = new float[9];
    private final Matrix scaleMatrix = new Matrix();
    private final ScaleGestureDetector scaleGestureDetector;
    private final GestureDetector gestureDetector;

    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean canDrag;
    /**
     * Pointer count of the previous event, reset to 0 on up or cancel, so the next down restarts
     * the drag anchor.
     */
    private int lastPointerCount;

    private int horizontalPadding;
    /**
     * Set in onGlobalLayout to half the height left over after the square. For example, a
     * 1080x1920 view with 40 px horizontal padding has a 1000 px square and verticalPadding 460.
     */
    private int verticalPadding;

    public ClipZoomImageView(Context context) {
        this(context, null);
    }

    public ClipZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes setImageMatrix the only thing that positions the image.
        setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new ClipZoomGestureListener(this));
        scaleGestureDetector = new ScaleGestureDetector(context, this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnTouchListener(this);
    }

    public static float getMaxScale() {
        return MAX_SCALE;
    }

    public static float getInitScale(ClipZoomImageView view) {
        return view.initScale;
    }

    public static boolean isAnimating(ClipZoomImageView view) {
        return view.animating;
    }

    public static void setAnimating(ClipZoomImageView view, boolean animating) {
        view.animating = animating;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new image is fitted to the square again on the next layout.
        once = true;
        requestLayout();
    }

    public final float getScale() {
        scaleMatrix.getValues(matrixValues);
        // MSCALE_X is the whole scale because only uniform scales and translations are ever
        // applied to scaleMatrix.
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Steps the scale towards targetScale around (x, y), one frame every 16 ms.
     */
    public class AutoZoomRunnable implements Runnable {
        private final float targetScale;
        private final float stepScale;
        private final float x;
        private final float y;

        public AutoZoomRunnable(float targetScale, float x, float y) {
            this.targetScale = targetScale;
            this.x = x;
            this.y = y;
            // Steps 7% per frame in the needed direction. From 1.0 to 2.0 it first reaches 2.0 or
            // more after 11 frames (1.07^11 ≈ 2.10). The last step then rescales by 2.0/2.10 to
            // land on the target exactly.
            stepScale = getScale() < targetScale ? 1.07f : 0.93f;
        }

        @Override
        public void run() {
            scaleMatrix.postScale(stepScale, stepScale, x, y);
            checkBorder();
            setImageMatrix(scaleMatrix);
            float currentScale = getScale();
            if ((stepScale > 1f && currentScale < targetScale) || (stepScale < 1f && currentScale > targetScale)) {
                postDelayed(this, 16);
            } else {
                float delta = targetScale / currentScale;
                scaleMatrix.postScale(delta, delta, x, y);
                checkBorder();
                setImageMatrix(scaleMatrix);
                animating = false;
            }
        }
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (getDrawable() == null) {
            return true;
        }
        float scale = getScale();
        float factor = detector.getScaleFactor();
        // Scales only when there is room to grow (below MAX_SCALE with factor > 1) or to shrink
        // (above initScale with factor < 1). The factor is then clamped into that range; for
        // example, at scale 3.8 a factor of 1.1 becomes 4/3.8 ≈ 1.053.
        if ((scale < MAX_SCALE && factor > 1f) || (scale > initScale && factor < 1f)) {
            if (factor * scale < initScale) {
                factor = initScale / scale;
            }
            if (factor * scale > MAX_SCALE) {
                factor = MAX_SCALE / scale;
            }
            // Scaling around the focus keeps the point between the fingers still, and checkBorder
            // then closes any gap it opened.
            scaleMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            checkBorder();
            setImageMatrix(scaleMatrix);
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // An event the GestureDetector consumes goes no further, so neither the scale detector nor
        // the drag code sees it.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        scaleGestureDetector.onTouchEvent(event);

        // The drag follows the centroid of all pointers, so moving two fingers also pans.
        float x = 0;
        float y = 0;
        int pointerCount = event.getPointerCount();
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x = x / pointerCount;
        y = y / pointerCount;
        // A finger added or lifted restarts the drag from the new centre.
        if (pointerCount != lastPointerCount) {
            canDrag = false;
            lastX = x;
            lastY = y;
        }
        lastPointerCount = pointerCount;

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                if (!canDrag) {
                    // Once true, canDrag stays true until the pointer count changes.
                    canDrag = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }
                if (canDrag && getDrawable() != null) {
                    RectF rect = getMatrixRectF();
                    // An image no wider than the square cannot move sideways, and the same holds
                    // vertically. At initScale a landscape image exactly fills the square's
                    // height, so only horizontal panning remains.
                    if (rect.width() <= getWidth() - horizontalPadding * 2) {
                        dx = 0;
                    }
                    if (rect.height() <= getHeight() - verticalPadding * 2) {
                        dy = 0;
                    }
                    scaleMatrix.postTranslate(dx, dy);
                    checkBorder();
                    setImageMatrix(scaleMatrix);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastPointerCount = 0;
                break;
            default:
                break;
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Scales the image so it just covers the square and centres it; runs once per image.
     */
    @Override
    public void onGlobalLayout() {
        Drawable drawable = getDrawable();
        // A width of 0 means no layout yet; fitting waits for a layout with a size and a drawable.
        if (!once || drawable == null || getWidth() == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int side = width - 2 * horizontalPadding;
        verticalPadding = (height - side) / 2;
        // Intrinsic sizes below 1, such as -1 for drawables without one, count as 1 so the ratios
        // below never divide by zero.
        int dw = Math.max(drawable.getIntrinsicWidth(), 1);
        int dh = Math.max(drawable.getIntrinsicHeight(), 1);
        // Uses the larger ratio so the shorter side matches the square and the image covers it. A
        // 2000x1000 image and a 1000 px square give max(0.5, 1.0) = 1.0.
        float scale = Math.max(side * 1.0f / dw, side * 1.0f / dh);
        initScale = scale;
        scaleMatrix.reset();
        // Centres the unscaled image in the view first, then scales around the view centre, which
        // keeps it centred.
        scaleMatrix.postTranslate((width - dw) / 2f, (height - dh) / 2f);
        scaleMatrix.postScale(scale, scale, width / 2f, height / 2f);
        setImageMatrix(scaleMatrix);
        once = false;
    }

    private RectF getMatrixRectF() {
        RectF rect = new RectF();
        Drawable drawable = getDrawable();
        if (drawable != null) {
            rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            scaleMatrix.mapRect(rect);
        }
        return rect;
    }

    /**
     * Moves the image back so no gap shows inside the square.
     */
    private void checkBorder() {
        RectF rect = getMatrixRectF();
        float dx = 0;
        float dy = 0;
        int width = getWidth();
        int height = getHeight();
        // The 0.01 tolerance counts float rounding at exactly the square size as covering. An axis
        // is corrected only when the image spans the square on that axis; a smaller image is left
        // where it is.
        if (rect.width() + 0.01f >= width - 2 * horizontalPadding) {
            if (rect.left > horizontalPadding) {
                dx = -rect.left + horizontalPadding;
            }
            if (rect.right < width - horizontalPadding) {
                dx = width - horizontalPadding - rect.right;
            }
        }
        if (rect.height() + 0.01f >= height - 2 * verticalPadding) {
            if (rect.top > verticalPadding) {
                dy = -rect.top + verticalPadding;
            }
            if (rect.bottom < height - verticalPadding) {
                dy = height - verticalPadding - rect.bottom;
            }
        }
        scaleMatrix.postTranslate(dx, dy);
    }

    /**
     * The pixels inside the square, as drawn now.
     */
    public Bitmap getClippedBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        // With a 1080 px width and 40 px padding, the crop is 1000x1000 starting at (40,
        // verticalPadding) from the last fit.
        int side = getWidth() - 2 * horizontalPadding;
        return Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding, side, side);
    }
}
