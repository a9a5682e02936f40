/*
 * Closes the confirm dialog first. If the activity has a presenter, it then sends the removal
 * request for the current match id as a string; without a presenter, only the dismissal happens.
 */
package app.matchlist.history.detail

import android.view.View
import app.dialog.ConfirmDialog
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity

class ReloadClickListener(
    private val activity: HistoryMatchListDetailActivity,
    private val actionHelper: ConfirmDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        actionHelper.dismiss()
        val presenter = HistoryMatchListDetailActivity.getPresenter(activity) ?: return
        presenter.loadMatchDetail(HistoryMatchListDetailActivity.getMatchId(activity).toString())
    }
}
