/*
 * Runnable that hands the input's message field to ActivityTrackHelper.focus when run.
 */
package app.ui.callbacks

import com.dalsabex.base.ui.widget.MaxInputEditText
import app.util.ActivityTrackHelper

class MessageFocusRunnable(private val input: MaxInputEditText) : Runnable{
    override fun run() {
        ActivityTrackHelper.focus(input.etMessage)
    }
}
