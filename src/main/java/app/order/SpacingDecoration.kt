package app.order

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Simple spacing decoration for the product items of an order row.
 */
class SpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {

    /**
     * Only top and left get the gap, so a horizontal row of 10 dp spacing starts with a leading
     * gap and none trailing.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = spacing
        outRect.left = spacing
    }
}
