/*
 * Draws a short vertical grey line on the left edge of each visible child except the one at
 * adapter position 0, separating price tiers laid side by side.
 */
package app.grouppurchase.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils
import com.hikvision.grouppurchase.R

class PriceDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.ce8e8e8)
        isAntiAlias = true
    }

    private val dividerWidth = DensityUtils.dpToPx(1)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // 除第一项外，在每项左边画一条竖直分隔线
        for (i in 0 until parent.childCount) {
            val view = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(view)
            // Also skips children without an adapter position (-1), such as views being removed.
            if (position > 0) {
                // Centred on the left edge and inset by 15 divider widths; a 3 px width gives a 2
                // px bar, because of integer halving, inset 45 px.
                canvas.drawRect(
                        (view.left - dividerWidth / 2).toFloat(),
                        (view.top + 15 * dividerWidth).toFloat(),
                        (view.left + dividerWidth / 2).toFloat(),
                        (view.bottom - 15 * dividerWidth).toFloat(),
                        paint
                )
            }
        }
    }
}
