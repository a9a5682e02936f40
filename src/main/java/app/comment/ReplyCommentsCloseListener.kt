/*
 * Click listener that closes the reply-comments screen by finishing its activity.
 */
package app.comment

import android.view.View
import com.hikvision.ugc.comments.ReplyCommentsActivity

class ReplyCommentsCloseListener(private val activity: ReplyCommentsActivity) :
  View.OnClickListener {
  override fun onClick(v: View) {
    activity.finish()
  }
}
