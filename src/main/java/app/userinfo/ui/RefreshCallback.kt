/*
 * Ignores its argument and always calls enableSaving(true) on the owner's savingFlag.
 */
package app.userinfo.ui

class RefreshCallback(private val owner: SearchPageLoader) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        owner.repository.savingFlag.enableSaving(true)
    }
}
