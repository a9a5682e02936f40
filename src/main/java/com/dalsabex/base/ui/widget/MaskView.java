/*
 * Relative layout whose children get the first chance at a touch; anything they leave unhandled is
 * swallowed here.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Layout that consumes every touch event reaching it.
 */
public class MaskView extends RelativeLayout {
    public MaskView(Context context) {
        this(context, null);
    }

    public MaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for the down event also makes this view the target for the rest of that
        // gesture.
        return true;
    }
}
