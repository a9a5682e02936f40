/*
 * Invoking it finishes the SetPasswordActivity it was built with; no result is set first.
 */
package app.account.login

import com.hikvision.account.new_login.SetPasswordActivity

class FinishActivityAction(val activity: SetPasswordActivity, val extra: Any?) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
