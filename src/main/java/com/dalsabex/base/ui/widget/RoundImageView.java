/*
 * Image view that paints its bitmap through a BitmapShader clipped to a rounded rectangle or a
 * circle, always center-cropped. Each image setter converts the current drawable to a bitmap, then
 * updateShader rebuilds the shader, the content rectangle and the scale matrix. Padding and size
 * changes rerun updateShader. Calls that arrive before initView sets viewReady, such as those made
 * during super construction, are recorded in pendingInit and replayed once. The scale type is
 * fixed, and adjustViewBounds cannot be enabled.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalsabex.base.ui.R;

import app.log.Logger;

public class RoundImageView extends AppCompatImageView {
    /**
     * 0 draws a rounded rectangle and 1 a circle; onDraw draws nothing for any other value.
     */
    public int shapeType;
    /**
     * Corner radius in pixels, 12 when the attribute is absent; setRadius changes it without
     * requesting a redraw.
     */
    public int cornerRadius;
    public static final ImageView.ScaleType SCALE_TYPE = ImageView.ScaleType.CENTER_CROP;
    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * The area the bitmap is mapped into; updateShader sets it equal to contentRect.
     */
    public final RectF imageRect = new RectF();
    public final RectF contentRect = new RectF();
    public final Matrix imageMatrix = new Matrix();
    public final Paint paint = new Paint();
    public Bitmap bitmap;
    public BitmapShader shader;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * Half of imageRect's shorter side, used only for the circle shape.
     */
    public float circleRadius;
    /**
     * Set when updateShader runs before initView; initView then replays it.
     */
    public boolean pendingInit;
    /**
     * False until initView runs at the end of a constructor.
     */
    public boolean viewReady;

    public RoundImageView(Context context) {
        super(context);
        this.initView();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyle, 0);
        shapeType = ta.getInt(R.styleable.RoundImageView_type, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundImageView_radius, 12);
        ta.recycle();
        this.initView();
    }

    public void setRadius(int radius) {
        cornerRadius = radius;
    }

    /**
     * Returns a BitmapDrawable's own bitmap; otherwise it renders the drawable into a new
     * ARGB_8888 bitmap. A ColorDrawable gets 2x2 because it reports no intrinsic size. Any
     * failure, for example a non-positive size passed to createBitmap, is logged and yields null.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        } else if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        try {
            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(2, 2, BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(e.getMessage());
            return null;
        }
    }

    public final void initView() {
        // Goes to super because this class's setScaleType override only rejects other types and
        // never forwards the call.
        super.setScaleType(SCALE_TYPE);
        viewReady = true;
        if (pendingInit) {
            updateShader();
            pendingInit = false;
        }
    }

    public final void updateBitmap() {
        bitmap = drawableToBitmap(getDrawable());
        updateShader();
    }

    public final void updateShader() {
        if (!viewReady) {
            pendingInit = true;
        } else if (getWidth() != 0 || getHeight() != 0) {
            if (bitmap == null) {
                // With no bitmap, only a redraw is requested, and onDraw then paints nothing.
                invalidate();
            } else {
                shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                paint.setAntiAlias(true);
                paint.setShader(shader);
                bitmapHeight = bitmap.getHeight();
                bitmapWidth = bitmap.getWidth();
                contentRect.set(getContentRect());
                imageRect.set(contentRect);
                circleRadius = Math.min(imageRect.height() / 2, imageRect.width() / 2);
                updateMatrix();
                invalidate();
            }
        }
    }

    // Center-crop scaling of the bitmap into the content area
    public final void updateMatrix() {
        imageMatrix.set(null);
        float offsetX;
        float offsetY;
        float scale;

        // Compares aspect ratios by cross-multiplying: a relatively wider bitmap is fitted to the
        // height and centered horizontally, otherwise it is fitted to the width and centered
        // vertically. For example, 400x200 into 100x100 gives scale 0.5 and offsetX -50.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / (float) bitmapHeight;
            offsetX = (imageRect.width() - bitmapWidth * scale) * 0.5F;
            offsetY = 0.0F;
        } else {
            scale = imageRect.width() / (float) bitmapWidth;
            offsetX = 0.0F;
            offsetY = (imageRect.height() - bitmapHeight * scale) * 0.5F;
        }

        imageMatrix.setScale(scale, scale);
        // Adding 0.5 and casting rounds non-negative offsets to whole pixels; adding the content's
        // left and top places the image inside the padding.
        imageMatrix.postTranslate((int) (offsetX + 0.5F) + imageRect.left, (int) (offsetY + 0.5F) + imageRect.top);
        // Needs shader to exist already; updateShader calls this only after creating it.
        shader.setLocalMatrix(imageMatrix);
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        switch (shapeType) {
            case 0:
                // The rectangle is recomputed from the current size and padding on every draw,
                // while the circle uses imageRect as cached by updateShader.
                RectF rect = getContentRect();
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
                break;
            case 1:
                canvas.drawCircle(imageRect.centerX(), imageRect.centerY(), circleRadius, paint);
                break;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }

    @Override
    public void setAdjustViewBounds(boolean adjustViewBounds) {
        // Only enabling throws; false is accepted and ignored.
        if (adjustViewBounds) {
            throw new IllegalArgumentException("adjustViewBounds not supported.");
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // super runs first so that getDrawable returns the new image.
        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBitmap();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        updateBitmap();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        updateBitmap();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateShader();
    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        super.setPaddingRelative(start, top, end, bottom);
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Any other type throws; CENTER_CROP is accepted but not forwarded, since initView already
        // set it.
        if (scaleType != SCALE_TYPE) {
            throw new IllegalArgumentException(String.format("ScaleType %s not supported.", scaleType));
        }
    }

    public final RectF getContentRect() {
        // The area inside the padding; it becomes negative when the padding exceeds the view size.
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return new RectF(
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingLeft() + contentWidth,
                getPaddingTop() + contentHeight);
    }
}
