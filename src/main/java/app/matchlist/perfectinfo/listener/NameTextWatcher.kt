/*
 * Keeps the weighted name length in activity.matchId in step with edits and toggles the save
 * button. Before a change, the removed span is subtracted with the weights NameLengthFilter adds.
 * After the change, an emptied field resets the count. The save button is enabled only while both
 * etName and etUnit hold non-blank text. activity.isSaving mirrors the button's enabled state, so
 * the button is touched only on a transition, and UnitTextWatcher shares the same flag.
 */
package app.matchlist.perfectinfo.listener

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.hikvision.matchlist.R
import com.hikvision.matchlist.current.perfectinfo.MatchListPerfectActivity

class NameTextWatcher(private val activity: MatchListPerfectActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Characters being removed or replaced are subtracted with the same weights the filter
        // adds.
        if (count > 0) {
            // Characters matching the pattern count twice toward the length limit
            s!!.subSequence(start, start + count).forEach {
                if (activity.chinesePattern.matcher(it.toString()).find()) {
                    activity.matchId -= 2
                } else activity.matchId -= 1
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Forces the counter to zero whenever the field is emptied, whatever the subtractions
        // left.
        if (s?.isEmpty() == true) activity.matchId = 0
        if (!activity.isSaving && activity.findViewById<EditText>(R.id.etName).text.trim()
                .isNotEmpty() && activity.findViewById<EditText>(R.id.etUnit).text.trim()
                .isNotEmpty()
        ) {
            activity.isSaving = true
            activity.findViewById<AppCompatButton>(R.id.btnSave).isEnabled = true
        } else if (activity.isSaving && (activity.findViewById<EditText>(R.id.etName).text.trim()
                .isEmpty() || activity.findViewById<EditText>(R.id.etUnit).text.trim()
                .isEmpty())
        ) {
            activity.isSaving = false
            activity.findViewById<AppCompatButton>(R.id.btnSave).isEnabled = false
        }
    }
}
