/*
 * Text view that centers its text and its right compound drawable together as one block.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RightImageCenterTextView extends AppCompatTextView {

    public RightImageCenterTextView(Context context) {
        super(context);
    }

    // Centers the text together with its right compound drawable
    @Override
    public void onDraw(Canvas canvas) {

        Drawable[] drawables = getCompoundDrawables();
        if (drawables[2] != null) {
            // The block width is the text width plus the drawable width plus the drawable padding;
            // with no right drawable, the text draws unchanged.
            float textWidth = getPaint().measureText(getText().toString());
            float drawablePadding = getCompoundDrawablePadding();
            float drawableWidth = drawables[2].getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // Shrinks the right padding so the content area is exactly the block's width, then
            // shifts the canvas to center it. For example, width 300, left padding 0 and a block
            // of 100 give right padding 200 and a 100 px shift.
            setPadding(getPaddingLeft(), getPaddingTop(),
                    (int) (getWidth() - bodyWidth - getPaddingLeft()), getPaddingBottom());
            canvas.translate((getWidth() - bodyWidth) / 2 - getPaddingLeft(), 0);
        }
        super.onDraw(canvas);
    }

    public RightImageCenterTextView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public RightImageCenterTextView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }
}
