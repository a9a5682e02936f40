/*
 * Spaces a two-column product grid. Each item gets a top gap, wider for the first row, and side
 * insets that leave 12dp at the outer edges and 8dp between the columns.
 */
package app.productsearch

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

	private val spacing = DensityUtils.dpToPx(1)

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		val position = parent.getChildAdapterPosition(view)
		// Positions 0 and 1 form the first row and get 12dp on top; later rows get 8dp.
		if (position == 0 || position == 1) { // first tow
			outRect.top = 3 * spacing * 4
		} else {
			outRect.top = spacing * 8
		}
		// Even positions are the left column; a left item's 4dp right inset plus a right item's
		// 4dp left inset make the 8dp gap.
		if (position % 2 == 0) { // left
			outRect.left = spacing * 12
			outRect.right = spacing * 4
		} else { // right
			outRect.left = spacing * 4
			outRect.right = spacing * 12
		}
	}
}
