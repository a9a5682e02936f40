/*
 * Finishes the detail activity when the view it is attached to is clicked.
 */
package app.matchlist.history.detail

import android.view.View
import com.hikvision.matchlist.history.detaill.HistoryMatchListDetailActivity

class BackClickListener(private val activity: HistoryMatchListDetailActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
