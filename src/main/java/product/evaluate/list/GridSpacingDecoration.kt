/*
 * Puts 2.5 dp on the left and right and 5 dp above each image in the three-column grid, using the
 * adapter's pixels-per-dp value; with 3 px per dp the sides truncate to 7 px.
 */
package product.evaluate.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class GridSpacingDecoration(owner: CommentListAdapter) : RecyclerView.ItemDecoration() {
    private val widthOffset = (2.5 * owner.density).toInt()
    private val heightOffset = owner.density * 5
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = widthOffset
        outRect.top = heightOffset
        outRect.right = widthOffset
    }
}
