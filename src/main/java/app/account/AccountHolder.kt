/*
 * Holds the single AccountUserImpl, which AccountUserImplFactory builds on first access.
 */
package app.account

object AccountHolder {
    val accountInstance: AccountUser by lazy(AccountUserImplFactory)
}
