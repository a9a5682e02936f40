/*
 * Puts a one-spacing gap above every parameter row and below the last one, and fills each gap with
 * the given paint, so rows are split by dividers and the list gets a divider at its top and
 * bottom.
 */
package app.product.detail.anchor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.product.detail.view.AnchorParameter

/**
 * 参数间隔分割线
 *
 * 这里用于在列表上下空白分割提供画笔
 */
class ParameterDividerDecoration(
    private val parameter: AnchorParameter,
    private val paint: Paint
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.top = parameter.spacing
        // When the list has no adapter the count is taken as 0, the target position becomes -1,
        // and no row gets a bottom offset.
        if (parent.getChildAdapterPosition(view) ==
            (parent.adapter?.itemCount ?: 0) - 1
        ) {
            outRect.bottom = parameter.spacing
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // Each drawn strip exactly covers the gap that getItemOffsets left above the child.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            canvas.drawRect(
                child.left.toFloat(),
                (child.top - parameter.spacing).toFloat(),
                child.right.toFloat(),
                child.top.toFloat(),
                paint
            )
            // Same last-row test as in getItemOffsets, so the lower strip fills the bottom gap
            // that only the last row has.
            if (parent.getChildAdapterPosition(child) ==
                (parent.adapter?.itemCount ?: 0) - 1
            ) {
                canvas.drawRect(
                    child.left.toFloat(),
                    child.bottom.toFloat(),
                    child.right.toFloat(),
                    (child.bottom + parameter.spacing).toFloat(),
                    paint
                )
            }
        }
    }

}
