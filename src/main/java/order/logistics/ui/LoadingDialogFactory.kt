/*
 * Lazily callable factory that builds a new LoadingDialog for the held activity on each
 * invocation.
 */
package order.logistics.ui

import app.dialog.LoadingDialog
import com.hikvision.b2b.order.logistics.TracesLogisticsActivity

class LoadingDialogFactory(
    private val activity: TracesLogisticsActivity
) : Function0<LoadingDialog> {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity)
    }
}
