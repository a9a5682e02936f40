/*
 * Logs each checked-state change from the picker at error level.
 */
package media.picker.callback

import android.util.Log
import app.picker.callback.BoolCallback

object CheckChangeListener : BoolCallback{
    override fun onResult(t: Boolean) {
        Log.e("isChecked", "onCheck: isChecked=$t")
    }
}
