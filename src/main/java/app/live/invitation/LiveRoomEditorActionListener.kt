/*
 * Sends the live room's typed comment when the keyboard's send action fires and the input field
 * holds text.
 */
package app.live.invitation

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.hikvision.ugc.live.liveroom.LiveRoomActivity
import kotlinx.android.synthetic.main.activity_live_room.*

class LiveRoomEditorActionListener(private val activity: LiveRoomActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_SEND -> {
                if (activity.etInteraction.text.isNotEmpty()) {
                    activity.sendComment()
                }
            }
            else -> {
            }
        }
        // Returns true for every action, including ones other than send, so each editor action
        // counts as consumed here.
        return true
    }

}
