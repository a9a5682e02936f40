/*
 * Copies the text of a VerificationCodeInput's EditText into its one-character code cells after
 * every change and highlights the next empty cell. Once every cell is filled, it hides the
 * keyboard and reports the code.
 */
package app.databinding2.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import app.util.ActivityTrackHelper
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.VerificationCodeInput

class VerificationCodeTextWatcher(private val input: VerificationCodeInput) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) return
        for (i in 0 until input.codeViews.size) {
            input.codeViews[i].text = null
            input.codeViews[i].isSelected = false
        }
        val sourceString = editable.toString()
        // The text must not be longer than codeViews, since each character indexes one cell.
        for (i in sourceString.indices) {
            input.codeViews[i].text = sourceString[i].toString()
        }
        // With six cells and the text "123", cells 0 to 2 show digits and cell 3 is selected. At
        // length six no cell is selected and onCodeComplete fires.
        if (sourceString.length < input.codeViews.size) {
            input.codeViews[sourceString.length].isSelected = true
        } else {
            input.findViewById<EditText>(R.id.editText).run {
                ActivityTrackHelper.hideKeyboard(this)
            }
            if (input.onCompleteListener != null) {
                input.onCompleteListener!!.onCodeComplete(sourceString)
            }
        }
    }
}
