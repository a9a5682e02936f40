/*
 * Moves focus to the EditText inside the given VerificationCodeInput, through
 * ActivityTrackHelper.focus, when the attached view is clicked.
 */
package app.databinding2.widget

import android.view.View
import android.widget.EditText

import app.util.ActivityTrackHelper
import com.hikvision.security.support.R
import com.hikvision.security.support.widget.VerificationCodeInput

class VerificationCodeClickListener(private val input: VerificationCodeInput) : View.OnClickListener {

    override fun onClick(view: View) {
        ActivityTrackHelper.focus(input.findViewById<EditText>(R.id.editText))
    }
}
