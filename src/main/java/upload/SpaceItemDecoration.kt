/*
 * Spaces RecyclerView items: a full top gap, and the horizontal gap split evenly over both sides.
 */
package upload

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

class SpaceItemDecoration(private val spacing: Ref.IntRef) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Read on each layout pass, so changes to the shared reference apply next layout; odd
        // values drop a pixel, e.g. 9 gives 4 per side.
        val space = spacing.element
        outRect.top = space
        outRect.right = space / 2
        outRect.left = space / 2
    }
}
