/*
 * Draws a grey dashed connector over a RecyclerView's items, from each item except the first back
 * toward the item before it. The paint and path are built once and reused on every draw pass. Each
 * line sits at the vertical centre of the item's first child and stops short of both item centres.
 * The geometry assumes items of equal width that touch side by side.
 */
package grouppurchase.order

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils
import com.hikvision.grouppurchase.R
import com.hikvision.grouppurchase.ui.GroupPurchaseProductActivity

class DashedLineItemDecoration(val activity: GroupPurchaseProductActivity) : RecyclerView.ItemDecoration() {

    private val paint = Paint()
    private val path = Path()
    private val strokeWidth = DensityUtils.dpToPxFloat(1f)

    init {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.isAntiAlias = true
        paint.color = ContextCompat.getColor(activity, R.color.gray_d8d8d8)
        // Dash and gap are each 1.5 stroke widths, so with a 3px stroke the pattern is 4.5px drawn
        // and 4.5px blank.
        paint.pathEffect = DashPathEffect(floatArrayOf((strokeWidth * 1.5).toFloat(), (strokeWidth * 1.5).toFloat()), 0f)
    }

    // Draws a dashed line from each item except the first back toward the previous one
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val childCount: Int = parent.childCount
        (0 until childCount).forEach { i ->
            val child: View = parent.getChildAt(i)
            // The cast throws ClassCastException if a child view is not a LinearLayout, and
            // getChildAt(0) needs at least one child inside it.
            val layout = child as LinearLayout
            val tv: View = layout.getChildAt(0)
            // Position 0 has no item before it, and NO_POSITION (-1) also fails this test, so
            // neither draws a line.
            if (parent.getChildAdapterPosition(child) > 0) {
                path.reset()
                // With left 300, right 500 and a 3px stroke, the line starts at 400 - 42 = 358. It
                // ends at 450 - 250 + 42 = 242, which is 42px past the previous item's centre at
                // 200. The sums are integer arithmetic before the float offset is applied.
                path.moveTo(
                        (layout.right + layout.left) / 2 - 14 * strokeWidth,
                        ((tv.top + tv.bottom) / 2).toFloat()
                )
                path.lineTo(
                        layout.left * 3 / 2 - layout.right / 2 + 14 * strokeWidth,
                        ((tv.top + tv.bottom) / 2).toFloat()
                )
                c.drawPath(path, paint)
            }
        }
    }
}
