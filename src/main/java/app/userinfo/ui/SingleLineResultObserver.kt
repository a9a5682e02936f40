/*
 * Observes the saving flag of the single-line edit screen. When the flag turns true, it reads the
 * trimmed etContent text. If that text is not empty, it returns it to the caller under
 * "input_resault" with RESULT_OK and finishes the screen.
 */
package app.userinfo.ui

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.R
import com.hikvision.ugc.userinfo.UGCCInfoEditSingleLineActivity

internal class SingleLineResultObserver(private val activity: UGCCInfoEditSingleLineActivity): Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // False values are ignored, so only a successful save can end the screen.
        if(it) {
            val content=activity.findViewById<EditText>(R.id.etContent).text.toString().trim()
            // This check runs after the server has already accepted the save. Whitespace-only
            // input trims to empty and keeps the screen open with a toast.
            if(content.isEmpty()) {
                ToastUtils.show("用户头衔不能为空")
            }else{
                val intent = Intent()
                intent.putExtra("input_resault", content)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
        }
    }

}
