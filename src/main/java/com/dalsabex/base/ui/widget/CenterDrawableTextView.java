/*
 * Centres a left compound drawable and the text as one block by shifting the canvas before the
 * normal text view drawing runs; with no left drawable it draws unchanged.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose left drawable and text are centred together as one group.
 */
public class CenterDrawableTextView extends AppCompatTextView {

    public CenterDrawableTextView(Context context) {
        this(context, null);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CenterDrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = textWidth + getCompoundDrawablePadding() + left.getIntrinsicWidth();
            // Half the free width, e.g. width 300, padding 10 on each side, text 100, drawable 24
            // and gap 8 give content 132 and a shift of (280 - 132) / 2 = 74.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
            // When the content is as wide as the space or wider, nothing moves, so the text is
            // never pushed left.
            if (offset > 0) {
                canvas.translate(offset, 0);
            }
        }
        super.onDraw(canvas);
    }
}
