/*
 * Click handler that dismisses the confirm dialog first and then finishes the activity, the same
 * steps CancelFinishClickListener takes.
 */
package app.matchlist.perfectinfo.listener

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class DismissFinishClickListener(
    private val activity: MatchListPerfectActivity,
    private val dialog: ConfirmDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        activity.finish()
    }
}
