/*
 * After each SMS field edit, shows the clear icon when there is text and notifies the widget's
 * optional listener.
 */
package app.account.login

import android.text.Editable
import android.view.View
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget

class SmsTextWatcher(private val widget: PhoneNumberSmsWidget) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        // Visibility follows emptiness only, whatever the focus.
        widget.findViewById<ImageView>(R.id.ivClearSms).visibility =
            if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        widget.listener?.onInputChanged()
    }
}
