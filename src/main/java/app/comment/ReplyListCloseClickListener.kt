/*
 * Click listener that finishes the reply list activity, closing that screen.
 */
package app.comment

import android.view.View
import com.hikvision.ugc.comments.ReplyCommentListActivity

class ReplyListCloseClickListener(private val activity: ReplyCommentListActivity):View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
