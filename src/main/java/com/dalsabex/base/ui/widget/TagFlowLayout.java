/*
 * View group that places children left to right and wraps to a new row when the next child would
 * pass the measured width, with gaps taken from its attributes. onMeasure measures every child
 * and, unless the height is exact, adds up row heights. onLayout repeats the same wrap walk to
 * position the children. maxRow applies only while an OverflowListener is set: rows past it are
 * neither counted nor laid out, and the listener receives the index of the first child left out.
 */
package com.dalsabex.base.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalsabex.base.ui.R;

public class TagFlowLayout extends ViewGroup {

    public  interface OverflowListener {
        void onOverflow(int visibleCount);
    }
    /**
     * Also acts as the switch for maxRow; while it is null, every row is measured and laid out.
     */
    public OverflowListener listener;
    public float horizontalSpace;
    public float verticalSpace;
    public int maxRow;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
        horizontalSpace = ta.getDimension(R.styleable.TagFlowLayout_ItemHorSpace, 0);
        verticalSpace = ta.getDimension(R.styleable.TagFlowLayout_ItemVerSpace, 0);
        // Defaults are no gaps and five rows.
        maxRow = ta.getInt(R.styleable.TagFlowLayout_maxRow, 5);
        ta.recycle();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int parentWidth = getMeasuredWidth();

        int childLeft = 0;
        int row = 1;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getMeasuredWidth() + childLeft > parentWidth) {
                childLeft = 0;
                row++;
            }
            if (listener != null) {
                // controlled, setup maxRow
                if (row > maxRow) {
                    // Fires on every layout pass that overflows; the children from index i onward
                    // are not laid out in this pass and keep their earlier bounds.
                    listener.onOverflow(i);
                    break;
                }
            }
            // Padding is not applied, and the row top uses the current child's height, so rows are
            // evenly spaced only when children share a height. For example, row 3 with 40 px
            // children and an 8 px gap starts at 96.
            int childTop = (int) ((row - 1) * (child.getMeasuredHeight() + verticalSpace));
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth() + horizontalSpace;

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // 获取按照一行计算时, 父布局的尺寸
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        // 按内容显示的时候, 需要从子view的累加来判断
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int measureHeight;

        // An exact height is used as given, regardless of content.
        if (mode == MeasureSpec.EXACTLY) {
            measureHeight = parentHeight;
        } else {
            measureHeight = 0;
            int row = 1;
            int wrapWidth = 0;
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = getChildAt(i);
                // Uses the same wrap test as onLayout; each wrap adds the height of the child that
                // starts the new row plus the vertical gap.
                if (child.getMeasuredWidth() + wrapWidth > parentWidth) {
                    wrapWidth = 0;
                    row++;
                    if (listener != null) { // controlled
                        if (row > maxRow) {
                            break;
                        }
                    }
                    measureHeight += (child.getMeasuredHeight() + verticalSpace);
                }
                wrapWidth += child.getMeasuredWidth() + horizontalSpace;
            }
        }
        // The first row's height is added on top of the accumulated row heights
        int finishHeight = (mode != MeasureSpec.EXACTLY && getChildCount() > 0) ? measureHeight + getChildAt(0).getMeasuredHeight() : measureHeight;
        // For example, three rows of 40 px children with an 8 px gap give two wraps totalling 96,
        // plus 40 for the first row, for 136; with no children the height is 0.
        setMeasuredDimension(parentWidth, finishHeight);
    }

    public void setListener(OverflowListener listener) {
        this.listener = listener;
    }
}
