/*
 * Builds a new AccountUserImpl on each invoke; AccountHolder's lazy calls it only once.
 */
package app.account

object AccountUserImplFactory : Function0<AccountUserImpl> {
    override final operator fun invoke(): AccountUserImpl {
        return AccountUserImpl()
    }
}
