/*
 * Adds spacing above cart list rows according to their view type. Valid products, invalid products
 * and dividers get 8dp, and recommendation cells get 1dp. Empty rows get no offset. The decoration
 * remembers the latest divider position so that recommendation cells, laid out two per row, can
 * also get a 1dp left gap on alternating cells.
 */
package app.cart.manage.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cart.item.CartItem
import app.ui.layout2.dp2px

class CartItemDecoration : RecyclerView.ItemDecoration() {

    private var lastSpacerPosition = -1

    private val largeSpacing = dp2px(8)
    private val smallSpacing = dp2px(1)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val type = parent.adapter?.getItemViewType(position)
        when (type) {
            CartItem.Type.TYPE_PRODUCT_VALID,
            CartItem.Type.TYPE_PRODUCT_INVALID -> {
                outRect.top = largeSpacing
            }
            CartItem.Type.TYPE_SPACE_DIVIDER -> {
                // 每段分割线也有 8dp 分隔。
                lastSpacerPosition = position
                outRect.top = largeSpacing
            }
            CartItem.Type.TYPE_PRODUCT_RECOMMEND -> {
                outRect.top = smallSpacing
                // 每行两列商品，仅在右侧绘制分隔线。
                // 已有分隔线的 [lastSpacerPosition] 开始计算是否需要绘制。
                if (lastSpacerPosition >= 0 && (position - lastSpacerPosition) % 2 == 0) {
                    outRect.left = smallSpacing
                }
            }
        }
    }
}
