/*
 * Draws a thin horizontal line below each row of a RecyclerView, in a colour taken from resources,
 * half a dp high once converted to pixels. getItemOffsets reserves that height below every row
 * except the last, and onDraw paints a rectangle of the same height directly under each attached
 * child.
 */
package app.product.recommend

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.nav.task.DisplayUtils
import com.hikvision.aop.R

class DividerItemDecoration(val mContext: Context) : RecyclerView.ItemDecoration() {

    private val dividerPaint: Paint = Paint().apply {
        color = ContextCompat.getColor(mContext, R.color.color_eaeaea)
    }

    /**
     * Used both as the reserved bottom offset and as the drawn rectangle's height, so the space
     * and the line stay the same size.
     */
    private val dividerHeight = DisplayUtils.dpToPx(mContext, 0.5F)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Compares a position against the last index, so the bottom offset is added to every row
        // but the last.
        if (parent.getChildAdapterPosition(view) != (parent.adapter?.itemCount ?: 0) - 1 ) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // Only the currently attached children are visited, not every adapter item. Each line
        // spans from the child's left edge to its right edge.
        for (i in 0 until parent.childCount) {
            val childAt = parent.getChildAt(i)
            c?.drawRect(
                childAt.left.toFloat(),
                childAt.bottom.toFloat(),
                childAt.right.toFloat(),
                (childAt.bottom + dividerHeight).toFloat(),
                dividerPaint
            )
        }
    }
}
