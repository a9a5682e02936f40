/*
 * Lets AccountManager lazily reuse AccountHolder's instance instead of building a second one.
 */
package app.account

object AccountUserFactory : Function0<AccountUser> {
    override final operator fun invoke(): AccountUser {
        return AccountHolder.accountInstance
    }
}
