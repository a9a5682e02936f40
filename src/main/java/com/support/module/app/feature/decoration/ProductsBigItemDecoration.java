/*
 * Draws a divider under each row of a vertical list, except the last adapter item. getItemOffsets
 * reserves the drawable's intrinsic height below those rows, and onDraw paints the drawable into
 * that gap, from the left padding plus inset to the right padding. Both methods use the same skip
 * test, so the reserved space and the drawn line match.
 */
package com.support.module.app.feature.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a vertical product list: the drawable under every row but the last,
 * starting inset pixels from the left edge.
 */
public class ProductsBigItemDecoration extends RecyclerView.ItemDecoration {

    public final int inset;
    public final Drawable divider;

    /**
     * inset is in pixels and is added to the list's left padding.
     */
    public ProductsBigItemDecoration(Context context, int inset, Drawable divider) {
        this.inset = inset;
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with NO_POSITION get no space. With 5 items, positions 0 to 3 get the gap and
        // position 4 does not.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
                continue;
            }
            // The divider starts at the child's bottom edge, inside the gap reserved by
            // getItemOffsets.
            int top = child.getBottom();
            divider.setBounds(parent.getPaddingLeft() + inset, top, right, top + divider.getIntrinsicHeight());
            divider.draw(c);
        }
    }
}
