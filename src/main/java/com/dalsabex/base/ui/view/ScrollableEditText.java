/*
 * Lets a scrolling EditText share drag gestures with a scrolling parent. While the text is away
 * from the top and bottom scroll limits, onTouchEvent stops the parent from intercepting. When
 * onScrollChanged reaches either limit, it hands interception back and sets atScrollEdge. After
 * that, dispatchTouchEvent cancels the rest of the gesture until the next ACTION_DOWN.
 */
package com.dalsabex.base.ui.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollableEditText extends EditText {
    // 是否处于边缘
    public boolean atScrollEdge = false;
    // 计算文字最大滑动范围
    public int maxScroll;

    public ScrollableEditText(Context context) {
        super(context);
    }

    public ScrollableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 如果是按下操作，则将是否处于边缘设置为false
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            atScrollEdge = false;
        }

        // 处于边缘时，将事件设置为ACTION_CANCEL，给父容器处理
        if (atScrollEdge) {
            // setAction changes the event object itself, so the superclass receives a cancel for
            // every remaining event of the gesture, even if the finger reverses.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 重新计算最大滑动范围
        Layout layout = getLayout();
        // Example: 600px of text plus 20px top and bottom padding in a 300px-tall view gives 340.
        // Text that fits gives 0 or less.
        maxScroll = layout.getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() - getMeasuredHeight();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // 如果到了边缘，则置为true
        if (t == maxScroll || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            atScrollEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = super.onTouchEvent(event);
        // 如果没有到达边缘，则设置父容器不拦截事件
        if (!atScrollEdge) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return consumed;
    }
}
