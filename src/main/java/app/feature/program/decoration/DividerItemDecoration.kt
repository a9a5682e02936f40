package app.feature.program.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils
import com.hikvision.quavinix.R

class DividerItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Half a dp converted to whole pixels; it is used both as the bottom offset and as the drawn
     * height.
     */
    private val dividerHeight = DensityUtils.dpToPxRounded(0.5f)
    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(this@DividerItemDecoration.context, R.color.color_eaeaea)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // Adapter positions run from 0 to itemCount - 1, so every row but the last gets the gap.
        // With no adapter it compares against -1, and NO_POSITION is also -1, so a detached view
        // gets no gap.
        if (position != (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.bottom = dividerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        // Draws under every visible child, matching the offset given to each row in
        // getItemOffsets.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // Fills the gap from the child's bottom edge down by dividerHeight, across the child's
            // width.
            c.drawRect(
                child.left.toFloat(),
                child.bottom.toFloat(),
                child.right.toFloat(),
                (child.bottom + dividerHeight).toFloat(),
                dividerPaint
            )
        }
    }
}
