/*
 * Pads SKU rows in multiples of dialog.spacing (one dp): 12 dp above the first row, 8 dp above the
 * others, and 15 dp on each side.
 */
package app.product.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SkuSpacingDecoration(private val dialog: SkuDialog) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base call zeroes outRect, so every row except the last keeps a bottom offset of 0. A
        // lone row is both first and last, so it gets 12 dp at top and bottom.
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 12 * dialog.spacing
        } else {
            outRect.top = 8 * dialog.spacing
        }
        outRect.left = 15 * dialog.spacing
        outRect.right = 15 * dialog.spacing
        // the last item gets the bottom gap
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = 12 * dialog.spacing
        }
    }
}
