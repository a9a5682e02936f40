/*
 * Finishes the web activity, then opens the SMS login screen.
 */
package app.web.bridge

import app.auth.LoginRouter

class ActivityCloseRunnable(
        val owner: JsActionHandler
) : Runnable{
    override fun run() {
        owner.activity.finish()
        LoginRouter.openSmsLogin()
    }

}
