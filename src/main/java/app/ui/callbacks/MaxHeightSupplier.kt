/*
 * Supplies the max height in pixels: a fixed 540 in layout preview, otherwise 270dp converted and
 * rounded.
 */
package app.ui.callbacks

import app.screen.DensityUtils
import com.dalsabex.base.ui.widget.MaxHeightRecyclerView

class MaxHeightSupplier(private val recyclerView: MaxHeightRecyclerView) : Function0<Int> {
    override fun invoke(): Int = if (recyclerView.isInEditMode) {
        540
    } else {
        DensityUtils.dpToPxRounded(270f)
    }
}
