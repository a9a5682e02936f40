/*
 * Keeps the password clear icon in step with focus: it is shown only while the password field is
 * focused and holds text, and is otherwise INVISIBLE, so it keeps its layout space.
 */
package app.account.login

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.PwdLoginActivity

class PasswordFocusChangeListener(val activity: PwdLoginActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Focused with "abc" gives VISIBLE, focused with empty text gives INVISIBLE, and unfocused
        // always gives INVISIBLE.
        activity.findViewById<ImageView>(R.id.ivClearPwd).visibility =
                if (hasFocus &&
                        activity.findViewById<EditText>(R.id.etPwd).text.isNotEmpty()
                ) View.VISIBLE else
                    View.INVISIBLE
    }
}
