/*
 * Paints flat colour dividers between grid cells along one axis. The constructor turns a colour
 * resource and a dimension resource into a Paint and a pixel size. getItemOffsets reserves size
 * pixels below every cell when orientation is 0. For any other value, it reserves them to the
 * right of each cell not in the last column. onDraw fills those strips with the paint. The
 * last-column test only recognises a GridLayoutManager; any other layout is treated as having no
 * last column.
 */
package common.app.security.support.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider lines of a grid in one direction: orientation 0 draws the lines below the rows, 1 the
 * lines right of the columns.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int orientation;

    public GridDividerDecoration(Context context, @ColorRes int color, @DimenRes int size, int orientation) {
        this.paint.setColor(ContextCompat.getColor(context, color));
        this.size = context.getResources().getDimensionPixelSize(size);
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == 0) {
            outRect.bottom = size;
        } else if (!isLastColumn(parent, view)) {
            outRect.right = size;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else if (!isLastColumn(parent, child)) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            }
        }
    }

    private boolean isLastColumn(RecyclerView parent, View view) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return false;
        }
        int span = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // This counts one span per item. With span 3, positions 2, 5 and 8 are last columns, since
        // (2+1)%3 == 0. A NO_POSITION view gives (-1+1)%3 == 0, so it counts as last.
        return (parent.getChildAdapterPosition(view) + 1) % span == 0;
    }
}
