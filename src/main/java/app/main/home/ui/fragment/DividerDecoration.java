/*
 * Reserves a gap below each RecyclerView item except the last and paints a strip into it, reading
 * the height and paint from the owning DividerListFragment on every call. getItemOffsets sizes the
 * gap and onDraw fills it for each attached child, so the fragment's paint must exist before the
 * first draw.
 */
package app.main.home.ui.fragment;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public final DividerListFragment owner;

    public DividerDecoration(DividerListFragment ref) {
        this.owner = ref;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // every item except the last one gets room for a divider below it
        if(parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            // Only half the fragment's divider height is reserved; with a 3 px height, integer
            // division 3 / 2 gives a 1 px gap.
            outRect.bottom = DividerListFragment.getDividerHeight(this.owner) / 2;
        }

    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        for(int i = 0; i < parent.getChildCount(); ++i) {
            View child = parent.getChildAt(i);
            // The strip starts 44 divider heights in from the left and reaches half a divider
            // height below the child's bottom; it is drawn under the last child as well, though no
            // gap was reserved there.
            canvas.drawRect(DividerListFragment.getDividerHeight(this.owner) * 44, (float)child.getBottom(), (float)child.getRight(), (float)(child.getBottom() + DividerListFragment.getDividerHeight(this.owner) / 2), DividerListFragment.getDividerPaint(this.owner));
        }

    }
}
