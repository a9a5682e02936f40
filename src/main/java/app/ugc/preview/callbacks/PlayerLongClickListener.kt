package app.ugc.preview.callbacks

import android.view.View
import com.hikvision.ugc.preview.UgcJzvdStd

/**
 * Long press on the player surface: passed to the player's content callback when one is set.
 */
class PlayerLongClickListener(private val player: UgcJzvdStd) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        val callback = player.contentControlCallback ?: return false
        callback.onContentClick()
        return true
    }
}
