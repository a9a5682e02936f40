/*
 * Toggles praise on the parent comment at the top of the reply list, changing the count, calling
 * the view model, redrawing the button and updating the activity's result data in that order.
 */
package app.comment

import android.view.View
import android.widget.TextView
import app.account.AccountManager
import app.auth.LoginRouter
import com.hikvision.ugc.comments.ReplyCommentListActivity
import com.hikvision.ugc.widget.PostShineButton

class ReplyListPraiseClickListener(
        private val activity: ReplyCommentListActivity,
        private val praiseButton: PostShineButton,
        private val thumbCountView: TextView
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (AccountManager.isLoggedIn()) {
            if (activity.commentInfo.praise) {
                activity.commentInfo.praiseTotal--
            } else {
                activity.commentInfo.praiseTotal++
            }
            // Receives the praise state from before the tap; the flag is flipped only afterwards,
            // then the button redraws and setResultData runs last.
            activity.vm.loadCommentsWithRefresh(activity.postId, activity.commentInfo.id, activity.commentInfo.praise)
            activity.commentInfo.praise = !activity.commentInfo.praise
            activity.setPraiseState(praiseButton, thumbCountView, activity.commentInfo.praise, activity.commentInfo.praiseTotal)
            activity.setResultData()
        } else {
            LoginRouter.openSmsLogin()
        }
    }
}
