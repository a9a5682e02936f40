/*
 * Builds a GradientDrawable background for the text view from XML attributes, once, during
 * construction. Each attribute is read only when present, so absent ones stay at 0. If no stroke,
 * color or radius value is set, the constructor returns without touching the background. Otherwise
 * it chooses a plain or two-color gradient drawable, sets shape, fill, stroke and corner radii,
 * and installs it. resolveRadius lets the shared radius stand in for any corner left at 0. The
 * public fields are read only here, so later changes do not redraw anything.
 */
package com.dalsabex.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalsabex.base.ui.R;

/**
 * HikTextView: Automatically set Background
 */
public class HikTextView extends TextView {

    public int shape;
    public float strokeWidth;
    public float radius;
    public int strokeColor;
    public int solidColor;
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomLeftRadius;
    public float bottomRightRadius;
    public int gradientOrientation;
    public int gradientStartColor;
    public int gradientEndColor;

    public HikTextView(Context context) {

        this(context, null);
    }

    /**
     * A corner value of 0 means "use the shared radius". Example: radius 6 with bottomLeft 0 and
     * bottomRight 10 yields 6 and 10.
     */
    public final float resolveRadius(float defaultRadius) {
        return defaultRadius == 0.0F ? radius : defaultRadius;
    }

    public HikTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HikTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Recycling in finally returns the TypedArray even if a read throws. It must not be used
        // after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HikTextView);
        try {
            // Colors come back as raw ARGB ints and dimensions as pixels. Absent attributes leave
            // the field at its default of 0.
            if (a.hasValue(R.styleable.HikTextView_textShape)) {
                this.shape = a.getInt(R.styleable.HikTextView_textShape, 0);
            }
            if (a.hasValue(R.styleable.HikTextView_textStrokeWidth)) {
                this.strokeWidth = a.getDimension(R.styleable.HikTextView_textStrokeWidth, 0.0F);
            }
            if (a.hasValue(R.styleable.HikTextView_textRadius)) {
                this.radius = a.getDimension(R.styleable.HikTextView_textRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikTextView_textStrokeColor)) {
                this.strokeColor = a.getInt(R.styleable.HikTextView_textStrokeColor, 0);
            }
            if (a.hasValue(R.styleable.HikTextView_textSolidColor)) {
                this.solidColor = a.getInt(R.styleable.HikTextView_textSolidColor, 0);
            }
            if (a.hasValue(R.styleable.HikTextView_textTopLeftRadius)) {
                this.topLeftRadius = a.getDimension(R.styleable.HikTextView_textTopLeftRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikTextView_textTopRightRadius)) {
                this.topRightRadius = a.getDimension(R.styleable.HikTextView_textTopRightRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikTextView_textBottomLeftRadius)) {
                this.bottomLeftRadius = a.getDimension(R.styleable.HikTextView_textBottomLeftRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikTextView_textBottomRightRadius)) {
                this.bottomRightRadius = a.getDimension(R.styleable.HikTextView_textBottomRightRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikTextView_textGradientOrientation)) {
                this.gradientOrientation = a.getInt(R.styleable.HikTextView_textGradientOrientation, 0);
            }
            if (a.hasValue(R.styleable.HikTextView_textGradientStartColor)) {
                this.gradientStartColor = a.getInt(R.styleable.HikTextView_textGradientStartColor, 0);
            }
            if (a.hasValue(R.styleable.HikTextView_textGradientEndColor)) {
                this.gradientEndColor = a.getInt(R.styleable.HikTextView_textGradientEndColor, 0);
            }
        } finally {
            a.recycle();
        }

        // Gradient orientation and gradient colors are not part of this test. A view with only
        // gradient attributes therefore keeps its existing background and gets no gradient.
        boolean isSet =
                this.strokeWidth != 0.0F
                        || this.radius != 0.0F
                        || this.strokeColor != 0
                        || this.solidColor != 0
                        || this.topLeftRadius != 0.0F
                        || this.topRightRadius != 0.0F
                        || this.bottomLeftRadius != 0.0F
                        || this.bottomRightRadius != 0.0F;

        if (!isSet) return;

        GradientDrawable drawable;

        // 1: top to bottom, 2: left to right
        if (this.gradientOrientation == 1) {
            drawable =
                    new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM,
                            new int[]{this.gradientStartColor, this.gradientEndColor});
        } else if (this.gradientOrientation == 2) {
            drawable =
                    new GradientDrawable(
                            GradientDrawable.Orientation.LEFT_RIGHT,
                            new int[]{this.gradientStartColor, this.gradientEndColor});
        } else {
            // Orientation 0 or any value other than 1 and 2 gives a drawable with no colors,
            // filled only by setColor or the stroke.
            drawable = new GradientDrawable();
        }

        // 0 is GradientDrawable.RECTANGLE, the result when no shape attribute is given.
        drawable.setShape(this.shape);
        // 0 doubles as "unset", so a transparent fill of 0 is skipped. A non-zero fill replaces
        // any gradient colors with one solid color.
        if (this.solidColor != 0) drawable.setColor(this.solidColor);
        if (this.strokeWidth != 0.0F) {
            // The cast drops the fraction, so 1.5 pixels draws as 1. A missing stroke color of 0
            // makes the stroke transparent.
            drawable.setStroke((int) this.strokeWidth, this.strokeColor);
        }
        if (this.radius != 0.0F
                || this.topLeftRadius != 0.0F
                || this.topRightRadius != 0.0F
                || this.bottomLeftRadius != 0.0F
                || this.bottomRightRadius != 0.0F) {
            // The array holds an x and a y radius per corner: top-left, top-right, bottom-right,
            // bottom-left. Rounded corners apply only when the shape is a rectangle.
            drawable.setCornerRadii(
                    new float[]{
                            resolveRadius(this.topLeftRadius),
                            resolveRadius(this.topLeftRadius),
                            resolveRadius(this.topRightRadius),
                            resolveRadius(this.topRightRadius),
                            resolveRadius(this.bottomRightRadius),
                            resolveRadius(this.bottomRightRadius),
                            resolveRadius(this.bottomLeftRadius),
                            resolveRadius(this.bottomLeftRadius)
                    });
        }

        setBackground(drawable);
    }
}
