/*
 * Updates the password clear icon when focus changes, looking up the views from the activity on
 * every call.
 */
package app.account.login

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.SetPasswordActivity

/**
 * description: 输入新密码页面的焦点监听器
 */
class PasswordFocusListener(private val activity: SetPasswordActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The icon shows only when the listened view has focus and etPwd holds text. INVISIBLE
        // keeps the icon's layout space.
        activity.findViewById<ImageView>(R.id.ivClearPwd).visibility =
            if (hasFocus && activity.findViewById<EditText>(R.id.etPwd).text.isNotEmpty()
            ) View.VISIBLE else View.INVISIBLE
    }
}
