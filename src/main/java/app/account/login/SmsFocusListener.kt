/*
 * Shows or hides the SMS clear icon on focus changes, reading the views from the widget.
 */
package app.account.login

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget

class SmsFocusListener(private val widget: PhoneNumberSmsWidget) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The icon is visible only when the field is focused and etSms has text. Otherwise it is
        // INVISIBLE, not GONE.
        widget.findViewById<ImageView>(R.id.ivClearSms).visibility =
            if (hasFocus && widget.findViewById<EditText>(R.id.etSms).text.isNotEmpty())
                View.VISIBLE else View.INVISIBLE
    }
}
