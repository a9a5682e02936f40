/*
 * Keeps the dialog's tvDelete clear button in step with the input: after each change it becomes
 * INVISIBLE, keeping its space, when the text is null or empty, and VISIBLE otherwise.
 */
package app.grouppurchase.ui2

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.hikvision.grouppurchase.R

class DeleteButtonWatcher(val dialog: RemindDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) {
            dialog.findViewById<TextView>(R.id.tvDelete).visibility = View.INVISIBLE
        } else {
            dialog.findViewById<TextView>(R.id.tvDelete).visibility = View.VISIBLE
        }
    }

    /**
     * Only the text after a change is needed, so this and onTextChanged do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
