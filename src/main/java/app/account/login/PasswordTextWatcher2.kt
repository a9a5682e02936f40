/*
 * After each password edit, shows or hides the password clear icon and recomputes whether login is
 * allowed. Both fields are read fresh each time.
 */
package app.account.login

import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.PwdLoginActivity

class PasswordTextWatcher2(val activity: PwdLoginActivity) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        activity.findViewById<ImageView>(R.id.ivClearPwd).visibility =
                if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        // The button is enabled only when both the phone and password fields are non-empty; for
        // example, phone "abc" with an empty password leaves it disabled.
        activity.findViewById<Button>(R.id.btnLogin).isEnabled =
                activity.findViewById<EditText>(R.id.etPhone).text.isNotEmpty()
                        && activity.findViewById<EditText>(R.id.etPwd).text.isNotEmpty()
    }
}
