/*
 * Adds 3.5 dp to the left and right of each image in the four-column grid and no vertical gap;
 * with 3 px per dp this truncates to 10 px.
 */
package product.evaluate.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class WideGridSpacingDecoration(owner: CommentListAdapter) : RecyclerView.ItemDecoration() {
    private val widthOffset = (3.5 * owner.density).toInt()
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = widthOffset
        outRect.right = widthOffset
    }
}
