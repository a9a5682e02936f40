/*
 * Keeps activity.productCount in step with edits to the unit field and toggles the save button.
 * Removed text is subtracted before the change, and an emptied field resets the count afterwards.
 * Both fields must hold non-blank text to enable the save button. activity.isSaving, which
 * NameTextWatcher also reads and writes, records the button state so it only changes on a
 * transition between the enabled and disabled cases.
 */
package app.matchlist.perfectinfo.listener

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.hikvision.matchlist.R
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class UnitTextWatcher(private val activity: MatchListPerfectActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Removed or replaced characters are subtracted with the weights UnitLengthFilter added,
        // for example two per matching character.
        if (count > 0) {
            // Characters matching the pattern count twice toward the length limit
            s!!.subSequence(start, start + count).forEach {
                if (activity.chinesePattern.matcher(it.toString()).find()) {
                    activity.productCount -= 2
                } else activity.productCount -= 1
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Forces the counter back to zero when the field is emptied, regardless of the running
        // subtractions.
        if (s?.isEmpty() == true) activity.productCount = 0
        if (!activity.isSaving && activity.findViewById<EditText>(R.id.etUnit).text.trim()
                .isNotEmpty() && activity.findViewById<EditText>(R.id.etName).text.trim()
                .isNotEmpty()
        ) {
            activity.isSaving = true
            activity.findViewById<AppCompatButton>(R.id.btnSave).isEnabled = true
        } else if (activity.isSaving && (activity.findViewById<EditText>(R.id.etUnit).text.trim()
                .isEmpty() || activity.findViewById<EditText>(R.id.etName).text.trim().isEmpty())
        ) {
            activity.isSaving = false
            activity.findViewById<AppCompatButton>(R.id.btnSave).isEnabled = false
        }
    }
}
