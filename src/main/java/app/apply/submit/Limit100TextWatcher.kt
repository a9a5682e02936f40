package app.apply.submit

import android.text.Editable
import android.text.TextWatcher
import app.richtext.StringUtils
import com.hikvision.security.support.b2b.apply.ApplyNextActivity

/**
 * Caps the detailed address at 100 by StringUtils.byteLength, using text kept from onTextChanged.
 */
internal class Limit100TextWatcher(val activity: ApplyNextActivity):TextWatcher{
    private var selectionStart: Int = 0
    private var selectionEnd: Int = 0
    private var lastText: CharSequence? = null

    // The limit is checked on the text captured in onTextChanged
    override fun afterTextChanged(s: Editable) {
        selectionStart = activity.detailedAddressInput!!.selectionStart
        selectionEnd = activity.detailedAddressInput!!.selectionEnd
        // A null lastText gives the string "null", which is well under the limit.
        if (StringUtils.byteLength(lastText.toString()) > 100) {
            // Removes from the character before the cursor to the selection end (from the end for a
            // cursor at 0, as after setText); the cursor is then put back where the removal left it.
            if (selectionStart <= 0) s.delete(s.length - 1, s.length) else s.delete(selectionStart - 1, selectionEnd)
            val cursor = activity.detailedAddressInput!!.selectionStart
            activity.detailedAddressInput!!.setText(s)
            activity.detailedAddressInput!!.setSelection(cursor)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Keeps a reference to the live text, not a copy.
        lastText = s
    }
}
