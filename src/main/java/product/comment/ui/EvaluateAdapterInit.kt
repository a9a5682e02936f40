/*
 * Function object creating a CommentListAdapter for the activity, passing false on every call.
 */
package product.comment.ui

import com.hikvision.product.comment.CommentListActivity
import product.evaluate.list.CommentListAdapter

class EvaluateAdapterInit(val activity: CommentListActivity) : () -> CommentListAdapter {

    override fun invoke(): CommentListAdapter = CommentListAdapter(activity, false)
}
