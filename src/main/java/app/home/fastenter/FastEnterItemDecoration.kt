/*
 * Adds itemSpacing above every grid item except those in the first row, whose length is the view's
 * spanCount.
 */
package app.home.fastenter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.home.widget.FastEnterView

class FastEnterItemDecoration(private val view: FastEnterView) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With spanCount 4, positions 0 to 3 get no top gap, and a removed view returns -1 and
        // also gets none.
        if (parent.getChildAdapterPosition(view) >= this.view.spanCount) {
            // 当所在项大于span数量时，都设置top
            outRect.top = this.view.itemSpacing
        }
    }
}
