/*
 * Finishes the activity held by the given SmsLoginResponseObserver when invoked.
 */
package app.account.login

internal class SmsLoginFinishAction(private val owner: SmsLoginResponseObserver<*>) : () -> Unit {
    override fun invoke() {
        owner.activity.finish()
    }
}
