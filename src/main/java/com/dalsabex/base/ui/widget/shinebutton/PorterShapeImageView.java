/*
 * An image view whose mask comes from a drawable shape, taken from the siShape attribute or from
 * setShape. When the shape is a BitmapDrawable whose intrinsic size differs from the view,
 * computeShapeMatrix builds a uniform scale-and-centre transform in shapeMatrix and marks it
 * usable by pointing bitmapMatrix at it. drawMask then draws the shape under that transform. In
 * every other case the shape is stretched to the view's bounds. Every constructor calls
 * initAttributes, which creates shapeMatrix before any drawing.
 */
package com.dalsabex.base.ui.widget.shinebutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.dalsabex.base.ui.R;

public class PorterShapeImageView extends PorterImageView {
    public Drawable shape;
    public Matrix shapeMatrix;
    public Matrix bitmapMatrix;

    public PorterShapeImageView(Context context) {
        super(context);
        initAttributes(context, null, 0);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public PorterShapeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PorterImageView, defStyle,
                    0);
            shape = typedArray.getDrawable(R.styleable.PorterImageView_siShape);
            typedArray.recycle();
        }
        shapeMatrix = new Matrix();
    }

    public void setShape(Drawable shape) {
        this.shape = shape;
        invalidate();
    }

    @Override
    public void drawMask(Canvas canvas, Paint paint, int width, int height) {
        // With no shape set, no mask is drawn.
        if (shape != null) {
            if (shape instanceof BitmapDrawable) {
                computeShapeMatrix(getWidth(), getHeight());
                // A null bitmapMatrix means there is no transform, because the sizes already match
                // or the bitmap has no positive intrinsic size. Control then falls through to the
                // stretched draw below.
                if (bitmapMatrix != null) {
                    // Restoring to the saved count undoes the concat, so later drawing on the
                    // canvas is not scaled or shifted.
                    int saveCount = canvas.getSaveCount();
                    canvas.save();
                    canvas.concat(shapeMatrix);
                    shape.draw(canvas);
                    canvas.restoreToCount(saveCount);
                    return;
                }
            }

            shape.setBounds(0, 0, getWidth(), getHeight());
            shape.draw(canvas);
        }
    }

    public final void computeShapeMatrix(int viewWidth, int viewHeight) {
        // Cleared on every call so a transform built for an earlier size is not reused.
        bitmapMatrix = null;
        int drawableWidth = shape.getIntrinsicWidth();
        int drawableHeight = shape.getIntrinsicHeight();
        boolean fits = viewWidth == drawableWidth && viewHeight == drawableHeight;
        if (drawableWidth > 0 && drawableHeight > 0 && !fits) {
            // Generate the required transform.
            shape.setBounds(0, 0, drawableWidth, drawableHeight);
            float scaleX = viewWidth / (float) drawableWidth;
            float scaleY = viewHeight / (float) drawableHeight;
            // Taking the smaller factor keeps the whole shape inside the view. For example, a
            // 200x100 view and a 50x50 bitmap give scaleX 4 and scaleY 2, so the scale is 2 and
            // the shape becomes 100x100.
            float maxScale = Math.min(scaleX, scaleY);
            shapeMatrix.setScale(maxScale, maxScale);
            // The 0.5f offset rounds to the nearest pixel. Continuing the example, dx = (200 -
            // 100) * 0.5 + 0.5 = 50.5, which truncates to 50, and dy = 0.
            int dx = (int) ((viewWidth - drawableWidth * maxScale) * 0.5f + 0.5f);
            int dy = (int) ((viewHeight - drawableHeight * maxScale) * 0.5f + 0.5f);
            shapeMatrix.postTranslate(dx, dy);
            bitmapMatrix = shapeMatrix;
        }
    }
}
