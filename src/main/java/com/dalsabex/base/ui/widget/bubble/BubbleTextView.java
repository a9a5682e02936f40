/*
 * Draws a speech-bubble shape behind a TextView's text and widens the padding on the arrow's side.
 * Attributes are read once in the constructors, which also apply that extra padding. After that,
 * every layout pass rebuilds the BubbleDrawable across the full view size, and onDraw paints it
 * before the text. The drawable is never set as the background, so it appears only through onDraw.
 */
package com.dalsabex.base.ui.widget.bubble;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dalsabex.base.ui.R;

import app.layout.bubble.BubbleDrawable;

public class BubbleTextView extends TextView {

    public float arrowWidth;
    public float arrowHeight;
    public float angle;
    public float arrowPosition;
    public int bubbleColor;

    public BubbleDrawable.ArrowPosition arrowLocation;
    public boolean arrowCenter;
    public BubbleDrawable bubble;

    public BubbleTextView(Context context) {
        super(context);
        initAttributes(null);
    }

    /**
     * Uses the same attribute defaults as BubbleLinearLayout. Without attrs only arrowLocation is
     * set, from value 0, and the sizes stay zero, so applyArrowPadding adds nothing.
     */
    public final void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleView);

            arrowWidth = typedArray.getDimension(R.styleable.BubbleView_arrowWidth, 25);
            arrowHeight = typedArray.getDimension(R.styleable.BubbleView_arrowHeight, 25);
            angle = typedArray.getDimension(R.styleable.BubbleView_angle, 20);
            arrowPosition = typedArray.getDimension(R.styleable.BubbleView_arrowPosition, 50);
            bubbleColor = typedArray.getColor(R.styleable.BubbleView_bubbleColor, 0xffff0000);
            arrowLocation = BubbleDrawable
                    .ArrowPosition
                    .fromValue(typedArray
                            .getInt(R.styleable.BubbleView_arrowLocation, 0));
            arrowCenter = typedArray.getBoolean(R.styleable.BubbleView_arrowCenter, false);
            typedArray.recycle();
        } else {
            arrowLocation = BubbleDrawable.ArrowPosition.fromValue(0);
        }

        applyArrowPadding();
    }

    /**
     * Adds the arrow's size to the current padding on the arrow's side. The compound int addition
     * truncates the float, so a left padding of 10 with arrowWidth 25.6 becomes 35. Because it
     * builds on the current padding, calling it twice adds the arrow size twice.
     */
    public final void applyArrowPadding() {

        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();

        switch (arrowLocation) {
            case LEFT:
                left += arrowWidth;
                break;
            case RIGHT:
                right += arrowWidth;
                break;
            case TOP:
                top += arrowHeight;
                break;
            case BOTTOM:
                bottom += arrowHeight;
                break;
        }

        setPadding(left, top, right, bottom);
    }


    @Override
    public void layout(int l, int t, int r, int b) {
        // Rebuilding after every layout, not only on size changes, keeps the bubble matched to the
        // current width and height.
        super.layout(l, t, r, b);
        refreshBubble();
    }


    @Override
    public void onDraw(Canvas canvas) {
        // The bubble is drawn first so the text painted by super.onDraw lands on top. Before the
        // first size change or layout, no bubble exists and only text is drawn.
        if (bubble != null) {
            bubble.draw(canvas);
        }

        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Zero sizes are ignored here, but layout() still calls refreshBubble whatever the size.
        if (w > 0 && h > 0) {
            updateBubble(w, h);
        }
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(attrs);
    }


    public final void updateBubble(int width, int height) {
        // Unlike BubbleLinearLayout, the box spans the whole view from 0,0, padding included.
        buildBubble(0, width, 0, height);
    }

    public final void refreshBubble() {
        updateBubble(getWidth(), getHeight());
    }

    public final void buildBubble(int left, int right, int top, int bottom) {
        RectF bounds = new RectF(left, top, right, bottom);

        BubbleDrawable.Builder builder = new BubbleDrawable.Builder();
        builder.setBounds(bounds);
        builder.setArrowPosition(arrowLocation);
        builder.setFillType(BubbleDrawable.FillType.COLOR);
        builder.setRadius(angle);
        // Arrow width and height are passed crosswise here too, matching BubbleLinearLayout.
        builder.setArrowWidth(arrowHeight);
        builder.setArrowHeight(arrowWidth);
        builder.setColor(bubbleColor);
        builder.setArrowOffset(arrowPosition);
        builder.setCentered(arrowCenter);

        bubble = builder.build();
    }


}
