/*
 * Asks the shared activity stack to finish its activities except the one named
 * BoostFlutterActivity.
 */
package app.account.arch

import app.activity.ActivityStack

object FinishAllButFlutterAction : () -> Unit {
    override fun invoke() {
        ActivityStack.getInstance().finishAllExceptName("BoostFlutterActivity")
    }
}
