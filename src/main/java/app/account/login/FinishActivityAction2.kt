/*
 * Finishes the activity held by the given RegisterResultObserver2 when invoked.
 */
package app.account.login

internal class FinishActivityAction2(val host: RegisterResultObserver2<*>) : () -> Unit {

    override fun invoke() {
        host.activity.finish()
    }
}
