/*
 * Draws a thin divider below each RecyclerView row except the last adapter item. getItemOffsets
 * reserves the divider's height under each row, and onDraw paints a fixed-color rectangle into
 * that gap, so both must use the same last-item rule.
 */
package app.message.dialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils
import com.dalsabex.push.R

class DividerDecoration(val mContext: Context) : RecyclerView.ItemDecoration() {
   private val dividerHeight = DensityUtils.dpToPx(1)
   private val dividerPaint: Paint = Paint().apply {
      color = ContextCompat.getColor(mContext, R.color.color_eaeaea)
   }

   override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      super.getItemOffsets(outRect, view, parent, state)
      val position = parent.getChildAdapterPosition(view)
      val count = parent.adapter?.itemCount ?: 0
      // With 5 items, positions 0 to 3 get dividerHeight of bottom space and position 4 gets none.
      if (position != count - 1) {
         outRect.bottom = dividerHeight
      }
   }

   override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
      super.onDraw(c, parent, state)
      val childCount = parent.childCount
      for (index in 0 until childCount) {

         val view = parent.getChildAt(index)
         // The last adapter item gets no divider, matching getItemOffsets.
         if (parent.getChildAdapterPosition(view) != (parent.adapter?.itemCount ?: 0) - 1) {

            // The rectangle starts 73 dp in from the row's left edge, runs to its right edge, and
            // reaches dividerHeight below the row's bottom.
            c?.drawRect(
               view.left.toFloat() + DensityUtils.dpToPx(73),
               view.bottom.toFloat(),
               view.right.toFloat(),
               (view.bottom + dividerHeight).toFloat(),
               dividerPaint
            )
         }
      }

   }
}
