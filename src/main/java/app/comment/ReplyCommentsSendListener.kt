/*
 * Click listener that sends the comment through the activity, then finishes it.
 */
package app.comment

import android.view.View
import com.hikvision.ugc.comments.ReplyCommentsActivity

class ReplyCommentsSendListener(private val activity: ReplyCommentsActivity) :
  View.OnClickListener{
  override fun onClick(v: View) {
    activity.sendComment()
    activity.finish()
  }
}
