/*
 * When the dialog is confirmed, runs the presenter's cancelOrder for the activity's order number;
 * a null presenter skips the call.
 */
package app.order.detail.presenter

import com.hikvision.security.support.mall.orderdetail.pack.ProjectOrderDetailActivity
import app.dialog.TextDialog

class RefreshOnLoadListener(private val activity: ProjectOrderDetailActivity)
    : TextDialog.DefaultButtonListener() {

    override fun onConfirm() {
        super.onConfirm()
        activity.presenter?.cancelOrder(activity.orderNum)
    }
}
