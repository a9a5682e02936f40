/*
 * Click handler that opens the comment list screen through the router, passing the given id, which
 * may be null.
 */
package app.product.detail.anchor

import android.view.View
import app.router.navigateWithJob as startActivityByARouter

/**
 * 打开商品评论列表
 */
class CommentListClickListener(private val commentId: String?) : View.OnClickListener {

    /**
     * Ignores the clicked view, so one instance can serve any number of views.
     */
    override fun onClick(v: View) {
        startActivityByARouter("/product/CommentListActivity") {
            withString("id", commentId)
        }
    }

}
