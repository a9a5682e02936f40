/*
 * After each phone edit, updates the phone clear icon and re-evaluates whether login is allowed,
 * using the same rule as the password watcher.
 */
package app.account.login

import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.PwdLoginActivity

class PhoneTextWatcher2(val activity: PwdLoginActivity) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        // s is the phone field's new content: null or empty hides the clear icon, any character
        // shows it.
        activity.findViewById<ImageView>(R.id.ivClearPhone).visibility =
                if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        // Both fields are checked, so the result is right whichever one changed last; the button
        // is enabled only if both hold text.
        activity.findViewById<Button>(R.id.btnLogin).isEnabled =
                activity.findViewById<EditText>(R.id.etPhone).text.isNotEmpty() &&
                        activity.findViewById<EditText>(R.id.etPwd).text.isNotEmpty()
    }

}
