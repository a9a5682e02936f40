/*
 * Handles the post button: signed-in users get the adapter's reply dialog aimed at the parent
 * comment, others are sent to SMS login.
 */
package app.comment

import android.view.View
import app.account.AccountManager
import app.auth.LoginRouter
import com.hikvision.ugc.comments.ReplyCommentListActivity

class ReplyListPostClickListener(private val activity: ReplyCommentListActivity):View.OnClickListener {
    override fun onClick(v: View) {
        if (AccountManager.isLoggedIn()) {
            activity.adapter.showAddCommentDialog()
        } else {
            LoginRouter.openSmsLogin()
        }
    }
}
