/*
 * Spaces the tier rows: every row gets 16dp on the left and right, and every row except the last
 * gets 11dp on top.
 */
package deposit.vip.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.nav.task.DisplayUtils

class GradeSpacingDecoration(private val mContext: Context) :
    RecyclerView.ItemDecoration() {

    private val topSpacing: Int = DisplayUtils.dpToPx(mContext, 11f)
    private val sideSpacing: Int = DisplayUtils.dpToPx(mContext, 16f)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount
        // With 3 items, positions 0 and 1 get the top gap and position 2 keeps the default of 0.
        // With no adapter, every row gets the gap.
        if (count == null || position != count - 1) {
            outRect.top = topSpacing
        }
        outRect.left = sideSpacing
        outRect.right = sideSpacing

    }
}
