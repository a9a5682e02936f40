/*
 * Leaves a gap above each review row and draws a divider strip in that gap with the given paint.
 * The first row gets a taller gap with a full-width strip, and the other rows get a thin strip
 * indented from the left.
 */
package app.product.detail.anchor

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.product.detail.view.AnchorEvaluate

/**
 * 评论列表间隔分割线
 */
class EvaluateDividerDecoration(private val evaluate: AnchorEvaluate, private val paint: Paint) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // With a spacing of 2, the first row's top offset is 12 px and every other row's is 2 px.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = evaluate.spacing * 6
        } else {
            outRect.top = evaluate.spacing
        }
    }

    /**
     * Runs through the attached children only, so each strip is drawn where its row is laid out
     * right now.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // For the first row the strip fills the top spacing-high band of its 6×spacing gap and
            // leaves a 5×spacing blank space under it, from 12 to 10 px above the row when spacing
            // is 2.
            if (parent.getChildAdapterPosition(child) == 0) {
                //头部view
                canvas.drawRect(
                    child.left.toFloat(),
                    (child.top - evaluate.spacing * 6).toFloat(),
                    child.right.toFloat(),
                    (child.top - evaluate.spacing * 5).toFloat(),
                    paint
                )
            } else {
                //其他view
                canvas.drawRect(
                    evaluate.spacing * 16.toFloat(),
                    (child.top - evaluate.spacing).toFloat(),
                    child.right.toFloat(),
                    child.top.toFloat(),
                    paint
                )
            }
        }
    }

}
