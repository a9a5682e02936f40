/*
 * Click handler for the single-line edit screen that empties the etContent field; it looks the
 * view up by id on every click.
 */
package app.userinfo.ui

import android.view.View
import android.widget.EditText
import com.hikvision.ugc.R
import com.hikvision.ugc.userinfo.UGCCInfoEditSingleLineActivity

internal class SingleLineClearListener(private val activity: UGCCInfoEditSingleLineActivity): View.OnClickListener {
    override fun onClick(v: View) {
        activity.findViewById<EditText>(R.id.etContent).setText("")
    }

}
