package app.comment

import android.view.View
import app.account.AccountManager
import app.auth.LoginRouter
import app.flutter.openFlutterPageWithParams
import com.hikvision.ugc.comments.ReplyCommentListActivity

/**
 * Opens the Flutter profile page for the header comment's author, but only when logged in.
 */
class ReplyListUserClickListener(private val activity: ReplyCommentListActivity) :
  View.OnClickListener{
  override fun onClick(v: View) {
    if (AccountManager.isLoggedIn()) {
      val params = mapOf("userId" to ReplyCommentListActivity
              .getCommentInfo(activity).userId, "userType" to
              ReplyCommentListActivity.getCommentInfo(activity).userType)
      openFlutterPageWithParams(activity, "ugc_person", params)
    } else {
      LoginRouter.openSmsLogin()
    }
  }
}
