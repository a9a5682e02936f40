package app.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object ActivityTrackHelper {

    /**
     * Gives the field focus and opens the soft keyboard on it; a null field is skipped.
     */
    fun focus(editText: EditText?) {
        if (editText == null) return
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    /**
     * Closes the soft keyboard that the field holds.
     */
    fun hideKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }
}
