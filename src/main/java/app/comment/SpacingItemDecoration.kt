/*
 * Adds a one-dp gap below list items and paints a short white bar into it. getItemOffsets reserves
 * the gap by adapter position, while onDraw paints bars by on-screen child index. Both skip the
 * first item when skipFirst is set and leave out the last two.
 */
package app.comment

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils
import com.hikvision.ugc.R

/**
 * 列表项之间的分隔线
 */
class SpacingItemDecoration(context: Context, private val skipFirst: Boolean) :
    RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private var dividerHeight = 0

    init {
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(context, R.color.white)
        dividerHeight = DensityUtils.dpToPxRounded(1f)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val itemPosition = parent.getChildAdapterPosition(view)
        if (skipFirst && itemPosition == 0) {
            return
        }
        // An adapter must be set. With 5 items, positions 0 to 2 get dividerHeight below them
        // (position 0 excepted when skipFirst), and positions 3 and 4 get none.
        val itemCount = parent.adapter!!.itemCount
        if (itemPosition != itemCount - 1 && itemPosition != itemCount - 2) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {

        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount
        // Indices here are visible children, not adapter positions. Each bar starts at the child's
        // left edge, is dividerHeight tall and 66 times that wide.
        for (i in (if (skipFirst) 1 else 0) until childCount - 2) {
            val v = parent.getChildAt(i)
            canvas.drawRect(
                v.left.toFloat(),
                v.bottom.toFloat(),
                (v.left + 66 * dividerHeight).toFloat(),
                (v.bottom + dividerHeight).toFloat(),
                paint
            )
        }
    }
}
