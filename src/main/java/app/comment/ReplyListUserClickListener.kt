/*
 * Opens the Flutter profile page of the parent comment's author, passing its userId and userType,
 * or routes to SMS login when nobody is signed in.
 */
package app.comment

import android.view.View
import app.account.AccountManager
import app.auth.LoginRouter
import app.flutter.openFlutterPageWithMap
import com.hikvision.ugc.comments.ReplyCommentListActivity

class ReplyListUserClickListener(private val activity: ReplyCommentListActivity) :
  View.OnClickListener{
  override fun onClick(v: View) {
    if (AccountManager.isLoggedIn()) {
      val params = mapOf("userId" to activity.commentInfo.userId, "userType" to
              activity.commentInfo.userType)
      openFlutterPageWithMap("ugc_person", params)
    } else {
      LoginRouter.openSmsLogin()
    }
  }
}
