/*
 * Spaces a grid by position parity: positions 0 and 1 get a 12dp top margin and later ones 8dp;
 * even positions get 12dp left and 4dp right, odd positions the mirror image.
 */
package app.ui.decoration

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import app.screen.DensityUtils.dpToPx

/**
 * @className: app.ui.decoration
 * @description: 瀑布流GirdView,itemDecoration
 */
class GridSpacingDecoration(): RecyclerView.ItemDecoration() {
    /**
     * One dp in pixels; every offset below is a multiple of it, e.g. 12dp is spacePx * 12.
     */
    @Px
    private val spacePx: Int = dpToPx(1)

    /**
     *
     * @description:重写的函数
     * @param outRect 存储想要偏移的具体值
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (position == 0 || position == 1) {// 第一排上边为12dp
            outRect.top = spacePx * 12
        } else {
            outRect.top = spacePx * 8
        }

        // Two neighbouring columns meet with 4 + 4 = 8dp between them, equal to the 8dp row gap.
        if (position % 2 == 0) { // 第一列左边为12dp，右边为4dp
            outRect.left = spacePx * 12
            outRect.right = spacePx * 4
        } else {
            outRect.left = spacePx * 4
            outRect.right = spacePx * 12
        }
    }
}
