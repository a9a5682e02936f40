/*
 * Routes a click on a UGC discussion message by view id. The record text opens the reply-comments
 * screen with the comment's ids, and the post area opens the Flutter post detail page.
 */
package d.m.e.ugc

import android.view.View
import app.flutter.openFlutterPageWithMap
import app.router.navigateWithJob
import com.dalsabex.push.R
import com.dalsabex.push.bean.MessageBaseBean
import com.dalsabex.push.bean.UgcDiscussBean

object UgcClickHandler {
    fun onItemClick(view: View, item: MessageBaseBean) {
        // A safe cast: if the item is not a `UgcDiscussBean`, `bean` is null and every extra below
        // is skipped.
        val bean = item as? UgcDiscussBean
        when (view.id) {
            R.id.tvUgcRecord -> {
                navigateWithJob("/ugc/ReplyCommentsActivity") {
                    bean?.topicId?.let { withLong("postId", it.toLong()) }
                    bean?.commentId?.let { withLong("commentId", it.toLong()) }
                    bean?.userId?.let { withInt("replyUserId", it.toInt()) }
                    bean?.nickName?.let { withString("nickName", it) }
                    // The extra is one more than the bean's type, so a type of 0 is sent as
                    // `commentType` 1.
                    bean?.let { withInt("commentType", it.type + 1) }
                    bean?.replyCommentId?.let { withLong("replyCommentId", it) }
                }
            }
            R.id.clPostDis -> {
                // A missing bean or topic id falls back to a `postId` of 0.
                val parseLong = bean?.topicId?.toLong() ?: 0L
                openFlutterPageWithMap("postDetail", mapOf("postId" to parseLong))
            }
        }
     }

}
