/*
 * Adds dp of vertical spacing (default 6) between RecyclerView items, either above every item when
 * useTopOffset is set, or below every item except the last.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils.dpToPxRounded

class VerticalSpaceDecoration(dp: Float = 6f, private val useTopOffset: Boolean = false) : RecyclerView.ItemDecoration() {
    @Px
    private val spacePx: Int = dpToPxRounded(dp)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The top-offset mode also pads the first item and does not consult the adapter.
        if (useTopOffset) {
            outRect.top = spacePx
        } else if (parent.adapter != null) {
            //除最后一个item外，其余item底部设置间距
            if (parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
                outRect.bottom = spacePx
            }
        }
    }
}
