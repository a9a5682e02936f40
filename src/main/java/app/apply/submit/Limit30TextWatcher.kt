/*
 * TextWatcher that keeps the contact name field within 30 as measured by StringUtils.byteLength.
 * When an edit goes over, it removes text at the cursor, writes the result back into the field and
 * moves the cursor to the end.
 */
package app.apply.submit

import android.text.Editable
import android.text.TextWatcher
import app.richtext.StringUtils
import com.hikvision.security.support.b2b.apply.ApplyNextActivity

internal class Limit30TextWatcher(val activity: ApplyNextActivity):TextWatcher{

    override fun afterTextChanged(s: Editable) {
        // The selection is read before any deletion, so it marks where the edit just landed.
        val selectionStart = activity.contactNameInput!!.selectionStart
        val selectionEnd = activity.contactNameInput!!.selectionEnd
        // Measured on the text after the edit; for example, a length of 31 is over 30, so the
        // selection, or the character just before the cursor, is removed.
        if (StringUtils.byteLength(s.toString()) > 30) {
            // A cursor at 0, as after setText, trims from the end instead.
            if (selectionStart <= 0) s.delete(s.length - 1, s.length) else s.delete(selectionStart - 1, selectionEnd)
            // setText notifies this watcher again, so any excess that remains is trimmed on that
            // nested pass.
            activity.contactNameInput!!.setText(s)
            //设置EditText的显示场所为新输入的地方
            activity.contactNameInput!!.setSelection(s.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
