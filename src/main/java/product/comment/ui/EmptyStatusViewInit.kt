/*
 * Function object that builds a new EmptyStatusView on the activity each time it is called.
 */
package product.comment.ui

import com.dalsabex.base.ui.widget.EmptyStatusView
import com.hikvision.product.comment.CommentListActivity

class EmptyStatusViewInit(val activity: CommentListActivity) : () -> EmptyStatusView {
    override fun invoke(): EmptyStatusView = EmptyStatusView(activity)
}
