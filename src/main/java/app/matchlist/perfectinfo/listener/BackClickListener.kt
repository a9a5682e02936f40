/*
 * Closes the activity at once when its form is empty; otherwise it opens the leave dialog so the
 * user confirms first.
 */
package app.matchlist.perfectinfo.listener

import android.view.View
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class BackClickListener(private val activity: MatchListPerfectActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        if (activity.isFormEmpty()) {
            activity.finish()
        } else {
            activity.showLeaveDialog()
        }
    }
}
