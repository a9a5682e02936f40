/*
 * Gives each discussion list item equal left and right insets of three and a half times the
 * discussion view's spacing.
 */
package app.product.detail.anchor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.product.detail.view.AnchorDiscuss

/**
 * 讨论列表左右间隔
 */
class DiscussSpacingDecoration(private val discuss: AnchorDiscuss) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The result is cut down to a whole number, so a spacing of 3 gives 10.5, which becomes 10
        // px, and a spacing of 4 gives 14 px.
        outRect.left = (discuss.spacing * 3.5).toInt()
        outRect.right = (discuss.spacing * 3.5).toInt()
    }

}
