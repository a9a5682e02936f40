/*
 * Forwards each new comment list to the anchorEvaluate section, together with the product id taken
 * from the view model's current detail.
 */
package app.product.detail.wiring

import androidx.lifecycle.Observer
import com.hikvision.product.R
import com.hikvision.product.bean.ProductCommentListBean
import com.hikvision.product.detail.ProductDetailYunActivity
import com.hikvision.product.detail.view.AnchorEvaluate
import app.product.detail2.ProductViewModel

// 评论数据监听
class CommentListObserver(
    val viewModel: ProductViewModel,
    val activity: ProductDetailYunActivity
) : Observer<ProductCommentListBean?> {

    /**
     * A null comment list is passed on unchanged. If the detail or its spu is not loaded, the id
     * becomes the text "null", because toString is called on a nullable value.
     */
    override fun onChanged(value: ProductCommentListBean?) {
        (activity.findViewById<android.view.View>(R.id.anchorEvaluate) as AnchorEvaluate).bindComments(
            viewModel.productDetail?.value?.spuBean?.id.toString(),
            value
        )
    }
}
