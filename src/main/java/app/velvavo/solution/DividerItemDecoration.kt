/*
 * Draws thin divider lines in a RecyclerView: getItemOffsets reserves dividerHeight below every
 * item except the last, and onDraw paints a color_eaeaea strip into that gap under each visible
 * child containing a tvClicks view.
 */
package app.velvavo.solution

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.support.nav.task.DisplayUtils
import com.hikvision.aop.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Converted once from 0.5 dp, and used for both the reserved gap and the painted strip so the
     * two match.
     */
    private val dividerHeight: Int = DisplayUtils.dpToPx(context, 0.5f)
    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.color_eaeaea)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Children without tvClicks still get the gap reserved below them, but it is left
            // unpainted.
            if (child.findViewById<View>(R.id.tvClicks) != null) {
                // The strip spans the child's full width, from its bottom edge down by
                // dividerHeight, filling exactly the reserved offset.
                c.drawRect(
                    child.left.toFloat(),
                    child.bottom.toFloat(),
                    child.right.toFloat(),
                    (child.bottom + dividerHeight).toFloat(),
                    paint
                )
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // No divider space below the last item; without an adapter this is -1
        val lastPosition = (parent.adapter?.itemCount ?: 0) - 1
        // With 4 items lastPosition is 3, so positions 0 to 2 get the gap.
        if (position != lastPosition) {
            outRect.bottom = dividerHeight
        }
    }
}
