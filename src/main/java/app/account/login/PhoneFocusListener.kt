/*
 * Shows or hides the phone clear icon on focus changes, reading the views from the widget each
 * time.
 */
package app.account.login

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget

class PhoneFocusListener(private val widget: PhoneNumberSmsWidget) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The icon is visible only when the field has focus and etPhone is non-empty. Otherwise it
        // is INVISIBLE, which keeps its space.
        widget.findViewById<ImageView>(R.id.ivClearPhone).visibility =
            if (hasFocus && widget.findViewById<EditText>(R.id.etPhone).text.isNotEmpty()
            ) View.VISIBLE else View.INVISIBLE
    }
}
