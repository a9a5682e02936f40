/*
 * Logs each checked-state change reported by the media picker, at error level.
 */
package account.apply.ui

import android.util.Log

import app.picker.callback.BoolCallback

object CheckChangeLogger : BoolCallback {

    override fun onResult(switch: Boolean) {
        Log.e("isChecked", "onCheck: isChecked=$switch")
    }

}
