/*
 * Adds 8 dp below every item of the order list, including the last, converted to pixels once from
 * the fragment's context.
 */
package app.order

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.nav.task.DisplayUtils
import org.jetbrains.annotations.NotNull

class OrderItemSpacingDecoration(private val fragment: OrderListFragment) :
    RecyclerView.ItemDecoration() {
    private val spacing = DisplayUtils.dpToPx(fragment.context, 8f)
    override fun getItemOffsets(
        @NotNull outRect: Rect,
        @NotNull view: View,
        @NotNull parent: RecyclerView,
        @NotNull state: RecyclerView.State
    ) {
        outRect.bottom = spacing
    }
}
