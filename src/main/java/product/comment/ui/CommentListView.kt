/*
 * Screen contract the presenter's callbacks drive: labels, a page of comments, or a first-page
 * error.
 */
package product.comment.ui

import app.mvp.BaseView
import com.hikvision.product.bean.CommentLabelBean
import com.hikvision.product.bean.ProductCommentListBean

interface CommentListView : BaseView {

    fun showLabels(label: CommentLabelBean)

    fun showComments(isRefresh: Boolean, comments: ProductCommentListBean)

    fun showError(message: String?)
}
