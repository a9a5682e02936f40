/*
 * Ignores its argument and always calls enableSaving(true) on the owner's savingFlag.
 */
package app.userinfo.ui

class RefreshFlagCallback(private val owner: SynopsisSaveTask) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        owner.viewModel.savingFlag.enableSaving(true)
    }
}
