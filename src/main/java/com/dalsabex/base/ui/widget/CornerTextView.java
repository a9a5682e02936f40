/*
 * Draws text over one GradientDrawable that the view owns and sets as its background; the size
 * callback keeps its corners fully rounded, and the setters change its fill or stroke in place and
 * then redraw.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text on a rounded background (half the height as radius) whose fill, gradient and border the
 * code sets.
 */
public class CornerTextView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();

    public CornerTextView(Context context) {
        this(context, null);
    }

    public CornerTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CornerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        background.setShape(GradientDrawable.RECTANGLE);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the height, recomputed on each size change, e.g. 40 px high gives a radius of 20,
        // so the ends stay semicircular.
        background.setCornerRadius(h / 2f);
    }

    public void setBgColor(int color) {
        // Clearing the colour array drops any gradient set earlier, so the single colour takes
        // effect.
        background.setColors(null);
        background.setColor(color);
        invalidate();
    }

    public void setGradientBgColor(int startColor, int endColor) {
        background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        background.setColors(new int[]{startColor, endColor});
        invalidate();
    }

    public void setBorder(float width, int color) {
        // The width is taken in dp and truncated to whole pixels, e.g. 1.5 at density 2 gives 3
        // px.
        background.setStroke((int) (width * getResources().getDisplayMetrics().density), color);
        invalidate();
    }
}
