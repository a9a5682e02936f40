/*
 * Paints a LinearLayout's background as a speech-bubble shape with an arrow, built by
 * BubbleDrawable from styled attributes. The constructors read the attributes into public fields.
 * Each time the view gets a non-zero size, onSizeChanged rebuilds the drawable inside the padding
 * box and installs it as the background. A changed field therefore takes effect only on the next
 * size change or on an explicit updateBubble call.
 */
package com.dalsabex.base.ui.widget.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.dalsabex.base.ui.R;

import app.layout.bubble.BubbleDrawable;

public class BubbleLinearLayout extends LinearLayout {

    public float arrowWidth;
    public float arrowHeight;
    public float angle;
    public float arrowPosition;
    public BubbleDrawable.ArrowPosition arrowLocation;
    public int bubbleColor;
    public boolean arrowCenter;

    public BubbleDrawable bubble;


    public BubbleLinearLayout(Context context) {
        super(context);
        initAttributes(null);
    }

    /**
     * Reads the BubbleView styleable into the fields, falling back to 25, 25, 20 and 50 pixels,
     * opaque red and location value 0. With null attrs nothing is read and every field keeps its
     * Java default, such as a null arrowLocation.
     */
    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleView);
            arrowWidth = typedArray.getDimension(R.styleable.BubbleView_arrowWidth, 25);
            arrowHeight = typedArray.getDimension(R.styleable.BubbleView_arrowHeight, 25);
            angle = typedArray.getDimension(R.styleable.BubbleView_angle, 20);
            arrowPosition = typedArray.getDimension(R.styleable.BubbleView_arrowPosition, 50);
            bubbleColor = typedArray.getColor(R.styleable.BubbleView_bubbleColor, 0xffff0000);
            arrowLocation = BubbleDrawable.ArrowPosition.fromValue(typedArray.getInt(R.styleable.BubbleView_arrowLocation, 0));
            arrowCenter = typedArray.getBoolean(R.styleable.BubbleView_arrowCenter, false);
            typedArray.recycle();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A zero width or height skips the rebuild and leaves the previous bubble in place.
        if (w > 0 && h > 0) {
            updateBubble(w, h);
        }
    }

    public BubbleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public final void buildBubble(int left, int right, int top, int bottom) {
        // An inverted box, such as right padding larger than the width, builds nothing and keeps
        // the old bubble field.
        if (right < left || bottom < top) {
            return;
        }

        RectF bounds = new RectF(left, top, right, bottom);

        BubbleDrawable.Builder builder = new BubbleDrawable.Builder();
        builder.setBounds(bounds);
        builder.setArrowPosition(arrowLocation);
        builder.setFillType(BubbleDrawable.FillType.COLOR);
        builder.setRadius(angle);
        // The arrowHeight field goes to the builder's arrow width and arrowWidth to its arrow
        // height; BubbleTextView passes them the same way.
        builder.setArrowWidth(arrowHeight);
        builder.setArrowHeight(arrowWidth);
        builder.setArrowOffset(arrowPosition);
        builder.setColor(bubbleColor);
        builder.setCentered(arrowCenter);

        bubble = builder.build();

    }

    public final void updateBubble(int w, int h) {
        // Bounds are the view size minus padding: a 200 by 100 view with padding 10 on every side
        // gives the box 10,10 to 190,90.
        buildBubble(getPaddingLeft(), w - getPaddingRight(), getPaddingTop(), h - getPaddingBottom());
        setBackground(bubble);
    }

}
