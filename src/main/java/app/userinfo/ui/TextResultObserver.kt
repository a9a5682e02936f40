/*
 * Observes the saving flag of the text edit screen. When the flag becomes true, it returns the
 * trimmed etContent text under "input_resault" with RESULT_OK and finishes the screen.
 */
package app.userinfo.ui

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.lifecycle.Observer
import com.hikvision.ugc.R
import com.hikvision.ugc.userinfo.UgcInfoTextActivity

internal class TextResultObserver(private val activity: UgcInfoTextActivity): Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        // Unlike the single-line observer, empty text is returned here without any check.
        if (it) {
            val intent = Intent()
            intent.putExtra("input_resault", activity.findViewById<EditText>(R.id.etContent).text.toString().trim())
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }
}
