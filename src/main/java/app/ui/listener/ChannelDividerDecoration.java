/*
 * Draws a thin divider line below each row of a RecyclerView except the last adapter item.
 * getItemOffsets reserves a bottom gap of dividerHeight pixels under each such row, and onDraw
 * paints a rectangle of the same height into that gap, spanning the list's width inside its
 * horizontal padding.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hikvision.aop.R;

import app.support.nav.task.DisplayUtils;

public class ChannelDividerDecoration extends RecyclerView.ItemDecoration {
    public int dividerHeight;
    public Paint dividerPaint;

    public ChannelDividerDecoration(Context context) {
        // Half a density-independent pixel converted to pixels for this device; the same value is
        // used both for the reserved gap and for the painted line.
        dividerHeight = DisplayUtils.dpToPx(context, 0.5f);
        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.color_eaeaea));
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        // The last adapter item gets no line, matching getItemOffsets.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Position is compared against the adapter's current count, so with 5 items only the
            // child at position 4 is skipped.
            if (parent.getChildAdapterPosition(child) == parent.getAdapter().getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            // The drawn line is as tall as the reserved offset, so it fills the gap exactly.
            int bottom = top + dividerHeight;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }
}
