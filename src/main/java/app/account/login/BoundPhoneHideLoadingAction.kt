/*
 * A callback that hides the given activity's loading indicator when invoked.
 */
package app.account.login

import com.hikvision.account.new_login.BoundPhoneActivity

class BoundPhoneHideLoadingAction(private val activity: BoundPhoneActivity) : () -> Unit {
    override fun invoke() {
        activity.hideLoading()
    }
}
