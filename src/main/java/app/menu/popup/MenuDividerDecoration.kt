/*
 * Draws a thin divider line between menu rows. getItemOffsets opens a gap of half the popup's
 * density value above every row except adapter position 0. onDraw paints a strip of that height
 * ending at the top of every visible child, using the shared paint set up in init.
 */
package app.menu.popup

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MenuDividerDecoration(private val menu: MenuPopupWindow) : RecyclerView.ItemDecoration() {

    val dividerPaint = Paint()

    init {
        dividerPaint.color = Color.parseColor("#26FFFFFF")
        dividerPaint.isAntiAlias = true
        dividerPaint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) != 0) {
            // This is integer division, so a density of 3 gives a 1 px gap and a density of 1
            // gives none.
            outRect.top = menu.density / 2
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        for (i in 0 until parent.childCount) {
            val childAt = parent.getChildAt(i)!!
            val left = 0f
            val top = (childAt.top - menu.density / 2).toFloat()
            val right = childAt.right.toFloat()
            val bottom = childAt.top.toFloat()
            c.drawRect(left, top, right, bottom, dividerPaint)
        }
    }
}
