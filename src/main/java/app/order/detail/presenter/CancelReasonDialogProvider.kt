/*
 * Supplies a new cancel reason dialog each time it is invoked, passing the activity as both
 * constructor arguments.
 */
package app.order.detail.presenter

import app.databinding2.widget.CancelReasonDialog
import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity

class CancelReasonDialogProvider(private val activity: ProjectOrderDetailActivity)
    : () -> CancelReasonDialog {

    override fun invoke(): CancelReasonDialog {
        return CancelReasonDialog(activity, activity)
    }
}
