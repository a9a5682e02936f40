/*
 * Click handler that dismisses the given confirm dialog and then finishes the activity, so the
 * dialog closes before its host goes.
 */
package app.matchlist.perfectinfo.listener

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class CancelFinishClickListener(
    private val activity: MatchListPerfectActivity,
    private val dialog: ConfirmDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        activity.finish()
    }
}
