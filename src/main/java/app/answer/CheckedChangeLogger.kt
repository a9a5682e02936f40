/*
 * Checkbox callback singleton that only logs each checked state at error level.
 */
package app.answer

import android.util.Log
import app.picker.callback.BoolCallback

object CheckedChangeLogger : BoolCallback {
    override fun onResult(isChecked: Boolean) {
        Log.e("isChecked", "onCheck: isChecked=$isChecked")
    }
}
