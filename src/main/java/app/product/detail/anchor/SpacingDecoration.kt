/*
 * Puts padding around every list item in multiples of the given spacing, with more room at the top
 * of the first item and at the bottom of the last.
 */
package app.product.detail.anchor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项四周间隔
 */
class SpacingDecoration(private val spacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With a spacing of 1, the first item gets 12 px on top and the others 8 px, and every
        // item gets 16 px on the left and right.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = spacing * 12
        } else {
            outRect.top = spacing * 8
        }
        outRect.left = spacing * 16
        outRect.right = spacing * 16
        // A list with a single item gets both the 12×spacing top and the 12×spacing bottom, and a
        // missing adapter means no item matches.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = spacing * 12
        }
    }

}
