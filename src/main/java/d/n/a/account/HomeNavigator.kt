/*
 * Routes to SMS login: when the account is expired it opens login with true; otherwise it first
 * finishes every activity except the named home one.
 */
package d.n.a.account

import app.auth.LoginRouter
import app.activity.ActivityStack
import app.account.AccountManager

object HomeNavigator {

    fun navigateHome() {
        when {
            AccountManager.isExpired() -> {
                LoginRouter.openSmsLogin(true)
            }
            else -> {
                ActivityStack.getInstance().finishAllExceptName("com.hikvision.hikhome.main.HomeYunActivity")
                LoginRouter.openSmsLogin()
            }
        }
    }
}
