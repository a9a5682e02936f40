/*
 * Opens the comment picture screen when a picture in a comment's image grid is tapped, passing the
 * whole comment, a scale transition and the tapped picture's position.
 */
package app.product.detail.anchor

import android.view.View
import app.router.navigateWithJob as startActivityByARouter
import app.recycler.listener.OnItemClickListener
import com.hikvision.product.R
import com.hikvision.product.bean.ProductCommentListBean.CommentBean

/**
 * Holds the comment it was created with, so it has to be made again whenever a row is bound to a
 * different comment.
 */
class CommentPictureClickListener(private val bean: CommentBean) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        startActivityByARouter("/product/CommentPictureActivity") {
            withSerializable("data", bean)
            withTransition(R.anim.center_scale_in, R.anim.center_scale_out)
            // Sends a one-based position, so a tap on the first picture at index 0 sends 1.
            withInt("position", position + 1)
        }
    }

}
