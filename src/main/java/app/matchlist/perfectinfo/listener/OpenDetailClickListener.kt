/*
 * Dismisses the dialog, then starts HistoryMatchListDetailActivity with the stored matchId as the
 * "id" extra. It then finishes the current activity, so back navigation does not return to it.
 */
package app.matchlist.perfectinfo.listener

import android.content.Intent
import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity

class OpenDetailClickListener(
    private val activity: MatchListPerfectActivity,
    private val dialog: ConfirmDialog,
    private val matchId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        activity.startActivity(Intent(activity, HistoryMatchListDetailActivity::class.java).apply {
            putExtra("id", matchId)
        })
        activity.finish()
    }
}
