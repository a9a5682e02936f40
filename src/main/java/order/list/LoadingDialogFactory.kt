/*
 * Returns a new LoadingDialog built on the fragment's context each time it is invoked.
 */
package order.list

import app.dialog.LoadingDialog

class LoadingDialogFactory(private val fragment: OrderListFragment2) : () -> LoadingDialog {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(fragment.context)
    }
}
