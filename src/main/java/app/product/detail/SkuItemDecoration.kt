/*
 * Spaces SKU rows using the dialog's one-dp unit: 15 units on each side, 12 above the first row
 * and 8 above the others, and 12 below the last. At 3 px per dp, the first row gets 36 px on top.
 */
package app.product.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SkuItemDecoration(val dialog: SkuDialog2) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = dialog.spacing * 12
        } else {
            outRect.top = dialog.spacing * 8
        }
        outRect.left = dialog.spacing * 15
        outRect.right = dialog.spacing * 15
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = dialog.spacing * 12
        }
    }
}
