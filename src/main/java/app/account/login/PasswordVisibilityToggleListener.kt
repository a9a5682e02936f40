/*
 * Toggles the password field between plain and masked text on each click of the toggle icon. The
 * icon's selected state is the only record of which mode is active.
 */
package app.account.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.hikvision.account.R
import com.hikvision.account.new_login.PwdLoginActivity

class PasswordVisibilityToggleListener(val activity: PwdLoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.apply {
            val ivToggle = findViewById<ImageView>(R.id.ivToggle)
            val etPwd = findViewById<EditText>(R.id.etPwd)
            // The selected state is flipped first, so the check below reads the new state:
            // unselected becomes selected, and the text is then shown.
            ivToggle.isSelected = !ivToggle.isSelected
            if (findViewById<ImageView>(R.id.ivToggle).isSelected) {
                // HideReturnsTransformationMethod leaves the characters readable, while
                // PasswordTransformationMethod masks them.
                etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                etPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Puts the cursor after the last character, so typing continues at the end whichever
            // mode is active.
            etPwd.setSelection(etPwd.length())
        }
    }
}
