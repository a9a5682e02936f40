/*
 * Gives each picture in a review's image grid left and right insets of 3.5 times spacing, reaching
 * the evaluate view through the binder and its provider.
 */
package app.product.detail.anchor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hikvision.product.detail.view.AnchorEvaluate

/**
 * 评价图片列表左右间隔
 */
class EvaluateItemDecoration(private val binder: EvaluateItemBinder) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Cut down to a whole number, so a spacing of 2 gives 7 px on each side.
        outRect.left = (binder.provider.evaluate.spacing * 3.5).toInt()
        outRect.right = (binder.provider.evaluate.spacing * 3.5).toInt()
    }

}
