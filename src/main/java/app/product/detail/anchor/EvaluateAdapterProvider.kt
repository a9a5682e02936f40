/*
 * Builds the product review list adapter from the view's diff callback, the review item layout and
 * a binder.
 */
package app.product.detail.anchor

import app.recycler.adapter.SimpleListAdapter
import com.hikvision.product.R
import com.hikvision.product.bean.ProductCommentListBean.CommentBean
import com.hikvision.product.detail.view.AnchorEvaluate

/**
 * 商品评价列表
 */
class EvaluateAdapterProvider(val evaluate: AnchorEvaluate) :
    () -> SimpleListAdapter<CommentBean> {

    /**
     * Passes itself to the binder so the binder and its decoration can reach the evaluate view.
     */
    override fun invoke() = SimpleListAdapter(
        evaluate.diffCallback,
        R.layout.product_item_evaluate_list,
        EvaluateItemBinder(this)
    )
}
