/*
 * Save button handler for the single-line edit screen. The "title" extra set by the caller decides
 * whether the trimmed etContent text goes to updateNickName or updateUserRank on the activity's
 * view model. Each call also passes the activity's profile user id and user type.
 */
package app.userinfo.ui

import android.view.View
import android.widget.EditText
import com.hikvision.ugc.R
import com.hikvision.ugc.userinfo.UGCCInfoEditSingleLineActivity

internal class SingleLineSaveListener(private val activity: UGCCInfoEditSingleLineActivity): View.OnClickListener {
    override fun onClick(v: View) {
        val title = activity.intent.getStringExtra("title")
        // A missing or unmatched title falls to the empty else branch, so no request is sent and
        // the screen stays open.
        when(title) {
            "修改昵称" -> {
                val viewModel = activity.vm
                viewModel.updateNickName(activity.getProfileUserId(), activity.getUserType(), activity.findViewById<EditText>(R.id.etContent).text.toString().trim())
            }

            "修改头衔" -> {
                val viewModel = activity.vm
                viewModel.updateUserRank(activity.getProfileUserId(), activity.getUserType(), activity.findViewById<EditText>(R.id.etContent).text.toString().trim())
            }

            else -> {

            }
        }

    }

}
