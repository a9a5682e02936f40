/*
 * Builds a GradientDrawable background for the button from XML attributes, once, in the
 * three-argument constructor. The constructor reads only the attributes that are present, so
 * absent ones keep the field default of 0. If none of the values checked below is set, it leaves
 * the background alone. Otherwise it picks a plain or two-color gradient drawable, then applies
 * shape, fill, stroke and corner radii. resolveRadius lets the shared radius fill any corner left
 * at 0. The public fields are read only during construction, so changing them later does not
 * rebuild the background.
 */
package com.dalsabex.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.dalsabex.base.ui.R;

/**
 * HikButton: Automatically set Background
 */
public class HikButton extends AppCompatButton {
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

    public HikButton(Context context) {
        this(context, null);
    }

    public HikButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Falls back to the shared radius when a corner value is 0, so a per-corner attribute
     * overrides it. Example: radius 8, topLeft 0 and topRight 12 give 8 for top-left and 12 for
     * top-right.
     */
    public final float resolveRadius(float defaultRadius) {
        return defaultRadius == 0.0F ? radius : defaultRadius;
    }

    public HikButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The TypedArray must be recycled after use, and the finally block does so even if reading
        // an attribute throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HikButton);
        try {
            // The hasValue guards keep a field at 0 when its attribute is absent. Colors are read
            // as raw ARGB ints, and dimensions in pixels.
            if (a.hasValue(R.styleable.HikButton_buttonShape)) {
                this.shape = a.getInt(R.styleable.HikButton_buttonShape, 0);
            }
            if (a.hasValue(R.styleable.HikButton_buttonStrokeWidth)) {
                this.strokeWidth = a.getDimension(R.styleable.HikButton_buttonStrokeWidth, 0.0F);
            }
            if (a.hasValue(R.styleable.HikButton_buttonRadius)) {
                this.radius = a.getDimension(R.styleable.HikButton_buttonRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikButton_buttonStrokeColor)) {
                this.strokeColor = a.getInt(R.styleable.HikButton_buttonStrokeColor, 0);
            }
            if (a.hasValue(R.styleable.HikButton_buttonSolidColor)) {
                this.solidColor = a.getInt(R.styleable.HikButton_buttonSolidColor, 0);
            }
            if (a.hasValue(R.styleable.HikButton_buttonTopLeftRadius)) {
                this.topLeftRadius = a.getDimension(R.styleable.HikButton_buttonTopLeftRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikButton_buttonTopRightRadius)) {
                this.topRightRadius = a.getDimension(R.styleable.HikButton_buttonTopRightRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikButton_buttonBottomLeftRadius)) {
                this.bottomLeftRadius = a.getDimension(R.styleable.HikButton_buttonBottomLeftRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikButton_buttonBottomRightRadius)) {
                this.bottomRightRadius = a.getDimension(R.styleable.HikButton_buttonBottomRightRadius, 0.0F);
            }
            if (a.hasValue(R.styleable.HikButton_buttonGradientOrientation)) {
                this.gradientOrientation = a.getInt(R.styleable.HikButton_buttonGradientOrientation, 0);
            }
            if (a.hasValue(R.styleable.HikButton_buttonGradientStartColor)) {
                this.gradientStartColor = a.getInt(R.styleable.HikButton_buttonGradientStartColor, 0);
            }
            if (a.hasValue(R.styleable.HikButton_buttonGradientEndColor)) {
                this.gradientEndColor = a.getInt(R.styleable.HikButton_buttonGradientEndColor, 0);
            }
        } finally {
            a.recycle();
        }

        // Gradient orientation alone is enough to get a background here, but shape or gradient
        // colors alone are not. When nothing listed is set, whatever background the superclass
        // constructor applied stays.
        boolean isSet =
                this.gradientOrientation != 0
                        || this.strokeWidth != 0.0F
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
            // Any other orientation, including 0, gives a colorless drawable that relies on
            // setColor or the stroke.
            drawable = new GradientDrawable();
        }

        // Shape 0 is GradientDrawable.RECTANGLE, which is what an absent attribute yields.
        drawable.setShape(this.shape);
        // A solid color of 0 counts as unset, so fully transparent 0 is never applied. When set,
        // setColor replaces any gradient colors built above with a single fill.
        if (this.solidColor != 0) drawable.setColor(this.solidColor);
        if (this.strokeWidth != 0.0F) {
            // The width is truncated to whole pixels, so 2.7 becomes 2. An unset stroke color of 0
            // draws a transparent stroke.
            drawable.setStroke((int) this.strokeWidth, this.strokeColor);
        }
        if (this.radius != 0.0F
                || this.topLeftRadius != 0.0F
                || this.topRightRadius != 0.0F
                || this.bottomLeftRadius != 0.0F
                || this.bottomRightRadius != 0.0F) {
            // setCornerRadii takes an x and a y radius per corner, in the order top-left,
            // top-right, bottom-right, bottom-left, so each resolved value appears twice for
            // circular corners. These radii only take effect for the rectangle shape.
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
