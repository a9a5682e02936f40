// Stand-in for AVLoadingIndicatorView (com.wang.avi, not served by Maven Central): a view that draws a row of three dots.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    /**
     * Three still gray dots are drawn and attributes are ignored in this stub, unlike
     * AVLoadingIndicatorView, which animates the indicator named in its attributes.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w / 6f, h / 2f) * 0.6f;
        for (int i = 0; i < 3; i++) {
            float cx = getPaddingLeft() + w / 6f * (2 * i + 1);
            canvas.drawCircle(cx, getPaddingTop() + h / 2f, radius, paint);
        }
    }
}
