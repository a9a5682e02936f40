/*
 * Click handler that closes the single-line edit screen with finish() without calling setResult,
 * so the caller gets the default RESULT_CANCELED.
 */
package app.userinfo.ui

import android.view.View
import com.hikvision.ugc.userinfo.UGCCInfoEditSingleLineActivity

internal class SingleLineCloseListener(private val activity: UGCCInfoEditSingleLineActivity): View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
