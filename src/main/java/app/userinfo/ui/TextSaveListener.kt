/*
 * Save button handler for the text edit screen. Only the "个人简介" title sends a request: it passes
 * the trimmed etContent text as the synopsis, with the activity's user id and type.
 */
package app.userinfo.ui

import android.view.View
import android.widget.EditText
import com.hikvision.ugc.R
import com.hikvision.ugc.userinfo.UgcInfoTextActivity

internal class TextSaveListener(private val activity: UgcInfoTextActivity): View.OnClickListener {
    override fun onClick(v: View) {
        val title = activity.intent.getStringExtra("title")
        // The "公司名称修改" title, any other title and a null title all make no request, so the saving
        // flag never fires.
        when(title) {
            "个人简介" -> {
                val viewModel = activity.vm
                viewModel.updateSynopsis(activity.getProfileUserId(), activity.getUserType(), activity.findViewById<EditText>(R.id.etContent).text.toString().trim())
            }

            "公司名称修改" -> {

            }

            else -> {

            }
        }

    }

}
