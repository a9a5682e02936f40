/*
 * Runs after each edit of the password field and refreshes the clear icon and the next button from
 * the current text.
 */
package app.account.login

import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.SetPasswordActivity

/**
 * description: 输入新密码页面的输入框监听器
 */
class PasswordTextWatcher(private val activity: SetPasswordActivity) : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable?) {
        // This follows emptiness alone and ignores focus, so typing shows the icon even where the
        // focus listener would hide it.
        activity.findViewById<ImageView>(R.id.ivClearPwd).visibility =
            if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // The button is selected only while etPwd is non-empty.
        activity.findViewById<Button>(R.id.btnNext).isSelected = activity.findViewById<EditText>(R.id.etPwd).text.isNotEmpty()
    }
}
