/*
 * Copies every text change from a MaxInputEditText into activity.unit, which SaveClickListener
 * later trims and sends as the client value.
 */
package app.matchlist.perfectinfo.listener

import com.dalsabex.base.ui.widget.MaxInputEditText
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class InputTextListener(private val activity: MatchListPerfectActivity): MaxInputEditText.TextChangeListener {

    override fun onTextChanged(text: String) {
        activity.unit = text
    }
}
