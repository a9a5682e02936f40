/*
 * Separates RecyclerView items with a solid line. getItemOffsets reserves dividerSize pixels above
 * each item in mode 0, or below it in any other mode. onDraw then paints a rectangle of that
 * height beside each visible child with dividerPaint. drawExtreme decides whether the first item
 * (mode 0) or last item (other modes) also gets the gap. Without colorRes the gaps are still
 * reserved but left unpainted.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils.dpToPxRounded

class DividerDecoration(mContext: Context,
                        private val mode: Int = 1,
                        lineHeightDp: Float = 0.5f,
                        @ColorRes private val colorRes: Int? = null,
                        private val drawExtreme: Boolean = false) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()

    @Px
    private var dividerSize: Int = dpToPxRounded(lineHeightDp)

    /**
     * The paint is set up only when a color is given, and onDraw draws only in that same case, so
     * an unconfigured paint is never drawn with.
     */
    init {
        if (colorRes != null) {
            dividerPaint.style = Paint.Style.FILL
            dividerPaint.isAntiAlias = true
            dividerPaint.color = ContextCompat.getColor(mContext, colorRes)
        }
    }

    /**
     * 作用：这个函数里面仅仅设置了每一个条目的上或下间隔，而不知道是否能绘制横向分割线
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Any mode other than 0 takes the bottom-gap branch, including the default 1.
        if (mode == 0) {//mode为0时间隔留在条目上方
            // A view being removed can report NO_POSITION (-1), which is not 0, so it still gets a
            // top gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                if (drawExtreme) {
                    outRect.top = dividerSize
                }
            } else {
                outRect.top = dividerSize
            }
        } else {
            // The !! throws if no adapter is attached; with itemCount 5, only position 4 skips the
            // bottom gap, unless drawExtreme is set.
            if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                if (drawExtreme) {
                    outRect.bottom = dividerSize
                }
            } else {
                outRect.bottom = dividerSize
            }
        }
    }

    /**
     * 作用：这个函数里面用了画笔，依据getItemOffsets函数中的矩形区域，绘制分割线
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        // Skipping the loop without a color leaves the reserved offsets as plain empty space.
        if (colorRes != null)
        for (index in 0 until childCount) {
            val view = parent.getChildAt(index)
            if (mode == 0) {
                // The rectangle spans the child's width and the dividerSize pixels just above its
                // top edge.
                c.drawRect(view.left.toFloat(), (view.top - dividerSize).toFloat(), view.right.toFloat(), view.top.toFloat(), dividerPaint)
            } else if (drawExtreme || parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
                c.drawRect(view.left.toFloat(), view.bottom.toFloat(), view.right.toFloat(), (view.bottom + dividerSize).toFloat(), dividerPaint)
            }
        }
    }

    companion object
}
