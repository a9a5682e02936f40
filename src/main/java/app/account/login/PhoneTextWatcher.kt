/*
 * Keeps the phone field equal to the widget's formattedPhoneText and then refreshes the clear
 * icon, the send-SMS state and the input listener. It moves focus to the SMS field when the text
 * length reaches 13.
 */
package app.account.login

import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.hikvision.account.R
import com.hikvision.account.new_login.PhoneNumberSmsWidget

class PhoneTextWatcher(private val widget: PhoneNumberSmsWidget) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        // 输入内容与格式化后的号码不一致时，回填格式化号码并将光标移到末尾
        if (widget.findViewById<EditText>(R.id.etPhone).text.toString() != widget.formattedPhoneText) {
            // setText runs this watcher again. On that pass the text matches, so the rest of the
            // method runs once, on the formatted value.
            widget.findViewById<EditText>(R.id.etPhone).setText(widget.formattedPhoneText)
            widget.findViewById<EditText>(R.id.etPhone).setSelection(widget.findViewById<EditText>(R.id.etPhone).text.length)
            return
        }

        // The clear icon is updated only while the field accepts touch focus, and is left as it is
        // otherwise.
        if (widget.findViewById<EditText>(R.id.etPhone).isFocusableInTouchMode) {
            widget.findViewById<ImageView>(R.id.ivClearPhone).visibility =
                if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        }

        // tvSendSms is selected when the phone is not valid, which is the inverse of the validity
        // flag.
        widget.findViewById<TextView>(R.id.tvSendSms).isSelected = !widget.isPhoneValid
        widget.listener?.onInputChanged()

        // The length counts the formatted text, and focus moves only when the length is exactly
        // 13.
        if (widget.findViewById<EditText>(R.id.etPhone).text.length == 13) {
            widget.findViewById<EditText>(R.id.etSms).requestFocus()
        }
    }
}
